/*
 * Builds outgoing intents: rating passes to IntentUtils.openPlayStore, and share joins an order's
 * text and link into one message, attaching an image when a bitmap yields a local uri.
 */
package com.lorrovia.androidapp.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrovia.androidapp.models.restaurantconfirmorder.Share;

/**
 * Sharing an order and rating the app.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void rateApp(Activity activity, String packageName) {
        IntentUtils.openPlayStore(activity, packageName);
    }

    /**
     * Opens the share chooser with the share text and link, and the image when bitmap is given and
     * can be saved.
     */
    public static void share(Share share, Activity activity, Bitmap bitmap) {
        // Empty or null parts are skipped: text "A" with link "B" gives "A\nB", and a link alone
        // gives "B" with no leading newline.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(share.getShareText())) {
            text.append(share.getShareText());
        }
        if (!TextUtils.isEmpty(share.getLink())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(share.getLink());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // A null uri, whether from no bitmap or from getLocalBitmapUri returning null, leaves a
        // text-only share.
        Uri imageUri = bitmap != null ? UiUtils.getLocalBitmapUri(activity, bitmap) : null;
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Lets whichever app is picked in the chooser read the image uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        // getDisplayText becomes the chooser's title.
        activity.startActivity(Intent.createChooser(intent, share.getDisplayText()));
    }
}
