/*
 * Mutable settings for one ad session; AdBreakController reads enabled, retryCount and
 * tracker.edgeMargin from it, and every field starts at Java's default value.
 */
package app.ads.player;

import breaks.BreakSettings;

import encoding.buffer.RequestBuffer;

import java.util.List;

import media.StreamSource;

import tracking.TrackingSettings;

public final class SessionInfo {
    public boolean enabled;
    public RequestBuffer request;
    public BreakSettings adBreak;
    public TrackingSettings tracker;
    public StreamSource source;
    public int retryCount;
    public String adId;
    public List events;
    public String label;
    public String retrySec;
}
