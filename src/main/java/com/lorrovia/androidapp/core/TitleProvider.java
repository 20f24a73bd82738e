/*
 * Returns a title string for a value of type T.
 */
package com.lorrovia.androidapp.core;

public interface TitleProvider<T> {
    String getTitle(T t);
}
