package appinfo;

/** Stand-in for the ad-insertion SDK's app info (the app's name and version) (the SDK is served by no registry): only the members the app's code uses. */
public final class AppInfo {
    public final String appName;
    public final String appVersion;

    /** The first int is the minifier's class id. */
    public AppInfo(int classId, String appName, String appVersion) {
        this.appName = appName;
        this.appVersion = appVersion;
    }
}
