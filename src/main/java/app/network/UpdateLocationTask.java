/*
 * Sends the given location's value and name, with the current user's api id, to the
 * set-current-location endpoint. The Retrofit call runs synchronously inside loadData, and
 * SyncTask logs a failure.
 */
package app.network;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.models.Location;

import java.io.IOException;
import java.util.HashMap;

public class UpdateLocationTask extends SyncTask {
    private final Location location;

    public UpdateLocationTask(Location location) {
        this.location = location;
    }

    @Override
    protected Void loadData() throws IOException {
        ApiManager api = App.getApiManager();
        HashMap<String, String> params = new HashMap<>();
        params.put("api_id", api.getUser().apiId);
        // The location's value field is sent as its id.
        params.put("location_id", location.value);
        params.put("location_name", location.name);
        api.getApi().setCurrentLocation(params).execute();
        return null;
    }
}
