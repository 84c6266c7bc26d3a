package epg;

/** What one programme cell of a guide row shows: a programme, a shimmer, or the no-EPG text. */
public interface EpgState {
}
