/*
 * Empty abstract class with no fields or methods of its own.
 */
package com.lorrovia.androidapp.core;

public abstract class AbstractMarker {
}
