package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding class for card_detail layout.
 */
public final class CardDetailBinding
{

    /**
     * The root layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The card view.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * The image view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The second image view.
     */
    @NonNull
    public final ImageView secondImageView;

    /**
     * The content layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The included binding.
     */
    @NonNull
    public final EmptyStateBinding2 includedBinding;

    /**
     * The loader layout.
     */
    @NonNull
    public final LoaderLayout loaderLayout;
    
    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * The shimmer layout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The refresh layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The first label.
     */
    @NonNull
    public final TextView label1;

    /**
     * The second label.
     */
    @NonNull
    public final TextView label2;

    /**
     * The third label.
     */
    @NonNull
    public final TextView label3;

    /**
     * The fourth label.
     */
    @NonNull
    public final TextView label4;

    /**
     * Constructor for CardDetailBinding.
     *
     * @param rootLayout       The root layout.
     * @param cardView         The card view.
     * @param imageView        The image view.
     * @param secondImageView  The second image view.
     * @param contentLayout    The content layout.
     * @param includedBinding  The included binding.
     * @param loaderLayout     The loader layout.
     * @param recyclerView     The recycler view.
     * @param shimmerLayout    The shimmer layout.
     * @param refreshLayout    The refresh layout.
     * @param label1           The first label.
     * @param label2           The second label.
     * @param label3           The third label.
     * @param label4           The fourth label.
     */
    private CardDetailBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull MaterialCardView cardView,
        @NonNull ImageView imageView,
        @NonNull ImageView secondImageView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull EmptyStateBinding2 includedBinding,
        @NonNull LoaderLayout loaderLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3,
        @NonNull TextView label4
    ) {
        // Only bind calls this private constructor, after checking all thirteen children, so none
        // of these fourteen fields is ever null.
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.contentLayout = contentLayout;
        this.includedBinding = includedBinding;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    /**
     * Binds the layout to the view.
     *
     * @param view The view to bind.
     * @return The CardDetailBinding instance.
     */
    @NonNull
    public static CardDetailBinding bind(@NonNull View view)
    {
        // id always holds the id most recently searched for, so the exception names the exact view
        // that was not found.
        String missingId;
        int id;

        // Checks run in field order: card, two images, content layout, empty state, loader,
        // recycler, shimmer, refresh, then four labels. The first missing view throws and later
        // ones are not searched.
        id = R.id.card_view;
        // The lookup casts to the declared type, so the view under card_view must be a
        // MaterialCardView or this line throws ClassCastException instead of the missing-view
        // message.
        MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // imageView comes from header_image_view, not image_view.
        id = R.id.header_image_view;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // secondImageView comes from image_view_2, the same id name LinearItemBinding uses for its
        // image.
        id = R.id.image_view_2;
        ImageView secondImageView = ViewBindings.findChildViewById(view, id);
        if (secondImageView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // contentLayout is a descendant found by content_layout, not the root; the search never
        // matches the root, so the two are separate ConstraintLayouts.
        id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The included empty-state layout is held as a plain View and checked for presence before
        // it is bound.
        id = R.id.empty_state;
        View includeView = ViewBindings.findChildViewById(view, id);

        if (includeView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The included view is bound here, before the loader, recycler, shimmer, refresh and label
        // lookups, so anything EmptyStateBinding2.bind throws surfaces ahead of them.
        EmptyStateBinding2 includedBinding = EmptyStateBinding2.bind(includeView);

        // Unlike the bindings whose LoaderLayout is the root, here it is a child found by
        // loader_layout, and the root stays a ConstraintLayout.
        id = R.id.loader_layout;
        LoaderLayout loaderLayout = ViewBindings.findChildViewById(view, id);
        if (loaderLayout == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Uses card_recycler_view, not the recycler_view id other bindings share.
        id = R.id.card_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The view under shimmer_layout must be a ShimmerFrameLayout, or the assignment throws
        // ClassCastException.
        id = R.id.shimmer_layout;
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
        if (shimmerLayout == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Likewise, refresh_layout must name a SwipeRefreshLayout.
        id = R.id.refresh_layout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // label1 to label4 pair with card_label_1 to card_label_4 by number; keep that pairing if
        // the ids change.
        id = R.id.card_label_1;
        TextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.card_label_2;
        TextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.card_label_3;
        TextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.card_label_4;
        TextView label4 = ViewBindings.findChildViewById(view, id);
        if (label4 == null) {
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after all thirteen lookups, so a missing child is reported before a
        // root that is not a ConstraintLayout.
        return new CardDetailBinding(
            (ConstraintLayout) view,
            cardView,
            imageView,
            secondImageView,
            contentLayout,
            includedBinding,
            loaderLayout,
            recyclerView,
            shimmerLayout,
            refreshLayout,
            label1,
            label2,
            label3,
            label4
        );
    }

    /**
     * Inflates the layout to create a new instance of CardDetailBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @return The CardDetailBinding instance.
     */
    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout to create a new instance of CardDetailBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent   The parent view to attach the inflated layout to.
     * @param attach   Whether or not to attach the inflated layout to the parent view.
     * @return The CardDetailBinding instance.
     */
    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach)
    {
        // Inflating against parent without attaching gives the root its layout params; addView
        // runs only when attach is true, and then parent must be non-null.
        final View root = inflater.inflate(R.layout.card_detail, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Gets the root layout.
     *
     * @return The root layout.
     */
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the view that was passed to bind, not contentLayout.
        return rootLayout;
    }

}
