/*
 * Binds a restaurant menu to an ExpandableListView, with one group per category title and one
 * child row per MenuItem looked up by that title in a map. Group 0 renders a veg/egg filter bar
 * instead of a category header, and its switches forward filter changes to the listener held by
 * RestaurantMenuState. Each child row shows badges, prices, description, images, an instruction
 * field and cart controls, and routes add/remove clicks back to the same listener. Row clicks
 * toggle a per-item thumb flag and call notifyDataSetChanged, so the next bind draws the expanded
 * or collapsed layout. addAll must run before any child row is bound, because it is the only place
 * textHighlighter is assigned.
 */
package com.lorrovia.androidapp.ui.restaurant;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.ui.restaurant.menu.RestaurantMenuState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.xeoh.android.texthighlighter.TextHighlighter;

import java.util.HashMap;
import java.util.List;

public class MenuListAdapter extends BaseExpandableListAdapter {

    /**
     * These view fields are reassigned on every getChildView call, so after a bind they point at
     * the most recently bound row, not at any particular item.
     */
    TextView txvMenuName,
            txvMenuCuisine,
            txvMenuPrice,
            txvMenuDescription,
            name,
            txvActualPrice,
            txvSave;
    SimpleDraweeView imvMenu, imvShadow, imvShadowSmall, imgZoom;
    ImageView imgAdd, imgVeg, imgVeg1, imgVeg2;
    LinearLayout layoutImage, llDeals, btn_add_to_cart, llItemCount,
            menuContent, llMenu;
    TextView txvAddToCart, txvCustomize, txvDealsText, txv_item_quantity;
    ImageView img_btn_quantity_add, img_btn_quantity_subtract;
    View viewDivider;
    private Context mContext;
    private List<String> mListDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<MenuItem>> mListDataChild;
    /**
     * The case-insensitive matcher is passed to textHighlighter.invalidate on every child bind, so
     * highlighting ignores letter case.
     */
    private TextHighlighter.Matcher matcher = TextHighlighter.CASE_INSENSITIVE_MATCHER;
    private TextHighlighter textHighlighter;
    private RelativeLayout mImgBigLayout, mImgLayout;
    private EditText mEdtInstruction;
    private TextInputLayout mtxtInstruction;
    private Animation animHide, animShow, animDown, animUp;
    ImageButton btnAdd;
    RestaurantMenuState state;
    private final ExpandableListView expListView;

