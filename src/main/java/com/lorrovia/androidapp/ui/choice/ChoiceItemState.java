/*
 * Holds selection state for choice items: a map from an integer key to the items picked under that
 * key, a listener for food choice selections, and a free-text instruction.
 */
package com.lorrovia.androidapp.ui.choice;

import com.lorrovia.androidapp.core.OnSelectedListener;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceItemState {
    private Map<Integer, List<FoodChoiceItem>> mSelectedChoicesMap = new HashMap<>();
    private OnSelectedListener<FoodChoice> mSelectedListener;
    private String mInstruction;

    public OnSelectedListener<FoodChoice> getSelectedListener() {
        return mSelectedListener;
    }

    public void setSelectedListener(OnSelectedListener<FoodChoice> selectedListener) {
        this.mSelectedListener = selectedListener;
    }

    /**
     * Returns the map field itself, so callers change the stored selections in place.
     */
    public Map<Integer, List<FoodChoiceItem>> getSelectedChoicesMap() {
        return mSelectedChoicesMap;
    }

    public String getInstruction() {
        return mInstruction;
    }

    public void setInstruction(String instruction) {
        mInstruction = instruction;
    }
}
