/*
 * Serializable user address; isDefault is stored as an int.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class Address implements Serializable {

    public String id,addressTitle,building,street,floor,room,region;
    public int isDefault;
    public String landMark;
}
