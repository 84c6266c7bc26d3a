package app.livetv.ui

class ChannelFlowCollectorCoroutine(
    val owner: ChannelGuideFragment
) {
    suspend fun invokeSuspend() {
        // Same packages flow as ChannelEpgCollectorCoroutine, but tag 3 selects a different
        // handler.
        owner.channelListViewModel.packages.collect(
            CoroutineCollector(owner, 3)
        )
    }
}
