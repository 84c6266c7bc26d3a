/*
 * Pairs a channel with the states of its current and next programme cells. It gives the row value
 * equality over all three parts, so two rows built from equal parts compare equal and hash alike.
 */
package epg;

import java.util.Objects;

import media.stream.Channel;

/** One row of the channel guide: the channel with its current and next programme cells. */
public final class ChannelListItem {
    public final Channel channel;
    public final EpgState currentEpg;
    public final EpgState nextEpg;

    public ChannelListItem(Channel channel, EpgState currentEpg, EpgState nextEpg) {
        this.channel = channel;
        this.currentEpg = currentEpg;
        this.nextEpg = nextEpg;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChannelListItem)) {
            return false;
        }
        ChannelListItem item = (ChannelListItem) other;
        // channel is dereferenced directly, so comparing an item whose channel is null throws
        // here. The two EPG states may be null and then match only null.
        return channel.equals(item.channel) && Objects.equals(currentEpg, item.currentEpg) && Objects.equals(nextEpg, item.nextEpg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, currentEpg, nextEpg);
    }
}
