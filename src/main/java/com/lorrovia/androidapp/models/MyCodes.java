/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.lorrovia.androidapp.models;

public class MyCodes {
}
