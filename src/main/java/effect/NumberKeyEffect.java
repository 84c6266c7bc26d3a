/*
 * Key effect carrying the typed char; equality and hash use that char alone.
 */
package effect;

public final class NumberKeyEffect implements KeyEffect {

    public final char numberTyped;

    public NumberKeyEffect(char numberTyped) {
        this.numberTyped = numberTyped;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberKeyEffect)) {
            return false;
        }
        NumberKeyEffect numberKeyEffect = (NumberKeyEffect) obj;
        return this.numberTyped == numberKeyEffect.numberTyped;
    }

    public final int hashCode() {
        // The char widens to its numeric code, so '7' hashes to 55.
        return this.numberTyped;
    }

    public final String toString() {
        return "NumberKeyEffect(numberTyped=" + this.numberTyped + ")";
    }
}
