package enums;

/** The minifier's enum-unboxing helper: an unboxed enum value is its ordinal plus one. */
public final class Ordinals {
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
