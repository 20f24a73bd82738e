package com.lorrovia.androidapp.models.grocerycart;

import java.io.Serializable;

public class CartItemList implements Serializable {
}
