/*
 * Keeps a reference to one LivePlayerFragment, fixed when the holder is constructed.
 */
package app.livetv.ui;

public final class FragmentHolder {
    public final LivePlayerFragment fragment;

    public FragmentHolder(LivePlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
