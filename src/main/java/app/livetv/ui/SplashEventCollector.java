/*
 * Reacts to update-check results on the splash screen, running once for each UpdatePayload. An
 * up-to-date event opens the next screen only if the splash video has already completed. A proceed
 * event opens it regardless. An update-available event shows a dialog that cannot be cancelled: a
 * one-button forced dialog built from the force_update layout, or a two-button optional dialog.
 * Any other payload is ignored. Dialog texts come from the data map of the AppTextsDto currently
 * held in the view model's errorFlow, looked up by keys from the update info. When that item is
 * null, a null map is passed to findText.
 */
package app.livetv.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.data.model.lang.AppTextsDto;
import com.obdanex.androidtv.presentation.screen.SplashActivity;

import java.util.Map;

import update.UpdatePayload;

public final class SplashEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Provides the view model, the layout inflater and the dialog context, and is the target of
     * openNextScreen.
     */
    public final SplashActivity $this_collectLatestIn;
    public Object state;

    public SplashEventCollector(SplashActivity splashActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$this_collectLatestIn = splashActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SplashEventCollector splashEventCollector = new SplashEventCollector(this.$this_collectLatestIn, completion);
        splashEventCollector.state = obj;
        return splashEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashEventCollector splashEventCollector = (SplashEventCollector) create((UpdatePayload) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        splashEventCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        UpdatePayload event = (UpdatePayload) this.state;
        boolean isUpToDate = event instanceof events.UpToDateEvent;
        SplashActivity splashActivity = this.$this_collectLatestIn;
        if (isUpToDate) {
            int initToken = SplashActivity.INIT_TOKEN;
            // Up to date but the video is still running: this event does nothing.
            if (splashActivity.getViewModel().uiState.getValue().videoCompleted) {
                SplashActivity.openNextScreen(splashActivity);
            }
        } else if (event instanceof events.UpdateAvailableEvent) {
            int initToken = SplashActivity.INIT_TOKEN;
            boolean splashFinished = splashActivity.getViewModel().uiState.getValue().videoCompleted;
            events.UpdateAvailableEvent updateEvent;
            // The forced dialog shows whether the splash has finished or not; with forceUpdate
            // missing, the event falls through to the optional dialog below.
            if ((updateEvent = (events.UpdateAvailableEvent) event).info.forceUpdate) {
                // Forced update: a single-button dialog from the force_update layout.
                AppTextsDto texts = splashActivity.getViewModel().errorFlow.getValue().item;
                // The text map is read again before each lookup, so every lookup uses the value
                // errorFlow holds at that moment.
                Map textMap = texts != null ? texts.getData() : null;
                appupdate.UpdateInfo info = updateEvent.info;
                String message = app.util.TextLookup.findText(info.messageKey, textMap);
                AppTextsDto texts2 = splashActivity.getViewModel().errorFlow.getValue().item;
                Map textMap2 = texts2 != null ? texts2.getData() : null;
                String confirmLabel = app.util.TextLookup.findText(info.confirmKey, textMap2);
                // The forced dialog passes 0 to UpdateLinkOpener and the optional dialog passes 1,
                // along with the same event.
                UpdateLinkOpener updateAction = new UpdateLinkOpener(splashActivity, event, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
                View view = splashActivity.getLayoutInflater().inflate(R.layout.force_update, null, false);
                // missingId always holds the id being checked. When a lookup returns null, that id
                // names the missing view in the exception. For example, if btnYes is found but
                // buttonLayout is not, the message ends with buttonLayout's resource name.
                int missingId = R.id.btnYes;
                AppCompatButton btnYes = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnYes);
                if (btnYes != null) {
                    missingId = R.id.buttonLayout;
                    // buttonLayout is only checked for presence and is not used afterwards.
                    if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonLayout) != null) {
                        missingId = R.id.txtExitMessage;
                        TextView txtExitMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtExitMessage);
                        if (txtExitMessage != null) {
                            // The root is cast to ConstraintLayout, so a different root type in
                            // force_update throws ClassCastException.
                            AlertDialog dialog = builder.setView((ConstraintLayout) view).create();
                            // Not cancelable: the back key and outside touches do not close the
                            // dialog, so the button is the only way out.
                            dialog.setCancelable(false);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A transparent window background leaves only the layout's own
                                // background visible, without the default dialog frame.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            // 1 is Window.FEATURE_NO_TITLE. It has to be requested before show(),
                            // because that is when the dialog's content is installed.
                            dialog.requestWindowFeature(1);
                            txtExitMessage.setText(message);
                            btnYes.setText(confirmLabel);
                            btnYes.setFocusable(true);
                            btnYes.setFocusableInTouchMode(true);
                            btnYes.setOnClickListener(new dialogs.DismissClickListener(dialog, updateAction, 2));
                            dialog.show();
                            // Returning here keeps the optional dialog below from ever being built
                            // for a forced update.
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                }
                // Reached only when one of the three required views could not be found.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Optional update: a two-button dialog.
            AppTextsDto texts = splashActivity.getViewModel().errorFlow.getValue().item;
            Map textMap = texts != null ? texts.getData() : null;
            events.UpdateAvailableEvent optionalEvent = (events.UpdateAvailableEvent) event;
            String message = app.util.TextLookup.findText(optionalEvent.info.messageKey, textMap);
            AppTextsDto texts2 = splashActivity.getViewModel().errorFlow.getValue().item;
            Map textMap2 = texts2 != null ? texts2.getData() : null;
            appupdate.UpdateInfo info = optionalEvent.info;
            String dismissLabel = app.util.TextLookup.findText(info.dismissKey, textMap2);
            AppTextsDto texts3 = splashActivity.getViewModel().errorFlow.getValue().item;
            Map textMap3 = texts3 != null ? texts3.getData() : null;
            String confirmLabel = app.util.TextLookup.findText(info.confirmKey, textMap3);
            // Passed to the Later button's click listener together with the dialog.
            actions.ActivityAction laterAction = new actions.ActivityAction(splashActivity, 5);
            UpdateLinkOpener updateAction = new UpdateLinkOpener(splashActivity, event, 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
            // Unlike the forced dialog, this one uses the generated binding, which does its own
            // view lookups.
            databinding.OptionalUpdateBinding binding = databinding.OptionalUpdateBinding.inflate(splashActivity.getLayoutInflater());
            AlertDialog dialog = builder.setView(binding.root).create();
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.requestWindowFeature(1);
            binding.txtMessage.setText(message);
            AppCompatButton btnLater = binding.btnLater;
            btnLater.setText(dismissLabel);
            AppCompatButton btnUpdate = binding.btnUpdate;
            btnUpdate.setText(confirmLabel);
            btnLater.setFocusable(true);
            btnLater.setFocusableInTouchMode(true);
            btnUpdate.setFocusable(true);
            btnUpdate.setFocusableInTouchMode(true);
            btnLater.setOnClickListener(new dialogs.DismissClickListener(dialog, laterAction, 0));
            btnUpdate.setOnClickListener(new dialogs.DismissClickListener(dialog, updateAction, 1));
            dialog.show();
            // Posting to btnUpdate defers the FocusRunnable to a later main-loop pass, after
            // show() has returned and the dialog's views are attached.
            btnUpdate.post(new FocusRunnable(1, btnUpdate));
        } else if (event instanceof events.ProceedEvent) {
            // Proceed navigates without checking whether the video has completed.
            SplashActivity.openNextScreen(splashActivity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
