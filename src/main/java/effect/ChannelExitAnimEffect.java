/*
 * Effect carrying one int, anim; equality and hash depend on it alone.
 */
package effect;

import app.util.StringFormatter;

public final class ChannelExitAnimEffect implements Effect {

    public final int anim;

    public ChannelExitAnimEffect(int anim) {
        this.anim = anim;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelExitAnimEffect)) {
            return false;
        }
        ChannelExitAnimEffect channelExitAnimEffect = (ChannelExitAnimEffect) obj;
        return this.anim == channelExitAnimEffect.anim;
    }

    public final int hashCode() {
        // The int itself is the hash, so equal anims always give equal hashes.
        return this.anim;
    }

    public final String toString() {
        return StringFormatter.appendClosing(new StringBuilder("ChannelExitAnimEffect(anim="), this.anim, ')');
    }
}
