// Plain stand-in for reCAPTCHA Enterprise's RecaptchaAction (com.google.android.recaptcha:
// recaptcha, not served by the registry). Written from the app's caller: names the user action a
// token is asked for.
package com.google.android.recaptcha;

public final class RecaptchaAction {

    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return action;
    }
}
