/*
 * A serializable ticket result with three optional strings: duration, expiresAt and url. Its
 * bitmask constructor, filled by TicketResultSerializer, nulls any field whose bit is missing, and
 * equality and hashing compare all three fields with null-safe handling.
 */
package app.ticket.data;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

import kotlinx.serialization.Serializable;

@Serializable
public final class TicketResult {
    public static final TicketResultCompanion Companion = new TicketResultCompanion();

    /**
     * Bit 1 is duration, 2 is expiresAt and 4 is url. For example, bitmask 6 keeps expiresAt and
     * url and sets duration to null.
     */
    public TicketResult(int bitmask, String duration, String expiresAt, String url) {
        if ((bitmask & 1) == 0) {
            this.duration = null;
        } else {
            this.duration = duration;
        }
        if ((bitmask & 2) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((bitmask & 4) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    public final String duration;
    public final String expiresAt;
    public final String url;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketResult)) return false;

        TicketResult that = (TicketResult) o;

        // areEqual counts two nulls as equal, so fields absent on both sides match.
        if (!Intrinsics.areEqual(this.duration, that.duration)) return false;

        if (!Intrinsics.areEqual(this.expiresAt, that.expiresAt)) return false;

        return Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public final int hashCode() {
        // The fields are folded with a multiplier of 31, with null as 0. An all-null result hashes
        // to 0.
        int hash = ((this.duration == null) ? 0 : this.duration.hashCode()) * 31;

        hash = (hash + ((this.expiresAt == null) ? 0 : this.expiresAt.hashCode())) * 31;

        return hash + ((this.url == null) ? 0 : this.url.hashCode());
    }

    @Override
    public final String toString() {
        // The builder already holds everything up to "url="; the url value and the closing
        // parenthesis are handed to StringFormatter.appendClosing.
        return StringFormatter.appendClosing(new StringBuilder("TicketResult(duration=").append(this.duration)
                .append(", expiresAt=").append(this.expiresAt).append(", url="), this.url, ')');
    }
}
