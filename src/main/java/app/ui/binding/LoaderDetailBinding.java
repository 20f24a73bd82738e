/*
 * Binds a layout whose root is a LoaderLayout holding twelve text views and two image views. The
 * root is exposed again as loaderLayout and as loader. inflate creates the tree, and bind fills
 * the holder after checking fourteen children in a fixed order, throwing with the name of the
 * first one absent. The last five lookups use named IDs from R instead of literal numbers, but
 * follow the same pattern of setting i before each lookup. rootView, loaderLayout and loader all
 * refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

import com.lorrovia.androidapp.core.LoaderLayout;

public final class LoaderDetailBinding {
    private final LoaderLayout rootView;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final ImageView imageView;

    public final ImageView imageView2;

    /**
     * Never looked up: bind fills it with the root view itself, so it is the same object as
     * rootView and loader.
     */
    public final LoaderLayout loaderLayout;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    /** The same view as loaderLayout. */
    public final LoaderLayout loader;

    /**
     * These five text fields use IDs from the R class, unlike the numbered fields, but bind still
     * requires each of them.
     */
    public final TextView nameText;

    public final TextView noteText;

    public final TextView phoneText;

    public final TextView statusText;

    public final TextView timeText;

    /**
     * Receives the root twice, as loaderLayout and loaderLayout2. loader is set from the second,
     * so all three root references point to one object.
     */
    private LoaderDetailBinding(LoaderLayout loaderLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, ImageView imageView2, LoaderLayout loaderLayout2, TextView textView5, TextView textView6, TextView textView7, TextView nameText, TextView noteText, TextView phoneText, TextView statusText, TextView timeText) {
        this.rootView = loaderLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.loaderLayout = loaderLayout2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.nameText = nameText;
        this.noteText = noteText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.loader = loaderLayout2;
    }

    /**
     * Checks four texts, two images, three more texts and five named texts, in that order. i
     * always holds the ID of the lookup in progress. Example: if everything up to imageView2
     * exists but textView5 does not, i holds textView5's ID when the throw runs.
     */
    public static LoaderDetailBinding bind(View view) {
        int i = 2131362174;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362174);
        if (textView != null) {
            i = 2131362175;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362175);
            if (textView2 != null) {
                i = 2131362176;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362176);
                if (textView3 != null) {
                    i = 2131362177;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362177);
                    if (textView4 != null) {
                        i = 2131362422;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362422);
                        if (imageView != null) {
                            i = 2131362423;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362423);
                            if (imageView2 != null) {
                                // The root cast sits in the middle of the chain, after the image
                                // lookups and before textView5, so a root of another type throws
                                // ClassCastException only if the first six children exist. This
                                // step is not a lookup, so i is left unchanged.
                                LoaderLayout loaderLayout = (LoaderLayout) view;
                                i = 2131363643;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363643);
                                if (textView5 != null) {
                                    i = 2131364168;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131364168);
                                    if (textView6 != null) {
                                        i = 2131364189;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131364189);
                                        if (textView7 != null) {
                                            // From here on, the IDs come from R. i is still
                                            // assigned before each lookup, so the message can
                                            // still name the missing view.
                                            i = R.id.name_text;
                                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (nameText != null) {
                                                i = R.id.note_text;
                                                TextView noteText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (noteText != null) {
                                                    i = R.id.phone_text;
                                                    TextView phoneText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (phoneText != null) {
                                                        i = R.id.status_text;
                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (statusText != null) {
                                                            i = R.id.time_text;
                                                            TextView timeText = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (timeText != null) {
                                                                // The root is passed for both root parameters, which
                                                                // is why rootView, loaderLayout and loader match.
                                                                return new LoaderDetailBinding(loaderLayout, textView, textView2, textView3, textView4, imageView, imageView2, loaderLayout, textView5, textView6, textView7, nameText, noteText, phoneText, statusText, timeText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns whichever ID i last held into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LoaderDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view by hand when asked; attachToParent true needs a
     * non-null viewGroup.
     */
    public static LoaderDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558474, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root typed as LoaderLayout, the same object bind cast.
     */
    public LoaderLayout getRoot() {
        return this.rootView;
    }
}
