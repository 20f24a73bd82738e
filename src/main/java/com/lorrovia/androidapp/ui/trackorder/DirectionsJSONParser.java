/*
 * Turns a directions JSON response into lists of points, each point a map with "lat" and "lng"
 * string values. parse walks routes, then legs, then steps, and passes each step's encoded
 * polyline string to decodePoly, which expands it into LatLng values.
 */
package com.lorrovia.androidapp.ui.trackorder;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to parse route directions in JSON format
 */
public class DirectionsJSONParser {

    /**
     * Receives a JSONObject and returns a list of lists containing latitude and longitude
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject){

        // Holds one list per leg, not per route: a response with one route of two legs yields two
        // lists.
        List<List<HashMap<String, String>>> routes = new ArrayList<>() ;
        JSONArray jRoutes;
        JSONArray jLegs;
        JSONArray jSteps;

        // On any failure parsing stops and the legs completed so far are still returned. Only JSON
        // errors are logged; other exceptions are dropped silently.
        try {

            jRoutes = jObject.getJSONArray("routes");

            /* Traversing all routes */
            for(int i=0;i<jRoutes.length();i++){
                jLegs = ( (JSONObject)jRoutes.get(i)).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();

                /* Traversing all legs */
                for(int j=0;j<jLegs.length();j++){
                    jSteps = ( (JSONObject)jLegs.get(j)).getJSONArray("steps");
                    path = new ArrayList<>();

                    /* Traversing all steps */
                    for(int k=0;k<jSteps.length();k++){
                        String polyline = "";
                        // Assumes each step has polyline.points as a string. A different type
                        // throws ClassCastException, which ends parsing through the generic catch.
                        polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                        /* Traversing all points */
                        for(int l=0;l<list.size();l++){
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(list.get(l).latitude) );
                            hm.put("lng", Double.toString(list.get(l).longitude) );
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }
        return routes;
    }

    /**
     * Method to decode polyline points
     * */
    private List<LatLng> decodePoly(String encoded) {

        List<LatLng> poly = new ArrayList<>();
        // Latitude and longitude are always read as a pair. A string cut off mid-value makes
        // charAt throw, and parse catches that.
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Subtracting 63 gives a chunk whose low 5 bits are payload; a chunk of 0x20 or
                // more means another chunk follows.
                b = encoded.charAt(index++) - 63;
                // Chunks are least-significant first, each shifted 5 bits further than the last.
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit marks a negative value. For example, result 3 gives ~(3>>1) = -2, while
            // result 2 gives 1.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Values are deltas, so each point is accumulated from the previous one.
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // Coordinates are integers in units of 1e-5 degrees, e.g. an accumulated lat of
            // 3850000 becomes 38.5.
            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            poly.add(p);
        }

        return poly;
    }
}
