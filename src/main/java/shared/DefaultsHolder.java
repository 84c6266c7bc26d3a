package shared;

import androidx.core.os.BundleKt;

import app.livetv.ui.ChannelDetailsFragment;
import app.livetv.ui.ContentInfoFragment;
import kotlin.Pair;
import media.stream.Channel;
import media.stream.ChannelEpg;

/**
 * The companion object of the guide's Java fragments (content info, channel details). R8 merged their
 * empty companions into one class, told apart by an id.
 */
public final class DefaultsHolder {
    public final int id;

    public DefaultsHolder(int id, int unused) {
        this.id = id;
    }

    /** The programme info of [program] on [channelName]; its view model reads "arg_program". */
    public static ContentInfoFragment newContentInfoFragment(ChannelEpg program, String channelId, String channelName) {
        ContentInfoFragment fragment = new ContentInfoFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_program", program), new Pair<>("channel_id", channelId),
                new Pair<>("channel_name", channelName)));
        return fragment;
    }

    /** The channel details screen of [channel]. */
    public static ChannelDetailsFragment newChannelDetailsFragment(Channel channel) {
        return ChannelDetailsFragment.newInstance(channel);
    }
}
