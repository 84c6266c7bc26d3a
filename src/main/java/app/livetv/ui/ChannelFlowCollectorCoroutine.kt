/*
 * Collects the same packages flow as the EPG collector, but through a CategoryCollector tagged 3.
 */
package app.livetv.ui

import app.livetv.ui.CategoryCollector as CoroutineCollector

class ChannelFlowCollectorCoroutine(
    val owner: ChannelGuideFragment
) {
    suspend fun invokeSuspend() {
        owner.channelListViewModel.packages.collect(
            CoroutineCollector(owner, 3)
        )
    }
}
