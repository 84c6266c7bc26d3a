package epg;

/** A cell whose programmes are still loading (shimmer). */
public final class EpgPlaceholder implements EpgState {
    public static final EpgPlaceholder INSTANCE = new EpgPlaceholder();

    private EpgPlaceholder() {
    }
}
