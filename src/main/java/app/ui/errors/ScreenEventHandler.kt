/*
 * Routes each value collected from a flow to one of several behaviours chosen by the integer
 * variant fixed at construction. Variants 0 to 3 read a preferences snapshot and forward one
 * derived value to the downstream collector held in target. Variant 4 applies UI effects to a
 * PlaybackVideoFragment, including building and showing a blocking error dialog. Any other variant
 * runs the suspending function held in source on each value and forwards the result. Both target
 * and source are typed Any and cast on every call, so each variant depends on the constructor
 * having been given objects of the matching types.
 */
package app.ui.errors

import views.ViewFinder
import android.app.AlertDialog
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdanex.androidtv.R
import effect.ChannelEnterAnimEffect
import effect.ChannelExitAnimEffect
import effect.Effect
import effect.ErrorEffect
import effect.ProgramEnterAnimEffect
import effect.ProgramExitAnimEffect
import effect.ProgramSeekToLiveEffect
import effect.SeekToPositionEffect
import app.model.ErrorKind
import local.LocalDataSource as DataCollector
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import listeners.ButtonClickListener
import app.livetv.ui.FocusRunnable
import app.livetv.ui.ExitDialogAction
import app.livetv.ui.PlaybackVideoFragment
import prefs.StringPreference
import prefs.StringSetPreference

/**
 * Flow collector shared by several collect and map call sites; [variant] selects what is done
 * with each value, [target] and [source] are the objects that variant works with.
 */
