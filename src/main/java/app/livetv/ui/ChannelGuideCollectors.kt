package app.livetv.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Starts the guide's four collectors side by side: menu state, texts, channel list, and texts again. */
internal suspend fun ChannelGuideFragment.collectChannelListUpdates() = coroutineScope {
    val fragment = this@collectChannelListUpdates
    launch { ChannelStateCollectorCoroutine(fragment).invokeSuspend() }
    launch { ChannelEpgCollectorCoroutine(fragment).invokeSuspend() }
    launch { ChannelListCollectorCoroutine(fragment).invokeSuspend() }
    launch { ChannelFlowCollectorCoroutine(fragment).invokeSuspend() }
}
