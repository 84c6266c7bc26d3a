/*
 * Lists the ad tracking events, each with a numeric id, a long key and a short code, and builds
 * three lookup maps from them once, when the enum loads. Ids are the powers of two from 1 to
 * 4194304, one bit each, so BY_ID.get(64) gives MID_POINT and BY_CODE.get("mp") gives the same.
 */
package app.valvabex;

import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TrackingEvent {
    PENDING(1, "pending", "pd"),
    REQUESTED(2, "da_req", "rq"),
    IMPRESSION(4, "impression", "im"),
    CREATIVE_VIEW(8, "creativeview", "cv"),
    START(16, "start", "st"),
    FIRST_QUARTILE(32, "firstquartile", "fq"),
    MID_POINT(64, "midpoint", "mp"),
    THIRD_QUARTILE(128, "thirdquartile", "tq"),
    COMPLETED(256, "completed", "cp"),
    CLICK(512, "click", "cl"),
    MUTE(1024, "mute", "mt"),
    UNMUTE(2048, "unmute", "um"),
    PAUSE(4096, "pause", "ps"),
    RESUME(8192, "resume", "rs"),
    REPLAY(16384, "replay", "rp"),
    STOP(32768, "stop", "sp"),
    FULLSCREEN(65536, "fullscreen", "fs"),
    SKIP(131072, "skip", "sk"),
    CLICK_URL(262144, "click_url", "cu"),
    CLICK_THROUGH(524288, "clickthrough", "ct"),
    EXIT_FULLSCREEN(1048576, "exitfullscreen", "efs"),
    VOLUME_CHANGED(2097152, "volumechanged", "vc"),
    OMSDK_SESSION_FINISHED(4194304, "omsdksessionfinished", "osf");


    /**
     * All three maps are keyed by the field FieldExtractor picks: 0 for id, 1 for key, 2 for code.
     */
    public static final Map BY_ID;

    public static final Map BY_KEY;

    public static final Map BY_CODE;

    public final int id;

    public final String key;

    /**
     * Two letters for most events; EXIT_FULLSCREEN and OMSDK_SESSION_FINISHED use three.
     */
    public final String code;

    static {
        // From API 24 the maps come from Collectors.toMap, which throws IllegalStateException on a
        // repeated key. Older versions fill a HashMap and throw the same exception type
        // themselves, so a duplicate id, key or code fails class loading either way.
        if (Build.VERSION.SDK_INT >= 24) {
            BY_ID = (Map) Arrays.stream(values()).collect(Collectors.toMap(new FieldExtractor(0), Function.identity()));
        } else {
            HashMap map = new HashMap();
            for (TrackingEvent event : values()) {
                // The int id is boxed to Integer, matching the boxed value the extractor yields on
                // the stream path.
                if (map.put(Integer.valueOf(event.id), event) != null) {
                    throw new IllegalStateException("Duplicate key");
                }
            }
            BY_ID = map;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            BY_KEY = (Map) Arrays.stream(values()).collect(Collectors.toMap(new FieldExtractor(1), Function.identity()));
        } else {
            HashMap map2 = new HashMap();
            for (TrackingEvent event : values()) {
                if (map2.put(event.key, event) != null) {
                    throw new IllegalStateException("Duplicate key");
                }
            }
            BY_KEY = map2;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            BY_CODE = (Map) Arrays.stream(values()).collect(Collectors.toMap(new FieldExtractor(2), Function.identity()));
        } else {
            HashMap map3 = new HashMap();
            for (TrackingEvent event : values()) {
                if (map3.put(event.code, event) != null) {
                    throw new IllegalStateException("Duplicate key");
                }
            }
            BY_CODE = map3;
        }
    }

    TrackingEvent(int id, String key, String code) {
        this.key = key;
        this.id = id;
        this.code = code;
    }
}
