/*
 * When the splash media finishes playing, launches splashDispatchJob for the activity's
 * SplashViewModel in that view model's scope. The follow-up work is therefore tied to the view
 * model, not to the MediaPlayer.
 */
package app.livetv.ui;

import android.media.MediaPlayer;

import app.jobs.SplashDispatchJobKt;
import com.obdanex.androidtv.presentation.screen.SplashActivity;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public SplashCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int initialState = SplashActivity.INITIAL_STATE;
        SplashActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        SplashViewModel viewModel = activity.getViewModel();
        // EmptyCoroutineContext keeps the scope's own dispatcher. The lambda ignores its scope
        // argument and forwards only the continuation.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SplashDispatchJobKt.splashDispatchJob(viewModel, continuation));
    }
}
