package app.util;

/**
 * The two steps that the generated equals/hashCode/toString of the model classes share: one
 * hash step, and the closing append of a toString.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** One step of a data-class hash: (acc + s.hashCode()) * multiplier. */
    public static int combineHash(String s, int acc, int multiplier) {
        return (acc + s.hashCode()) * multiplier;
    }

    /** Appends the last value and the closing character, and returns the whole text. */
    public static String appendClosing(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }
}
