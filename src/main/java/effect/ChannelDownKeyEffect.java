/*
 * Stateless singleton key effect: every instance equals every other, so the hash is a fixed
 * constant.
 */
package effect;

public final class ChannelDownKeyEffect implements KeyEffect {

    public static final ChannelDownKeyEffect INSTANCE;

    static {
        ChannelDownKeyEffect channelDownKeyEffect = new ChannelDownKeyEffect();
        INSTANCE = channelDownKeyEffect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Having no fields, the type check alone decides equality.
        if (!(obj instanceof ChannelDownKeyEffect)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -736457637;
    }

    public final String toString() {
        return "ChannelDownKeyEffect";
    }
}
