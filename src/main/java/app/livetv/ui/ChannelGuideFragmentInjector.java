package app.livetv.ui;

/** The injector of ChannelGuideFragment (ChannelGuideFragment_GeneratedInjector); ComponentFragment fills its fields. */
public interface ChannelGuideFragmentInjector {
}
