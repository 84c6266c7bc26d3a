/*
 * Tells AsyncListDiffer how to compare items for the two guide lists. Type 0 compares ChannelEpg
 * entries, matching them by start date and then by full equality. Any other type compares
 * ChannelListItem rows, matching them by channel id and then by full equality. The type must match
 * the element class of the list it serves, or the casts throw ClassCastException.
 */
package app.guide;

import androidx.recyclerview.widget.DiffUtil;

import epg.ChannelListItem;

import media.stream.ChannelEpg;

public final class SpacerItem extends DiffUtil.ItemCallback {

    public final int type;

    public SpacerItem(final int kind) {

        this.type = kind;
    }

    @Override
    public boolean areItemsTheSame(final Object oldItem, final Object newItem) {

        switch (this.type) {

            case 0: {

                final ChannelEpg oldEpg = (ChannelEpg) oldItem;
                final ChannelEpg newEpg = (ChannelEpg) newItem;

                // Two programs with equal start dates count as the same entry, so a changed name
                // or live flag leads to a rebind rather than a remove and insert.
                return oldEpg.startDate.equals(newEpg.startDate);
            }

            default: {

                final ChannelListItem oldData = (ChannelListItem) oldItem;
                final ChannelListItem newData = (ChannelListItem) newItem;

                // Ids are ints compared by value, so a row keeps its identity when only its EPG
                // states change; areContentsTheSame then decides whether it is rebound.
                return oldData.channel.id == newData.channel.id;
            }
        }
    }

    @Override
    public boolean areContentsTheSame(final Object oldItem, final Object newItem) {

        switch (this.type) {

            case 0: {

                final ChannelEpg oldEpg = (ChannelEpg) oldItem;
                final ChannelEpg newEpg = (ChannelEpg) newItem;

                return oldEpg.equals(newEpg);
            }

            default: {

                final ChannelListItem oldData = (ChannelListItem) oldItem;
                final ChannelListItem newData = (ChannelListItem) newItem;

                return oldData.equals(newData);
            }
        }
    }
}
