/*
 * Restaurant summary fields, all strings, along with its list of Code entries.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

public class CodeRestaurant {
    public String name,cuisine,image,id,offer,service;
    public List<Code> codes;
}
