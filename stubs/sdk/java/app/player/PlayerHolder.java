package app.player;

/** Stand-in for the ad-insertion SDK's player holder (the SDK is served by no registry): only the members the app's code uses. */
public class PlayerHolder {
    public Object player;
}
