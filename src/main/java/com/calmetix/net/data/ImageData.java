/*
 * Image URL plus several sized variants, where unannotated field names such as thumb_200_sq are
 * used directly as the JSON keys.
 */
package com.calmetix.net.data;

public class ImageData {
    public UrlWrapperData blurred_600_sq;
    public UrlWrapperData thumb_200_sq;
    public UrlWrapperData thumb_400_sq;
    public UrlWrapperData thumb_600;
    public UrlWrapperData thumb_600_sq;
    public String url;
}