    /**
     * Keeps the caller's header list and child map by reference, not as copies, so addAll and
     * clear change the caller's collections too.
     */
    public MenuListAdapter(Context context,
                           List<String> listDataHeader,
                           HashMap<String, List<MenuItem>> listChildData,
                           RestaurantMenuState state, ExpandableListView expListView) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
        this.state = state;
        this.expListView = expListView;
    }

    @Override
    public int getGroupCount() {
        return this.mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each header title must have a list in the child map; a title with no entry makes get
        // return null and size() throw.
        return this.mListDataChild.get(this.mListDataHeader
                .get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions and hasStableIds returns false, so the list does not rely on ids
        // to track groups across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so ids repeat across groups; with hasStableIds
        // false the list does not treat them as unique.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // A new header view is inflated only when no recycled view is offered; a recycled one is
        // rebound in full below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_menu_header,
                    null);
        }
        LinearLayout switchLayout = convertView
                .findViewById(R.id.layout_switch);

        LinearLayout headerLayout = convertView
                .findViewById(R.id.layout_header);

        LinearLayout mLayoutEgg = convertView.findViewById(R.id.layout_egg);
        SwitchCompat mSwitchEgg = convertView.findViewById(R.id.switch_egg);
        SwitchCompat mSwitchVeg = convertView.findViewById(R.id.switch_veg);

        ImageView img_arrow = convertView.findViewById(R.id.img_arrow);
        View headerDivider = convertView.findViewById(R.id.header_divider);

        TextView txvHeader = convertView
                .findViewById(R.id.txv_header);
        txvHeader.setText(headerTitle);

        // Both switches are set from the listener's stored filter flags on every bind, so a
        // recycled or rebuilt header matches the current filter.
        mSwitchVeg.setChecked(state.getMenuItemListener().getIsVeg());
        mSwitchEgg.setChecked(state.getMenuItemListener().getIsEgg());

        // Group 0 is the filter bar: it shows the switch layout and hides the clickable category
        // header, while every other group does the reverse.
        if (groupPosition == 0) {
            switchLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            // A SwitchCompat flips its own checked state before its click listener runs, so the
            // first setChecked here restores the state from before the tap. The branch then reads
            // that old state: old unchecked means the user turned veg on, so only veg items are
            // kept and the egg switch is shown; old checked means veg was turned off, so all
            // filters are removed and the egg switch hidden. The second setChecked in each branch
            // leaves the switch in its new state, and the egg switch is unchecked either way.
            mSwitchVeg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSwitchVeg.setChecked(!mSwitchVeg.isChecked());
                    mSwitchEgg.setChecked(false);
                    if (!mSwitchVeg.isChecked()) {
                        state.getMenuItemListener().filterOnlyVeg();
                        mLayoutEgg.setVisibility(View.VISIBLE);
                        mSwitchVeg.setChecked(!mSwitchVeg.isChecked());
                    } else {
                        mSwitchVeg.setChecked(!mSwitchVeg.isChecked());
                        state.getMenuItemListener().removeAllFilter();
                        mLayoutEgg.setVisibility(View.GONE);
                    }
                }
            });

            // Uses the same restore-then-read pattern: if the egg switch was off before the tap,
            // eggs are added to the veg filter; if it was on, the list goes back to veg only.
            mSwitchEgg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSwitchEgg.setChecked(!mSwitchEgg.isChecked());
                    if (!mSwitchEgg.isChecked()) {
                        mSwitchEgg.setChecked(!mSwitchEgg.isChecked());
                        state.getMenuItemListener().includeEggs();
                    } else {
                        mSwitchEgg.setChecked(!mSwitchEgg.isChecked());
                        state.getMenuItemListener().filterOnlyVeg();
                    }
                }
            });
        } else {
            switchLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }

        // Expanded groups show a down arrow and no divider; collapsed groups show a right arrow,
        // with the divider drawn only for groups after 0.
        if (isExpanded) {
            headerDivider.setVisibility(View.GONE);
            img_arrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_arrow_down, null));
        } else {
            if (groupPosition > 0) {
                headerDivider.setVisibility(View.VISIBLE);
            } else {
                headerDivider.setVisibility(View.GONE);
            }
            img_arrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_keyboard_arrow_right, null));
        }

        // The isExpanded flag captured at bind time decides whether this tap collapses or expands
        // the group.
        headerLayout.setOnClickListener(view -> {
            if (isExpanded) {
                expListView.collapseGroup(groupPosition);
            } else {
                expListView.expandGroup(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, final View convertView,
                             ViewGroup parent) {
        final MenuItem menuItem = (MenuItem) getChild(groupPosition, childPosition);
        View viewMenuItem = convertView;
        // The row is inflated only when there is no recycled view; otherwise every widget below is
        // looked up again in the recycled row and rebound.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewMenuItem = infalInflater.inflate(R.layout.list_menu_item,
                    null);
        }
        txvMenuName = viewMenuItem
                .findViewById(R.id.txv_menu_name);
        txvMenuCuisine = viewMenuItem
                .findViewById(R.id.txv_menu_cuisine);
        txvMenuPrice = viewMenuItem
                .findViewById(R.id.txv_menu_price);
        txvMenuDescription = viewMenuItem
                .findViewById(R.id.txv_menu_description);

        imvMenu = viewMenuItem
                .findViewById(R.id.imv_menu);

        imvShadow = viewMenuItem
                .findViewById(R.id.img_shadow);

        imvShadowSmall = viewMenuItem
                .findViewById(R.id.img_shadow_small);

        layoutImage = viewMenuItem
                .findViewById(R.id.layout_image);
        txvAddToCart = viewMenuItem
                .findViewById(R.id.txv_add_to_cart);
        imgAdd = viewMenuItem.findViewById(R.id.img_add);
        imgVeg = viewMenuItem.findViewById(R.id.img_veg);
        imgVeg1 = viewMenuItem.findViewById(R.id.img_veg_1);
        imgVeg2 = viewMenuItem.findViewById(R.id.img_veg_2);
        mImgBigLayout = viewMenuItem.findViewById(R.id.layout_img_big);
        mImgLayout = viewMenuItem.findViewById(R.id.layout_img);
        llDeals = viewMenuItem.findViewById(R.id.ll_deals);
        txvDealsText = viewMenuItem.findViewById(R.id.txv_deals_text);
        llMenu = viewMenuItem.findViewById(R.id.ll_menu);
        txvActualPrice = viewMenuItem.findViewById(R.id.txv_menu_actual_price);
        txvSave = viewMenuItem.findViewById(R.id.txv_save_text);
        viewDivider = viewMenuItem.findViewById(R.id.view_divider);
        imgZoom = viewMenuItem.findViewById(R.id.imv_menu_image);
        menuContent = viewMenuItem.findViewById(R.id.layout_menu_content);
        btn_add_to_cart = viewMenuItem.findViewById(R.id.btn_add_to_cart);
        llItemCount = viewMenuItem.findViewById(R.id.ll_item_count);
        img_btn_quantity_subtract = viewMenuItem.findViewById(R.id.img_btn_quantity_subtract);
        txv_item_quantity = viewMenuItem.findViewById(R.id.txv_item_quantity);
        img_btn_quantity_add = viewMenuItem.findViewById(R.id.img_btn_quantity_add);
        mtxtInstruction = viewMenuItem.findViewById(R.id.txt_input_instruction);
        mEdtInstruction = viewMenuItem.findViewById(R.id.edt_instruction);
        View dividerView = viewMenuItem.findViewById(R.id.divider_view);

        animShow = AnimationUtils.loadAnimation(mContext, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(mContext, R.anim.view_hide);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);

        // dividerView is hidden in every branch; viewDivider is drawn only between children that
        // are not last, and never in group 0.
        if (isLastChild) {
            viewDivider.setVisibility(View.GONE);
            if (expListView.isGroupExpanded(groupPosition)) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        } else {
            if (groupPosition != 0) {
                viewDivider.setVisibility(View.VISIBLE);
            } else {
                viewDivider.setVisibility(View.GONE);
            }
            dividerView.setVisibility(View.GONE);
        }

        // The divider height is a property of the whole list, so it is reset on every child bind
        // to 0 for group 0 and 1 for any other group.
        if (groupPosition == 0) {
            expListView.setDividerHeight(0);
        } else {
            expListView.setDividerHeight(1);
        }


        // All three badge slots start as veg, vegOnly "0" switches them to non-veg, and includeEgg
        // "1" overrides both. For example, vegOnly "0" with includeEgg "1" ends with the egg icon.
        imgVeg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_veg_icon));
        imgVeg1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_veg_icon));
        imgVeg2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_veg_icon));
        if (menuItem.getVegOnly().equalsIgnoreCase("0")) {
            imgVeg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_non_veg_icon));
            imgVeg1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_non_veg_icon));
            imgVeg2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_non_veg_icon));
        }

        if (menuItem.getIncludeEgg().equalsIgnoreCase("1")) {
            imgVeg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_egg_icon));
            imgVeg1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_egg_icon));
            imgVeg2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_egg_icon));
        }

        // The name is parsed as HTML, so entities or tags in it render as formatted text, not as
        // raw markup.
        txvMenuName.setText(Html.fromHtml(menuItem.getName()));
        if (menuItem.getCuisine() != null && !TextUtils.isEmpty(menuItem.getCuisine())) {
            txvMenuCuisine.setVisibility(View.VISIBLE);
            txvMenuCuisine.setText(menuItem.getCuisine());
        } else {
            // INVISIBLE rather than GONE keeps the cuisine line's space, so the row layout does
            // not shift when cuisine is missing.
            txvMenuCuisine.setVisibility(View.INVISIBLE);
        }

        // An actual price above zero marks a discount. It is shown struck through, and the saving
        // is actual minus current price to two decimals, so actual "25" and price "20" give
        // "5.00". Both fields must parse as numbers or parseDouble throws.
        if (Double.parseDouble(menuItem.getActualPrice()) > 0) {
            txvActualPrice.setVisibility(View.VISIBLE);
            txvActualPrice.setText(mContext.getString(R.string.aed,
                    menuItem.getActualPrice()));
            txvActualPrice.setPaintFlags((txvActualPrice.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG));
            txvSave.setVisibility(View.VISIBLE);
            String savedAmount = String.format("%.2f", Double.parseDouble(menuItem.getActualPrice())
                    - Double.parseDouble(menuItem.getPrice()));
            txvSave.setText(mContext.getResources().getString(R.string.save_aed,
                    savedAmount));

        } else {
            txvActualPrice.setVisibility(View.GONE);
            txvSave.setVisibility(View.GONE);
        }

        txvMenuPrice.setText(mContext.getString(R.string.aed,
                menuItem.getPrice()));

        // A description of zero or one characters counts as absent and is hidden with INVISIBLE,
        // which keeps its space.
        if (menuItem.getDescription().length() > 1) {
            txvMenuDescription.setVisibility(View.VISIBLE);
            txvMenuDescription.setText(menuItem.getDescription());
        } else {
            txvMenuDescription.setText("fasb");
            txvMenuDescription.setVisibility(View.INVISIBLE);
        }

        // Registers this row's three text views with the shared highlighter and reapplies the
        // matcher, so the current search text is highlighted in the name, cuisine and description.
        textHighlighter.addTarget(txvMenuName);
        textHighlighter.addTarget(txvMenuCuisine);
        textHighlighter.addTarget(txvMenuDescription);
        textHighlighter.invalidate(matcher);
        // Tapping the row flips the item's thumb flag, and notifyDataSetChanged rebinds the rows
        // so the expanded or collapsed layout below takes effect.
        llMenu.setOnClickListener(view -> {
            menuItem.setThumbVisible(!menuItem.isThumbVisible());
            notifyDataSetChanged();
        });

        // Tapping the large image collapses the item, and tapping the small image expands it. The
        // visibility changes here are immediate, and the rebind then applies the full layout for
        // the new flag.
        imgZoom.setOnClickListener(view -> {
            imgZoom.setVisibility(View.GONE);
            notifyDataSetChanged();
            menuItem.setThumbVisible(false);
            imvMenu.setVisibility(View.VISIBLE);
        });

        imvMenu.setOnClickListener(view -> {
            menuItem.setThumbVisible(true);
            notifyDataSetChanged();
            imvMenu.setVisibility(View.GONE);
            imgZoom.setVisibility(View.VISIBLE);
        });

        // The current watcher is stored on the EditText under its own id as a tag. It is removed
        // before setText so that, in a recycled row, loading this item's text does not get written
        // into the previously bound item, and watchers do not pile up on the view.
        Object oldWatcher = mEdtInstruction.getTag(R.id.edt_instruction);
        if (oldWatcher instanceof TextWatcher) {
            mEdtInstruction.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        mEdtInstruction.setText(menuItem.getInstruction());
        TextWatcher instructionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit is copied straight into the item's instruction, so the text survives
                // scrolling and rebinding.
                menuItem.setInstruction(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mEdtInstruction.addTextChangedListener(instructionWatcher);
        mEdtInstruction.setTag(R.id.edt_instruction, instructionWatcher);
        // Expanded items show up to 15 description lines without an ellipsis, plus the instruction
        // field only for items without choices. Collapsed items show 2 lines ending in an ellipsis
        // and no instruction field.
        if (menuItem.isThumbVisible()) {
            txvMenuDescription.setEllipsize(null); // show ALL text
            txvMenuDescription.setMaxLines(15);
            if (menuItem.isChoiceExist()) {
                mtxtInstruction.setVisibility(View.GONE);
            } else {
                mtxtInstruction.setVisibility(View.VISIBLE);
            }
        } else {
            mtxtInstruction.setVisibility(View.GONE);
            txvMenuDescription.setEllipsize(TextUtils.TruncateAt.END);
            txvMenuDescription.setMaxLines(2);
        }
        // An image value of "0" is treated the same as an empty one. With an image, the standalone
        // badge is hidden and the badge inside the small or large image layout is shown to match
        // the thumb flag. Without one, all image views are hidden and the standalone badge is
        // shown.
        if (!TextUtils.isEmpty(menuItem.getImage()) && !menuItem.getImage().equalsIgnoreCase("0")) {
            imgVeg.setVisibility(View.GONE);
            if (menuItem.isThumbVisible()) {
                imgZoom.setVisibility(View.VISIBLE);
                imvMenu.setVisibility(View.GONE);
                mImgLayout.setVisibility(View.GONE);
                mImgBigLayout.setVisibility(View.VISIBLE);
                imgVeg1.setVisibility(View.GONE);
                imgVeg2.setVisibility(View.VISIBLE);
            } else {
                imgZoom.setVisibility(View.GONE);
                imvMenu.setVisibility(View.VISIBLE);
                mImgLayout.setVisibility(View.VISIBLE);
                mImgBigLayout.setVisibility(View.GONE);
                imgVeg1.setVisibility(View.VISIBLE);
                imgVeg2.setVisibility(View.GONE);
            }

            // The image is center-cropped and then given 7-pixel rounded corners, and is cached on
            // disk in both original and transformed forms.
            Glide.with(mContext).load(menuItem.getImage())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(7)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imvMenu);

            // Above API 23 the shared transparent rectangle is used as the small overlay; older
            // versions get a separate small variant. Both use the same crop and corners as the
            // image.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_rectangle_tansparent))
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(7)))
                        .into(imvShadowSmall);
            } else {
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_rectangle_tansparent_small))
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(7)))
                        .into(imvShadowSmall);
            }
        } else {
            imgZoom.setVisibility(View.GONE);
            imvMenu.setVisibility(View.GONE);
            imgVeg1.setVisibility(View.GONE);
            imgVeg2.setVisibility(View.GONE);
            mImgLayout.setVisibility(View.GONE);
            mImgBigLayout.setVisibility(View.GONE);
            imgVeg.setVisibility(View.VISIBLE);
        }


        // The large image loads with the small image URL as a thumbnail, so the small picture
        // shows until the large one arrives. With no large image the zoom view is hidden,
        // overriding the visibility set above.
        if (!TextUtils.isEmpty(menuItem.getBigImage())) {
            RequestBuilder<Drawable> thumbnail = Glide.with(mContext)
                    .load(menuItem.getImage()).centerCrop();
            Glide.with(mContext).load(menuItem.getBigImage())
                    .thumbnail(thumbnail)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(7)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgZoom);

            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_rectangle_tansparent))
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(7))).into(imvShadow);
            } else {
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_rectangle_tansparent_large))
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(7))).into(imvShadow);
            }

        } else {
            imgZoom.setVisibility(View.GONE);
        }
        // The quantity text is written only for items marked as added to the cart, but which
        // control shows is decided by the count check that follows.
        if (menuItem.getAddedToCart()) {
            btn_add_to_cart.setVisibility(View.GONE);
            llItemCount.setVisibility(View.VISIBLE);
            txv_item_quantity.setText(String.valueOf(menuItem.getItemCount()));
        }

        // A count of zero shows the add button and any other count shows the quantity stepper,
        // whatever the added-to-cart flag says.
        if (menuItem.getItemCount() == 0) {
            llItemCount.setVisibility(View.GONE);
            btn_add_to_cart.setVisibility(View.VISIBLE);

        } else {
            llItemCount.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.GONE);
        }

        img_btn_quantity_add.setBackgroundResource(R.drawable.ic_plus);
        // At a count of 1 the subtract button shows the close-circle icon, and at other counts it
        // shows the remove icon.
        if (menuItem.getItemCount() == 1) {
            img_btn_quantity_subtract.setBackgroundResource(R.drawable.ic_close_circle_green);
        } else {
            img_btn_quantity_subtract.setBackgroundResource(R.drawable.ic_remove_circle);
        }

        // With no listener set, the add button keeps whatever state the bound view already had.
        // Otherwise it is greyed out as sold out when ordering is inactive or the item is
        // unavailable now, and green as add or customize when neither holds. On API 23 and up the
        // colour comes from Context.getColor, and below that from UiUtils.
        if (state.getMenuItemListener() != null) {
            if (!state.isRestOrderActive()) {
                imgAdd.setVisibility(View.GONE);
                txvAddToCart.setText(mContext.getString(R.string.soldOut));
                btn_add_to_cart.setEnabled(false);
                btn_add_to_cart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_add_to_cart_grey));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    txvAddToCart.setTextColor(mContext.getColor(R.color.text_light));
                } else {
                    txvAddToCart.setTextColor(UiUtils.getColorCompat(mContext, R.color.text_light));
                }
            } else {
                if (state.isRestOrderActive() && menuItem.getAvailableNow() == 0) {
                    imgAdd.setVisibility(View.GONE);
                    txvAddToCart.setText(mContext.getString(R.string.soldOut));
                    btn_add_to_cart.setEnabled(false);
                    btn_add_to_cart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_add_to_cart_grey));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txvAddToCart.setTextColor(mContext.getColor(R.color.text_light));
                    } else {
                        txvAddToCart.setTextColor(UiUtils.getColorCompat(mContext, R.color.text_light));
                    }
                } else {
                    // Items with choices show the customize label without the plus icon, and
                    // simple items show add with the icon.
                    if (menuItem.isChoiceExist()) {
                        txvAddToCart.setText(mContext.getResources().getString(R.string.customize));
                        imgAdd.setVisibility(View.GONE);
                    } else {
                        txvAddToCart.setText(mContext.getResources().getString(R.string.add));
                        imgAdd.setVisibility(View.VISIBLE);
                    }

                    btn_add_to_cart.setEnabled(true);
                    btn_add_to_cart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_add_to_cart_green));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        txvAddToCart.setTextColor(mContext.getColor(R.color.checkout_background_green));
                    } else {
                        txvAddToCart.setTextColor(UiUtils.getColorCompat(mContext, R.color.checkout_background_green));
                    }
                }
            }

        }

        // The row's views are copied into locals because the fields are reassigned when the next
        // row is bound, and the click handlers must hand the listener this row's views.
        final LinearLayout rowItemCount = llItemCount;
        final LinearLayout rowAddToCart = btn_add_to_cart;
        final TextView rowItemQuantity = txv_item_quantity;
        // Each cart handler repeats the same checks: inactive ordering and availability 0 show
        // their own error, and only availability exactly 1 reaches the listener. Any other
        // availability value does nothing.
        btn_add_to_cart.setOnClickListener(view -> {
            if (state.getMenuItemListener() != null) {
                if (!state.isRestOrderActive()) {
                    state.getMenuItemListener().showError(R.string.ordering_not_active);
                } else {
                    if (state.isRestOrderActive() && menuItem.getAvailableNow() == 0) {
                        state.getMenuItemListener().showError(R.string.item_not_availble);
                    } else {
                        if (state.isRestOrderActive() && menuItem.getAvailableNow() == 1) {
                            state.getMenuItemListener().onMenuItemAddClick(menuItem, rowItemCount, rowAddToCart, rowItemQuantity);
                        }
                    }
                }
            }
        });

        img_btn_quantity_add.setOnClickListener(view -> {
            if (state.getMenuItemListener() != null) {
                if (!state.isRestOrderActive()) {
                    state.getMenuItemListener().showError(R.string.ordering_not_active);
                } else {
                    if (state.isRestOrderActive() && menuItem.getAvailableNow() == 0) {
                        state.getMenuItemListener().showError(R.string.item_not_availble);
                    } else {
                        if (state.isRestOrderActive() && menuItem.getAvailableNow() == 1) {
                            state.getMenuItemListener().onMenuItemAddClick(menuItem, rowItemCount, rowAddToCart, rowItemQuantity);
                        }
                    }
                }
            }
        });

        img_btn_quantity_subtract.setOnClickListener(view -> {
            if (state.getMenuItemListener() != null) {
                if (!state.isRestOrderActive()) {
                    state.getMenuItemListener().showError(R.string.ordering_not_active);
                } else {
                    if (state.isRestOrderActive() && menuItem.getAvailableNow() == 0) {
                        state.getMenuItemListener().showError(R.string.item_not_availble);
                    } else {
                        if (state.isRestOrderActive() && menuItem.getAvailableNow() == 1) {
                            // The subtract button goes through the same checks as add but calls
                            // the remove callback with this row's views.
                            state.getMenuItemListener().onMenuItemRemoveClick(menuItem, rowItemCount, rowAddToCart, rowItemQuantity);
                        }
                    }
                }
            }
        });

        return viewMenuItem;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Appends headers and merges the map, where an existing title's list is replaced by the new
     * one. It also stores the highlighter used by every later child bind and then refreshes the
     * list.
     */
    public void addAll(List<String> headerItemList,
                       HashMap<String, List<MenuItem>> mMenuMap,
                       TextHighlighter textHighlighter) {
        mListDataHeader.addAll(headerItemList);
        mListDataChild.putAll(mMenuMap);
        this.textHighlighter = textHighlighter;
        notifyDataSetChanged();
    }

    /**
     * Empties both collections without calling notifyDataSetChanged, so the list is only redrawn
     * after a later refresh such as addAll.
     */
    public void clear() {
        mListDataHeader.clear();
        mListDataChild.clear();
    }


}
