package timeline;

/** Stand-in for the ad-insertion SDK's time span told to listeners when a break is added (the SDK is served by no registry): only the members the app's code uses. */
public final class TimeSpan {
    public final long start;
    public final long duration;

    public TimeSpan(long start, long duration) {
        this.start = start;
        this.duration = duration;
    }
}
