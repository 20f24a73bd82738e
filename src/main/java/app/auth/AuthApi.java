/*
 * Options type for the auth API; it adds no members to ClientOptions.
 */
package app.auth;

import apioptions.ClientOptions;

public final class AuthApi implements ClientOptions {
}
