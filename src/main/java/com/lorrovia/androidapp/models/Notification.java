/*
 * Result and message strings; separate from android.app.Notification.
 */
package com.lorrovia.androidapp.models;

public class Notification {
    public String result;
    public String message;
}
