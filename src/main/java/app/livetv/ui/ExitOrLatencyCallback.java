/*
 * Two-argument callback for LivePlayerFragment whose kind picks one of two unrelated jobs. Kind 0
 * receives a dialog and a view; it dismisses the dialog, finishes the activity's task and ends the
 * process. Any other kind receives a latency type and a value. Unless the type is seek, it
 * launches LivePlayerLatencyReportJob on the IO dispatcher in the view model's scope, passing the
 * player view's size and the current video bitrate.
 */
package app.livetv.ui;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.jobs.LivePlayerLatencyReportJob;
import app.player.PlayerController;
import com.obdanex.androidtv.data.model.qoe.LatencyType;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

public final class ExitOrLatencyCallback extends Lambda implements Function2 {
    public final int kind;
    public final LivePlayerFragment owner;

    public ExitOrLatencyCallback(LivePlayerFragment owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int bitrate;
        int kind = this.kind;
        LivePlayerFragment fragment = this.owner;
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) first;
                View view = (View) second;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                dialog.dismiss();
                fragment.requireActivity().finishAffinity();
                // finishAffinity only finishes activities; System.exit(0) then ends the whole
                // process.
                System.exit(0);
                // Runs only if System.exit were to return, and lets this case end without a return
                // value.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                LatencyType latencyType = (LatencyType) first;
                double doubleValue = ((Number) second).doubleValue();
                Intrinsics.checkNotNullParameter(latencyType, "latencyType");
                // Seek latency is never reported.
                if (latencyType != LatencyType.seek) {
                    LivePlayerViewModel viewModel = fragment.getLivePlayerViewModel();
                    int width = fragment.getBinding4().playerView.getWidth();
                    int height = fragment.getBinding4().playerView.getHeight();
                    PlayerController controller = fragment.playerWrapper;
                    // Bitrate falls back to 0 when there is no controller, player or current video
                    // format. Otherwise media3's Format.bitrate is used as is, which can be
                    // Format.NO_VALUE (-1) when unknown.
                    if (controller != null) {
                        ExoPlayer player = controller.player;
                        if (player != null) {
                            Format format = player.getVideoFormat();
                            if (format != null) {
                                bitrate = format.bitrate;
                            } else {
                                bitrate = 0;
                            }
                        } else {
                            bitrate = 0;
                        }
                    } else {
                        bitrate = 0;
                    }
                    // Width and height are read before launch, so the job gets the view size at
                    // report time.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LivePlayerLatencyReportJob(viewModel, latencyType, doubleValue, width, height, bitrate, null));
                }
                return Unit.INSTANCE;
        }
    }
}
