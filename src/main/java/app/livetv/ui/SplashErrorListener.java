/*
 * On a splash media error, launches the same splashDispatchJob in the view model's scope as the
 * completion path. A failed playback therefore reaches the same next step as a finished one.
 */
package app.livetv.ui;

import android.media.MediaPlayer;

import app.jobs.SplashDispatchJobKt;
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        SplashViewModel viewModel = activity.getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SplashDispatchJobKt.splashDispatchJob(viewModel, continuation));
        // Returning true marks the error as handled. Under MediaPlayer's contract that keeps
        // OnCompletionListener from also firing, so the job is not launched twice.
        return true;
    }
}
