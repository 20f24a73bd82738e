/*
 * Holds the user data gathered by one login, tagged with the provider that produced it. Getters
 * are public, while setters are protected, so only classes in this package or subclasses fill it.
 */
package org.draroria.sociallogin;

public class SocialProfile {
    /**
     * Fixed at construction; every other field starts null and stays so unless a provider sets it.
     */
    private final ProviderType mType;
    private String mId;
    /**
     * Set only by the Facebook provider; Google logins leave first and last names null.
     */
    private String mFirstName;
    private String mLastName;
    private String mFullName;
    private String mEmail;
    /**
     * Only the Google provider sets this, to the account's ID token; Facebook logins leave it
     * null.
     */
    private String mAccessToken;
    private String mProfileImageUrl;

    public SocialProfile(final ProviderType type) {
        mType = type;
    }

    public ProviderType getType() {
        return mType;
    }

    public String getId() {
        return mId;
    }

    protected void setId(final String id) {
        mId = id;
    }

    public String getFirstName() {
        return mFirstName;
    }

    protected void setFirstName(final String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    protected void setLastName(final String lastName) {
        mLastName = lastName;
    }

    public String getFullName() {
        return mFullName;
    }

    protected void setFullName(final String fullName) {
        mFullName = fullName;
    }

    public String getEmail() {
        return mEmail;
    }

    protected void setEmail(final String email) {
        mEmail = email;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    protected void setAccessToken(final String accessToken) {
        mAccessToken = accessToken;
    }

    public String getProfileImageUrl() {
        return mProfileImageUrl;
    }

    protected void setProfileImageUrl(final String profileImageUrl) {
        mProfileImageUrl = profileImageUrl;
    }
}
