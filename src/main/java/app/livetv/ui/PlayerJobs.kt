package app.livetv.ui

import android.view.View
import app.ui.state.SelectedChannelState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The player's collectors under the name the Java launchers build them with. */
typealias LivePlayerCollector = ViewUpdater

/**
 * A suspend block as the Java callers hand it to `launch` (a Function2 of scope and continuation):
 * the player fragment's jobs, built as `new XxxJob(fragment, null)`.
 */
open class CollectorJob(private val body: suspend CoroutineScope.() -> Unit) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}

class PlaybackActivityCollectJob(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ fragment.collectPlaybackActivity() })

class LivePlayerFlowCoroutine(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ collectPlaybackState(fragment) })

class LivePlayerStreamCoroutine(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ collectStreamState(fragment) })

class LivePlayerTrackCoroutine(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ collectTrackState(fragment) })

class LivePlayerStateCoroutine(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ collectSelectionState(fragment) })

class LivePlayerFavoritesCoroutine(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ collectFavoriteEvents(fragment) })

class LivePlayerEventCoroutine(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ collectProgramSelections(fragment) })

class LivePlayerViewBindCoroutine(fragment: LivePlayerFragment, view: View, completion: Continuation<*>?) :
    CollectorJob({ collectViewEvents(fragment, view) })

class PlayerStateCollectJob(fragment: LivePlayerFragment, completion: Continuation<*>?) :
    CollectorJob({ fragment.collectPlayerState() })

class PlayerStateCheckCoroutine(fragment: LivePlayerFragment, state: SelectedChannelState, completion: Continuation<*>?) :
    CollectorJob({ checkPlayerState(fragment, state) })

/** The 15 s heartbeat's action (a suspend function of no argument, as PeriodicTaskContinuation runs it). */
class PlayerResumeJob(private val fragment: LivePlayerFragment, completion: Continuation<*>?) :
    Function1<Any?, Any?> {
    private val body: suspend () -> Unit = { fragment.resumePlayer() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** The block run while the player's view is started: LivePlayerSetupCoroutine launches every collector. */
@Suppress("FunctionName")
fun PlayerViewSetupBlock(owner: LivePlayerFragment, view: View) = LivePlayerSetupCoroutine(owner, view, null)
