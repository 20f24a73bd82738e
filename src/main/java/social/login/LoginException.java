/*
 * Checked exception for login failures, tagged with the provider that failed.
 */
package social.login;

public class LoginException extends Exception {
	private final ProviderType provider;

	public LoginException(ProviderType provider, String msg, Throwable throwable) {
		super(msg, throwable);
		this.provider = provider;
	}
}
