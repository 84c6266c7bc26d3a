package app.livetv.ui;

/** The injector of PlaybackVideoFragment (PlaybackVideoFragment_GeneratedInjector); ComponentFragment fills its fields. */
public interface PlaybackVideoFragmentInjector {
}
