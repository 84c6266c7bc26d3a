package app.omid.json;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Open Measurement SDK's JSON util (the OM SDK is served by no registry): only the members the app's code uses. */
public final class JsonHelper {
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value instanceof Enum ? value.toString().toLowerCase() : value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
