/*
 * Effect carrying one int, anim; equality and hash depend on it alone.
 */
package effect;

import app.util.StringFormatter;

public final class ChannelEnterAnimEffect implements Effect {

    public final int anim;

    public ChannelEnterAnimEffect(int anim) {
        this.anim = anim;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelEnterAnimEffect)) {
            return false;
        }
        ChannelEnterAnimEffect channelEnterAnimEffect = (ChannelEnterAnimEffect) obj;
        return this.anim == channelEnterAnimEffect.anim;
    }

    public final int hashCode() {
        // The int itself is the hash, so equal anims always give equal hashes.
        return this.anim;
    }

    public final String toString() {
        return StringFormatter.appendClosing(new StringBuilder("ChannelEnterAnimEffect(anim="), this.anim, ')');
    }
}
