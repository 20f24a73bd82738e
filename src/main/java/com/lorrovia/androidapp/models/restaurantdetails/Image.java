/*
 * Declares no fields, so Gson maps any JSON object onto it as an empty instance.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

public class Image {
}
