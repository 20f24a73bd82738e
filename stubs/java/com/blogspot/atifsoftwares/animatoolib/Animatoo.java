// Stand-in for Animatoo (com.blogspot.atifsoftwares.animatoolib, not served by the registry).
// Written from the app's callers: called right after startActivity()/finish() with the Activity
// as Context, it sets the activity transition. The slide animations are the app's merged anim
// resources animate_slide_<direction>_enter / _exit (the naming the app itself uses for
// Animatoo's up/down slides); where they are absent the default transition is kept.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    private Animatoo() {
    }

    /** The new screen slides in from the right, the old one leaves to the left. */
    public static void animateSlideLeft(Context context) {
        slide(context, "left");
    }

    /** The new screen slides in from the left, the old one leaves to the right. */
    public static void animateSlideRight(Context context) {
        slide(context, "right");
    }

    private static void slide(Context context, String direction) {
        if (!(context instanceof Activity)) {
            return;
        }
        int enter = anim(context, "animate_slide_" + direction + "_enter");
        int exit = anim(context, "animate_slide_" + direction + "_exit");
        if (enter != 0 && exit != 0) {
            ((Activity) context).overridePendingTransition(enter, exit);
        }
    }

    private static int anim(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
