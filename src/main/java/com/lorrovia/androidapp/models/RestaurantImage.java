package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Pairs a thumbnail URL with a large image URL.
 */
public class RestaurantImage implements Serializable {
    public String thumbUrl;
    public String largeUrl;
}
