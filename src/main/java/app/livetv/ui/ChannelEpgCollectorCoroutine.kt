package app.livetv.ui

class ChannelEpgCollectorCoroutine (val owner: ChannelGuideFragment) {
    suspend fun invokeSuspend() {
        // Collects packages like ChannelFlowCollectorCoroutine, but tag 1 selects a different
        // handler.
        owner.channelListViewModel.packages.collect(
            CoroutineCollector(owner, 1)
        )
    }
}
