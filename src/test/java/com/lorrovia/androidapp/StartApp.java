/*
 * Launches the package's launch intent, then follows each activity that a screen starts, for up to
 * five screens. Before capturing a screen, the test lets the main looper run 3 s of queued work.
 * It then draws the decor view into a 1080x1920 PNG and prints the non-empty texts of its visible
 * views.
 */
package com.lorrovia.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a phone's launcher does, against the stand-in server: the manifest's
 * MAIN/LAUNCHER activity, then each screen it leads to. Prints each screen's texts and writes a PNG
 * of it into target/. Run by the README's start command only; it asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when a screen starts no further activity (getNextStartedActivity gives
        // null) or after the fifth screen, whichever comes first.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The main looper is paused under Robolectric, so tasks posted or delayed by the
            // screen only run here. Only those due within the next 3000 ms run before the picture
            // is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            File png = new File("target/screen-" + screen + "-" + type.getSimpleName() + ".png").getAbsoluteFile();
            shot(activity, png);
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen " + screen + ": " + type.getName() + "\n  texts:" + texts + "\n  picture: " + png);
            // This takes the oldest intent the activity started that has not been taken yet, so
            // the next loop pass opens the screen this one led to.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void shot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080x1920 whatever the emulated display size is.
        // Measure and layout must both run before draw, or the views have no size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Under NATIVE graphics mode this renders real pixels into the bitmap rather than
        // recording no-op draw calls.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Returning here on a non-visible view also skips its whole subtree. A VISIBLE child under
        // a GONE parent is therefore left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and each text is appended in brackets, so a button reading Sign
        // in adds " [Sign in]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
