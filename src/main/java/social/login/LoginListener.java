/*
 * Receives login outcomes: a profile, a cancellation, or a LoginException.
 */
package social.login;

public interface LoginListener {
	void onLoginSuccess(UserProfile profile);
	void onLoginCancel();
	void onLoginError(LoginException error);
}
