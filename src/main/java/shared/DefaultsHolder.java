package shared;

/**
 * The companion object of the guide's Java fragments (content info, channel details). R8 merged their
 * empty companions into one class, told apart by an id.
 */
public final class DefaultsHolder {
    public final int id;

    public DefaultsHolder(int id, int unused) {
        this.id = id;
    }
}
