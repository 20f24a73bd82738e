package com.lorrovia.androidapp.models;

/**
 * One entry of a TestModel list; the code-to-cart scroller fills itself with empty ones.
 */
public class TestModelList {
}
