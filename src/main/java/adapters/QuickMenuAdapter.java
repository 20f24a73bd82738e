/*
 * Shows a quick-menu list with two kinds of row. A banner row offers three menu types and counts
 * down to the menu's end time; a menu item row shows prices, badges, an image and a quantity
 * stepper. Items are appended with addMenu or addMenus and emptied with clearMenus, and each
 * item's getType picks both its view type and its binder. Cart changes, login checks, time parsing
 * and formatting all go through the QuickMenuCallback. The adapter keeps one CountDownTimer, along
 * with the progress bar and timer text of the banner bound last, so only one banner countdown runs
 * at a time.
 */
package adapters;

import com.lorrovia.androidapp.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.easymeals.MenuType;
import com.lorrovia.androidapp.models.easymeals.QuickMenu;
import com.lorrovia.androidapp.models.easymeals.QuickMenuData;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.joda.time.DateTime;

public class QuickMenuAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType maps item type 0 to this value and item type 1 to VIEW_TYPE_MENU_TYPE.
     */
    private final int VIEW_TYPE_MENU = 0;
    private final int VIEW_TYPE_MENU_TYPE = 1;
    private List<QuickMenu> items;
    private Context context;
    private QuickMenuCallback callback;
    /**
     * Only one timer exists. startCountdown cancels the old one before creating another, so two
     * timers never write to the same views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Time left until the banner's end time, computed in bindMenuType as end minus current and set
     * to 0 when the timer finishes.
     */
    private long remainingMillis;
    /**
     * The timer's callbacks read this field and timerText at each tick, so a later banner bind
     * moves the running countdown onto the new row's views.
     */
    private ProgressBar progressBar;
    /**
     * Set in the MenuTypeViewHolder constructor and again on each banner bind, so it refers to the
     * banner row bound last.
     */
    private TextView endTimeText;
    private TextView timerText;

    public QuickMenuAdapter(Context context, QuickMenuCallback callback){
        this.items = new ArrayList<>();
        this.context = context;
        this.callback = callback;
    }

    /**
     * When the user is not logged in, this only prompts for login. Otherwise it raises the
     * holder's local count, slides the number upward, tells the callback, and sets the decrement
     * icon: one drawable above 1 and another at exactly 1. For example, going from 1 to 2 switches
     * to the above-1 drawable.
     */
    private void increaseQuantity(MenuItemViewHolder holder, QuickMenu menu, View view) {
        if(!callback.isLoggedIn()){
            callback.promptLogin();
        }else{
            holder.quantityText.setInAnimation(context, R.anim.slide_up_in);
            holder.quantityText.setOutAnimation(context, R.anim.slide_up_out);
            holder.quantity+=1;
            holder.quantityText.setText(String.valueOf(holder.quantity));
            callback.incrementCart(menu);
            if(holder.quantity>1){
                holder.decrementButton.setImageDrawable(context.getDrawable(2131231403));
            }else{
                holder.decrementButton.setImageDrawable(context.getDrawable(2131231167));
            }
        }
    }

    /**
     * The three type handlers send the fixed codes "1", "2" and "3", the same values bindMenuType
     * compares getType and getCurrentType against.
     */
    private void onTypeOneClick(View view){
        callback.onTypeSelected("1");
    }

    private void onTypeThreeClick(View view){
        callback.onTypeSelected("3");}

    private void onTypeTwoClick(View view){
        callback.onTypeSelected("2");
    }

    private void bindMenuItem(MenuItemViewHolder holder, int position, QuickMenu menu) {
        // A ViewSwitcher holds at most two children and setFactory adds two new ones. A recycled
        // holder must therefore drop its old children first, or adding the new ones throws.
        holder.quantityText.removeAllViews();
        // Returns to child 0 before deciding below whether to move to the quantity side. Without
        // this, a recycled row could show the previous item's state.
        holder.quantitySwitcher.setDisplayedChild(0);
        holder.quantityText.setFactory(() -> createSwitcherText(holder));

        // The count is seeded from the model once per bind. After that the stepper changes only
        // holder.quantity and reports each change through the callback.
        holder.quantity = menu.getCartQuantity();
        if(holder.quantity>1){
            holder.decrementButton.setImageDrawable(context.getDrawable(2131231403));
        }else{
            holder.decrementButton.setImageDrawable(context.getDrawable(2131231167));
        }
        // An item already in the cart moves to the second child and shows its count. For example,
        // cart quantity 3 shows "3" with the above-1 icon, and quantity 0 stays on child 0.
        if(holder.quantity > 0){
            holder.quantitySwitcher.showNext();
            holder.quantityText.setCurrentText(String.valueOf(holder.quantity));
        }

        // Each badge is shown only when its flag is exactly 1; any other value hides it.
        if(menu.getVeg()==1){
            holder.vegBadge.setVisibility(View.VISIBLE);
        }else{
            holder.vegBadge.setVisibility(View.GONE);
        }

        if(menu.getSpicy()==1){
            holder.spicyBadge.setVisibility(View.VISIBLE);
        }else{
            holder.spicyBadge.setVisibility(View.GONE);
        }

        if(menu.getHealthy()==1){
            holder.healthyBadge.setVisibility(View.VISIBLE);
        }else{
            holder.healthyBadge.setVisibility(View.GONE);
        }


        holder.titleText.setText(menu.getTitle());
        holder.descriptionText.setText(menu.getDescription());
        holder.restaurantText.setText(menu.getRestaurantName());
        holder.locationText.setText(menu.getLocationName());

        holder.actualPriceText.setText(menu.getActualPrice());
        holder.actualPriceText.setText(context.getString(2131951677, menu.getActualPrice()));
        // OR-ing the strike-through flag into the existing paint flags keeps the others. Repeating
        // it on a recycled row changes nothing.
        holder.actualPriceText.setPaintFlags(holder.actualPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.priceText.setText(context.getString(2131951677, menu.getPrice()));

        // Glide first loads the small image, centre-cropped, as a thumbnail. The large image then
        // replaces it with the same crop and is kept in the disk cache under
        // DiskCacheStrategy.ALL.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                .load(menu.getImagePath());
        RequestBuilder thumbnailRequestBuilder = (RequestBuilder) thumbnailRequest.centerCrop();

        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop());
        RequestBuilder fullRequest = (RequestBuilder) Glide.with(context)
                .load(menu.getImagePathLarge())
                .thumbnail(thumbnailRequestBuilder)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        fullRequest.into(holder.imageView);


        // All four listeners are set again on every bind, so they capture this holder and this
        // menu rather than a recycled row's earlier item.
        holder.addButton.setOnClickListener((view) -> {
            onAddToCart(menu, view);
        });

        holder.startQuantityButton.setOnClickListener((view) -> {
            onStartQuantity(holder, menu, view);
        });

        holder.decrementButton.setOnClickListener((view) -> {
            decreaseQuantity(holder, menu, view);
        });

        holder.incrementButton.setOnClickListener((view) -> {
            increaseQuantity(holder, menu, view);
        });

    }

    private void bindMenuType(MenuTypeViewHolder holder, List<MenuType> menuTypes){
        // Only the first MenuType is used, and an empty list throws IndexOutOfBoundsException. A
        // null type returns early, leaving the row as it was last bound.
        MenuType menuType = menuTypes.get(0);
        if(menuType.getType() == null){
            return;
        }
        DateTime currentDt = new DateTime();
        // Type buttons are disabled only when the callback's date has the same day of month as the
        // device clock; months are not compared. For example, with current type "3" every button
        // except type three is disabled, and with "2" only type one is disabled. Any other case
        // enables all three.
        if(menuType.getCurrentType().equalsIgnoreCase("2") && callback.getCurrentDateTime().getDayOfMonth() == currentDt.getDayOfMonth()){
            holder.typeOneButton.setEnabled(false);
            holder.typeTwoButton.setEnabled(true);
            holder.typeThreeButton.setEnabled(true);
        }else if(menuType.getCurrentType().equalsIgnoreCase("3") && callback.getCurrentDateTime().getDayOfMonth() == currentDt.getDayOfMonth()){
            holder.typeOneButton.setEnabled(false);
            holder.typeTwoButton.setEnabled(false);
            holder.typeThreeButton.setEnabled(true);
        }else{
            holder.typeOneButton.setEnabled(true);
            holder.typeTwoButton.setEnabled(true);
            holder.typeThreeButton.setEnabled(true);
        }


        // Type "1" or "2" highlights that button and label with the selected color and background.
        // Any other value highlights type three.
        if(menuType.getType().equalsIgnoreCase("1")){
            holder.typeOneLabel.setTextColor(ContextCompat.getColor(context, 2131100889));
            holder.typeThreeLabel.setTextColor(ContextCompat.getColor(context, 2131100882));
            holder.typeTwoLabel.setTextColor(ContextCompat.getColor(context, 2131100882));
            holder.typeOneButton.setBackground(ContextCompat.getDrawable(context, 2131230915));
            holder.typeTwoButton.setBackground(ContextCompat.getDrawable(context, 2131230930));
            holder.typeThreeButton.setBackground(ContextCompat.getDrawable(context, 2131230930));

        }else if(menuType.getType().equalsIgnoreCase("2")){
            holder.typeOneLabel.setTextColor(ContextCompat.getColor(context, 2131100882));
            holder.typeTwoLabel.setTextColor(ContextCompat.getColor(context, 2131100889));
            holder.typeThreeLabel.setTextColor(ContextCompat.getColor(context, 2131100882));
            holder.typeOneButton.setBackground(ContextCompat.getDrawable(context, 2131230930));
            holder.typeTwoButton.setBackground(ContextCompat.getDrawable(context, 2131230915));
            holder.typeThreeButton.setBackground(ContextCompat.getDrawable(context, 2131230930));
        }else{
            holder.typeOneLabel.setTextColor(ContextCompat.getColor(context, 2131100882));
            holder.typeTwoLabel.setTextColor(ContextCompat.getColor(context, 2131100882));
            holder.typeThreeLabel.setTextColor(ContextCompat.getColor(context, 2131100889));
            holder.typeOneButton.setBackground(ContextCompat.getDrawable(context, 2131230930));
            holder.typeTwoButton.setBackground(ContextCompat.getDrawable(context, 2131230930));
            holder.typeThreeButton.setBackground(ContextCompat.getDrawable(context, 2131230915));
        }

        QuickMenuData quickMenuData = callback.getQuickMenuData();
        holder.closeText.setText(quickMenuData.getBannerCloseText());
        holder.deliveryText.setText(quickMenuData.getBannerDeliveryText());
        holder.deliveryTimeText.setText(quickMenuData.getBannerDeliveryTime());
        holder.hiddenText.setVisibility(View.GONE);
        holder.closeTimeText.setText(quickMenuData.getBannerCloseTime());

        // Both times go through callback.parseTime, and the difference is used as milliseconds.
        // For example, a current time of 36,000,000 and an end time of 41,400,000 leave 5,400,000
        // ms.
        long current = callback.parseTime(menuType.getCurrentTime());
        remainingMillis = callback.parseTime(menuType.getEndTime()) - current;
        progressBar = holder.progressBar;
        long maxProgress = callback.parseTime(menuType.getCircleHours());
        // Bar values are in seconds. The cast to int applies before the division, so the
        // millisecond values must fit in an int. For example, a 10,800,000 ms span gives a max of
        // 10800, and 5,400,000 ms remaining gives a progress of 5400, a half-full bar.
        progressBar.setMax((int)maxProgress/1000);

        progressBar.setProgress((int)remainingMillis/1000);
        timerText = holder.closeTimeText;
        timerText.setText(callback.formatTime(remainingMillis));

        // The end time is parsed as 24-hour "HH:mm:ss" and shown as 12-hour "hh.mm aaa" in upper
        // case, so "18:30:00" shows as "06.30 PM" under an English default locale. A parse failure
        // is only logged and leaves the previous text on the view.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        // Points the shared field at this banner's view, even if another banner row set it in its
        // constructor.
        endTimeText = holder.itemView.findViewById(2131364142);
        try {
            Date endDate = format.parse(menuType.getEndTime());
            SimpleDateFormat required = new SimpleDateFormat("hh.mm aaa");
            endTimeText.setText(required.format(endDate).toUpperCase());

        } catch (ParseException e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

        holder.typeOneButton.setOnClickListener((view) -> {onTypeOneClick(view);});
        holder.typeThreeButton.setOnClickListener((view) -> {
            onTypeThreeClick(view);
        });
        holder.typeTwoButton.setOnClickListener((view) -> {
            onTypeTwoClick(view);
        });

        holder.bannerLayout.setVisibility(View.VISIBLE);

        // If the callback's time is already in the past, the countdown is hidden and any running
        // timer is stopped. Otherwise the timer restarts from remainingMillis, and the countdown
        // layout shows only when the remaining time fits within the circle span. For example, 5
        // hours left with a 3-hour span stays hidden while the timer keeps running.
        if(callback.getCurrentDateTime().isBeforeNow()){
            holder.countdownLayout.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }else{
            if(maxProgress<remainingMillis){
                holder.countdownLayout.setVisibility(View.GONE);
            }else{
                holder.countdownLayout.setVisibility(View.VISIBLE);
            }
            startCountdown();
        }
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The timer ticks every 1000 ms and starts from the remaining time. Each tick shows the
        // formatted time and sets the bar to whole seconds left, so 90,500 ms left sets progress
        // to 90.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(callback.formatTime(millisUntilFinished));
                String[] timeParts = callback.formatTime(millisUntilFinished).split(":");

                int secondsLeft = (int) (millisUntilFinished/1000);
                progressBar.setProgress(secondsLeft);
            }

            @Override
            public void onFinish() {
                // Sets the shared remaining time to 0 and shows the formatted zero value in the
                // timer text.
                remainingMillis = 0;
                timerText.setText(callback.formatTime(remainingMillis));
                String[] timeParts = callback.formatTime(remainingMillis).split(":");
            }
        }.start();
    }

    /**
     * The switcher's factory calls this once for each of its two views, so holder.switcherText
     * ends up referring to the second one created.
     */
    private View createSwitcherText(MenuItemViewHolder holder) {
        holder.switcherText = new TextView(context);
        holder.switcherText.setTextColor(ContextCompat.getColor(context, 2131100882));
        holder.switcherText.setTextSize(16);
        holder.switcherText.setGravity(Gravity.CENTER_HORIZONTAL);
        return holder.switcherText;
    }

    private void onAddToCart(QuickMenu menu, View view) {
        if(!callback.isLoggedIn()){
            callback.promptLogin();
        }else{
            callback.addToCart(menu);
        }
    }

    /**
     * When logged in, this sets the count to 1 and slides from the start button to the stepper,
     * then calls addFirstToCart instead of incrementCart.
     */
    private void onStartQuantity(MenuItemViewHolder holder, QuickMenu menu, View view){
        if(!callback.isLoggedIn()){
            callback.promptLogin();
        }else{
            holder.quantity = 1;
            holder.quantitySwitcher.setInAnimation(context, R.anim.slide_up_in);
            holder.quantitySwitcher.setOutAnimation(context, R.anim.slide_up_out);
            holder.quantitySwitcher.showNext();
            holder.quantityText.setCurrentText(String.valueOf(holder.quantity));
            callback.addFirstToCart(menu);
        }
    }

    /**
     * Nothing changes unless the user confirms. On confirm, the row slides back to child 0 and the
     * item is removed from the cart.
     */
    private void onRemoveConfirmed(MenuItemViewHolder holder, QuickMenu menu, boolean isConfirmed){
        if(isConfirmed){
            holder.quantitySwitcher.setInAnimation(context, R.anim.slide_down_in);
            holder.quantitySwitcher.setOutAnimation(context, R.anim.slide_down_out);
            holder.quantitySwitcher.showPrevious();
            callback.removeFromCart(menu);
        }
    }

    /**
     * At a count of 1, this asks for confirmation before removing the item and does not decrement.
     * Above 1, it lowers the count and calls decrementCart. The icon check below runs right away,
     * before any dialog answer. For example, going from 2 to 1 switches to the at-1 drawable.
     */
    private void decreaseQuantity(MenuItemViewHolder holder, QuickMenu menu, View view){
        if(!callback.isLoggedIn()){
            callback.promptLogin();
        }else{
            holder.quantityText.setInAnimation(context, R.anim.slide_down_in);
            holder.quantityText.setOutAnimation(context, R.anim.slide_down_out);
            if(holder.quantity==1){
                DialogUtils.showConfirmDialog(context, menu.getTitle()+context.getString(2131951786), isConfirmed -> {
                    onRemoveConfirmed(holder, menu, isConfirmed);
                });
            }else{
                holder.quantity -= 1;
                holder.quantityText.setText(String.valueOf(holder.quantity));
                callback.decrementCart(menu);
            }

            if(holder.quantity>1){
                holder.decrementButton.setImageDrawable(context.getDrawable(2131231403));
            }else{
                holder.decrementButton.setImageDrawable(context.getDrawable(2131231167));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        QuickMenu menuItem = items.get(position);
        switch (menuItem.getType()) {
            case 1:
                return VIEW_TYPE_MENU_TYPE; // Menu type row
            case 0:
                return VIEW_TYPE_MENU; // Regular menu item
            default:
                // An unknown type yields -1, and onCreateViewHolder treats every view type other
                // than VIEW_TYPE_MENU as a banner row.
                return -1; // Invalid type
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuickMenu menuItem = items.get(position);
        // Null items are skipped, and types other than 0 and 1 are left unbound.
        if (menuItem == null) return;

        switch (menuItem.getType()) {
            case 1:
                bindMenuType((MenuTypeViewHolder) holder, menuItem.getMenuType());// Bind menu type data
                break;
            case 0:
                bindMenuItem((MenuItemViewHolder) holder, position, menuItem); // Bind menu item data
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_MENU) {
            // Inflate menu item layout
            View itemView = inflater.inflate(2131558896, parent, false);
            return new MenuItemViewHolder(itemView);
        } else {
            // Inflate menu type layout
            View itemView = inflater.inflate(2131558895, parent, false);
            return new MenuTypeViewHolder(itemView);
        }
    }

    public void addMenu(QuickMenu item) {
        items.add(item);
        // Notifies only the new last index, so existing rows are not rebound. addMenus therefore
        // sends one insert notification per item.
        notifyItemInserted(items.size() - 1);
    }

    public void addMenus(List<QuickMenu> list) {
        for(QuickMenu item: list){
            addMenu(item);
        }
    }

    public void clearMenus(){
        items.clear();
        // A full refresh is needed here because every row was removed at once.
        notifyDataSetChanged();
    }

    class MenuItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        TextView actualPriceText;
        TextView priceText;
        ImageView decrementButton;
        ImageView incrementButton;
        TextSwitcher quantityText;
        TextView addButton;
        TextView titleText;
        TextView descriptionText;
        TextView restaurantText;
        TextView locationText;
        TextView spicyBadge;
        TextView healthyBadge;
        TextView vegBadge;
        SimpleDraweeView imageView;
        ViewSwitcher quantitySwitcher;
        TextView switcherText;
        /**
         * The count shown by the stepper. It starts at 0 and is set from the cart quantity on each
         * bind.
         */
        int quantity = 0;
        TextView startQuantityButton;

        public MenuItemViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout containerLayout = itemView.findViewById(2131362663);
            addButton = itemView.findViewById(2131362028);
            titleText = itemView.findViewById(2131364148);
            descriptionText = itemView.findViewById(2131363785);
            restaurantText = itemView.findViewById(2131364066);
            locationText = itemView.findViewById(2131364065);
            imageView = itemView.findViewById(2131362395);
            actualPriceText = itemView.findViewById(2131363610);
            priceText = itemView.findViewById(2131364009);
            startQuantityButton = itemView.findViewById(2131363620);
            itemLayout = itemView.findViewById(2131362877);
            quantitySwitcher = itemView.findViewById(2131364241);
            decrementButton = itemView.findViewById(2131363665);
            incrementButton = itemView.findViewById(2131363664);
            quantityText = itemView.findViewById(2131363887);
            vegBadge = itemView.findViewById(2131364185);
            spicyBadge = itemView.findViewById(2131364112);
            healthyBadge = itemView.findViewById(2131363867);
        }
    }

    class MenuTypeViewHolder extends RecyclerView.ViewHolder {
        TextView typeOneLabel;
        TextView typeTwoLabel;
        TextView typeThreeLabel;
        LinearLayout typeOneButton;
        LinearLayout typeTwoButton;
        LinearLayout typeThreeButton;
        TextView closeTimeText;
        ProgressBar progressBar;
        LinearLayout bannerLayout;
        TextView closeText;
        TextView deliveryText;
        TextView deliveryTimeText;
        TextView hiddenText;
        RelativeLayout countdownLayout;

        /**
         * Besides filling its own fields, the constructor looks up the end-time view that
         * bindMenuType looks up again by the same id.
         */
        public MenuTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            typeOneLabel = itemView.findViewById(2131363662);
            typeTwoLabel = itemView.findViewById(2131363906);
            typeThreeLabel = itemView.findViewById(2131363788);
            typeOneButton = itemView.findViewById(2131362572);
            typeTwoButton = itemView.findViewById(2131362676);
            typeThreeButton = itemView.findViewById(2131362630);
            closeTimeText = itemView.findViewById(2131364140);
            progressBar = itemView.findViewById(2131363134);
            endTimeText = itemView.findViewById(2131364142);
            bannerLayout = itemView.findViewById(2131362770);
            countdownLayout = itemView.findViewById(2131362598);
            hiddenText = itemView.findViewById(2131363654);
            closeText = itemView.findViewById(2131363652);
            deliveryText = itemView.findViewById(2131363653);
            deliveryTimeText = itemView.findViewById(2131363780);
        }
    }
}
