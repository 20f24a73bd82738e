/*
 * Serializable city holding an id, name, nameAr and an isSelected flag.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class City implements Serializable {

  public String id, name, nameAr;

  public boolean isSelected;
}
