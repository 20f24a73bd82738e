/*
 * Hooks that let a ChoiceActivity work with any item type: loading items, naming them, titling the
 * screen, deciding what a click does, pre-checking items and writing the picks into a result
 * intent.
 */
package com.lorrovia.androidapp.ui.choice;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public interface ChoiceDelegate<T> {
    List<T> loadItems(ChoiceActivity activity) throws Exception;

    String getChoiceName(T item, ChoiceActivity activity);

    void onCreate(Bundle savedInstanceState, ChoiceActivity activity);

    String getUiTitle(ChoiceActivity activity);

    boolean onChoiceClick(Choice<T> clickedItem, List<Choice<T>> allItems, ChoiceActivity activity);

    void markPreCheckedItems(List<Choice<T>> items, ChoiceActivity activity);

    void onApplyResults(Intent data, List<Choice<T>> items, ChoiceActivity activity);

}