class ScreenEventHandler(
    val variant: Int,
    val target: Any,
    val source: Any,
) : FlowCollector<Any?> {

    /**
     * Each emission casts target, source and value anew, so pairing a variant with objects of the
     * wrong type fails here with a ClassCastException rather than at construction.
     */
    override suspend fun emit(value: Any?) {
        when (this.variant) {
            // The stored value is wrapped in PreferenceValue even when the key is absent, so
            // downstream receives a wrapper around null rather than no emission.
            0 -> {
                val prefs = value as Preferences
                (this.target as FlowCollector<Any?>).emit(PreferenceValue(prefs[PreferenceKeys.VALUE_KEY]))
            }
            // A missing key becomes an empty set, so collectors never see null for this
            // preference.
            1 -> {
                val prefs = value as Preferences
                (this.target as FlowCollector<Any?>).emit(prefs[(this.source as StringSetPreference).key] ?: emptySet<String>())
            }
            // A missing key is forwarded as an empty string in place of null.
            2 -> {
                val prefs = value as Preferences
                (this.target as FlowCollector<Any?>).emit(prefs[(this.source as StringPreference).key] ?: "")
            }
            // Yields a stable device id: the first snapshot without one generates and stores a
            // random UUID, and later snapshots parse the stored string.
            3 -> {
                val prefs = value as Preferences
                val pref = this.source as DataCollector
                val existing = prefs[pref.deviceIdKey]
                val uuid: UUID
                if (existing == null) {
                    // No id stored yet: create one and persist it before handing it on.
                    uuid = UUID.randomUUID()
                    // The edit suspends until the write completes, so the id is saved before it is
                    // emitted downstream.
                    pref.dataStore.edit { it[pref.deviceIdKey] = uuid.toString() }
                } else {
                    // A stored string that is not a valid UUID makes fromString throw
                    // IllegalArgumentException, which ends this collection.
                    uuid = UUID.fromString(existing)
                }
                (this.target as FlowCollector<Any?>).emit(uuid)
            }
            // Effects are applied to the fragment held in target, while source supplies the View
            // whose context builds the dialog.
            4 -> {
                val outer = this.target as PlaybackVideoFragment
                // The four animation effects pass their anim straight to the matching fragment
                // method, and an effect that matches no branch is ignored.
                when (val event = value as Effect) {
                    is ChannelEnterAnimEffect -> outer.animateChannelItems(event.anim)
                    is ChannelExitAnimEffect -> outer.animateChannelItems(event.anim)
                    is ProgramEnterAnimEffect -> outer.animateProgramItems(event.anim)
                    is ProgramExitAnimEffect -> outer.animateProgramItems(event.anim)
                    is ErrorEffect -> {
                        // Loading is cleared first so the error dialog does not appear over a
                        // loading state.
                        outer.getLivePlayerViewModel().setLoading(false)
                        val context = (this.source as View).context
                        // For NoInternet the first button shows the close text, and for any other
                        // kind it shows the retry text.
                        val btnBackToHomeText = when (event.errorType) {
                            ErrorKind.NoInternet -> outer.getLivePlayerViewModel().textRepository.texts.value.buttonCloseError
                            else -> outer.getLivePlayerViewModel().textRepository.texts.value.buttonRetryError
                        }
                        val onBackToHome = ExitDialogAction(outer, event)
                        // Only PlaybackError uses the ticket text on the second button, so a
                        // NoInternet error shows the close text on both buttons.
                        val btnCloseAppText = when (event.errorType) {
                            ErrorKind.PlaybackError -> outer.getLivePlayerViewModel().textRepository.texts.value.buttonTicketError
                            else -> outer.getLivePlayerViewModel().textRepository.texts.value.buttonCloseError
                        }
                        // The same two objects are passed as in onBackToHome, but in the opposite
                        // order.
                        val onCloseApp = ExitDialogAction(event, outer)
                        val message = event.message
                        val builder = AlertDialog.Builder(context)
                        // The popup is inflated with a null parent and not attached, because the
                        // dialog receives it through setView below.
                        val view = outer.layoutInflater.inflate(R.layout.error_popup_layout, null, false)

                        // Every view of the popup layout must be present; the first missing one is reported below.
                        var missingId = R.id.btnBackToHome
                        // Each return@bind leaves only this lambda, so missingId still holds the
                        // id of the first view that was not found. For example, if both buttons
                        // exist but buttonSection does not, missingId is R.id.buttonSection when
                        // the throw below runs.
                        run bind@{
                            val btnBackToHome = ViewFinder.findChildViewById<View>(R.id.btnBackToHome, view) as AppCompatButton? ?: return@bind
                            missingId = R.id.btnCloseApp
                            val btnCloseApp = ViewFinder.findChildViewById<View>(R.id.btnCloseApp, view) as AppCompatButton? ?: return@bind
                            missingId = R.id.buttonSection
                            ViewFinder.findChildViewById<View>(R.id.buttonSection, view) as ConstraintLayout? ?: return@bind
                            missingId = R.id.errorIcon
                            val errorIcon = ViewFinder.findChildViewById<View>(R.id.errorIcon, view) as ImageView? ?: return@bind
                            missingId = R.id.imageViewQrCode
                            ViewFinder.findChildViewById<View>(R.id.imageViewQrCode, view) as ImageView? ?: return@bind
                            missingId = R.id.space1
                            ViewFinder.findChildViewById<View>(R.id.space1, view) as Space? ?: return@bind
                            missingId = R.id.txtErrorMessage
                            val txtErrorMessage = ViewFinder.findChildViewById<View>(R.id.txtErrorMessage, view) as TextView? ?: return@bind
                            missingId = R.id.txt_oops
                            ViewFinder.findChildViewById<View>(R.id.txt_oops, view) as TextView? ?: return@bind
                            missingId = R.id.upperSection
                            ViewFinder.findChildViewById<View>(R.id.upperSection, view) as ConstraintLayout? ?: return@bind
                            missingId = R.id.upperSection_gap
                            ViewFinder.findChildViewById<View>(R.id.upperSection_gap, view) as Space? ?: return@bind
                            missingId = R.id.vectortvizon
                            ViewFinder.findChildViewById<View>(R.id.vectortvizon, view) as ImageView? ?: return@bind

                            // The root of the inflated layout is cast to ConstraintLayout, so a
                            // layout with any other root type throws here.
                            val popupLayout = view as ConstraintLayout
                            val errorDialog = builder.setView(popupLayout).create()
                            // The dialog cannot be dismissed with the back key or an outside
                            // touch, so it closes only through its two buttons.
                            errorDialog.setCancelable(false)
                            errorDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            // This is called after create() but before show().
                            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                            val iconRes = if (event.errorType == ErrorKind.NoInternet) {
                                R.drawable.connection_error
                            } else {
                                R.drawable.error_icons
                            }
                            txtErrorMessage.text = message
                            errorIcon.setImageResource(iconRes)
                            btnBackToHome.text = btnBackToHomeText
                            btnBackToHome.isFocusable = true
                            btnBackToHome.isFocusableInTouchMode = true
                            // The second button becomes focusable only when the effect asks for
                            // it, so a hidden button cannot take focus.
                            val showCloseApp = event.showCloseAppButton
                            btnCloseApp.isFocusable = showCloseApp
                            btnCloseApp.isFocusableInTouchMode = showCloseApp

                            btnBackToHome.setOnClickListener(ButtonClickListener(onBackToHome, errorDialog, 1))
                            btnCloseApp.text = btnCloseAppText
                            // 0 is View.VISIBLE, so the button is shown or fully removed from the
                            // layout.
                            btnCloseApp.visibility = if (showCloseApp) 0 else View.GONE
                            btnCloseApp.setOnClickListener(ButtonClickListener(onCloseApp, errorDialog, 2))
                            errorDialog.show()
                            // Posting the runnable on the button makes it run after show() has
                            // returned and the dialog is on screen, not during this call.
                            btnBackToHome.post(FocusRunnable(2, btnBackToHome))
                            // A successful bind returns from emit here, so the exception below is
                            // reached only when a view is missing.
                            return
                        }
                        val resourceName = view.resources.getResourceName(missingId)
                        // The message names the missing view by resource name rather than by
                        // numeric id.
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                    is SeekToPositionEffect -> {
                        // While the fragment has no player holder, the seek request is dropped.
                        val playerHolder = outer.playerHolder
                        if (playerHolder != null) {
                            playerHolder.player.seekTo(event.position)
                        }
                    }
                    is ProgramSeekToLiveEffect -> {
                        // This also does nothing without a player holder. Otherwise the player
                        // returns to its default position.
                        val playerHolder = outer.playerHolder
                        if (playerHolder != null) {
                            playerHolder.player.seekToDefaultPosition()
                        }
                    }
                }
            }
            else -> {
                // Maps each value with the suspending transform and passes the result on.
                val transformed = (this.source as suspend (Any?) -> Any?)(value)
                (this.target as FlowCollector<Any?>).emit(transformed)
            }
        }
    }
}
