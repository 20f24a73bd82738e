/*
 * Common contract: start a login, then consume matching activity results.
 */
package org.draroria.sociallogin;

import android.content.Intent;

public interface LoginProvider {
    void startLogin();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
