package app.valvabex;

/** Stand-in for the ad-insertion SDK's time range of an ad break (program-date ms, half-open) (the SDK is served by no registry): only the members the app's code uses. */
public class TimeRange {
    public long start;
    public long end;
}
