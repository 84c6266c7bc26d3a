/*
 * Runs member injection for an activity the first time its context becomes available, casting the
 * stored object to the activity type that kind selects. The activity's injected flag is set before
 * the generated component's inject call, so a later context callback for the same activity injects
 * nothing.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.factory.ActivityComponentBindings;
import app.livetv.ui.ComponentActivityBase;

import com.obdanex.androidtv.presentation.screen.PlaybackActivity;

/**
 * Injects an activity once its context is available (Hilt_*Activity's listener): kind 1 is
 * PlaybackActivity, kind 2 an activity built on ComponentActivityBase.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Any kind other than 1 takes the else branch and casts to ComponentActivityBase, so an
        // object of another type throws ClassCastException there.
        if (kind == 1) {
            PlaybackActivity playbackActivity = (PlaybackActivity) activity;
            if (!playbackActivity.injected) {
                playbackActivity.injected = true;
                ((ActivityComponentBindings) playbackActivity.generatedComponent()).injectPlaybackActivity(playbackActivity);
            }
        } else {
            ComponentActivityBase base = (ComponentActivityBase) activity;
            if (!base.injected) {
                base.injected = true;
                ((ActivityComponentBindings) base.generatedComponent()).injectActivity(base);
            }
        }
    }
}
