/*
 * Named conference map with an id and a nested image that holds a single URL.
 */
package com.calmetix.net.data;

public class ConferenceMapData {
    public int id;
    public ConferenceMapImageData image;
    public String name;

    public static class ConferenceMapImageData {
        public String url;
    }
}
