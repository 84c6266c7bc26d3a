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

/**
 * Coroutine body run for each SplashEvent that SplashActivity collects. It reacts to up-to-date,
 * update-available and proceed events and ignores every other type.
 */
public final class SplashEventCollector extends suspension.SuspendBlock implements functions.TwoArgFunction {
    public final SplashActivity $this_collectLatestIn;
    public Object state;

    public SplashEventCollector(SplashActivity splashActivity, resumption.ContinuationRef completion) {
        super(2, completion);
        this.$this_collectLatestIn = splashActivity;
    }

    @Override
    public final resumption.ContinuationRef create(Object obj, resumption.ContinuationRef completion) {
        SplashEventCollector splashEventCollector = new SplashEventCollector(this.$this_collectLatestIn, completion);
        // The event is stored in state, and invokeSuspend reads it from there.
        splashEventCollector.state = obj;
        return splashEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made per event and run at once. The body never suspends, so invoke
        // returns Unit directly.
        SplashEventCollector splashEventCollector = (SplashEventCollector) create((events.SplashEvent) obj, (resumption.ContinuationRef) obj2);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        splashEventCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        markers.SuspendState suspendState = markers.SuspendState.COROUTINE_SUSPENDED;
        internal.Checks.rethrowFailure(obj);
        events.SplashEvent event = (events.SplashEvent) this.state;
        boolean isUpToDate = event instanceof events.UpToDateEvent;
        SplashActivity splashActivity = this.$this_collectLatestIn;
        // Up to date: the next screen opens only if the splash has finished. Otherwise nothing
        // happens here.
        if (isUpToDate) {
            int initToken = SplashActivity.INIT_TOKEN;
            if (((app.ui.state.SplashUiState) splashActivity.getViewModel().uiState.flow.getValue()).splashFinished) {
                SplashActivity.openNextScreen(splashActivity);
            }
        } else if (event instanceof events.UpdateAvailableEvent) {
            int initToken = SplashActivity.INIT_TOKEN;
            boolean splashFinished = ((app.ui.state.SplashUiState) splashActivity.getViewModel().uiState.flow.getValue()).splashFinished;
            events.UpdateAvailableEvent updateEvent;
            // The forced dialog needs both a finished splash and forceUpdate. If either is
            // missing, the event falls through to the optional dialog below.
            if (splashFinished && (updateEvent = (events.UpdateAvailableEvent) event).info.forceUpdate) {
                // Forced update: a single-button dialog from the force_update layout.
                AppTextsDto texts = ((localization.AppTextsState) splashActivity.getViewModel().appTexts.flow.getValue()).texts;
                // Texts may not be loaded yet. In that case localize receives a null map.
                Map textMap = texts != null ? texts.getData() : null;
                appupdate.UpdateInfo info = updateEvent.info;
                String message = helpers.UiHelpers.localize(info.messageKey, textMap);
                AppTextsDto texts2 = ((localization.AppTextsState) splashActivity.getViewModel().appTexts.flow.getValue()).texts;
                Map textMap2 = texts2 != null ? texts2.getData() : null;
                String confirmLabel = helpers.UiHelpers.localize(info.confirmKey, textMap2);
                UpdateDialogAction updateAction = new UpdateDialogAction(splashActivity, event, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
                View view = splashActivity.getLayoutInflater().inflate(R.layout.force_update, null, false);
                // missingId follows the view being checked, so the exception names the first one
                // absent: btnYes, then buttonLayout, then txtExitMessage.
                int missingId = R.id.btnYes;
                AppCompatButton btnYes = (AppCompatButton) helpers.UiHelpers.findChildViewById(R.id.btnYes, view);
                if (btnYes != null) {
                    missingId = R.id.buttonLayout;
                    if ((ConstraintLayout) helpers.UiHelpers.findChildViewById(R.id.buttonLayout, view) != null) {
                        missingId = R.id.txtExitMessage;
                        TextView txtExitMessage = (TextView) helpers.UiHelpers.findChildViewById(R.id.txtExitMessage, view);
                        if (txtExitMessage != null) {
                            AlertDialog dialog = builder.setView((ConstraintLayout) view).create();
                            // Not cancelable, so the confirm button is the only way to leave the
                            // dialog.
                            dialog.setCancelable(false);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            // 1 is Window.FEATURE_NO_TITLE.
                            dialog.requestWindowFeature(1);
                            txtExitMessage.setText(message);
                            btnYes.setText(confirmLabel);
                            btnYes.setFocusable(true);
                            btnYes.setFocusableInTouchMode(true);
                            btnYes.setOnClickListener(new dialogs.DismissClickListener(dialog, updateAction, 2));
                            dialog.show();
                            return core.UnitValue.INSTANCE;
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Optional update: a two-button dialog.
            AppTextsDto texts = ((localization.AppTextsState) splashActivity.getViewModel().appTexts.flow.getValue()).texts;
            Map textMap = texts != null ? texts.getData() : null;
            events.UpdateAvailableEvent optionalEvent = (events.UpdateAvailableEvent) event;
            String message = helpers.UiHelpers.localize(optionalEvent.info.messageKey, textMap);
            AppTextsDto texts2 = ((localization.AppTextsState) splashActivity.getViewModel().appTexts.flow.getValue()).texts;
            Map textMap2 = texts2 != null ? texts2.getData() : null;
            appupdate.UpdateInfo info = optionalEvent.info;
            String dismissLabel = helpers.UiHelpers.localize(info.dismissKey, textMap2);
            AppTextsDto texts3 = ((localization.AppTextsState) splashActivity.getViewModel().appTexts.flow.getValue()).texts;
            Map textMap3 = texts3 != null ? texts3.getData() : null;
            String confirmLabel = helpers.UiHelpers.localize(info.confirmKey, textMap3);
            // Later runs ActivityAction kind 5 and Update runs UpdateDialogAction kind 1. The
            // forced dialog uses kind 0.
            actions.ActivityAction laterAction = new actions.ActivityAction(splashActivity, 5);
            UpdateDialogAction updateAction = new UpdateDialogAction(splashActivity, event, 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
            databinding.OptionalUpdateBinding binding = databinding.OptionalUpdateBinding.inflate(splashActivity.getLayoutInflater());
            AlertDialog dialog = builder.setView(binding.root).create();
            // Not cancelable either, so one of the two buttons must be pressed.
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
            // Posted after show, so it runs once the dialog's views are attached.
            btnUpdate.post(new dialogs.ViewFocusTask(btnUpdate, 1));
        } else if (event instanceof events.ProceedEvent) {
            // Proceed opens the next screen without checking splashFinished.
            SplashActivity.openNextScreen(splashActivity);
        }
        return core.UnitValue.INSTANCE;
    }
}
