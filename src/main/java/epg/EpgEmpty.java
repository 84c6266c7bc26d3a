package epg;

/** A cell with no programme to show. */
public final class EpgEmpty implements EpgState {
    public static final EpgEmpty INSTANCE = new EpgEmpty();

    private EpgEmpty() {
    }
}
