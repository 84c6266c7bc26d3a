package app.livetv.ui;

import android.media.MediaPlayer;

import app.jobs.SplashDispatchJob;
import com.obdanex.androidtv.presentation.screen.SplashActivity;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;

/**
 * When the splash clip finishes, starts SplashDispatchJob on the activity's view model. The error
 * listener does the same, so both outcomes move on.
 */
public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public SplashCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int initialState = SplashActivity.INITIAL_STATE;
        SplashActivity activity = this.activity;
        mf.h_2.h(activity, "this$0");
        SplashViewModel viewModel = activity.getViewModel();
        com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(viewModel), null, 0, new SplashDispatchJob(viewModel, null), 3);
    }
}
