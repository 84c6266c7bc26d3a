/*
 * Wraps an ImageView as a Glide drawable target that carries a caller-supplied integer index.
 */
package image.target;

import android.widget.ImageView;

public final class SizedImageViewTarget extends com.bumptech.glide.request.target.DrawableImageViewTarget {

    public final int index;

    public SizedImageViewTarget(ImageView view, int index) {
        super(view);
        this.index = index;
    }

}
