/*
 * Binder interface whose single method receives a settings result.
 */
package app.location;

import android.os.IInterface;

public interface LocationCallbackStub extends IInterface {
    void onResult(locationapi.SettingsResult result);
}
