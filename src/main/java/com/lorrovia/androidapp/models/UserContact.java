package com.lorrovia.androidapp.models;

/**
 * Holds a contact's name, email, phone and phone-verified flag.
 */
public class UserContact {
    public String name;
    public String email;
    public String phone;
    public boolean phoneverified;
}
