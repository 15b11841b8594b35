/*
 * Wrapper with a single url field, matching JSON objects that hold just a url key.
 */
package com.calmetix.net.data;

public class UrlWrapperData {
    public String url;
}
