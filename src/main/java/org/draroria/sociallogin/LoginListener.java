package org.draroria.sociallogin;

/**
 * Listener to receive callbacks for login related events.
 */
public interface LoginListener {
    /**
     * Invoked when a user is able to finish the login process successfully.
     *
     * @param profile Social profile of the user who logged in successfully.
     */
    void onLoginSuccess(SocialProfile profile);

    /**
     * Invoked when a user cancels the login process.
     */
    void onLoginCancelled();

    /**
     * Invoked when there is an error during the login process.
     *
     * @param exception An instance of {@link SocialLoginException} to identify the specific
     *                  error which occurred.
     */
    void onLoginFailed(SocialLoginException exception);
}
