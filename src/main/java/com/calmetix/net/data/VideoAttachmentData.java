/*
 * Video URL with an id, the id of its post and a thumbnail attachment.
 */
package com.calmetix.net.data;

public class VideoAttachmentData {
    public int id;
    public int postId;
    public PostAttachmentData thumbnail;
    public String video_url;
}
