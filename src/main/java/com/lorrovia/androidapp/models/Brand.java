/*
 * A titled group holding a list of Brands entries.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

public class Brand {
    public String title;
    public List<Brands> brandsList;
}
