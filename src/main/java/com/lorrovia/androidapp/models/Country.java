/*
 * Serializable country with an id, a name and a flag image URL.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class Country implements Serializable {

    public String id, name, flagImageUrl;
}
