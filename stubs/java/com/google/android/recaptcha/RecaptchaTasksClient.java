// Plain stand-in for reCAPTCHA Enterprise's RecaptchaTasksClient (see Recaptcha.java). Written
// from the app's caller: executeTask(action) gives a Task with the token for that action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {

    Task<String> executeTask(RecaptchaAction action);
}
