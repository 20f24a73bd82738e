package binders;

import com.lorrovia.androidapp.models.SavedCard;

/**
 * Told which saved card the user picked in a SavedCardBinder list. The screen passes itself as
 * the payload of the MultiTypeAdapter the binder is registered in.
 */
public interface SavedCardSelectListener {

    void onCardSelected(SavedCard card);
}
