package org.draroria.sociallogin;

/**
 * Descriptive exception class which can carry other details such as type of provider which
 * caused the error.
 */
public class SocialLoginException extends Exception {
    /**
     * Tells which provider failed. Message and cause may be null, because providers pass a null
     * cause when no exception exists.
     */
    private final ProviderType mProviderType;

    public SocialLoginException(final ProviderType type, final String message,
                                final Throwable cause) {
        super(message, cause);
        mProviderType = type;
    }

    public ProviderType getProviderType() {
        return mProviderType;
    }
}
