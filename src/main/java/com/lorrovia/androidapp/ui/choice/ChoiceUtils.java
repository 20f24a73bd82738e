/*
 * Selection rules for the generic choice screen. Each rule sets the selected flags on the given
 * choices and returns whether the clicked one ends up selected. The first two rules touch only the
 * clicked item. The others change other items too and call notifyAdapterChanges so every row
 * redraws.
 */
package com.lorrovia.androidapp.ui.choice;

import java.util.List;

public class ChoiceUtils {

    public static <T> boolean applyMultiChoiceSelect(Choice<T> clickedItem, List<Choice<T>> allItems, ChoiceActivity choiceActivity) {
        clickedItem.setSelected(!clickedItem.isSelected());
        return clickedItem.isSelected();
    }


    public static <T> boolean applyMultiChoiceSelectAtLeastOne(Choice<T> clickedItem, List<Choice<T>> allItems, ChoiceActivity choiceActivity) {
        // Unselecting is refused when no other item is selected, so with only A picked, clicking A
        // leaves it picked.
        if (clickedItem.isSelected()) {
            for (Choice<T> choice : allItems) {
                if (choice != clickedItem && choice.isSelected()) {
                    clickedItem.setSelected(false);
                    break;
                }
            }
        } else {
            clickedItem.setSelected(true);
        }
        return clickedItem.isSelected();
    }


    /**
     * Every flag is set to whether its item is the clicked one, so clicking the picked item keeps
     * it picked.
     */
    public static <T> boolean applySingleChoiceSelect(Choice<T> clickedItem, List<Choice<T>> allItems, ChoiceActivity choiceActivity) {
        for (Choice<T> choice : allItems) {
            choice.setSelected(choice == clickedItem);
        }
        choiceActivity.notifyAdapterChanges();
        return clickedItem.isSelected();
    }

    /**
     * Toggles the clicked item and clears the rest. It then selects the item equal to allChoice
     * only when nothing else is selected, so clicking the all item never unchecks it.
     */
    public static <T> boolean applyAllOrSingleChoiceSelect(T allChoice, Choice<T> clickedItem, List<Choice<T>> allItems, ChoiceActivity choiceActivity) {
        clickedItem.setSelected(!clickedItem.isSelected());
        for (Choice<T> choice : allItems) {
            if (choice != clickedItem)
                choice.setSelected(false);
        }
        Choice<T> allClickable = null;
        boolean hasSelect = false;
        for (Choice<T> choice : allItems) {
            if (allChoice.equals(choice.getItem()))
                allClickable = choice;
            else if (choice.isSelected())
                hasSelect = true;
            if (allClickable != null && hasSelect)
                break;
        }
        if (allClickable != null)
            allClickable.setSelected(!hasSelect);
        choiceActivity.notifyAdapterChanges();
        return clickedItem.isSelected();
    }


    public static <T> boolean applyAllOrMultiSelect(T allChoice, Choice<T> clickedItem, List<Choice<T>> allItems, ChoiceActivity choiceActivity) {

        // allChoice must not be null, since equals is called on it; picking the all item clears
        // every other item.
        if (allChoice.equals(clickedItem.getItem())) {
            clickedItem.setSelected(true);
            for (Choice<T> choice : allItems) {
                if (!allChoice.equals(choice.getItem()))
                    choice.setSelected(false);
            }
        } else {
            // With B and C picked, unchecking C leaves the all item off; unchecking B next turns
            // it on.
            clickedItem.setSelected(!clickedItem.isSelected());
            boolean hasOtherSelect = false;
            Choice<T> allClickable = null;
            for (Choice<T> choice : allItems) {
                if (allChoice.equals(choice.getItem()))
                    allClickable = choice;
                else if (choice.isSelected()) {
                    hasOtherSelect = true;
                }
                if (allClickable != null && hasOtherSelect)
                    break;

            }
            if (allClickable != null)
                allClickable.setSelected(!hasOtherSelect);
        }
        choiceActivity.notifyAdapterChanges();
        return clickedItem.isSelected();
    }


}
