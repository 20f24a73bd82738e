/*
 * Serializable choice with an id, a name, a param string and an image path.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class FavChoices implements Serializable{
    public String id;
    public String name;
    public String param;
    public String imagePath;
}
