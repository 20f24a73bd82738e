/*
 * A serializable continue-to-cart response type with no fields of its own.
 */
package com.lorrovia.androidapp.models.addchoicetocart;

import java.io.Serializable;

public class ContinueToCartResponse implements Serializable {
}
