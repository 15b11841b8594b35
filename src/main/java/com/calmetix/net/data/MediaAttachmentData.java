/*
 * One entry of a post's media-attachments list, wrapping a single attachment.
 */
package com.calmetix.net.data;

public class MediaAttachmentData {
    public PostAttachmentData attachment;
}
