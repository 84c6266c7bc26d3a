/*
 * Effect carrying one int, anim; equality and hash depend on it alone.
 */
package effect;

import app.util.StringFormatter;

public final class ProgramEnterAnimEffect implements Effect {

    public final int anim;

    public ProgramEnterAnimEffect(int anim) {
        this.anim = anim;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramEnterAnimEffect)) {
            return false;
        }
        ProgramEnterAnimEffect programEnterAnimEffect = (ProgramEnterAnimEffect) obj;
        return this.anim == programEnterAnimEffect.anim;
    }

    public final int hashCode() {
        // The int itself is the hash, so equal anims always give equal hashes.
        return this.anim;
    }

    public final String toString() {
        return StringFormatter.appendClosing(new StringBuilder("ProgramEnterAnimEffect(anim="), this.anim, ')');
    }
}
