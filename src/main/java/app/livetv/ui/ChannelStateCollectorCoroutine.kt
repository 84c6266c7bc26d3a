package app.livetv.ui

import app.livetv.ui.CategoryCollector as CoroutineCollector

class ChannelStateCollectorCoroutine (
    val owner: ChannelGuideFragment,
) {
    suspend fun invokeSuspend() {
        // collect does not return until the flow completes or is cancelled. Tag 0 selects the
        // handler.
        owner.channelListViewModel.state.collect(
            CoroutineCollector(owner, 0)
        )
    }
}
