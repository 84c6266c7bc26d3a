/*
 * Defines four access levels, each tied to a lowercase string, and builds byValue at class load so
 * a string maps back to its constant. Devices on API 24 or later fill the map with a stream
 * collector and older ones with a loop; both paths throw IllegalStateException if two constants
 * share a string.
 */
package omid;

import android.os.Build;

import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.Map;

public enum AccessMode {

    LIMITED("limited"),
    DOMAIN("domain"),
    CREATIVE("creative"),
    FULL("full");

    public final String value;

    public static final Map byValue;

    AccessMode(String value) {
        this.value = value;
    }

    static {
        if (Build.VERSION.SDK_INT >= 24) {
            byValue = Arrays.stream(values()).collect(Collectors.toMap(accessMode -> accessMode.value, Function.identity()));
        } else {
            byValue = new HashMap();
            for (AccessMode accessMode : values()) {
                if (byValue.put(accessMode.value, accessMode) != null) {
                    throw new IllegalStateException("Duplicate key");
                }
            }
        }
    }
}
