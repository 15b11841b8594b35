/*
 * Plain holder for a collection's id, title and description, filled from JSON.
 */
package com.calmetix.net.data;

public class CollectionData {
    public String description;
    public int id;
    public String title;
}
