/*
 * Runs a Glide size determiner's measuring step on each pre-draw pass from outside the determiner.
 * It holds the determiner weakly and reads its queued SizeReadyCallbacks and its view through
 * PrivateMembers. It computes the target width and height with the determiner's own
 * getTargetDimen. Once both values are usable, it notifies each callback, unregisters the
 * determiner's layout listener and empties the queue. Both constructors take the member named
 * sizeDeterminer from a ViewTarget or a CustomViewTarget, and the two branches of onPreDraw differ
 * only in their log tag.
 */
package image.target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.store.PrivateMembers;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Weak, so this listener does not keep the determiner, or the view it holds, alive; once the
     * referent is cleared, onPreDraw does nothing.
     */
    public final WeakReference targetRef;
    // 0: the target is a CustomTargetSizeDeterminer, 1: a ViewTargetSizeDeterminer
    public final int state;

    /**
     * The sizeDeterminer member is read once here, so a determiner that replaces it later is not
     * seen by this listener.
     */
    public PreDrawListener(ViewTarget<?, ?> view) {
        this.state = 1;
        this.targetRef = new WeakReference(PrivateMembers.field(view, "sizeDeterminer"));
    }

    public PreDrawListener(CustomViewTarget<?, ?> view) {
        this.state = 0;
        this.targetRef = new WeakReference(PrivateMembers.field(view, "sizeDeterminer"));
    }

    /**
     * Always returns true, so the pending draw goes ahead whether or not a size was resolved; an
     * unresolved size is tried again on the next pass this listener receives.
     */
    @Override
    public final boolean onPreDraw() {
        int layoutWidth;
        int layoutHeight;
        Object customDeterminer;
        Object viewDeterminer;
        switch (this.state) {
            case 0:
                // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                customDeterminer = this.targetRef.get();
                if (customDeterminer != null) {
                    // An unchecked cast of the determiner's queue. When the queue is empty,
                    // including on every pass after it was cleared below, nothing is measured.
                    ArrayList<SizeReadyCallback> arrayList = (ArrayList<SizeReadyCallback>) PrivateMembers.field(customDeterminer, "cbs");
                    if (!arrayList.isEmpty()) {
                        View view = (View) PrivateMembers.field(customDeterminer, "view");
                        // Sum of left and right padding, passed to getTargetDimen as the padding
                        // size.
                        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int width = view.getWidth();
                        // Without layout params, 0 is passed as the requested size.
                        if (layoutParams != null) {
                            layoutWidth = layoutParams.width;
                        } else {
                            layoutWidth = 0;
                        }
                        int targetWidth = (int) PrivateMembers.call(customDeterminer, "getTargetDimen", width, layoutWidth, paddingRight);
                        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int height = view.getHeight();
                        if (layoutParams2 != null) {
                            layoutHeight = layoutParams2.height;
                        } else {
                            layoutHeight = 0;
                        }
                        int targetHeight = (int) PrivateMembers.call(customDeterminer, "getTargetDimen", height, layoutHeight, paddingBottom);
                        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so either a positive
                        // size or that marker counts as usable. For example, a width of 280 with a
                        // height of MIN_VALUE notifies the callbacks, while a width of 0 leaves
                        // them queued for a later pass.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Iterates a copy so the list can change during a callback without
                            // breaking the loop. Every queued callback must be a SizeReadyCallback,
                            // or the cast throws.
                            for (SizeReadyCallback callback : new ArrayList<>(arrayList)) {
                                callback.onSizeReady(targetWidth, targetHeight);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // Removing a listener from an observer that is no longer alive throws
                            // IllegalStateException, hence the check. The listener removed is the
                            // determiner's own layoutListener, which is not necessarily this
                            // instance.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) PrivateMembers.field(customDeterminer, "layoutListener"));
                            }
                            PrivateMembers.call(customDeterminer, "clearCallbacksAndListener");
                            // Emptying the queue after the callbacks fire makes any later pass
                            // return early instead of notifying them again.
                            arrayList.clear();
                        }
                    }
                }
                return true;
            // Taken for state 1 and for any value other than 0, with the ViewTarget log tag.
            default:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                viewDeterminer = this.targetRef.get();
                if (viewDeterminer != null) {
                    ArrayList<SizeReadyCallback> arrayList2 = (ArrayList<SizeReadyCallback>) PrivateMembers.field(viewDeterminer, "cbs");
                    if (!arrayList2.isEmpty()) {
                        View view2 = (View) PrivateMembers.field(viewDeterminer, "view");
                        int paddingRight2 = view2.getPaddingRight() + view2.getPaddingLeft();
                        ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
                        int width2 = view2.getWidth();
                        if (layoutParams3 != null) {
                            layoutWidth = layoutParams3.width;
                        } else {
                            layoutWidth = 0;
                        }
                        int targetWidth2 = (int) PrivateMembers.call(viewDeterminer, "getTargetDimen", width2, layoutWidth, paddingRight2);
                        int paddingBottom2 = view2.getPaddingBottom() + view2.getPaddingTop();
                        ViewGroup.LayoutParams layoutParams4 = view2.getLayoutParams();
                        int height2 = view2.getHeight();
                        if (layoutParams4 != null) {
                            layoutHeight = layoutParams4.height;
                        } else {
                            layoutHeight = 0;
                        }
                        int targetHeight2 = (int) PrivateMembers.call(viewDeterminer, "getTargetDimen", height2, layoutHeight, paddingBottom2);
                        // Same usability rule as the custom branch: each dimension must be
                        // positive or equal to SIZE_ORIGINAL before any callback runs.
                        if ((targetWidth2 > 0 || targetWidth2 == Integer.MIN_VALUE) && (targetHeight2 > 0 || targetHeight2 == Integer.MIN_VALUE)) {
                            for (SizeReadyCallback callback : new ArrayList<>(arrayList2)) {
                                callback.onSizeReady(targetWidth2, targetHeight2);
                            }
                            ViewTreeObserver viewTreeObserver2 = view2.getViewTreeObserver();
                            if (viewTreeObserver2.isAlive()) {
                                viewTreeObserver2.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) PrivateMembers.field(viewDeterminer, "layoutListener"));
                            }
                            PrivateMembers.call(viewDeterminer, "clearCallbacksAndListener");
                            arrayList2.clear();
                        }
                    }
                }
                return true;
        }
    }
}
