package com.lorrovia.androidapp.events;

/**
 * An Event class. The app posts the object to broadcast that the user need to login.
 */
public class EventLoginRequired {
}
