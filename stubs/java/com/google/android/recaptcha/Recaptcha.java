// Plain stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha, not served by
// the registry). Written from the app's caller: fetchTaskClient(application, siteKey) gives a
// Task with a client that hands out tokens. No reCAPTCHA service can be reached from this
// stand-in, so the client's tasks complete with an empty token: the app goes on with its request
// and the server, which checks tokens, decides on it.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> fetchTaskClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("siteKey is required"));
        }
        RecaptchaTasksClient client = action -> Tasks.forResult("");
        return Tasks.forResult(client);
    }
}
