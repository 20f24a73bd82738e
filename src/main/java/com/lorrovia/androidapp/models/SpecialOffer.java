package com.lorrovia.androidapp.models;

/**
 * Declares an empty public class with no members.
 */
public class SpecialOffer {
}
