/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lorrovia.androidapp.models.codeshome;

public class CodesBanner {
}
