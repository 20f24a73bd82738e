package app.list;

/**
 * Receiver for events on the rows of ReferralTermsAdapter, handed to each row when it is bound.
 */
public interface ReferralTermListener {
}
