/*
 * Pagination links of a list response, with last, next, prev and self each held as a string marked
 * with SettingKey.
 */
package com.calmetix.net.data;

import app.annotations.SettingKey;

public class PaginationData {
    @SettingKey("last")
    public String last;
    @SettingKey("next")
    public String next;
    @SettingKey("prev")
    public String prev;
    @SettingKey("self")
    public String self;
}
