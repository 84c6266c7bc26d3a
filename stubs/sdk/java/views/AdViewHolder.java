package views;

import android.view.View;
import app.player.listener.PlayerMode;

/** Stand-in for the ad-insertion SDK's player/view configuration (the SDK is served by no registry): only the members the app's code uses. */
public final class AdViewHolder {
    public Object player;
    public View view;
    public PlayerMode mode = PlayerMode.Default;
    public Object holder;
    public Object omidProvider;
    public Object obstructions;
    public Object customReferenceData;
    public Object A;
}
