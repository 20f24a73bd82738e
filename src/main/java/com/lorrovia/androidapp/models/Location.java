/*
 * Serializable location with names, a value, display texts and its City.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class Location implements Serializable {

  public enum Type {
    AREA,
    HOTEL
  }

  public String name;

  public String value;

  public String displayText;

  public String displayTextAr;

  public String nameAr;

  public City city;
}
