/*
 * Attachment image URL with thumb_1400 and thumb_1400_sq variants, each wrapped in a
 * UrlWrapperData.
 */
package com.calmetix.net.data;

public class PostAttachmentData {
    public UrlWrapperData thumb_1400;
    public UrlWrapperData thumb_1400_sq;
    public String url;
}
