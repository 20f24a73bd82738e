/*
 * Inflates the top bar layout into this FrameLayout, keeps references to its child views and
 * changes their visibility and text when the host screen calls the setters. Click handlers on five
 * child views forward events to one TopBarListener, only when a listener is set and, for the
 * language, order-type and cart views, only when the matching flag is on. Boolean fields record
 * what the setters last asked for. Several setters compare against them and skip work when nothing
 * changed, so a flag and its view stay in step only if both are changed through these setters. The
 * back button also serves as a drawer toggle, depending on canGoBack and menuNavEnabled.
 */
package com.lorrovia.androidapp.ui.topbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;

public class TopBarView extends FrameLayout {

    /**
     * Decides what the back button reports: a back navigation when true, otherwise a menu
     * navigation if menuNavEnabled is set.
     */
    private boolean canGoBack;

    private TextView cartCount;

    private FrameLayout cartContainer;

    private TextView currentLocation;

    private TextView amountText;

    private boolean hasExtra;

    private boolean hasRightAction;

    private TextView langButton;

    private View langLayout;

    private boolean locationIconShown;

    private TopBarListener topBarListener;

    private ImageView backButton;

    private ImageView filterButton;

    private boolean showOrderType;

    private ImageView locationIcon;

    /**
     * Shared by setLangShown and setShowLangBtn. A call to either one with the value already
     * stored does nothing, even if the other one's view was never updated.
     */
    private boolean showLang;

    private TextView menuText;

    private boolean menuNavEnabled;

    private boolean showNavCart;

    private ImageView shareButton;

    private boolean showShare;

    private TextView titleText;

    /**
     * Holds the slug last passed to setLangShown or setOrderTypeShown. Clicks on the language
     * layout and on the order-type bar both report it.
     */
    private String langCode;

    private TextView restLocationText;

    /**
     * Stored by setLocationIconShown on every call and passed back on location clicks.
     */
    private String locationId;

    private LinearLayout orderTypeBar;

