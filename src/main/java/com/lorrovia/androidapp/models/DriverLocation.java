/*
 * Longitude and latitude kept as private strings.
 */
package com.lorrovia.androidapp.models;

public class DriverLocation {
    private String longitude;
    private String latitude;

}
