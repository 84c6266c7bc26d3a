/*
 * Holds the live player screen's views: the root, a number-pad layout, the typed channel-number
 * text, the player view and a frame for a child fragment. inflate inflates the playback layout and
 * hands the result to bind. bind looks up the four children and casts the view itself to
 * ConstraintLayout. pvPlayer is also exposed as playerView, and playerChildFragment as container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdanex.androidtv.R;

/** Binding of layout fragment_playback_video, the live player fragment's layout. */
public final class NumberPadBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout numberPad;
    public final FrameLayout playerChildFragment;
    public final FrameLayout container;
    public final PlayerView pvPlayer;
    public final PlayerView playerView;
    public final TextView typedChannelNumber;

    public NumberPadBinding(ConstraintLayout root, ConstraintLayout numberPad, FrameLayout playerChildFragment, PlayerView pvPlayer, TextView typedChannelNumber) {
        this.root = root;
        this.numberPad = numberPad;
        this.playerChildFragment = playerChildFragment;
        this.container = playerChildFragment;
        this.pvPlayer = pvPlayer;
        this.playerView = pvPlayer;
        this.typedChannelNumber = typedChannelNumber;
    }

    /**
     * Derives the root from the player view's parent. That parent must be a ConstraintLayout or
     * the cast throws, and a player view without a parent gives a null root.
     */
    public NumberPadBinding(ConstraintLayout numberPad, FrameLayout playerChildFragment, PlayerView pvPlayer, TextView typedChannelNumber) {
        this((ConstraintLayout) pvPlayer.getParent(), numberPad, playerChildFragment, pvPlayer, typedChannelNumber);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NumberPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach follows LayoutInflater. When it is true, the tree is added to parent and inflate
        // returns parent rather than the layout's own root, so bind then casts and binds parent.
        return bind(inflater.inflate(R.layout.fragment_playback_video, parent, attach));
    }

    public static NumberPadBinding bind(View view) {
        // The view is cast to ConstraintLayout, so it must be the layout root. Children the lookup
        // does not find are passed on as null, unchecked.
        return new NumberPadBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.number_pad),
                ViewBindings.findChildViewById(view, R.id.player_child_fragment),
                ViewBindings.findChildViewById(view, R.id.pv_player),
                ViewBindings.findChildViewById(view, R.id.typed_channel_number));
    }
}
