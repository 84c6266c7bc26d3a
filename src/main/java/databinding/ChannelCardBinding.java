/*
 * Holds the views of a channel card under the root view passed in: the channel's name text and its
 * logo image. bind looks both children up by id below that root and hands them to the constructor.
 * getRoot returns the same root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdanex.androidtv.R;

/** Binding of layout channel_card (a channel's name and logo on the player controls). */
public final class ChannelCardBinding implements ViewBinding {
    public final View root;
    public final TextView txtChannelName;
    public final ImageView imgvChannelLogo;

    public ChannelCardBinding(View root, TextView txtChannelName, ImageView imgvChannelLogo) {
        this.root = root;
        this.txtChannelName = txtChannelName;
        this.imgvChannelLogo = imgvChannelLogo;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * bind looks up each child by id below view and does not check the result, so a child the
     * lookup cannot find is stored as null in its field.
     */
    public static ChannelCardBinding bind(View view) {
        return new ChannelCardBinding(view,
                ViewBindings.findChildViewById(view, R.id.txt_channel_name),
                ViewBindings.findChildViewById(view, R.id.imgv_channel_logo));
    }
}
