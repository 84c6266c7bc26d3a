package app.livetv.ui;

import android.media.MediaPlayer;

import app.jobs.SplashDispatchJob;
import com.obdanex.androidtv.presentation.screen.SplashActivity;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;

public final class SplashErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        int initialState = SplashActivity.INITIAL_STATE;
        SplashActivity activity = this.activity;
        mf.h_2.h(activity, "this$0");
        SplashViewModel viewModel = activity.getViewModel();
        com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(viewModel), null, 0, new SplashDispatchJob(viewModel, null), 3);
        return true;
    }
}
