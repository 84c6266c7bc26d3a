/*
 * Stateless singleton effect: every instance equals every other, so the hash is a fixed constant
 * and toString the bare class name.
 */
package effect;

public final class ProgramSeekToLiveEffect implements Effect {

    public static final ProgramSeekToLiveEffect INSTANCE;

    static {
        ProgramSeekToLiveEffect programSeekToLiveEffect = new ProgramSeekToLiveEffect();
        INSTANCE = programSeekToLiveEffect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramSeekToLiveEffect)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1398677660;
    }

    public final String toString() {
        return "ProgramSeekToLiveEffect";
    }
}
