/*
 * Serializable titled group of Discounts entries.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

public class Discount implements Serializable {
    public List<Discounts> discountsList;
    public String title;
}
