/*
 * Stateless singleton key effect: every instance equals every other, so the hash is a fixed
 * constant.
 */
package effect;

public final class GenericKeyEffect implements KeyEffect {

    public static final GenericKeyEffect INSTANCE;

    static {
        GenericKeyEffect genericKeyEffect = new GenericKeyEffect();
        INSTANCE = genericKeyEffect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Having no fields, the type check alone decides equality.
        if (!(obj instanceof GenericKeyEffect)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 2031627017;
    }

    public final String toString() {
        return "GenericKeyEffect";
    }
}
