package app.livetv.ui;

import app.jobs.LivePlayerQoeReportJob;
import app.jobs.PlaybackErrorJob;
import app.player.PlayerController;
import app.ui.text.LiveStreamTexts;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

/**
 * Two behaviours chosen by kind. Kind 0 passes a Boolean to the view model's updateState; any
 * other kind handles a playback error.
 */
public final class PlaybackErrorCallback extends eg.i_2 implements dg.l_2 {
    public final int kind;
    public final LivePlayerFragment owner;

    public PlaybackErrorCallback(LivePlayerFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c(Object obj) {
        rf.w_2 unit = rf.w_2.a;
        int kind = this.kind;
        LivePlayerFragment fragment = this.owner;
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kg.h_2[] properties = LivePlayerFragment.bindingProperties;
                fragment.getLivePlayerViewModel().updateState(booleanValue);
                return unit;
            default:
                t1.t0_2 error = (t1.t0_2) obj;
                mf.h_2.h(error, "it");
                Throwable cause = error.getCause();
                String localizedMessage;
                // The cause's localized message wins. The error's own message is used only when
                // there is no cause or the cause has no message.
                if (cause == null || (localizedMessage = cause.getLocalizedMessage()) == null) {
                    localizedMessage = error.getLocalizedMessage();
                }
                // The empty fallback keeps the first part of the report message from reading
                // "null".
                if (localizedMessage == null) {
                    localizedMessage = "";
                }
                kg.h_2[] delegatedProperties = LivePlayerFragment.bindingProperties;
                LivePlayerViewModel viewModel = fragment.getLivePlayerViewModel();
                la.b_2.m().a(error);
                // Both texts are read once, at the moment of the error, and passed to
                // PlaybackErrorJob.
                String networkErrorMessage = ((LiveStreamTexts) viewModel.liveTexts.y.getValue()).networkErrorMessage;
                String playerErrorMessage = ((LiveStreamTexts) viewModel.liveTexts.y.getValue()).playerErrorMessage;
                com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(viewModel), null, 0, new PlaybackErrorJob(error, viewModel, playerErrorMessage, networkErrorMessage, null), 3);
                // The QoE report is started after the error job. It uses the player view's current
                // size, which is 0 before layout.
                LivePlayerViewModel qoeViewModel = fragment.getLivePlayerViewModel();
                int width = fragment.getBinding4().playerView.getWidth();
                int height = fragment.getBinding4().playerView.getHeight();
                PlayerController controller = fragment.playerWrapper;
                int bitrate;
                // Bitrate is 0 when there is no controller, no player or no format. The three
                // report branches below differ only in that value.
                if (controller != null) {
                    a2.r_2 player = controller.player;
                    if (player != null) {
                        a2.n0_2 playerImpl = (a2.n0_2) player;
                        playerImpl.v1();
                        t1.u_2 format = playerImpl.P;
                        if (format != null) {
                            bitrate = format.F;
                            // Example: if error.y is 1002, the code is "EXOPLAYER_1002" and the
                            // message is the localized text, a space, then getMessage().
                            String code = "EXOPLAYER_" + error.y;
                            String message = localizedMessage + " " + error.getMessage();
                            mf.h_2.h(code, "code");
                            mf.h_2.h(message, "errorMessage");
                            com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(qoeViewModel), og.o0_2.c, 0, new LivePlayerQoeReportJob(qoeViewModel, width, height, bitrate, code, message, null), 2);
                            return unit;
                        }
                        bitrate = 0;
                        String code = "EXOPLAYER_" + error.y;
                        String message = localizedMessage + " " + error.getMessage();
                        mf.h_2.h(code, "code");
                        mf.h_2.h(message, "errorMessage");
                        com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(qoeViewModel), og.o0_2.c, 0, new LivePlayerQoeReportJob(qoeViewModel, width, height, bitrate, code, message, null), 2);
                        return unit;
                    }
                }
                bitrate = 0;
                String code = "EXOPLAYER_" + error.y;
                String message = localizedMessage + " " + error.getMessage();
                mf.h_2.h(code, "code");
                mf.h_2.h(message, "errorMessage");
                com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(qoeViewModel), og.o0_2.c, 0, new LivePlayerQoeReportJob(qoeViewModel, width, height, bitrate, code, message, null), 2);
                return unit;
        }
    }
}
