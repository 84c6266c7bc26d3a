package app.livetv.ui;

import android.app.Dialog;
import android.view.View;

import app.jobs.LivePlayerLatencyReportJob;
import app.player.PlayerController;
import com.obdanex.androidtv.data.model.qoe.LatencyType;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

/**
 * Kind 0 handles the exit dialog's button with a Dialog and a View. Other kinds report a latency
 * type and a Number value.
 */
public final class ExitOrLatencyCallback extends eg.i_2 implements dg.p_2 {
    public final int kind;
    public final LivePlayerFragment owner;

    public ExitOrLatencyCallback(LivePlayerFragment owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object g(Object first, Object second) {
        int bitrate;
        int kind = this.kind;
        LivePlayerFragment fragment = this.owner;
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) first;
                View view = (View) second;
                mf.h_2.h(dialog, "dialog");
                mf.h_2.h(view, "<anonymous parameter 1>");
                // Order matters: dismiss the dialog, close every activity of this task, then end
                // the process. The throw is never reached and exists only to satisfy the return
                // type.
                dialog.dismiss();
                fragment.P().finishAffinity();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                LatencyType latencyType = (LatencyType) first;
                double doubleValue = ((Number) second).doubleValue();
                mf.h_2.h(latencyType, "latencyType");
                // Seek latency is never reported. Every other type is sent with the player view
                // size and bitrate.
                if (latencyType != LatencyType.seek) {
                    kg.h_2[] properties = LivePlayerFragment.bindingProperties;
                    LivePlayerViewModel viewModel = fragment.getLivePlayerViewModel();
                    int width = fragment.getBinding4().playerView.getWidth();
                    int height = fragment.getBinding4().playerView.getHeight();
                    PlayerController controller = fragment.playerWrapper;
                    // Bitrate falls back to 0 when the controller, the player or the current
                    // format is missing.
                    if (controller != null) {
                        a2.r_2 player = controller.player;
                        if (player != null) {
                            a2.n0_2 playerImpl = (a2.n0_2) player;
                            playerImpl.v1();
                            t1.u_2 format = playerImpl.P;
                            if (format != null) {
                                bitrate = format.F;
                            } else {
                                bitrate = 0;
                            }
                        } else {
                            bitrate = 0;
                        }
                    } else {
                        bitrate = 0;
                    }
                    com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(viewModel), og.o0_2.c, 0, new LivePlayerLatencyReportJob(viewModel, latencyType, doubleValue, width, height, bitrate, null), 2);
                }
                return rf.w_2.a;
        }
    }
}
