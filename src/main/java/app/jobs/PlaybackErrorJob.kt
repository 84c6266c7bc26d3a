/*
 * Turns a player PlaybackException into an ErrorEffect on the live player view model's error flow.
 * The class has the shape of a suspend CoroutineScope lambda, so an instance can be handed to
 * launch. invoke starts run through body and returns either its result or the suspension marker.
 */
package app.jobs

import androidx.media3.common.PlaybackException
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import effect.ErrorEffect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.model.ErrorKind

class PlaybackErrorJob(
    private val error: PlaybackException,
    private val viewModel: LivePlayerViewModel,
    private val message: String,
    private val errorPrefix: String
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** As the Java error callback builds it, to hand to launch. */
    constructor(
        error: PlaybackException, viewModel: LivePlayerViewModel, message: String, errorPrefix: String,
        completion: Continuation<*>?,
    ) : this(error, viewModel, message, errorPrefix)

    private val body: suspend () -> Unit = { run() }

    /**
     * The scope argument is unused; completion resumes the launcher once run finishes.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        when (error.errorCode) {
            // Network connection failure codes
            2001, 2002, 2001 -> {
                // Example: retryCount 3 with maxRetries 3 gives true, so the user may close the
                // app; retryCount 2 gives false.
                val canCloseApp = viewModel.retryCount >= viewModel.maxRetries
                viewModel.errorEvents.emit(
                    ErrorEffect(ErrorKind.NoInternet, message, canCloseApp)
                )
            }

            else -> {
                viewModel.errorEvents.emit(
                    ErrorEffect(ErrorKind.PlaybackError, "$errorPrefix (${error.errorCode})", false)
                )
            }
        }
    }
}
