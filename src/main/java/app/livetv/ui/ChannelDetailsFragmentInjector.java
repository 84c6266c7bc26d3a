package app.livetv.ui;

/** The injector of ChannelDetailsFragment (ChannelDetailsFragment_GeneratedInjector); ComponentFragment fills its fields. */
public interface ChannelDetailsFragmentInjector {
}