    /**
     * Creates a top bar and initializes its individual views.
     *
     * @param ctx   android context
     * @param attrs attribute
     */
    public TopBarView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initView(ctx);
    }

    private void initView(Context ctx) {
        DialogUtils.setLayoutSize(this, -2, -1);
        // Attaching to this view makes the layout's children children of the top bar, which the
        // findViewById calls below depend on.
        LayoutInflater.from(ctx).inflate(R.layout.layout_top_bar, this, true);
        backButton = findViewById(R.id.btnBack);
        langLayout = findViewById(R.id.l_lang);
        currentLocation = findViewById(R.id.txt_cur_location);
        titleText = findViewById(R.id.txtTitle);
        cartContainer = findViewById(R.id.cartContainer);
        cartCount = findViewById(R.id.txtCartCount);
        shareButton = findViewById(R.id.btnShare);
        locationIcon = findViewById(R.id.btnLocation);
        amountText = findViewById(R.id.textAmount);
        menuText = findViewById(R.id.txtMenu);
        filterButton = findViewById(R.id.btnFilter);
        orderTypeBar = findViewById(R.id.l_order_type_header);
        restLocationText = findViewById(R.id.txtRestLocation);
        langButton = findViewById(R.id.txtLang);

        // These defaults only set the flags and do not touch any view, so the initial visibility
        // comes from the layout. A later setter called with a value equal to its default is
        // skipped.
        canGoBack = false;
        menuNavEnabled = true;

        showLang = false;
        locationIconShown = false;
        showNavCart = true;
        hasRightAction = false;
        showOrderType = false;
        hasExtra = false;

        locationIcon.setOnClickListener(this::onLocationClick);
        backButton.setOnClickListener(this::onBackClick);
        langLayout.setOnClickListener(this::onLangClick);
        orderTypeBar.setOnClickListener(this::onOrderTypeClick);
        cartContainer.setOnClickListener(this::onCartClick);
    }

    private void onLocationClick(View view) {
        if (topBarListener != null) {
            topBarListener.onLocationClicked(locationId);
        }
    }

    /**
     * canGoBack takes priority over the menu. With both flags false, the click does nothing.
     */
    private void onBackClick(View view) {
        if (topBarListener != null) {
            if (canGoBack) {
                topBarListener.onNavBackClicked();
            } else if (menuNavEnabled) {
                topBarListener.onMenuNavClicked();
            }
        }
    }

    private void onLangClick(View view) {
        if (showLang) {
            if (topBarListener != null) {
                topBarListener.onRestaurantHeaderClicked(langCode);
            }
        }
    }

    /**
     * Reports the same header callback and slug as a language click.
     */
    private void onOrderTypeClick(View view) {
        if (showOrderType) {
            if (topBarListener != null) {
                topBarListener.onRestaurantHeaderClicked(langCode);
            }
        }
    }

    private void onCartClick(View view) {
        if (showNavCart) {
            if (topBarListener != null) {
                topBarListener.onCartClicked();
            }
        }
    }


    /**
     * The slug is stored even when visibility does not change. The language layout and the title
     * are swapped, so exactly one of them is visible after a change.
     */
    public void setLangShown(boolean langShown, String restSlug) {
        langCode = restSlug;
        if (showLang != langShown) {
            showLang = langShown;
            langLayout.setVisibility(showLang ? View.VISIBLE : View.GONE);
            titleText.setVisibility(!showLang ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This also drives titleText, like setLangShown, so the title ends up in whichever state the
     * later of the two calls left it.
     */
    public void setOrderTypeShown(boolean showOrderTyp, String restSlug) {
        langCode = restSlug;
        if (showOrderType != showOrderTyp) {
            showOrderType = showOrderTyp;
            orderTypeBar.setVisibility(showOrderType ? View.VISIBLE : View.GONE);
            titleText.setVisibility(!showOrderType ? View.VISIBLE : View.GONE);
        }
    }

    public void setLocationIconShown(boolean show, String locationId) {
        this.locationId = locationId;
        if (locationIconShown != show) {
            locationIconShown = show;
            // INVISIBLE rather than GONE, so the icon keeps its space in the row when hidden.
            locationIcon.setVisibility(locationIconShown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Specifies whether this top bar has a back navigation. If [canNavBack] is true, then a back
     * navigation icon is shown. On the other hand, if it's false then a drawer navigation icon is shown
     * when menu navigation is enabled, otherwise the button is hidden.
     *
     * @param canNavBack back navigation enabled
     */
    public void setCanNavBack(boolean canNavBack) {
        if (this.canGoBack != canNavBack) {
            this.canGoBack = canNavBack;

            if (canNavBack) {
                backButton.setVisibility(VISIBLE);
                backButton.setImageResource(R.drawable.ic_arrow_back);
            } else {
                // Not in back mode, so the button becomes the drawer icon, or is removed from the
                // layout when menu navigation is off.
                if (menuNavEnabled) {
                    backButton.setVisibility(VISIBLE);
                    backButton.setImageResource(R.drawable.ic_menu);
                } else {
                    backButton.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * A positive count shows the badge, for example 3 shows "3". Zero or a negative count hides it
     * but keeps its space, and the old text stays in the view.
     */
    public void setCartCount(int count) {
        if (count > 0) {
            cartCount.setVisibility(VISIBLE);
            cartCount.setText(String.valueOf(count));
        } else {
            cartCount.setVisibility(INVISIBLE);
        }
    }

    public void setCurrentLocation(String curLocation) {
        // Both null and empty input show the add-location prompt instead of a blank label.
        if (TextUtils.isEmpty(curLocation)) {
            currentLocation.setText(R.string.add_location);
        } else {
            currentLocation.setText(curLocation);
        }
    }

    /**
     * Enables or Disables the drawer navigation button on the top screen
     *
     * @param enabled specificies whether menu option should be shown on the top bar
     */
    public void setMenuNavEnabled(boolean enabled) {
        if (menuNavEnabled != enabled) {
            menuNavEnabled = enabled;
            // In back mode the back arrow stays as it is. The icon is not changed here, so
            // re-enabling shows whatever image setCanNavBack last set.
            if (!canGoBack) {
                backButton.setVisibility(enabled ? VISIBLE : INVISIBLE);
            }
        }
    }

    public void setRestCurrentLocation(String locValue) {
        if (TextUtils.isEmpty(locValue)) {
            restLocationText.setText(R.string.add_location);
        } else {
            restLocationText.setText(locValue);
        }
    }

    public void setShowAmount(boolean showAmount) {
        if (showAmount) {
            amountText.setVisibility(VISIBLE);
        } else {
            amountText.setVisibility(GONE);
        }
    }

    /**
     * Shares canGoBack with setCanNavBack but only toggles visibility. The icon is left unchanged,
     * while click handling still follows the new flag.
     */
    public void setShowCanGoBack(boolean show) {
        if (canGoBack != show) {
            canGoBack = show;
            backButton.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    public void setShowFilter(boolean showFilter) {
        if (showFilter) {
            filterButton.setVisibility(VISIBLE);
        } else {
            filterButton.setVisibility(GONE);
        }
    }

    public void setShowLangBtn(boolean showLang) {
        if (this.showLang != showLang) {
            this.showLang = showLang;
            langButton.setVisibility(showLang ? VISIBLE : GONE);
        }
    }

    public void setShowMenuText(boolean showMenu) {
        if (showMenu) {
            menuText.setVisibility(VISIBLE);
        } else {
            menuText.setVisibility(GONE);
        }
    }

    public void setShowNavCart(boolean showNavCart) {
        if (this.showNavCart != showNavCart) {
            this.showNavCart = showNavCart;
            cartContainer.setVisibility(showNavCart ? VISIBLE : INVISIBLE);
        }
    }

    public void setShowShare(boolean showShare) {
        if (this.showShare != showShare) {
            this.showShare = showShare;
            shareButton.setVisibility(showShare ? VISIBLE : GONE);
        }

    }

    public void setTitle(int stringResId) {
        titleText.setText(stringResId);
    }

    public void setTopBarListener(TopBarListener topBarListener) {
        this.topBarListener = topBarListener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Implemented by the host screen. Every callback runs on the main thread from a view click.
     */
    public interface TopBarListener {

        public void onCartClicked();

        public void onRestaurantHeaderClicked(String restSlug);

        public void  onMenuNavClicked();

        public void onLocationClicked(String locationId);

        public void onNavBackClicked();

    }

}
