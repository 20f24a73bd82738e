/*
 * For each incoming message, builds a notification whose tap opens the splash screen with a back
 * stack that includes RestaurantHomeActivity, carrying the message's optional "link" value. On API
 * 26 and up it first creates the "1234" channel. If the notification payload has an image URL,
 * Glide loads it as a bitmap and the notification is posted with that picture, or without it if
 * the load fails; otherwise it is posted at once. onNewToken cancels any running token update task
 * and starts a new one, which calls App.updatePushToken and logs the outcome.
 */
package com.lorrovia.androidapp.data.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import timber.log.Timber;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Builds and posts a notification for every received message; onNewToken restarts the token update task.
 */
public class FirebaseListenerService extends FirebaseMessagingService {

  /**
   * One fixed channel id, shared by the channel and the builder so every notification lands in
   * that channel.
   */
  String channelId = "1234";
  CharSequence channelName = "General";
  /**
   * Starts at 0 and is raised to IMPORTANCE_MAX on API 24 and up, so the API 26+ channel is always
   * created at maximum importance.
   */
  int importance = 0;
  AudioAttributes audioAttributes;
  private TokenUpdateTask tokenTask;

  public FirebaseListenerService() {}

  /**
   * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
   * bitmap of its intrinsic size. That size is clamped to at least 1x1, because
   * getIntrinsicWidth/Height return -1 for drawables without a size and createBitmap rejects
   * non-positive dimensions.
   */
  private static Bitmap toBitmap(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    Bitmap bitmap =
        Bitmap.createBitmap(
            Math.max(1, drawable.getIntrinsicWidth()),
            Math.max(1, drawable.getIntrinsicHeight()),
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Clears the field after cancelling, so only the latest task is ever tracked.
   */
  private void cancelTokenTask() {
    if (tokenTask != null) {
      tokenTask.cancel();
      tokenTask = null;
    }
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {

    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    Log.d("dataChat", remoteMessage.getData().toString());

    // The optional "link" value becomes both the intent data and the "link" extra, which the splash
    // screen opens; without it the splash screen gets neither.
    String url = remoteMessage.getData().get("link");
    Intent intent = new Intent(this, SplashActivity.class);
    if (url != null) {
      intent.setData(Uri.parse(url));
      intent.putExtra("link", url);
    }

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    // The back stack is built from the manifest parents of the splash screen and of
    // RestaurantHomeActivity.
    stackBuilder.addNextIntentWithParentStack(intent).addParentStack(RestaurantHomeActivity.class);
    PendingIntent pendingIntent =
        stackBuilder.getPendingIntent(
            0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      importance = NotificationManager.IMPORTANCE_MAX;
    }

    NotificationChannel notificationChannel = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Notification Channel
      notificationChannel = new NotificationChannel(channelId, channelName, importance);

      notificationChannel.enableLights(true);
      notificationChannel.enableVibration(true);
      audioAttributes =
          new AudioAttributes.Builder()
              .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
              .setUsage(AudioAttributes.USAGE_NOTIFICATION)
              .build();
      notificationChannel.setSound(uri, audioAttributes);
    }

    // Building a Notification
    RemoteMessage.Notification pushNotification = remoteMessage.getNotification();
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
    notificationBuilder
        .setAutoCancel(true)
        .setColor(Color.WHITE)
        .setContentTitle(pushNotification != null ? pushNotification.getTitle() : null)
        .setContentText(pushNotification != null ? pushNotification.getBody() : null)
        .setWhen(System.currentTimeMillis())
        .setSmallIcon(R.drawable.image_vector_no_img)
        .setLargeIcon(toBitmap(DialogUtils.getDrawable(this, R.drawable.image_vector_no_img)))
        .setContentIntent(pendingIntent)
        .setSound(uri)
        .build();

    // Ids fall in 0 to 99, so a new message can replace an earlier notification that drew the same
    // number.
    int notificationId = new Random().nextInt(100);

    // Instance of Notification Manager
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // Method for creating a chanel, a mandatory task for sdk version 26 and above

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      // It is important to create channel before notify(), otherwise you will not
      // receive Notifications
      if (notificationChannel != null) {
        // The channel must exist before notify() on API 26 and up, or the notification is not
        // shown.
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }

    if (notificationManager != null) {

      // Only a notification payload with an image URL takes the asynchronous Glide path;
      // everything else is posted directly.
      if (pushNotification != null && pushNotification.getImageUrl() != null) {
        com.bumptech.glide.Glide.with(this)
            .asBitmap()
            .load(remoteMessage.getNotification().getImageUrl())
            .into(
                new CustomTarget() {
                  @Override
                  public void onLoadFailed(Drawable placeholder) {
                    // When the image fails to load, the notification is still posted, just without
                    // the picture.
                    notificationManager.notify(notificationId, notificationBuilder.build());
                  }

                  @Override
                  public void onLoadCleared(Drawable placeholder) {}

                  // A plain helper, not an override. It sets the loaded bitmap as the big picture,
                  // the expanded large icon and the collapsed large icon, then posts under the
                  // same random id.
                  public void onBitmapReady(Bitmap resource, Transition glideAnimation) {
                    NotificationCompat.BigPictureStyle notificationStyle =
                        new NotificationCompat.BigPictureStyle();
                    notificationStyle.bigPicture(resource);
                    notificationStyle.bigLargeIcon(resource).build();
                    notificationBuilder.setLargeIcon(resource);
                    notificationBuilder.setStyle(notificationStyle);
                    final Notification notification = notificationBuilder.build();
                    // Place generated image in notificaiton.
                    try {
                      if (notificationManager != null) {
                        notificationManager.notify(notificationId, notification);
                      }
                    } catch (Exception e) {
                      LogUtils.logError("Exception occurred while calling api", e);
                    }
                  }

                  @Override
                  public void onResourceReady(Object resource, Transition glideAnimation) {
                    onBitmapReady((Bitmap) resource, glideAnimation);
                  }
                });
      } else {
        // With no image URL, the notification is posted right away.
        notificationManager.notify(notificationId, notificationBuilder.build());
      }
    }

    super.onMessageReceived(remoteMessage);
  }

  @Override
  public void onNewToken(String s) {
    super.onNewToken(s);
    // Cancels the task started by a previous token callback so two updates do not run side by
    // side.
    cancelTokenTask();
    tokenTask = new TokenUpdateTask();
    tokenTask.execute();
  }

  /**
   * Runs App.updatePushToken through AsyncDataLoader. Only the success flag and the exception are
   * used; the returned string is ignored.
   */
  private class TokenUpdateTask extends AsyncDataLoader<String> {

    @Override
    protected String loadData() {
      return App.updatePushToken();
    }

    @Override
    protected void onLoadFinished(
        boolean successful, boolean canceled, String data, Exception e) {
      onTokenResult(successful, canceled, data, e);
    }

    protected void onTokenResult(
        boolean success, boolean canceled, String data, Exception e) {
      if (success) {
        Timber.i("FIREBASE TOKEN UPDATED");
      } else {
        // Any unsuccessful result, including a canceled run, is logged here as an error.
        Timber.e(e, "Error getting GCM token.");
      }
    }
  }
}
