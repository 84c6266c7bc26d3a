/*
 * Feeds the channel list view model's packages flow into a CategoryCollector tagged 1, suspending
 * while it collects.
 */
package app.livetv.ui

import app.livetv.ui.CategoryCollector as CoroutineCollector

class ChannelEpgCollectorCoroutine (val owner: ChannelGuideFragment) {
    suspend fun invokeSuspend() {
        owner.channelListViewModel.packages.collect(
            CoroutineCollector(owner, 1)
        )
    }
}
