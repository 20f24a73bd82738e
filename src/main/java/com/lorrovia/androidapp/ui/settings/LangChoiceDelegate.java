/*
 * Configures the shared choice screen as a single-select language list. Options come from the data
 * manager, the current app locale is pre-selected, and each click leaves only the clicked row
 * selected. On apply, the selected locale is written back through the data manager.
 */
package com.lorrovia.androidapp.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.choice.Choice;
import com.lorrovia.androidapp.ui.choice.ChoiceActivity;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegate;

import java.util.List;
import java.util.Locale;

public class LangChoiceDelegate implements ChoiceDelegate<Locale> {
    @Override
    public void onCreate(Bundle args, ChoiceActivity ctx) {
        ctx.setDoneOnClick(true);
        ctx.setNoCheckboxes(true);
        ctx.setBgHighlight(true);
    }

    @Override
    public String getUiTitle(ChoiceActivity ctx) {
        return ctx.getString(R.string.change_language);
    }

    @Override
    public List<Locale> loadItems(ChoiceActivity ctx) throws Exception {
        return App.getDataManager().getLocaleOptions();
    }

    @Override
    public void markPreCheckedItems(List<Choice<Locale>> items, ChoiceActivity ctx) {
        // Only the first option equal to the current app locale is marked. If the current locale
        // is not among the options, nothing starts selected.
        Locale selectedItem = App.getDataManager().getAppLocale();
        for (Choice<Locale> item : items) {
            if (item.getItem().equals(selectedItem)) {
                item.setSelected(true);
                break;
            }
        }
    }

    @Override  public String getChoiceName(Locale c, ChoiceActivity ctx) {
        String displayName = c.getDisplayName();
        // Only a locale whose toString is exactly "ar_SA" gets a fixed English label. Every other
        // locale shows getDisplayName, which is rendered in the device's default locale.
        if (c.toString().equals("ar_SA")) {
            displayName = "Arabic";
        }
        return displayName;
    }

    @Override
    public boolean onChoiceClick(Choice<Locale> choice, List<Choice<Locale>> items, ChoiceActivity ctx) {
        // only one selectable...
        for (Choice<Locale> item : items) {
            // Selection is reset on every row, so after any click only the row equal to the
            // clicked choice stays selected.
            item.setSelected(item.equals(choice));
        }
        ctx.notifyAdapterChanges();
        return true;
    }

    @Override
    public void onApplyResults(Intent intent, List<Choice<Locale>> items, ChoiceActivity ctx) {
        // The first selected item wins. If nothing is selected, the app locale is left unchanged.
        for (Choice<Locale> item : items) {
            if (item.isSelected()) {
                App.getDataManager().setAppLocale(item.getItem());
                break;
            }
        }
    }
}
