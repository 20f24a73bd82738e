/*
 * Connects to the auth service over a binder by supplying what ServiceClientBase asks for: the
 * service descriptor, start action, minimum version and extras. The constructor passes a fixed
 * value of 16 and the settings to the base class, which later calls these overrides.
 * createServiceInterface turns the bound binder into an AuthServiceProxy.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.api.internal.n_2;

import authapi.AuthApis;
import authapi.AuthOptions;
import serviceclient.ClientConfig;
import serviceclient.ServiceClientBase;

/**
 * Binder client for the auth service.
 */
public final class AuthServiceClient extends ServiceClientBase {
    /**
     * An empty bundle created once per client and returned on every getServiceExtras call.
     */
    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ClientConfig clientSettings, AuthOptions connectCallback, f_2 disconnectCallback, n_2 disconnectErrorListener) {
        super(context, looper, 16, clientSettings, disconnectCallback, disconnectErrorListener);
        extras = new Bundle();
    }

    @Override
    protected final Bundle getServiceExtras() {
        return extras;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final int getMinVersion() {
        return 12451000;
    }

    @Override
    public final boolean needsSignIn() {
        ClientConfig clientSettings = getSettings();
        // Sign-in is needed only when an account name is set and the settings hold at least one
        // AUTH_API scope; an account with no scopes returns false.
        return !TextUtils.isEmpty(clientSettings.getAccountName()) && !clientSettings.getScopesFor(AuthApis.AUTH_API).isEmpty();
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // Reuses the local interface when it is already an AuthServiceProxy; otherwise wraps the
        // remote binder in a new proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        return iInterface instanceof AuthServiceProxy ? (AuthServiceProxy) iInterface : new AuthServiceProxy(binder);
    }
}
