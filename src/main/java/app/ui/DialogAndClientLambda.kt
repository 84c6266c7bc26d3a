/*
 * Packs several unrelated one-argument callbacks into a single Function1 class. invoke picks a
 * body by kind and casts the captured owner and argument to the types that body expects, so a kind
 * paired with the wrong captured values fails with ClassCastException only when invoked.
 * Completion kinds go to handleCompletion, kinds 1 to 5 go to configureClient, and kinds 6, 7 and
 * 9 run inline. Every kind returns Unit, so callers get no result back.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import androidx.media3.ui.PlayerControlView
import app.ads.player.ClickHandler
import app.client.ClientConfig
import app.client.WebClient
import app.content.RequestBody
import app.coroutines.HandlerDispatcher
import app.databinding.DialogConfirmBinding
import kotlinx.coroutines.cancel
import app.futures.FutureCompleter
import app.headers.HeaderBuilder
import app.headers.HeaderSet
import app.livetv.ui.ExitOrLatencyCallback
import app.livetv.ui.PlaybackVideoFragment
import app.config2.ConfigInstaller
import app.config2.DeviceConfigClient
import service.QoeServiceModule
import app.network.ApiClient
import app.modules.TertiaryClient
import app.ticket.di.TicketServiceModule
import app.sync.OwnerLock
import app.timer.FocusRunnable
import app.ui.text.LiveStreamTexts
import app.values.LongHolder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred
import app.store.ConfigHandler
import client.AuthHeaderInstaller
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest

/**
 * One-argument function shared by several call sites; [kind] selects the body that runs,
 * [owner] and [argument] are the values it captured.
 */
