/*
 * Turns a key pressed on the player screen into a key effect and emits it on the view model's
 * events as a suspending call. effectOf chooses the effect: channel up, channel down, a digit as
 * its character, or a generic effect for any other key. invoke passes the caller's continuation on
 * to the emit.
 */
package jobs;

import android.view.KeyEvent;

import com.obdanex.androidtv.presentation.stateholder.PlaybackActivityViewModel;

import effect.ChannelDownKeyEffect;
import effect.ChannelUpKeyEffect;
import effect.GenericKeyEffect;
import effect.NumberKeyEffect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A key pressed on the player screen, emitted as a key effect into PlaybackActivityViewModel.events:
 * channel up/down, a digit of a channel number, or any other key.
 */
public final class PlaybackKeyJob implements Function2<Object, Continuation<? super Unit>, Object> {
    public final int keyCode;
    public final PlaybackActivityViewModel viewModel;

    public PlaybackKeyJob(int keyCode, PlaybackActivityViewModel viewModel, Continuation<?> completion) {
        this.keyCode = keyCode;
        this.viewModel = viewModel;
    }

    public static Object effectOf(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            return ChannelUpKeyEffect.INSTANCE;
        }
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            return ChannelDownKeyEffect.INSTANCE;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The digit key codes are contiguous, so KEYCODE_5 minus KEYCODE_0 is 5, and '0' plus
            // 5 gives the character '5'.
            return new NumberKeyEffect((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
        }
        return GenericKeyEffect.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The key code is mapped to its effect only when the job runs, not when it is built.
        return viewModel.events.emit(effectOf(keyCode), continuation);
    }
}
