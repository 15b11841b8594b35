/*
 * A single like, holding only the user who gave it.
 */
package com.calmetix.net.data;

import app.annotations.FieldMarker;

public class LikeData {
    @FieldMarker
    public UserData voter;
}
