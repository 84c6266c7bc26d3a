package app.livetv.ui

import app.util.repeatOnViewStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun launchDetailsLoading(fragment: ChannelDetailsFragment) {
    // loadDetails is handed over as a lambda and is not called here directly.
    fragment.repeatOnViewStarted { fragment.loadDetails() }
}

/** Collects the selected channel, the day strip and the texts of the details screen side by side. */
internal suspend fun ChannelDetailsFragment.loadDetails() = coroutineScope {
    launch { collectChannelDetails() }
    launch { collectChannelDetailsStatus() }
    launch { collectChannelDetails(this@loadDetails) }
}

/** [launchDetailsLoading] as the coroutine block the fragment's Java side hands to `launch`. */
class ChannelDetailsLoadCoroutine(
    private val fragment: ChannelDetailsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::launchDetailsLoading.startCoroutineUninterceptedOrReturn(fragment, completion)
}
