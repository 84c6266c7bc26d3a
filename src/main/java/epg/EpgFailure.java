package epg;

/** A cell whose programmes could not be loaded. */
public final class EpgFailure implements EpgState {
    public final Exception error;

    public EpgFailure(Exception error) {
        this.error = error;
    }
}
