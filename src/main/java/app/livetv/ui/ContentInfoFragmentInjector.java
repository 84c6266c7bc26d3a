package app.livetv.ui;

/** The injector of ContentInfoFragment (ContentInfoFragment_GeneratedInjector); ComponentFragment fills its fields. */
public interface ContentInfoFragmentInjector {
}
