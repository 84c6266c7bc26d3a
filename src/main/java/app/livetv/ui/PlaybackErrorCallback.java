/*
 * One-argument player callback for LivePlayerFragment whose kind picks the job. Kind 0 passes a
 * Boolean to the view model's updateState. Any other kind handles a media3 PlaybackException: it
 * builds a readable message and logs the error. It then launches PlaybackErrorJob with the view
 * model's current network and player error texts. Last, it launches LivePlayerQoeReportJob on IO
 * with the player view size, the current video bitrate, an error code and the message. The three
 * QoE paths differ only in bitrate.
 */
package app.livetv.ui;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import app.jobs.LivePlayerQoeReportJob;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.jobs.PlaybackErrorJob;
import app.player.PlayerController;
import app.ui.text.LiveStreamTexts;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

public final class PlaybackErrorCallback extends Lambda implements Function1 {
    public final int kind;
    public final LivePlayerFragment owner;

    public PlaybackErrorCallback(LivePlayerFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        LivePlayerFragment fragment = this.owner;
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                fragment.getLivePlayerViewModel().updateState(booleanValue);
                return unit;
            default:
                PlaybackException error = (PlaybackException) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                Throwable cause = error.getCause();
                String localizedMessage;
                // Fallback order is the cause's localized message, then the exception's own, then
                // an empty string, so the message built below never starts with "null". Example:
                // no cause and a localized text of "Source error" gives "Source error".
                if (cause == null || (localizedMessage = cause.getLocalizedMessage()) == null) {
                    localizedMessage = error.getLocalizedMessage();
                }
                if (localizedMessage == null) {
                    localizedMessage = "";
                }
                LivePlayerViewModel viewModel = fragment.getLivePlayerViewModel();
                Log.e("LivePlayer", "playback error", error);
                // Both texts come from the liveTexts flow's value at error time; later text
                // changes don't reach this job.
                String networkErrorMessage = ((LiveStreamTexts) viewModel.liveTexts.flow.getValue()).networkErrorMessage;
                String playerErrorMessage = ((LiveStreamTexts) viewModel.liveTexts.flow.getValue()).playerErrorMessage;
                // EmptyCoroutineContext adds nothing, so this job keeps the view model scope's own
                // dispatcher, unlike the QoE job, which moves to IO.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackErrorJob(error, viewModel, networkErrorMessage, playerErrorMessage, null));
                LivePlayerViewModel qoeViewModel = fragment.getLivePlayerViewModel();
                int width = fragment.getBinding4().playerView.getWidth();
                int height = fragment.getBinding4().playerView.getHeight();
                // Bitrate is the video format's bitrate only when controller, player and format
                // all exist. Every path builds the same code and message and launches one QoE job.
                PlayerController controller = fragment.playerWrapper;
                int bitrate;
                if (controller != null) {
                    ExoPlayer player = controller.player;
                    if (player != null) {
                        Format format = player.getVideoFormat();
                        if (format != null) {
                            bitrate = format.bitrate;
                            // Example: if the error code is 1002, the code is "EXOPLAYER_1002" and the
                            // message is the localized text, a space, then getMessage().
                            String code = "EXOPLAYER_" + error.errorCode;
                            String message = localizedMessage + " " + error.getMessage();
                            Intrinsics.checkNotNullParameter(code, "code");
                            Intrinsics.checkNotNullParameter(message, "errorMessage");
                            BuildersKt.launch(ViewModelKt.getViewModelScope(qoeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LivePlayerQoeReportJob(qoeViewModel, width, height, bitrate, code, message, null));
                            return unit;
                        }
                        // A player with no current video format reports bitrate 0.
                        bitrate = 0;
                        String code = "EXOPLAYER_" + error.errorCode;
                        String message = localizedMessage + " " + error.getMessage();
                        Intrinsics.checkNotNullParameter(code, "code");
                        Intrinsics.checkNotNullParameter(message, "errorMessage");
                        BuildersKt.launch(ViewModelKt.getViewModelScope(qoeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LivePlayerQoeReportJob(qoeViewModel, width, height, bitrate, code, message, null));
                        return unit;
                    }
                }
                // Reached when there is no controller or no player, so bitrate is 0.
                bitrate = 0;
                String code = "EXOPLAYER_" + error.errorCode;
                String message = localizedMessage + " " + error.getMessage();
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "errorMessage");
                BuildersKt.launch(ViewModelKt.getViewModelScope(qoeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LivePlayerQoeReportJob(qoeViewModel, width, height, bitrate, code, message, null));
                return unit;
        }
    }
}
