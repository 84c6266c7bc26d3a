/*
 * Turns each ErrorEffect from the splash event flow into a non-cancelable popup. The popup shows
 * the effect's message and an icon chosen by its error kind, with two buttons labelled from the
 * app texts in the view model's error state. Events of any other type are ignored, and each
 * invocation returns Unit straight away without suspending.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.jobs.SplashStartupJob;
import app.livetv.ui.DialogClickListener;
import app.model.ErrorKind;
import app.util.TextLookup;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.data.model.lang.AppTextsDto;
import com.obdanex.androidtv.presentation.screen.SplashActivity;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;

import effect.ErrorEffect;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects SplashViewModel.eventFlow on the splash: an ErrorEffect (no internet) shows the error
 * popup. Close ends the app; Retry runs the start-up checks again.
 */
public final class SplashNavigationCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final SplashActivity activity;

    /**
     * The completion continuation is accepted but not stored; only the activity is kept.
     */
    public SplashNavigationCollector(SplashActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object event, Continuation<? super Unit> continuation) {
        if (event instanceof ErrorEffect) {
            showError((ErrorEffect) event);
        }
        return Unit.INSTANCE;
    }

    public void showError(ErrorEffect effect) {
        SplashViewModel viewModel = activity.getViewModel();
        // If no app texts have loaded, textMap is null and both button labels come from
        // TextLookup.findText with a null map.
        AppTextsDto texts = viewModel.errorFlow.getValue().item;
        Map<String, String> textMap = texts != null ? texts.getData() : null;
        View view = activity.getLayoutInflater().inflate(R.layout.error_popup_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // Back presses and outside touches leave the popup open; only its buttons close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.txtErrorMessage)).setText(effect.message);
        ((ImageView) view.findViewById(R.id.errorIcon)).setImageResource(
                effect.errorType == ErrorKind.NoInternet ? R.drawable.connection_error : R.drawable.error_icons);
        TextView retry = view.findViewById(R.id.btnBackToHome);
        retry.setText(TextLookup.findText("ERROR_BUTTON_2", textMap));
        // Retry dismisses the popup first. It then starts a fresh SplashStartupJob in the view
        // model's scope on the default dispatcher, so the checks run off the main thread and are
        // cancelled along with that scope.
        retry.setOnClickListener(button -> {
            dialog.dismiss();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, c) -> new SplashStartupJob(viewModel).run(scope, c));
        });
        TextView close = view.findViewById(R.id.btnCloseApp);
        close.setText(TextLookup.findText("ERROR_BUTTON_1", textMap));
        // When the effect hides Close, Retry is the only way out of the popup.
        close.setVisibility(effect.showCloseAppButton ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new DialogClickListener(0, dialog, activity));
        dialog.show();
        // Focus goes to Retry after show(), so remote-control navigation starts there whether or
        // not Close is visible.
        retry.requestFocus();
    }
}
