/*
 * Callback that receives the value the user selected.
 */
package com.lorrovia.androidapp.core;

public interface OnSelectedListener<T> {
    void onSelected(T t);
}
