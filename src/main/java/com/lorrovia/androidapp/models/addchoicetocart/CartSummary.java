/*
 * A serializable cart summary type that declares no fields of its own.
 */
package com.lorrovia.androidapp.models.addchoicetocart;

import java.io.Serializable;

public class CartSummary implements Serializable {
}
