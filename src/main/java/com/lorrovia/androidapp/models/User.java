package com.lorrovia.androidapp.models;

/**
 * Holds a user's identity, contact details, guest and mobile-verified flags, and current location
 * and city, each kept as both a name and an id.
 */
public class User {
    public String id;
    public String apiId;
    public String name;
    public String email;
    public String phone;
    public String profilePicUrl;
    public boolean isGuest;
    public boolean mMobileVerified;
    public String currentLocation;
    public String currentLocationId;
    public String currentCity;
    public String currentCityId;
}
