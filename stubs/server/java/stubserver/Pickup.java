/*
 * The stand-in server's pickup / drive-thru part: each user's drive-thru cars (add, edit, delete,
 * make default), kept while the server runs. The pickup cart and pickup orders are Shop's (order
 * type TA: no delivery charge).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Pickup {
    private final Function<StubServer.Request, StubServer.User> users;
    /** Cars by api_id, the default one first. */
    private final Map<String, List<JsonObject>> cars = new ConcurrentHashMap<>();
    private int nextCarId = 1;

    Pickup(Function<StubServer.Request, StubServer.User> users) {
        this.users = users;
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/get_car_list", this::carList);
        routes.put("restaurants/pickup/save_drive_thru_car", this::saveCar);
        routes.put("restaurants/pickup/update_drive_thru_car", this::saveCar);
        routes.put("restaurants/pickup/delete_drive_thru_car", this::deleteCar);
        routes.put("restaurants/pickup/update_drive_thru_car_default", this::setDefault);
        routes.put("api/v1/set_default_car", this::setDefault);
    }

    private List<JsonObject> carsOf(String apiId) {
        return cars.computeIfAbsent(apiId, k -> new ArrayList<>());
    }

    /** CarListResponse: results, the default car first. */
    private JsonObject carList(StubServer.Request req) {
        List<JsonObject> list = carsOf(users.apply(req).apiId);
        JsonArray results = new JsonArray();
        synchronized (list) {
            for (JsonObject c : list) results.add(c.deepCopy());
        }
        JsonObject o = StubServer.ok();
        o.addProperty("title", "Your cars");
        o.add("results", results);
        return o;
    }

    private JsonObject findCar(List<JsonObject> list, String id) {
        for (JsonObject c : list) {
            if (c.get("id").getAsString().equals(id)) return c;
        }
        return null;
    }

    /** Adds a car (model, color, plate_nos all required), or edits car_id when given. The first car is the default. */
    private JsonObject saveCar(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String model = req.get("model"), color = req.get("color"), plate = req.get("plate_nos");
        if (model == null || model.trim().isEmpty() || color == null || color.trim().isEmpty()
                || plate == null || plate.trim().isEmpty()) {
            return StubServer.error("Please enter the car's model, color and plate number.");
        }
        List<JsonObject> list = carsOf(u.apiId);
        synchronized (list) {
            String id = req.get("car_id");
            JsonObject car;
            if (id != null && !id.isEmpty()) {
                car = findCar(list, id);
                if (car == null) return StubServer.error("Unknown car");
            } else {
                car = new JsonObject();
                synchronized (this) {
                    car.addProperty("id", String.valueOf(nextCarId++));
                }
                car.addProperty("user_id", u.id);
                car.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                car.addProperty("default", list.isEmpty() ? 1 : 0);
                list.add(car);
            }
            car.addProperty("model", model.trim());
            car.addProperty("color", color.trim());
            car.addProperty("plate_nos", plate.trim());
        }
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your car was saved.");
        return o;
    }

    private JsonObject deleteCar(StubServer.Request req) {
        List<JsonObject> list = carsOf(users.apply(req).apiId);
        synchronized (list) {
            JsonObject car = findCar(list, req.require("car_id"));
            if (car == null) return StubServer.error("Unknown car");
            list.remove(car);
            if (car.get("default").getAsInt() == 1 && !list.isEmpty()) list.get(0).addProperty("default", 1);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your car was removed.");
        return o;
    }

    /** Makes car_id the default and moves it to the front of the list. */
    private JsonObject setDefault(StubServer.Request req) {
        List<JsonObject> list = carsOf(users.apply(req).apiId);
        synchronized (list) {
            JsonObject car = findCar(list, req.require("car_id"));
            if (car == null) return StubServer.error("Unknown car");
            for (JsonObject c : list) c.addProperty("default", c == car ? 1 : 0);
            list.remove(car);
            list.add(0, car);
        }
        return StubServer.ok();
    }
}
