package image.target;

import android.widget.ImageView;

public final class SizedImageViewTarget extends BaseImageViewTarget {

    /**
     * Set once at construction; this class never changes it.
     */
    public final int index;

    public SizedImageViewTarget(ImageView view, int index) {
        super(view);
        this.index = index;
    }

}
