package ads.mediation;

/**
 * Flag definition with a value type tag.
 */
public final class TypedFlag extends FlagDefinition {

    /** Value type tag: 1 = int, 2 = long, 4 = string, 0 otherwise */
    public final int type;

    public TypedFlag(int id, String name, Boolean value) {
        super(id, name, value);
        this.type = 0;
    }

    /** @param type the value type tag */
    public TypedFlag(String name, Object value, int type) {
        // Typed flags always get id 1; only the Boolean constructor passes a caller-chosen id.
        super(1, name, value);
        this.type = type;
    }
}
