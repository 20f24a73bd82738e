/*
 * Sends the given city's id and name, with the current user's api id, to the set-current-city
 * endpoint. The Retrofit call runs synchronously inside loadData, and SyncTask logs a failure.
 */
package app.network;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.models.City;

import java.io.IOException;
import java.util.HashMap;

public class UpdateCityTask extends SyncTask {
    private final City city;

    public UpdateCityTask(City city) {
        this.city = city;
    }

    @Override
    protected Void loadData() throws IOException {
        ApiManager api = App.getApiManager();
        HashMap<String, String> params = new HashMap<>();
        // getUser must return a signed-in user here, or this line throws NullPointerException.
        params.put("api_id", api.getUser().apiId);
        params.put("city_id", city.id);
        params.put("city_name", city.name);
        api.getApi().setCurrentCity(params).execute();
        return null;
    }
}
