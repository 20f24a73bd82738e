/*
 * Binds the fragment_search layout. Its LoaderLayout root holds a search field, an included
 * toolbar, content and empty-state containers, result and suggestion lists, and a title. bind
 * looks each view up in a fixed order, hands the toolbar include to ImageFeedBinding.bind, and
 * throws NullPointerException with the resource name of the first missing id. inflate creates the
 * tree and routes its root through bind. The loaderLayout field and getRoot return the same root
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding для layout-файла с именем: {@code R.layout.fragment_search}.
 */
public final class FragmentSearchBinding {

    private final LoaderLayout rootLayout;

    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final ImageFeedBinding toolbarInclude;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final TextView titleText;

    private FragmentSearchBinding(@NonNull LoaderLayout rootView,
            @NonNull TextInputEditText searchInput, @NonNull ImageFeedBinding toolbarInclude,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout emptyLayout,
            @NonNull LoaderLayout loaderLayout, @NonNull RecyclerView resultList,
            @NonNull RecyclerView suggestionList, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.toolbarInclude = toolbarInclude;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.loaderLayout = loaderLayout;
        this.resultList = resultList;
        this.suggestionList = suggestionList;
        this.titleText = titleText;
    }

    @NonNull
    public LoaderLayout   getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSearchBinding   bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Breaking out of this block skips the return and leaves id at the failed lookup, which
        // the lines after the block report.
        missingId: {
            id = R.id.search_input;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.toolbar_include;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // The include is bound as a whole by ImageFeedBinding, whose own checks run here,
            // between the toolbar and content_layout lookups. Those checks can throw before the
            // later views are searched.
            ImageFeedBinding binding_toolbarInclude = ImageFeedBinding.bind(toolbarInclude);

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // The loader is not searched for; the root itself is cast. The cast throws
            // ClassCastException if the layout's top view is another type.
            LoaderLayout loaderLayout = (LoaderLayout) rootView;

            id = R.id.result_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.suggestion_list;
            RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
            if (suggestionList == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootLayout and loaderLayout end up as
            // one object.
            return new FragmentSearchBinding((LoaderLayout) rootView, searchInput,
                    binding_toolbarInclude, contentLayout, emptyLayout,
                    loaderLayout, resultList, suggestionList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSearchBinding   inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching; the root then has no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding   inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through addView below rather than by the inflater, and the
        // parent argument here only shapes the root's layout params. Attaching with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
