/*
 * Wraps the programme shown in a loaded cell. equals and hashCode follow the wrapped epg, so cells
 * with equal programmes compare equal, as do two cells whose epg is null.
 */
package epg;

import java.util.Objects;

import media.stream.ChannelEpg;

/** A cell showing a programme. */
public final class EpgLoaded implements EpgState {
    public final ChannelEpg epg;

    public EpgLoaded(ChannelEpg epg) {
        this.epg = epg;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EpgLoaded && Objects.equals(epg, ((EpgLoaded) other).epg);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(epg);
    }
}
