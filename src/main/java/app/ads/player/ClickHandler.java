/*
 * One click listener class shared by several views, with type choosing what a click does and owner
 * supplying the object it acts on. Type 0 reports an ad click on the current break of an
 * AdBreakController and notifies its segment listeners. Type 1 toggles a debug layout, type 2
 * sends a back press to a fragment's activity, type 3 dismisses a dialog, and any other type runs
 * a popup's back action. The owner must be of the class its type expects, or the cast throws
 * ClassCastException.
 */
package app.ads.player;

import android.app.AlertDialog;
import android.view.View;

import adview.AdViewHolder;

import app.valvabex.AdSession;
import app.valvabex.TimeRange;
import app.valvabex.TrackingEvent;

import app.livetv.ui.ContentInfoFragment;

import com.obdanex.androidtv.presentation.widget.ChannelListPopup;

import androidx.fragment.app.FragmentActivity;

import debug.DebugToggle;

import shared.DefaultsHolder;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;

import segments.SegmentListener;

import kotlin.jvm.internal.Intrinsics;

import omid.ObstructionTracker;


public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public ClickHandler(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                AdBreakController controller = (AdBreakController) owner;
                // Starts at 0 and is filled from the player clock; a position of 0, or no clock at
                // all, means the click is ignored.
                long position = 0L;
                SessionInfo config = controller.config;
                // With ad clicks disabled in the session config, the click does nothing.
                if (config.enabled) {
                    if (position == 0L) {
                        player.adapter.Media3PlayerAdapter clock = controller.clock;
                        if (clock != null) {
                            position = clock.getPosition();
                        }
                    }
                    if (position != 0L) {
                        // Math.ceil of a whole number returns it unchanged, so intercept equals
                        // the clock position.
                        long intercept = (long) Math.ceil(position);
                        TimeRange previous = controller.currentBreak;
                        // A lookup only happens when a current break is already set; with
                        // currentBreak null the click is dropped. Together with the check below,
                        // every such click looks the break up again.
                        if (previous != null) {
                            if (intercept >= previous.start && intercept <= previous.end) {
                                controller.currentBreak = controller.findBreakAt(Long.valueOf(intercept));
                            }
                            // A click outside the current break looks up the break that holds it.
                            if (intercept < previous.start || intercept > previous.end) {
                                controller.currentBreak = controller.findBreakAt(Long.valueOf(intercept));
                            }
                            AdSession aAdBreak = controller.currentBreak;
                            if (aAdBreak != null) {
                                long aStart = aAdBreak.start;
                                long toWatch = config.tracker.edgeMargin;
                                // The click counts only when it is at least edgeMargin inside both
                                // ends: a break from 10000 to 40000 with margin 2000 accepts 12000
                                // through 38000 inclusive.
                                if (intercept >= aStart + toWatch && intercept <= aAdBreak.end - toWatch) {
                                    // The CLICK event is sent only while the break is not marked
                                    // clicked; the listeners below are notified on every accepted
                                    // click either way.
                                    if (!aAdBreak.clicked) {
                                        long tm = (long) Math.floor(intercept - aStart);
                                        aAdBreak.track(TrackingEvent.CLICK, tm);
                                    }
                                    ArrayList callbacks = controller.listeners.listeners;
                                    if (callbacks != null) {
                                        Iterator iterator = callbacks.iterator();
                                        while (iterator.hasNext()) {
                                            SegmentListener segmentListener = (SegmentListener) iterator.next();
                                            // refresh runs once per listener, before each
                                            // onAdClicked call.
                                            controller.currentBreak.refresh();
                                            segmentListener.onAdClicked();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;

            case 1:
                // The debug overlay shows after five taps and hides again on the next tap.
                DebugToggle debugHolder = (DebugToggle) owner;
                AdViewHolder adViewHolder = debugHolder.viewHolder;
                View debugLayout = ((View) adViewHolder.rootView).findViewWithTag("daionTopDebugLayout");
                if (debugLayout != null) {
                    // 0 is View.VISIBLE: a visible layout is hidden and removed from the
                    // obstruction tracker. Its tap count is reset, so showing it again takes five
                    // more taps.
                    if (debugLayout.getVisibility() == 0) {
                        debugHolder.tapCount = 0;
                        debugLayout.setVisibility(8);
                        ObstructionTracker omidProvider = (ObstructionTracker) adViewHolder.obstructionTracker;
                        if (omidProvider != null) {
                            omidProvider.removeObstruction(debugLayout);
                        }
                        return;
                    } else {
                        debugHolder.tapCount++;
                        // The layout is registered as an obstruction only while shown, matching
                        // its removal when hidden.
                        if (debugHolder.tapCount >= 5) {
                            debugLayout.setVisibility(View.VISIBLE);
                            ObstructionTracker omidProvider = (ObstructionTracker) adViewHolder.obstructionTracker;
                            if (omidProvider != null) {
                                omidProvider.addObstruction(debugLayout, 2);
                            }
                        }
                        return;
                    }
                } else {
                    return;
                }

            case 2:
                ContentInfoFragment fragment = (ContentInfoFragment) owner;
                DefaultsHolder companion = ContentInfoFragment.Companion;
                // Throws if fragment is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so the click is then ignored.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;

            case 3:
                ((AlertDialog) owner).dismiss();
                return;

            default:
                ChannelListPopup popup = (ChannelListPopup) owner;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                Function0 onBackPressed = popup.backAction;
                // With no back action set, the click has no effect.
                if (onBackPressed != null) {
                    onBackPressed.invoke();
                    return;
                }
                return;
        }
    }
}
