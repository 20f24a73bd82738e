package com.lorrovia.androidapp.models;

import java.util.ArrayList;

/**
 * Tags a list of TestModelList entries with a type, ITEM_TYPE or LIST_TYPE.
 */
public class TestModel {

    public static final int ITEM_TYPE = 0;
    public static final int LIST_TYPE = 1;
    public int type;
    public ArrayList<TestModelList> testModelLists;

    /**
     * Stores type as given without checking it against ITEM_TYPE or LIST_TYPE, so any int is kept.
     */
    public TestModel(int type, ArrayList<TestModelList> testModelLists) {
        this.type = type;
        this.testModelLists = testModelLists;
    }
}
