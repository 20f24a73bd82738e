/*
 * Wraps Activity.overridePendingTransition in three fixed animation pairs and offers many alias
 * methods, each of which only delegates to one of the three. The aliases up to slideIn call
 * forward, the aliases up to slideOut call back, and slideUp has no alias. Callers may use
 * whichever name they hold and still get the same animation pair.
 */
package transitions;

import android.app.Activity;

import com.lorrovia.androidapp.R;

/**
 * The screen change animations, applied with overridePendingTransition right after the caller's
 * startActivity or finish. Forward moves the new screen in from the end side, back returns the
 * previous one from the start side, and slideUp raises the new screen from the bottom over a
 * still one.
 */
public final class ActivityTransitions {

    /**
     * Private so the class, which holds only static methods, cannot be instantiated.
     */
    private ActivityTransitions() {
    }

    /* Forward: after startActivity */

    public static void forward(Activity activity) {
        // The first resource animates the screen coming in and the second the one going out, so
        // swapping them would swap the roles of the two slides.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * This alias and every other one down to slideIn only call forward, so changing forward
     * changes all of them at once.
     */
    public static void applyTransition(Activity activity) {
        forward(activity);
    }

    public static void applyEnterTransition(Activity activity) {
        forward(activity);
    }

    public static void applyOpenTransition(Activity activity) {
        forward(activity);
    }

    public static void applyOpenAnimation(Activity activity) {
        forward(activity);
    }

    public static void applySlideTransition(Activity activity) {
        forward(activity);
    }

    public static void animateForward(Activity activity) {
        forward(activity);
    }

    public static void animate(Activity activity) {
        forward(activity);
    }

    public static void animateOpen(Activity activity) {
        forward(activity);
    }

    public static void animateEnter(Activity activity) {
        forward(activity);
    }

    public static void animateProfileOpen(Activity activity) {
        forward(activity);
    }

    public static void playOpenTransition(Activity activity) {
        forward(activity);
    }

    public static void enter(Activity activity) {
        forward(activity);
    }

    public static void apply(Activity activity) {
        forward(activity);
    }

    public static void transition(Activity activity) {
        forward(activity);
    }

    public static void slideIn(Activity activity) {
        forward(activity);
    }

    /* Back: after finish */

    public static void back(Activity activity) {
        // The enter and exit resources are the mirror pair of forward's, so a back move plays as
        // the reverse of a forward one.
        activity.overridePendingTransition(R.anim.app_slide_in_left, R.anim.slide_out_right);
    }

    /**
     * This alias and every other one down to slideOut only call back.
     */
    public static void animateBack(Activity activity) {
        back(activity);
    }

    public static void animateExit(Activity activity) {
        back(activity);
    }

    public static void applyBackTransition(Activity activity) {
        back(activity);
    }

    public static void applyCloseTransition(Activity activity) {
        back(activity);
    }

    public static void applyExitTransition(Activity activity) {
        back(activity);
    }

    public static void exitTransition(Activity activity) {
        back(activity);
    }

    public static void exit(Activity activity) {
        back(activity);
    }

    public static void finishWithTransition(Activity activity) {
        back(activity);
    }

    public static void slideBack(Activity activity) {
        back(activity);
    }

    public static void slideOut(Activity activity) {
        back(activity);
    }

    /* From the bottom */

    public static void slideUp(Activity activity) {
        // No alias delegates here, so callers must name slideUp directly.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }
}
