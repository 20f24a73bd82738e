/*
 * Serializable filter entry with a name, id and type; isSelected starts false.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class Filter implements Serializable {
    public String name, id, type;

    public boolean isSelected = false;
}
