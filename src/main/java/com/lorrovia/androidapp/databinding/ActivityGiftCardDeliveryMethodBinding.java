/*
 * Holds typed references to the views of the gift card delivery method screen, so callers need not
 * look them up by id. Either inflate builds the layout and hands its root to bind, or a caller
 * passes an existing root straight to bind. bind finds each required view under that root, and the
 * private constructor only stores what bind found. The root must be a LoaderLayout, and it is kept
 * both as the value getRoot returns and as loaderLayoutGiftCard. A binding never holds a null
 * view, because bind throws instead of building one when an id is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGiftCardDeliveryMethodBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it was given to LoaderLayout and stores it here, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LoaderLayout rootView;

  /**
   * The seven TextInputEditText fields below are filled from R.id.et_email through
   * R.id.et_whatsapp_mobile, each field matching its id written in snake case. A view that has the
   * right id but another type fails its assignment in bind with a ClassCastException.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etReceiverName;

  @NonNull
  public final TextInputEditText etSenderName;

  @NonNull
  public final TextInputEditText etSmsCode;

  @NonNull
  public final TextInputEditText etSmsMobile;

  @NonNull
  public final TextInputEditText etWhatsappCode;

  @NonNull
  public final TextInputEditText etWhatsappMobile;

  /**
   * bind requires every LinearLayout field that follows, together with layoutMain, so removing any
   * of these ids from the layout makes bind throw instead of returning a binding.
   */
  @NonNull
  public final LinearLayout layoutDeliverTomorrowContent;

  @NonNull
  public final LinearLayout layoutDeliveryImmediate;

  @NonNull
  public final LinearLayout layoutDeliverySchedule;

  @NonNull
  public final LinearLayout layoutDeliveryTomorrow;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEmailContent;

  @NonNull
  public final LinearLayout layoutEmailText;

  @NonNull
  public final LinearLayout layoutImmediatelyText;

  /**
   * Declared as RelativeLayout, unlike its LinearLayout neighbours, so the view under
   * R.id.layout_main must be a RelativeLayout or a subclass of it for bind to succeed.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutScheduleContent;

  @NonNull
  public final LinearLayout layoutScheduleText;

  @NonNull
  public final LinearLayout layoutSenderName;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final LinearLayout layoutSmsContent;

  @NonNull
  public final LinearLayout layoutSmsText;

  @NonNull
  public final LinearLayout layoutTomorrowText;

  @NonNull
  public final LinearLayout layoutWhatsApp;

  @NonNull
  public final LinearLayout layoutWhatsAppContent;

  @NonNull
  public final LinearLayout layoutWhatsAppText;

  /**
   * Same object as rootView. bind does not look it up by id but casts the root itself, so it
   * exists even if the layout defines no child with such an id.
   */
  @NonNull
  public final LoaderLayout loaderLayoutGiftCard;

  /**
   * Three of the rgb fields are SwitchCompat (email, SMS, WhatsApp) and three are RadioButton
   * (immediately, schedule, tomorrow). The widget in the layout under each id must match the
   * declared type.
   */
  @NonNull
  public final SwitchCompat rgbEmail;

  @NonNull
  public final RadioButton rgbImmediately;

  @NonNull
  public final RadioButton rgbSchedule;

  @NonNull
  public final SwitchCompat rgbSms;

  @NonNull
  public final RadioButton rgbTomorrow;

  @NonNull
  public final SwitchCompat rgbWhatsApp;

  /**
   * The TextView fields run from R.id.txv_amount_title to R.id.txv_tomorrow_time, and bind
   * requires each of them like the rest.
   */
  @NonNull
  public final TextView txvAmountTitle;

  @NonNull
  public final TextView txvChangeScheduleTime;

  @NonNull
  public final TextView txvChangeTomorrowTime;

  @NonNull
  public final TextView txvCustomAmount;

  @NonNull
  public final TextView txvDeliverySchedule;

  @NonNull
  public final TextView txvEmail;

  @NonNull
  public final TextView txvImmediately;

  @NonNull
  public final TextView txvNext;

  @NonNull
  public final TextView txvSaveAndAdd;

  @NonNull
  public final TextView txvSchedule;

  @NonNull
  public final TextView txvScheduleTime;

  @NonNull
  public final TextView txvTomorrow;

  @NonNull
  public final TextView txvTomorrowTime;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The order of the parameters must match the argument list at the end of bind, because many
   * neighbours share a type and a swap would still compile.
   */
  private ActivityGiftCardDeliveryMethodBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etReceiverName,
      @NonNull TextInputEditText etSenderName, @NonNull TextInputEditText etSmsCode,
      @NonNull TextInputEditText etSmsMobile, @NonNull TextInputEditText etWhatsappCode,
      @NonNull TextInputEditText etWhatsappMobile,
      @NonNull LinearLayout layoutDeliverTomorrowContent,
      @NonNull LinearLayout layoutDeliveryImmediate, @NonNull LinearLayout layoutDeliverySchedule,
      @NonNull LinearLayout layoutDeliveryTomorrow, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutEmailContent, @NonNull LinearLayout layoutEmailText,
      @NonNull LinearLayout layoutImmediatelyText, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutScheduleContent,
      @NonNull LinearLayout layoutScheduleText, @NonNull LinearLayout layoutSenderName,
      @NonNull LinearLayout layoutSms, @NonNull LinearLayout layoutSmsContent,
      @NonNull LinearLayout layoutSmsText, @NonNull LinearLayout layoutTomorrowText,
      @NonNull LinearLayout layoutWhatsApp, @NonNull LinearLayout layoutWhatsAppContent,
      @NonNull LinearLayout layoutWhatsAppText, @NonNull LoaderLayout loaderLayoutGiftCard,
      @NonNull SwitchCompat rgbEmail, @NonNull RadioButton rgbImmediately,
      @NonNull RadioButton rgbSchedule, @NonNull SwitchCompat rgbSms,
      @NonNull RadioButton rgbTomorrow, @NonNull SwitchCompat rgbWhatsApp,
      @NonNull TextView txvAmountTitle, @NonNull TextView txvChangeScheduleTime,
      @NonNull TextView txvChangeTomorrowTime, @NonNull TextView txvCustomAmount,
      @NonNull TextView txvDeliverySchedule, @NonNull TextView txvEmail,
      @NonNull TextView txvImmediately, @NonNull TextView txvNext, @NonNull TextView txvSaveAndAdd,
      @NonNull TextView txvSchedule, @NonNull TextView txvScheduleTime, @NonNull TextView txvTomorrow,
      @NonNull TextView txvTomorrowTime) {
    // Plain stores with no checks, since bind has already turned any null lookup into an
    // exception.
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etReceiverName = etReceiverName;
    this.etSenderName = etSenderName;
    this.etSmsCode = etSmsCode;
    this.etSmsMobile = etSmsMobile;
    this.etWhatsappCode = etWhatsappCode;
    this.etWhatsappMobile = etWhatsappMobile;
    this.layoutDeliverTomorrowContent = layoutDeliverTomorrowContent;
    this.layoutDeliveryImmediate = layoutDeliveryImmediate;
    this.layoutDeliverySchedule = layoutDeliverySchedule;
    this.layoutDeliveryTomorrow = layoutDeliveryTomorrow;
    this.layoutEmail = layoutEmail;
    this.layoutEmailContent = layoutEmailContent;
    this.layoutEmailText = layoutEmailText;
    this.layoutImmediatelyText = layoutImmediatelyText;
    this.layoutMain = layoutMain;
    this.layoutName = layoutName;
    this.layoutScheduleContent = layoutScheduleContent;
    this.layoutScheduleText = layoutScheduleText;
    this.layoutSenderName = layoutSenderName;
    this.layoutSms = layoutSms;
    this.layoutSmsContent = layoutSmsContent;
    this.layoutSmsText = layoutSmsText;
    this.layoutTomorrowText = layoutTomorrowText;
    this.layoutWhatsApp = layoutWhatsApp;
    this.layoutWhatsAppContent = layoutWhatsAppContent;
    this.layoutWhatsAppText = layoutWhatsAppText;
    this.loaderLayoutGiftCard = loaderLayoutGiftCard;
    this.rgbEmail = rgbEmail;
    this.rgbImmediately = rgbImmediately;
    this.rgbSchedule = rgbSchedule;
    this.rgbSms = rgbSms;
    this.rgbTomorrow = rgbTomorrow;
    this.rgbWhatsApp = rgbWhatsApp;
    this.txvAmountTitle = txvAmountTitle;
    this.txvChangeScheduleTime = txvChangeScheduleTime;
    this.txvChangeTomorrowTime = txvChangeTomorrowTime;
    this.txvCustomAmount = txvCustomAmount;
    this.txvDeliverySchedule = txvDeliverySchedule;
    this.txvEmail = txvEmail;
    this.txvImmediately = txvImmediately;
    this.txvNext = txvNext;
    this.txvSaveAndAdd = txvSaveAndAdd;
    this.txvSchedule = txvSchedule;
    this.txvScheduleTime = txvScheduleTime;
    this.txvTomorrow = txvTomorrow;
    this.txvTomorrowTime = txvTomorrowTime;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller places the returned root itself.
   */
  @NonNull
  public static ActivityGiftCardDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and runs bind on the root in both cases. parent is passed only so the
   * inflater can build layout parameters for the root. When attachToParent is true, parent must be
   * non-null because the root is added to it by hand.
   */
  @NonNull
  public static ActivityGiftCardDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, rather than through the inflater, keeps root as the inflated view. An
    // inflater asked to attach returns the parent instead, which bind could not use as this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_gift_card_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order under rootView. On the first null it leaves the
   * labelled block with id still set to that id; if every lookup succeeds it builds the binding.
   * If rootView is not a LoaderLayout, the cast at the loaderLayoutGiftCard step throws a
   * ClassCastException, unless an earlier id was already missing.
   */
  @NonNull
  public static ActivityGiftCardDeliveryMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before calling findViewById, so after a break id names exactly the view
    // that was missing. Only the first missing view in this order is reported: if both et_sms_code
    // and txv_next are absent, the error names et_sms_code.
    missingId: {
      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      TextInputEditText etReceiverName = rootView.findViewById(id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.et_sender_name;
      TextInputEditText etSenderName = rootView.findViewById(id);
      if (etSenderName == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      TextInputEditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.et_sms_mobile;
      TextInputEditText etSmsMobile = rootView.findViewById(id);
      if (etSmsMobile == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_code;
      TextInputEditText etWhatsappCode = rootView.findViewById(id);
      if (etWhatsappCode == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_mobile;
      TextInputEditText etWhatsappMobile = rootView.findViewById(id);
      if (etWhatsappMobile == null) {
        break missingId;
      }

      id = R.id.layout_deliver_tomorrow_content;
      LinearLayout layoutDeliverTomorrowContent = rootView.findViewById(id);
      if (layoutDeliverTomorrowContent == null) {
        break missingId;
      }

      id = R.id.layout_delivery_immediate;
      LinearLayout layoutDeliveryImmediate = rootView.findViewById(id);
      if (layoutDeliveryImmediate == null) {
        break missingId;
      }

      id = R.id.layout_delivery_schedule;
      LinearLayout layoutDeliverySchedule = rootView.findViewById(id);
      if (layoutDeliverySchedule == null) {
        break missingId;
      }

      id = R.id.layout_delivery_tomorrow;
      LinearLayout layoutDeliveryTomorrow = rootView.findViewById(id);
      if (layoutDeliveryTomorrow == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_email_content;
      LinearLayout layoutEmailContent = rootView.findViewById(id);
      if (layoutEmailContent == null) {
        break missingId;
      }

      id = R.id.layout_email_text;
      LinearLayout layoutEmailText = rootView.findViewById(id);
      if (layoutEmailText == null) {
        break missingId;
      }

      id = R.id.layout_immediately_text;
      LinearLayout layoutImmediatelyText = rootView.findViewById(id);
      if (layoutImmediatelyText == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_schedule_content;
      LinearLayout layoutScheduleContent = rootView.findViewById(id);
      if (layoutScheduleContent == null) {
        break missingId;
      }

      id = R.id.layout_schedule_text;
      LinearLayout layoutScheduleText = rootView.findViewById(id);
      if (layoutScheduleText == null) {
        break missingId;
      }

      id = R.id.layout_sender_name;
      LinearLayout layoutSenderName = rootView.findViewById(id);
      if (layoutSenderName == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = rootView.findViewById(id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.layout_sms_content;
      LinearLayout layoutSmsContent = rootView.findViewById(id);
      if (layoutSmsContent == null) {
        break missingId;
      }

      id = R.id.layout_sms_text;
      LinearLayout layoutSmsText = rootView.findViewById(id);
      if (layoutSmsText == null) {
        break missingId;
      }

      id = R.id.layout_tomorrow_text;
      LinearLayout layoutTomorrowText = rootView.findViewById(id);
      if (layoutTomorrowText == null) {
        break missingId;
      }

      id = R.id.layout_whats_app;
      LinearLayout layoutWhatsApp = rootView.findViewById(id);
      if (layoutWhatsApp == null) {
        break missingId;
      }

      id = R.id.layout_whats_app_content;
      LinearLayout layoutWhatsAppContent = rootView.findViewById(id);
      if (layoutWhatsAppContent == null) {
        break missingId;
      }

      id = R.id.layout_whats_app_text;
      LinearLayout layoutWhatsAppText = rootView.findViewById(id);
      if (layoutWhatsAppText == null) {
        break missingId;
      }

      // No id is set or checked here, so a missing-view error can never name this field.
      LoaderLayout loaderLayoutGiftCard = (LoaderLayout) rootView;

      id = R.id.rgb_email;
      SwitchCompat rgbEmail = rootView.findViewById(id);
      if (rgbEmail == null) {
        break missingId;
      }

      id = R.id.rgb_immediately;
      RadioButton rgbImmediately = rootView.findViewById(id);
      if (rgbImmediately == null) {
        break missingId;
      }

      id = R.id.rgb_schedule;
      RadioButton rgbSchedule = rootView.findViewById(id);
      if (rgbSchedule == null) {
        break missingId;
      }

      id = R.id.rgb_sms;
      SwitchCompat rgbSms = rootView.findViewById(id);
      if (rgbSms == null) {
        break missingId;
      }

      id = R.id.rgb_tomorrow;
      RadioButton rgbTomorrow = rootView.findViewById(id);
      if (rgbTomorrow == null) {
        break missingId;
      }

      id = R.id.rgb_whats_app;
      SwitchCompat rgbWhatsApp = rootView.findViewById(id);
      if (rgbWhatsApp == null) {
        break missingId;
      }

      id = R.id.txv_amount_title;
      TextView txvAmountTitle = rootView.findViewById(id);
      if (txvAmountTitle == null) {
        break missingId;
      }

      id = R.id.txv_change_schedule_time;
      TextView txvChangeScheduleTime = rootView.findViewById(id);
      if (txvChangeScheduleTime == null) {
        break missingId;
      }

      id = R.id.txv_change_tomorrow_time;
      TextView txvChangeTomorrowTime = rootView.findViewById(id);
      if (txvChangeTomorrowTime == null) {
        break missingId;
      }

      id = R.id.txv_custom_amount;
      TextView txvCustomAmount = rootView.findViewById(id);
      if (txvCustomAmount == null) {
        break missingId;
      }

      id = R.id.txv_delivery_schedule;
      TextView txvDeliverySchedule = rootView.findViewById(id);
      if (txvDeliverySchedule == null) {
        break missingId;
      }

      id = R.id.txv_email;
      TextView txvEmail = rootView.findViewById(id);
      if (txvEmail == null) {
        break missingId;
      }

      id = R.id.txv_immediately;
      TextView txvImmediately = rootView.findViewById(id);
      if (txvImmediately == null) {
        break missingId;
      }

      id = R.id.txv_next;
      TextView txvNext = rootView.findViewById(id);
      if (txvNext == null) {
        break missingId;
      }

      id = R.id.txv_save_and_add;
      TextView txvSaveAndAdd = rootView.findViewById(id);
      if (txvSaveAndAdd == null) {
        break missingId;
      }

      id = R.id.txv_schedule;
      TextView txvSchedule = rootView.findViewById(id);
      if (txvSchedule == null) {
        break missingId;
      }

      id = R.id.txv_schedule_time;
      TextView txvScheduleTime = rootView.findViewById(id);
      if (txvScheduleTime == null) {
        break missingId;
      }

      id = R.id.txv_tomorrow;
      TextView txvTomorrow = rootView.findViewById(id);
      if (txvTomorrow == null) {
        break missingId;
      }

      id = R.id.txv_tomorrow_time;
      TextView txvTomorrowTime = rootView.findViewById(id);
      if (txvTomorrowTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here, so the rootView
      // field and loaderLayoutGiftCard refer to the same object.
      return new ActivityGiftCardDeliveryMethodBinding((LoaderLayout) rootView, etEmail,
          etReceiverName, etSenderName, etSmsCode, etSmsMobile, etWhatsappCode, etWhatsappMobile,
          layoutDeliverTomorrowContent, layoutDeliveryImmediate, layoutDeliverySchedule,
          layoutDeliveryTomorrow, layoutEmail, layoutEmailContent, layoutEmailText,
          layoutImmediatelyText, layoutMain, layoutName, layoutScheduleContent, layoutScheduleText,
          layoutSenderName, layoutSms, layoutSmsContent, layoutSmsText, layoutTomorrowText,
          layoutWhatsApp, layoutWhatsAppContent, layoutWhatsAppText, loaderLayoutGiftCard, rgbEmail,
          rgbImmediately, rgbSchedule, rgbSms, rgbTomorrow, rgbWhatsApp, txvAmountTitle,
          txvChangeScheduleTime, txvChangeTomorrowTime, txvCustomAmount, txvDeliverySchedule,
          txvEmail, txvImmediately, txvNext, txvSaveAndAdd, txvSchedule, txvScheduleTime,
          txvTomorrow, txvTomorrowTime);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing et_email
    // reports "Missing required view with ID: com.lorrovia.androidapp:id/et_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Reachable only through a break, so id is the first id for which findViewById returned null.
    // The method throws instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
