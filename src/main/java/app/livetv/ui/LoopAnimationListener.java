/*
 * Animation listener that ignores start and repeat events and, on end, starts the stored
 * TranslateAnimation on the stored ImageView.
 */
package app.livetv.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class LoopAnimationListener implements Animation.AnimationListener {
    public final ImageView imageView;
    public final TranslateAnimation animation;

    public LoopAnimationListener(ImageView imageView, TranslateAnimation animation) {
        this.imageView = imageView;
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * If this listener is set on the stored animation itself, every end restarts it, so the image
     * keeps moving until the listener or animation is replaced.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Chains into the stored animation, not the one that just ended
        imageView.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
