/*
 * Stateless singleton key effect: every instance equals every other, so the hash is a fixed
 * constant.
 */
package effect;

public final class ChannelUpKeyEffect implements KeyEffect {

    public static final ChannelUpKeyEffect INSTANCE;

    static {
        ChannelUpKeyEffect channelUpKeyEffect = new ChannelUpKeyEffect();
        INSTANCE = channelUpKeyEffect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Having no fields, the type check alone decides equality.
        if (!(obj instanceof ChannelUpKeyEffect)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2009077310;
    }

    public final String toString() {
        return "ChannelUpKeyEffect";
    }
}