class DialogAndClientLambda(
    /**
     * 0, 8, 10 and above 10: completion handler taking a Throwable.
     * 1 to 5: client configuration.
     * 6: forwards a numeric value.
     * 7: back press handler.
     * 9: header building.
     */
    val kind: Int,
    /** First captured value. */
    val owner: Any?,
    /** Second captured value. */
    val argument: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val captured = this.argument
        // Any kind not listed, including negative ones, goes to the else branch and is treated as
        // a completion handler.
        when (this.kind) {
            // These callers may pass null as the value, so the cast keeps it nullable.
            0, 8, 10 -> this.handleCompletion(value as Throwable?)
            1, 2, 3, 4, 5 -> this.configureClient(value as ClientConfig)
            6 -> {
                // Stores the value, then passes it on to the captured callback.
                val it = (value as Number).toLong()
                (owner as LongHolder).current = it
                (captured as Function1<Any?, Any?>).invoke(it)
            }

            7 -> {
                // Back press: pop the fragment stack, hide the player controls, or ask before leaving.
                val frag = owner as PlaybackVideoFragment
                // With a back stack, pops one entry. Example: a count of 1 first sets the
                // back-to-root flag, because the pop will empty the stack. A count of 3 just pops
                // down to 2.
                if (frag.fragmentStack().entryCount() > 0) {
                    if (frag.fragmentStack().entryCount() == 1) {
                        frag.viewModel().setBackToRoot(true)
                    }
                    val obPlayer = frag.fragmentStack()
                    obPlayer.popBackStack()
                } else {
                    val pvControl = frag.binding().pvPlayer
                    // Reads the view's "controller" field by reflection to check whether the
                    // control overlay is showing. setAccessible lets the read succeed even if the
                    // field is not public.
                    val controlField = pvControl.javaClass.getDeclaredField("controller")
                    controlField.setAccessible(true)
                    val refPlayer = controlField.get(pvControl) as PlayerControlView
                    // A first back press while the controls are visible only hides them; the exit
                    // dialog appears only when they are already hidden.
                    if (refPlayer.isVisible) {
                        frag.binding().pvPlayer.hideController()
                    } else {
                        // For kind 7 the argument must be a View; its context builds the dialog.
                        val dialogContext = (captured as View).context
                        val dialogOwner = frag
                        // All three texts come from the view model's current localization value,
                        // which must be a LiveStreamTexts.
                        val dialogValue = (dialogOwner.viewModel().localization.texts.value as LiveStreamTexts).exitPopupText
                        val dialogValue2 = (dialogOwner.viewModel().localization.texts.value as LiveStreamTexts).exitButtonYes
                        val dialogValue3 = (dialogOwner.viewModel().localization.texts.value as LiveStreamTexts).exitButtonNo
                        val dialogValue4 = ExitOrLatencyCallback(dialogOwner, 0)
                        val methodRef = AlertDialog.Builder(dialogContext)
                        // The fragment's inflater is created once with createInflater(null),
                        // cached on the fragment and reused by later dialogs.
                        val fragmentInflater = dialogOwner.cachedInflater ?: run {
                            val freshly = dialogOwner.createInflater(null)
                            dialogOwner.cachedInflater = freshly
                            freshly
                        }
                        val binding = DialogConfirmBinding.inflate(fragmentInflater)
                        val methodRef2 = methodRef.setView(binding.root).create()
                        // Not cancelable, so only the two buttons close the dialog.
                        methodRef2.setCancelable(false)
                        // getWindow may be null, hence the safe call.
                        methodRef2.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
                        methodRef2.requestWindowFeature(1)
                        binding.message.setText(dialogValue)
                        binding.buttonOk.setText(dialogValue2)
                        binding.buttonNo.setText(dialogValue3)
                        binding.buttonNo.setFocusable(true)
                        binding.buttonNo.setFocusableInTouchMode(true)
                        binding.buttonOk.setFocusable(true)
                        binding.buttonOk.setFocusableInTouchMode(true)
                        // "No" is handled by ClickHandler with the dialog; "Ok" passes the dialog
                        // and the clicked view to ExitOrLatencyCallback.
                        binding.buttonNo.setOnClickListener(ClickHandler(methodRef2, 3))
                        binding.buttonOk.setOnClickListener { dialogValue4.invoke(methodRef2, it) }
                        methodRef2.show()
                        // Posted so it runs after this call returns, once the dialog has been
                        // shown, moving the starting focus to "No".
                        binding.buttonNo.post(FocusRunnable(0, binding.buttonNo))
                    }
                }
            }

            9 -> {
                // Adds the captured headers and the body's headers.
                val headerBuilder = value as HeaderBuilder
                // Captured headers are appended first, then the request body's headers.
                headerBuilder.appendAll(owner as HeaderSet)
                headerBuilder.appendAll((captured as RequestBody).headers())
            }

            else -> this.handleCompletion(value as Throwable?)
        }

        return Unit
    }

    /** Completion handler bodies: kinds 0, 8, 10 and every kind above 10. */
    fun handleCompletion(value: Throwable?) {
        // Kinds 0, 8 and 10 have their own bodies. Every other kind, whether above 10 or negative,
        // unlocks the owner lock with the argument as owner.
        when (this.kind) {
            0 -> {
                // A non-null value means failure. A CancellationException marks the future
                // cancelled, and any other Throwable becomes its exception.
                if (value != null) {
                    if (value is CancellationException) {
                        val completer = this.owner as FutureCompleter<Any?>
                        // The completer clears its fields only when this call changed the future's
                        // state; an already finished future leaves them as they are.
                        completer.setCancelled()
                    } else {
                        (this.owner as FutureCompleter<Any?>).setException(value)
                    }
                } else {
                    val completer = this.owner as FutureCompleter<Any?>
                    val deferred = this.argument as Deferred<*>
                    // Reached on a null value. The deferred must already be complete here, since
                    // getCompleted throws IllegalStateException otherwise.
                    val completed = deferred.getCompleted()
                    completer.set(completed)
                }
            }

            8 -> {
                // The engine is cancelled only on a non-null value; a normal completion does
                // nothing.
                if (value != null) {
                    val client = this.owner as WebClient
                    client.engine.cancel()
                }
            }

            // Removes the captured Runnable from the dispatcher's pending callbacks.
            10 -> (this.owner as HandlerDispatcher).removeCallbacks(this.argument as Runnable)
            else -> (this.owner as OwnerLock).unlock(this.argument)
        }
    }

    /**
     * Configures a client (kinds 1 to 5); each kind uses the options and setup of its own client.
     */
    fun configureClient(client: ClientConfig) {
        val captured = this.argument
        // All kinds take the same four steps. Only the owner's type and the numbers handed to
        // AuthHeaderInstaller and ConfigHandler differ: 1 uses 1 and 3, 2 uses 2 and 4, 3 uses 3
        // and 5, 4 uses 6 and 6, and 5 uses 7 and 7.
        when (this.kind) {
            1 -> {
                client.enabled = true
                val options = this.owner as ApiClient
                if (options.extraEnabled) {
                    // The shared engine setup is applied only when the owner's extraEnabled is
                    // set; otherwise the engine is not configured here.
                    client.engine(ConfigInstaller.ENGINE_CONFIG as io.ktor.client.engine.okhttp.OkHttpConfig.() -> Unit)
                }
                // The captured argument must be a String; it goes to the UserAgent setup.
                client.install(UserAgent, AuthHeaderInstaller(captured as String, 1) as UserAgent.Config.() -> Unit)
                client.defaultRequest(ConfigHandler(options, 3) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                client.install(ContentNegotiation, ConfigInstaller.INSTALL_CONFIG as ContentNegotiation.Config.() -> Unit)
            }

            2 -> {
                client.enabled = true
                val options = this.owner as TertiaryClient
                if (options.extraEnabled) {
                    client.engine(ConfigInstaller.ENGINE_CONFIG as io.ktor.client.engine.okhttp.OkHttpConfig.() -> Unit)
                }
                client.install(UserAgent, AuthHeaderInstaller(captured as String, 2) as UserAgent.Config.() -> Unit)
                client.defaultRequest(ConfigHandler(options, 4) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                client.install(ContentNegotiation, ConfigInstaller.INSTALL_CONFIG as ContentNegotiation.Config.() -> Unit)
            }

            3 -> {
                client.enabled = true
                val options = this.owner as DeviceConfigClient
                if (options.extraEnabled) {
                    client.engine(ConfigInstaller.ENGINE_CONFIG as io.ktor.client.engine.okhttp.OkHttpConfig.() -> Unit)
                }
                client.install(UserAgent, AuthHeaderInstaller(captured as String, 3) as UserAgent.Config.() -> Unit)
                client.defaultRequest(ConfigHandler(options, 5) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                client.install(ContentNegotiation, ConfigInstaller.INSTALL_CONFIG as ContentNegotiation.Config.() -> Unit)
            }

            4 -> {
                client.enabled = true
                val options = this.owner as QoeServiceModule
                if (options.extraEnabled) {
                    client.engine(ConfigInstaller.ENGINE_CONFIG as io.ktor.client.engine.okhttp.OkHttpConfig.() -> Unit)
                }
                client.install(UserAgent, AuthHeaderInstaller(captured as String, 6) as UserAgent.Config.() -> Unit)
                client.defaultRequest(ConfigHandler(options, 6) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                client.install(ContentNegotiation, ConfigInstaller.INSTALL_CONFIG as ContentNegotiation.Config.() -> Unit)
            }

            else -> {
                // invoke sends only kind 5 here, and the owner must be a TicketServiceModule.
                client.enabled = true
                val options = this.owner as TicketServiceModule
                if (options.extraEnabled) {
                    client.engine(ConfigInstaller.ENGINE_CONFIG as io.ktor.client.engine.okhttp.OkHttpConfig.() -> Unit)
                }
                client.install(UserAgent, AuthHeaderInstaller(captured as String, 7) as UserAgent.Config.() -> Unit)
                client.defaultRequest(ConfigHandler(options, 7) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                client.install(ContentNegotiation, ConfigInstaller.INSTALL_CONFIG as ContentNegotiation.Config.() -> Unit)
            }
        }
    }

}
