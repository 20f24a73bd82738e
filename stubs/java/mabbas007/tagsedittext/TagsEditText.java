// Stand-in for TagsEditText (com.github.mabbas007:TagsEditText, not served by the registry).
// Written from the app's callers: an edit field holding a list of tags, read with getTags() and
// replaced with setTags(...), reporting every change of the list and the end of editing to a
// TagsEditListener. Here a tag is a comma-separated entry; an entry counts once a comma follows
// it, and the entry being typed is added when editing finishes (IME action or focus loss).
package mabbas007.tagsedittext;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TagsEditText extends AppCompatEditText {

    private static final String SEPARATOR = ", ";

    private final List<String> tags = new ArrayList<>();
    private TagsEditListener listener;
    private boolean settingText;

    public TagsEditText(Context context) {
        super(context);
        init();
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingText) {
                    updateTags(parse(s.toString(), false));
                }
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_NULL) {
                finishEditing();
            }
            return false;
        });
    }

    public void setTagsListener(TagsEditListener listener) {
        this.listener = listener;
    }

    /** A copy of the current tags, in the order they were entered. */
    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void setTags(String... newTags) {
        List<String> list = new ArrayList<>();
        if (newTags != null) {
            for (String tag : newTags) {
                if (tag != null && !TextUtils.isEmpty(tag.trim())) {
                    list.add(tag.trim());
                }
            }
        }
        settingText = true;
        setText(list.isEmpty() ? "" : TextUtils.join(SEPARATOR, list) + SEPARATOR);
        settingText = false;
        Editable text = getText();
        if (text != null) {
            setSelection(text.length());
        }
        updateTags(list);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            finishEditing();
        }
    }

    private void finishEditing() {
        Editable text = getText();
        List<String> all = parse(text == null ? "" : text.toString(), true);
        if (!all.equals(tags)) {
            setTags(all.toArray(new String[0]));
        }
        if (listener != null) {
            listener.onEditingFinished();
        }
    }

    /** Splits the text into tags; the entry after the last comma only when includeLast. */
    private static List<String> parse(String text, boolean includeLast) {
        List<String> result = new ArrayList<>();
        String[] parts = text.split(",", -1);
        int complete = includeLast ? parts.length : parts.length - 1;
        for (int i = 0; i < complete; i++) {
            String tag = parts[i].trim();
            if (!tag.isEmpty()) {
                result.add(tag);
            }
        }
        return result;
    }

    private void updateTags(List<String> newTags) {
        if (newTags.equals(tags)) {
            return;
        }
        tags.clear();
        tags.addAll(newTags);
        if (listener != null) {
            listener.onTagsChanged(new ArrayList<>(tags));
        }
    }

    public interface TagsEditListener {

        void onTagsChanged(Collection<String> tags);

        void onEditingFinished();
    }
}
