/*
 * Serializable grocery main category with a name, an image and its grocery id.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class MainCategory implements Serializable {
    public String id;
    public String categoryName;
    public String image;
    public String groceryId;
}
