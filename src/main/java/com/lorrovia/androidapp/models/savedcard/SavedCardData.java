/*
 * A model class with no fields or methods.
 */
package com.lorrovia.androidapp.models.savedcard;

public class SavedCardData {
}
