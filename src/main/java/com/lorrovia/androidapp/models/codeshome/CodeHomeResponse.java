/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.lorrovia.androidapp.models.codeshome;

public class CodeHomeResponse {
}
