/*
 * Immutable pair of an advertising id and its limit-ad-tracking flag, produced by
 * AdvertisingIdTask and read in its onPostExecute.
 */
package app.ads.id;

public final class AdvertisingIdInfo {
    public final String advertisingId;
    public final boolean limitTracking;

    public AdvertisingIdInfo(String advertisingId, boolean limitTracking) {
        this.advertisingId = advertisingId;
        this.limitTracking = limitTracking;
    }
}
