/*
 * Sends a logout request for the given user's api id, with the Firebase token from the API
 * manager. The Retrofit call runs synchronously inside loadData, and SyncTask logs a failure.
 */
package app.network;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.models.User;

import java.io.IOException;

public class UpdateUserTask extends SyncTask {
    private final User user;

    public UpdateUserTask(User user) {
        this.user = user;
    }

    @Override
    protected Void loadData() throws IOException {
        ApiManager api = App.getApiManager();
        api.getApi().userLogout(user.apiId, api.getFirebaseToken()).execute();
        return null;
    }
}
