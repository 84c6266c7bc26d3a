package sdkconfig;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import appinfo.AppInfo;
import logging.Logger2;
import sdkmeta.SdkMetadata;
import sdkoptions.SdkOptions;

/** Stand-in for the ad-insertion SDK's client configuration (the SDK is served by no registry): only the members the app's code uses. */
public final class SdkBuilder {
    public ExoPlayer player;
    public PlayerView playerView;
    public boolean analyticsEnabled;
    public SdkMetadata metadata;
    public AppInfo partner;
    public String userAgent;
    public Logger2 logger;
    public SdkOptions options;
}
