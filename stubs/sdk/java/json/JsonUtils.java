package json;

import org.json.JSONObject;

/** Stand-in for the Open Measurement SDK's JSON util (tree equality) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class JsonUtils {
    public static boolean equalsJson(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
