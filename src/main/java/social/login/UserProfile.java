/*
 * Provider-independent result of a login. Providers fill it through the protected setters and
 * callers read it through the getters; only the provider is fixed at construction.
 */
package social.login;

public class UserProfile {
	private final ProviderType provider;

	/**
	 * The Facebook provider stores an empty string when no email is returned; the Google provider
	 * stores whatever the account gives, possibly null.
	 */
	private String email;
	private String name;
	private String id;
	private String accessToken;
	private String idToken;
	private String accountKey;
	/**
	 * Stays null unless the provider sets it.
	 */
	private String photoUrl;

	public UserProfile(ProviderType provider) {
		this.provider = provider;
	}

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public ProviderType getProvider() {
		return provider;
	}

	protected void setIdToken(String idToken) {
		this.idToken = idToken;
	}

	protected void setEmail(String email) {
		this.email = email;
	}

	protected void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	protected void setName(String name) {
		this.name = name;
	}

	protected void setId(String id) {
		this.id = id;
	}

	protected void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	protected void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
}
