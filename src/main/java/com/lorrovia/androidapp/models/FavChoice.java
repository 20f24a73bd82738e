/*
 * Serializable titled list of FavChoices entries.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

public class FavChoice implements Serializable {
    public String title;
    public List<FavChoices> choiceList;
}
