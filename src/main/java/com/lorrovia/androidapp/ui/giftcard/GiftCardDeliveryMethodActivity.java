/*
 * Collects a gift card's receiver, delivery channels and delivery time, submits it as a multipart
 * request, then opens the cart or returns to the gift card home screen. onCreate reads the request
 * map, edit flag, card and remaining count from the intent, binds the views and calls
 * setupListeners, which restores a pending draft or the edited card through populateFromDraft. The
 * date and time pickers set selectedDate and selectedTime. validateAndSubmit checks the inputs and
 * copies them into cardParams, and uploadCard turns cardParams plus the picker state into form
 * parts for sendCard or sendCardWithFile. Pressing back stores the screen in the static draft
 * fields of KeyboardUtils, so the next instance can restore it.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.KeyboardUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.giftcard.GiftCard;
import com.google.android.material.textfield.TextInputEditText;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import transitions.ActivityTransitions;

/**
 * Clicks on the pick date and pick time views reach onClick through the View.OnClickListener it
 * implements, and the drawer base class gets the loader through getLoaderLayout.
 */
public class GiftCardDeliveryMethodActivity extends DrawerBaseActivity implements View.OnClickListener {
    private LinearLayout layoutWhatsappInput,layoutSmsInput,layoutEmailInput,layoutScheduleDate,layoutScheduleTime,layoutCardTheme,layoutCardMessage,layoutDeliveryOptions,layoutDeliveryImmediate,layoutPickTime,layoutPickDate;
    private SwitchCompat switchWhatsapp,switchSms,switchEmail;
    private RadioButton radioImmediate,radioCustom,radioTomorrow;
    /**
     * giftCardsLeft comes from the gift_card_left extra and only decides whether checkout is
     * offered; the current day, month and year are refreshed each time the date picker opens.
     */
    private int currentDay,currentYear,currentMonth,giftCardsLeft;
    private TextInputEditText whatsappNumberInput,smsNumberInput,emailAddressInput,receiverNameInput,whatsappCountryCodeInput,smsCountryCodeInput;
    /**
     * Form values keyed by server field names. The intent's data extra replaces this map in
     * onCreate, validateAndSubmit adds the receiver, channel and delivery entries, and uploadCard
     * reads every entry back through String.valueOf, so a missing key is sent as the text null.
     */
    private HashMap cardParams= new HashMap();
    private TextView textTomorrowTime,textScheduleDatetime,textAddAnother,textSenderName,textPickDate,textPickTime,textCheckoutNow;
    private LoaderLayout loaderLayout;
    /**
     * Holds the response from onNext until onComplete parses it; both submit observers share this
     * one field.
     */
    private Response lastResponse;
    /**
     * goToCart picks the screen opened after a successful submit. pickingTime tells the time
     * picker callback whether it serves the tomorrow option (true) or follows a custom date
     * (false). nameError marks an empty receiver name found by validateAndSubmit until text is
     * typed again.
     */
    private boolean goToCart=false,pickingTime=false,nameError=false;
    /**
     * Set in the date picker callback to the picked day, keeping the time of day at which it was
     * picked, and read by the time picker callback that follows; it stays null until a date is
     * picked.
     */
    private Calendar scheduleCalendar;
    /**
     * selectedDate and selectedTime are the strings sent as the date and time parts; formattedDate
     * holds the picked day as day-month-year digits.
     */
    private String formattedDate,selectedTime="",selectedDate="";
    /**
     * The card given for editing, or the draft card once populateFromDraft runs; isEdit also adds
     * the id and existing file name to the upload.
     */
    private GiftCard giftCard;
    private boolean isEdit;
    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_gift_card_delivery_method);

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("Enter Gift Card Details");

        // The amount, theme, message and upload_file entries that uploadCard reads are put by no
        // method here, so they must arrive in this extra.
        cardParams= (HashMap) getIntent().getSerializableExtra("data");
        isEdit=getIntent().getBooleanExtra("is_edit",false);
        giftCard= (GiftCard) getIntent().getSerializableExtra("gift_card");
        giftCardsLeft=getIntent().getIntExtra("gift_card_left",0);

        textAddAnother=findViewById(R.id.text_add_another);

        layoutCardTheme=findViewById(R.id.layout_card_theme);
        layoutCardMessage=findViewById(R.id.layout_card_message);
        layoutDeliveryOptions=findViewById(R.id.layout_delivery_options);
        layoutDeliveryImmediate=findViewById(R.id.layout_delivery_immediate);
        layoutPickTime=findViewById(R.id.layout_pick_time);
        layoutPickDate=findViewById(R.id.layout_pick_date);
        receiverNameInput=findViewById(R.id.receiver_name_input);
        whatsappNumberInput=findViewById(R.id.whatsapp_number_input);
        smsNumberInput=findViewById(R.id.sms_number_input);
        emailAddressInput=findViewById(R.id.email_address_input);
        whatsappCountryCodeInput=findViewById(R.id.whatsapp_country_code_input);
        smsCountryCodeInput=findViewById(R.id.sms_country_code_input);
        textTomorrowTime=findViewById(R.id.text_tomorrow_time);
        textScheduleDatetime=findViewById(R.id.text_schedule_datetime);
        textPickDate=findViewById(R.id.text_pick_date);
        textPickTime=findViewById(R.id.text_pick_time);
        textSenderName=findViewById(R.id.text_sender_name);

        switchWhatsapp=findViewById(R.id.switch_whatsapp);
        switchSms=findViewById(R.id.switch_sms);
        switchEmail=findViewById(R.id.switch_email);

        radioImmediate=findViewById(R.id.radio_immediate);
        radioTomorrow=findViewById(R.id.radio_tomorrow);
        radioCustom=findViewById(R.id.radio_custom);

        layoutWhatsappInput=findViewById(R.id.layout_whatsapp_input);
        layoutSmsInput=findViewById(R.id.layout_sms_input);
        layoutEmailInput=findViewById(R.id.layout_email_input);
        layoutScheduleDate=findViewById(R.id.layout_schedule_date);
        layoutScheduleTime=findViewById(R.id.layout_schedule_time);


        loaderLayout=findViewById(R.id.loader_layout);


        textCheckoutNow=findViewById(R.id.text_checkout_now);

        // With fewer than two cards left on a new card, checkout is hidden and add another fills
        // the row with weight 2. For example, gift_card_left 1 with is_edit false leaves only add
        // another, whose submit returns home. A missing extra gives 0 and hides checkout too.
        if (giftCardsLeft<2 && !isEdit){
            textCheckoutNow.setVisibility(View.GONE);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,2.0f);
            textAddAnother.setLayoutParams(params);
        }

        setupListeners();
        // After a failed name check, leaving the empty field shows a red star at its end; the flag
        // is cleared as soon as any text is typed.
        receiverNameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus && nameError){
                receiverNameInput.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.ic_red_star),null);
            }
        });

        receiverNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any text clears the error state and puts back the white border. Padding is set
                // again after each background swap so the red and white states keep the same 8
                // pixel inset. Clearing the field only removes the icon and leaves the background
                // as it was.
                if (charSequence.length()>0){
                    nameError=false;
                    receiverNameInput.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    receiverNameInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_white_bg));
                    receiverNameInput.setPadding(8,8,8,8);
                }else {
                    receiverNameInput.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        smsCountryCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // These watchers only restore the white border once text is present; the red
                // border itself is set only by validateAndSubmit.
                if (charSequence.length()>0){
                    smsCountryCodeInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_white_bg));
                    smsCountryCodeInput.setPadding(8,8,8,8);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        smsNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length()>0){
                    smsNumberInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_white_bg));
                    smsNumberInput.setPadding(8,8,8,8);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        emailAddressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The white border returns only when the whole text matches the platform email
                // pattern, so a half typed address keeps the red border set by validateAndSubmit.
                if (Patterns.EMAIL_ADDRESS.matcher(charSequence.toString()).matches()){
                    emailAddressInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_white_bg));
                    emailAddressInput.setPadding(8,8,8,8);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * A pending draft wins over the card from the intent, and the flag is cleared so the draft is
     * applied once. The chosen card is then stored as the shared draft object, which saveDraft
     * later writes into. The card and each of its channel and delivery strings must be non-null,
     * since each one is compared with equalsIgnoreCase.
     */
    private void populateFromDraft() {
        if (KeyboardUtils.draftPending){
            KeyboardUtils.draftPending=false;
            giftCard=KeyboardUtils.draftCard;
        }
        KeyboardUtils.draftCard=giftCard;
        textSenderName.setText(giftCard.getSenderName());
        receiverNameInput.setText(giftCard.getReceiverName());
        // Channel flags are the strings "1" for on and anything else for off. Email is switched
        // off explicitly, while the WhatsApp and SMS switches are only ever turned on here.
        if (giftCard.getWhatsapp().equalsIgnoreCase("1")){
            switchWhatsapp.setChecked(true);
            whatsappNumberInput.setText(giftCard.getWhatsappNumber());
        }
        if (giftCard.getEmai().equalsIgnoreCase("1")){
            switchEmail.setChecked(true);
            emailAddressInput.setText(giftCard.getEmailAddress());
        }else {
            switchEmail.setChecked(false);
        }
        if (giftCard.getSms().equalsIgnoreCase("1")){
            switchSms.setChecked(true);
            smsNumberInput.setText(giftCard.getSmsNumber());
        }
        // Immediately selects option 1. Tomorrow shows the saved time in the tomorrow row and
        // clears the date, since that option is sent with an empty date. Any other value is
        // treated as a custom date and time.
        if (giftCard.getCardDelivery().equalsIgnoreCase("Immediately")){
            selectDeliveryOption(1);
        }else if (giftCard.getCardDelivery().equalsIgnoreCase("Tomorrow")){
            textTomorrowTime.setText(giftCard.getScheduleDatetime());
            restoreSchedule(giftCard.getScheduleDatetime());
            selectedDate="";
            selectDeliveryOption(2);
        }else {
            textScheduleDatetime.setText(giftCard.getScheduleDatetime());
            restoreSchedule(giftCard.getScheduleDatetime());
            selectDeliveryOption(3);
        }
    }

    /**
     * Splits a saved schedule string back into selectedTime and selectedDate. The first h:mm or
     * hh:mm followed by AM or PM, with an optional space and in any letter case, becomes the time.
     * The rest, trimmed of spaces and commas at both ends, becomes the date. For example, "02:05
     * PM, " followed by a date gives time "02:05 PM" and that date, while "09:30 AM" alone gives
     * an empty date. Null, or text with no time, leaves both fields unchanged.
     */
    private void restoreSchedule(String schedule){
        Matcher time=Pattern.compile("\\d{1,2}:\\d{2} ?[AP]M",Pattern.CASE_INSENSITIVE).matcher(schedule==null ? "" : schedule);
        if (time.find()){
            selectedTime=time.group();
            selectedDate=schedule.replace(time.group(),"").replaceAll("^[ ,]+|[ ,]+$","");
        }
    }

    /**
     * Builds the multipart parts from cardParams and the picker state and sends them. A new card,
     * or an edited card with no stored file, takes its path from upload_file. An edited card that
     * already has a file gets an empty path, so its stored name goes in file_image_video and no
     * new file is sent. An empty path selects sendCard, and any other path selects
     * sendCardWithFile.
     */
    private void uploadCard(){
        try {
            String fileLocation;
            if (isEdit){
                if (giftCard.getFileImageVideo().equalsIgnoreCase("")){
                    fileLocation=String.valueOf(cardParams.get("upload_file"));
                }else {
                    fileLocation="";
                }
            }else {
                fileLocation=String.valueOf(cardParams.get("upload_file"));
            }
            // The file part is built before the branch, but only sendCardWithFile uses it; OkHttp
            // reads the file when the request body is written, not here.
            File imageFile = new File(fileLocation);
            HashMap<String, RequestBody> bodyHashMap= new HashMap();
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("upload_file", imageFile.getName(), body);

            // Every part is a plain string body typed multipart/form-data. The channel flags were
            // stored as Integer 1 or 0 by validateAndSubmit and become "1" or "0" here.
            bodyHashMap.put("api_id",RequestBody.create(MediaType.parse("multipart/form-data"), this.getUserSession().getUser().apiId));

            bodyHashMap.put("gift_amount",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("gift_amount"))));
            bodyHashMap.put("themes_id",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("themes_id"))));
            bodyHashMap.put("personal_message",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("personal_message"))));
            bodyHashMap.put("card_delivery",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("card_delivery"))));
            bodyHashMap.put("whatsapp",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("whatsapp"))));
            bodyHashMap.put("sms",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("sms"))));
            bodyHashMap.put("email",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("email"))));
            bodyHashMap.put("receiver_name",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("receiver_name"))));
            bodyHashMap.put("whats_number",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("whats_number"))));
            bodyHashMap.put("email_address",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("email_address"))));
            // The server field is mobile_no, filled from the sms_number entry that
            // validateAndSubmit stores.
            bodyHashMap.put("mobile_no",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("sms_number"))));
            bodyHashMap.put("sender_name",RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cardParams.get("sender_name"))));
            // Date and time come from the picker state, not from cardParams. Both are "" until a
            // time is picked or restored from the card, and the date is cleared again when the
            // tomorrow option is picked.
            bodyHashMap.put("date",RequestBody.create(MediaType.parse("multipart/form-data"), selectedDate));
            bodyHashMap.put("time",RequestBody.create(MediaType.parse("multipart/form-data"), selectedTime));

            if (isEdit){
                bodyHashMap.put("id",RequestBody.create(MediaType.parse("multipart/form-data"), giftCard.getId()));
                bodyHashMap.put("file_image_video",RequestBody.create(MediaType.parse("multipart/form-data"), giftCard.getFileImageVideo()));
            }
            // Any exception while building or subscribing is only logged below; the loader is not
            // shown and no message reaches the user.
            if (fileLocation.equalsIgnoreCase("")){
                sendCard(bodyHashMap);
            }else {
                sendCardWithFile(bodyHashMap,filePart);
            }

        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }
    /**
     * Copies the screen into the shared draft card before leaving, with each switch as "1" or "0"
     * and the delivery as Immediately, Tomorrow or Custom. The schedule text is written only for
     * the two scheduled options, so Immediately keeps whatever schedule the draft already had.
     * Setting draftPending last makes setupListeners restore this draft in the next instance of
     * the screen. draftCard must already be set, as populateFromDraft does.
     */
    private void saveDraft() {
        if (switchWhatsapp.isChecked()){
            KeyboardUtils.draftCard.setWhatsapp("1");
        }else {
            KeyboardUtils.draftCard.setWhatsapp("0");
        }
        if (switchSms.isChecked()){
            KeyboardUtils.draftCard.setSms("1");
        }else {
            KeyboardUtils.draftCard.setSms("0");
        }
        if (switchEmail.isChecked()){
            KeyboardUtils.draftCard.setEmai("1");
        }else {
            KeyboardUtils.draftCard.setEmai("0");
        }
        KeyboardUtils.draftCard.setReceiverName(receiverNameInput.getText().toString());
        KeyboardUtils.draftCard.setSenderName(textSenderName.getText().toString());
        KeyboardUtils.draftCard.setWhatsappNumber(whatsappNumberInput.getText().toString());
        KeyboardUtils.draftCard.setSmsNumber(smsNumberInput.getText().toString());
        KeyboardUtils.draftCard.setEmailAddress(emailAddressInput.getText().toString());
        if (radioImmediate.isChecked()){
            KeyboardUtils.draftCard.setCardDelivery("Immediately");
        }else if (radioTomorrow.isChecked()){
            KeyboardUtils.draftCard.setCardDelivery("Tomorrow");
            KeyboardUtils.draftCard.setScheduleDatetime(textTomorrowTime.getText().toString());
        }else if (radioCustom.isChecked()){
            KeyboardUtils.draftCard.setCardDelivery("Custom");
            KeyboardUtils.draftCard.setScheduleDatetime(textScheduleDatetime.getText().toString());
        }
        KeyboardUtils.draftPending=true;
    }

    /**
     * Writes the checked radio's delivery name into cardParams and returns true. Only when no
     * radio is checked does it show a snackbar and return false; setupListeners checks the
     * immediate option on start, so normally one is checked.
     */
    private boolean chooseDeliveryOption(){
        boolean value;
        if (radioImmediate.isChecked()){
            cardParams.put("card_delivery","Immediately");
            value=true;
        }else if (radioTomorrow.isChecked()){
            cardParams.put("card_delivery","Tomorrow");
            value=true;
        }else if (radioCustom.isChecked()){
            cardParams.put("card_delivery","Custom");
            value=true;
        }else {
            ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Schedule Delivery");
            value=false;
        }
        return value;
    }

    private void setupListeners() {
        // Turning a channel on shows its input row, hides the rows of the other channels named in
        // its branch and opens the keyboard on its field. The other switches stay checked, so
        // several channels can be on at once. The keyboard is hidden first in both the on and off
        // cases.
        switchWhatsapp.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            KeyboardUtils.hideKeyboard(GiftCardDeliveryMethodActivity.this);
            if (isChecked==false){
                // hide
                layoutWhatsappInput.setVisibility(View.GONE);
            }else {
                // show
                layoutWhatsappInput.setVisibility(View.VISIBLE);
                layoutEmailInput.setVisibility(View.GONE);
                layoutSmsInput.setVisibility(View.GONE);
                whatsappNumberInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
            }
        });

        switchSms.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            KeyboardUtils.hideKeyboard(GiftCardDeliveryMethodActivity.this);
            if (isChecked==false){
                // hide
                layoutSmsInput.setVisibility(View.GONE);
            }else {
                // show
                layoutSmsInput.setVisibility(View.VISIBLE);
                // Turning SMS on hides only the WhatsApp row, so an open email row stays visible.
                layoutWhatsappInput.setVisibility(View.GONE);
                smsNumberInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
            }
        });

        switchEmail.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            KeyboardUtils.hideKeyboard(GiftCardDeliveryMethodActivity.this);
            if (isChecked==false){
                // hide
                layoutEmailInput.setVisibility(View.GONE);
            }else {
                // show
                layoutEmailInput.setVisibility(View.VISIBLE);
                layoutWhatsappInput.setVisibility(View.GONE);
                emailAddressInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
            }
        });

        textPickDate.setOnClickListener(this);
        textPickTime.setOnClickListener(this);
        layoutCardTheme.setOnClickListener(this);
        layoutCardMessage.setOnClickListener(this);
        layoutDeliveryOptions.setOnClickListener(this);
        layoutDeliveryImmediate.setOnClickListener(this);
        layoutPickTime.setOnClickListener(this);
        layoutPickDate.setOnClickListener(this);

        // These calls run after the listeners are attached. If email starts unchecked, checking it
        // fires its listener, which shows the email row, focuses it and opens the keyboard; the
        // sender name then takes focus. A draft or edited card restored below can override both
        // defaults.
        switchEmail.setChecked(true);
        selectDeliveryOption(1);

        // Checkout sets goToCart to true, so a successful submit opens GiftCardCartActivity.
        textCheckoutNow.setOnClickListener(view -> {
            goToCart=true;
            validateAndSubmit();
        });
        // Sets goToCart to false, so a successful submit returns to GiftCardHomeActivity.
        textAddAnother.setOnClickListener(view -> {
            goToCart=false;
            validateAndSubmit();
        });
        textSenderName.requestFocus();

        // Editing always restores, from a pending draft if there is one and otherwise from the
        // card in the intent; a new card restores only when a draft is pending.
        if (isEdit){
            populateFromDraft();
        }else if (KeyboardUtils.draftPending){
            populateFromDraft();
        }

    }
    /**
     * Sends the parts without a file. onSubscribe shows the loader, onNext keeps the response in
     * lastResponse, and onComplete parses and saves it through the user session before opening the
     * cart when goToCart is set, or otherwise returning home. Home opens with
     * FLAG_ACTIVITY_CLEAR_TOP and this screen finishes, while the cart opens on top and leaves
     * this screen on the back stack. The request runs on the io scheduler and the callbacks on the
     * main thread, so they can touch views.
     */
    private void sendCard(HashMap partMap){
        try {
            this.createApiService().submitCard(partMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            try {
                                loaderLayout.showContent();
                                // lastResponse must have been set by onNext before completion; if
                                // parsing or saving throws, the error is shown and no navigation
                                // happens.
                                JSONObject responseJson=getUserSession().parseResponse(lastResponse);
                                getUserSession().save(responseJson);
                                if (goToCart){
                                    startActivity(new Intent(GiftCardDeliveryMethodActivity.this,GiftCardCartActivity.class));
                                    ActivityTransitions.forward(GiftCardDeliveryMethodActivity.this);
                                }else {
                                    Intent intent=new Intent(GiftCardDeliveryMethodActivity.this,GiftCardHomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                    ActivityTransitions.back(GiftCardDeliveryMethodActivity.this);
                                }
                            }catch (Exception e){
                                ErrorDisplay.showError(GiftCardDeliveryMethodActivity.this,e);
                            }

                        }

                        @Override
                        public void onNext(Object value) {
                            storeResponse((Response) value);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            loaderLayout.showLoading();
                        }

                        public void storeResponse(Response response) {
                            lastResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are shown inside the loader layout instead of in a snackbar.
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }

    }

    /**
     * Same flow as sendCard, including its use of goToCart and lastResponse, but the request also
     * carries the file part.
     */
    private void sendCardWithFile(HashMap partMap, MultipartBody.Part filePart){
        try {
            this.createApiService().submitCardWithFile(filePart,partMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            try {
                                loaderLayout.showContent();
                                JSONObject responseJson=getUserSession().parseResponse(lastResponse);
                                getUserSession().save(responseJson);
                                if (goToCart){
                                    startActivity(new Intent(GiftCardDeliveryMethodActivity.this,GiftCardCartActivity.class));
                                    ActivityTransitions.forward(GiftCardDeliveryMethodActivity.this);
                                }else {
                                    Intent intent=new Intent(GiftCardDeliveryMethodActivity.this,GiftCardHomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                    ActivityTransitions.back(GiftCardDeliveryMethodActivity.this);
                                }
                            }catch (Exception e){
                                ErrorDisplay.showError(GiftCardDeliveryMethodActivity.this,e);
                            }

                        }

                        @Override
                        public void onNext(Object value) {
                            storeResponse((Response) value);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            loaderLayout.showLoading();
                        }

                        public void storeResponse(Response response) {
                            lastResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }
    @Override
    public void onBackPressed() {
        // The draft is saved before the base class handles back, so it holds the screen's values
        // when the activity closes.
        saveDraft();
        super.onBackPressed();
    }

    @Override
    protected void refreshContent() {
        // When the user is not logged in, the loader is left in its current state.
        if(!App.getApiManager().isLoggedIn()){
            return ;
        }
        loaderLayout.showContent();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    public void onClick(View view) {
        // The pick date route sets pickingTime false, so the time picker that follows fills a
        // custom date. The pick time route sets it true, and the chosen time becomes the tomorrow
        // time.
        switch (view.getId()){
            case R.id.layout_delivery_immediate:
                selectDeliveryOption(1);
                break;
            case R.id.layout_pick_date:
            case R.id.text_pick_date:
                pickingTime=false;
                showDatePicker();
                break;
            case R.id.layout_pick_time:
            case R.id.text_pick_time:
                pickingTime=true;
                showTimePicker();
                break;
        }
    }

    /**
     * Checks exactly one delivery radio and sets the schedule rows: 1 hides both, 2 shows the date
     * row and 3 shows the time row. Each case does nothing when its radio is already checked, and
     * any other number is ignored.
     */
    private void selectDeliveryOption(int option){
        switch (option){
            case 1:
                if (radioImmediate.isChecked()==false){
                    radioImmediate.setChecked(true);
                    radioCustom.setChecked(false);
                    radioTomorrow.setChecked(false);
                    layoutScheduleDate.setVisibility(View.GONE);
                    layoutScheduleTime.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (radioTomorrow.isChecked()==false){
                    radioImmediate.setChecked(false);
                    radioCustom.setChecked(false);
                    radioTomorrow.setChecked(true);
                    layoutScheduleDate.setVisibility(View.VISIBLE);
                    layoutScheduleTime.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (radioCustom.isChecked()==false){
                    radioImmediate.setChecked(false);
                    radioCustom.setChecked(true);
                    radioTomorrow.setChecked(false);
                    layoutScheduleDate.setVisibility(View.GONE);
                    layoutScheduleTime.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Opens on today's date. Once a date is set, it stores that date in scheduleCalendar and
     * formattedDate and goes straight to the time picker, so a custom schedule is always a date
     * followed by a time.
     */
    private void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(GiftCardDeliveryMethodActivity.this,R.style.PickerDialogTheme, (view, year, month, dayOfMonth) -> {
            scheduleCalendar = Calendar.getInstance();
            // Only the year, month and day are set, so scheduleCalendar keeps the time of day at
            // which the date was picked; the check in the time picker relies on that.
            scheduleCalendar.set(year, month, dayOfMonth);
            formattedDate = new SimpleDateFormat("dd-MM-yyyy").format(scheduleCalendar.getTime());
            showTimePicker();
        }, currentYear, currentMonth, currentDay);
        //set calendar current date as minimum date to select
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Opens on the current hour and minute in 12 hour mode. c keeps today's date and the seconds
     * from the moment the picker opened; only its hour and minute are replaced by the choice.
     */
    private void showTimePicker() {
        final Calendar c = Calendar.getInstance();
        final int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(GiftCardDeliveryMethodActivity.this,R.style.PickerDialogTheme, (view, hourOfDay, minute) -> {
            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, minute);
            if(!pickingTime){
                Date now=Calendar.getInstance().getTime();
                // a custom date in the past only accepts a time not earlier than the picked date
                if (!scheduleCalendar.getTime().before(now) || c.getTimeInMillis()>=scheduleCalendar.getTimeInMillis()){
                    selectDeliveryOption(3);
                    DateFormat dateFormat=new SimpleDateFormat("MMMM dd" + ", " + "yyyy");
                    // The date is sent as a full month name, two-digit day, comma and four-digit
                    // year. The time is a two-digit hour, the minutes and an upper case AM or PM.
                    // The shown text is the time, a comma, then the date, which restoreSchedule
                    // can split again.
                    selectedDate=dateFormat.format(scheduleCalendar.getTime());
                    selectedTime=new SimpleDateFormat("hh:mm a").format(c.getTime()).toUpperCase();
                    textScheduleDatetime.setText((new SimpleDateFormat("hh:mm a").format(c.getTime()).toUpperCase()) + ", " + dateFormat.format(scheduleCalendar.getTime()));
                }else {
                    ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Invalid Time");
                }
            }else {
                // The time alone is the tomorrow schedule, so the date sent is cleared.
                selectDeliveryOption(2);
                textTomorrowTime.setText(new SimpleDateFormat("hh:mm a").format(c.getTime()).toUpperCase()); // TOMORROW
                selectedTime=new SimpleDateFormat("hh:mm a").format(c.getTime()).toUpperCase();
                selectedDate="";
            }
        }, currentHour, currentMinute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }


    /**
     * Checks the form in a fixed order and stops at the first failure with a red border, focus,
     * keyboard and snackbar. The order is the receiver name; then, for each checked channel, its
     * country code and number or its email; then that at least one channel is on; then a delivery
     * option. Only the empty string counts as empty, so spaces pass. When all checks pass, it
     * copies the switch states as 1 or 0 and the text fields into cardParams and calls uploadCard.
     */
    private void validateAndSubmit() {
        if (receiverNameInput.getText().toString().equalsIgnoreCase("")){
            receiverNameInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_night_red));
            receiverNameInput.setPadding(8,8,8,8);
            receiverNameInput.requestFocus();
            KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
            // nameError lets the focus listener show the red star once the user leaves the field.
            nameError=true;
            receiverNameInput.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Name Required");
            return;
        }
        if (switchWhatsapp.isChecked()){
            if (whatsappCountryCodeInput.getText().toString().equalsIgnoreCase("")){
                // The row is made visible again because turning on another switch may have hidden
                // it.
                layoutWhatsappInput.setVisibility(View.VISIBLE);
                whatsappCountryCodeInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_night_red));
                whatsappCountryCodeInput.setPadding(8,8,8,8);
                whatsappCountryCodeInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
                ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Country Code Required");
                return;
            }
            if (whatsappNumberInput.getText().toString().equalsIgnoreCase("")){
                layoutWhatsappInput.setVisibility(View.VISIBLE);
                whatsappNumberInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_night_red));
                whatsappNumberInput.setPadding(8,8,8,8);
                whatsappNumberInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
                ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Mobile Required");
                return;
            }
        }

        if (switchSms.isChecked()){
            if (smsCountryCodeInput.getText().toString().equalsIgnoreCase("")){
                layoutSmsInput.setVisibility(View.VISIBLE);
                smsCountryCodeInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_night_red));
                smsCountryCodeInput.setPadding(8,8,8,8);
                smsCountryCodeInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
                ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Country Code Required");
                return;
            }
            if (smsNumberInput.getText().toString().equalsIgnoreCase("")){
                layoutSmsInput.setVisibility(View.VISIBLE);
                smsNumberInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_night_red));
                smsNumberInput.setPadding(8,8,8,8);
                smsNumberInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
                ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Mobile Required");
                return;
            }
        }

        if (switchEmail.isChecked()){
            if (emailAddressInput.getText().toString().equalsIgnoreCase("")){
                layoutEmailInput.setVisibility(View.VISIBLE);
                emailAddressInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_night_red));
                emailAddressInput.setPadding(8,8,8,8);
                emailAddressInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
                ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Email Required");
                return;
            }else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddressInput.getText().toString()).matches()){
                layoutEmailInput.setVisibility(View.VISIBLE);
                emailAddressInput.setBackground(ContextCompat.getDrawable(GiftCardDeliveryMethodActivity.this,R.drawable.bordered_rounded_night_red));
                emailAddressInput.setPadding(8,8,8,8);
                emailAddressInput.requestFocus();
                KeyboardUtils.showKeyboard(GiftCardDeliveryMethodActivity.this);
                ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Invalid Email");
                return;
            }
        }

        // Reached only when every checked channel is filled in, so this check fails only when all
        // three switches are off.
        if (!switchEmail.isChecked() && !switchSms.isChecked() && !switchWhatsapp.isChecked()){
            ErrorDisplay.showSnackbarMessage(GiftCardDeliveryMethodActivity.this,"Choose Delivery method.");
            return;
        }

        // On success, chooseDeliveryOption has already stored card_delivery in cardParams.
        if (chooseDeliveryOption()==false){
            return;
        }

        if (switchWhatsapp.isChecked()){
            cardParams.put("whatsapp",1);
        }else {
            cardParams.put("whatsapp",0);
        }

        if (switchSms.isChecked()){
            cardParams.put("sms",1);
        }else {
            cardParams.put("sms",0);
        }

        if (switchEmail.isChecked()){
            cardParams.put("email",1);
        }else {
            cardParams.put("email",0);
        }

        cardParams.put("receiver_name",receiverNameInput.getText().toString());
        cardParams.put("sender_name",textSenderName.getText().toString());
        cardParams.put("whats_number",whatsappNumberInput.getText().toString());
        cardParams.put("email_address",emailAddressInput.getText().toString());
        cardParams.put("sms_number",smsNumberInput.getText().toString());


        uploadCard();
    }
}
