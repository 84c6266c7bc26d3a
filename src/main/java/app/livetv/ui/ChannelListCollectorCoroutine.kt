/*
 * Collects the channel list view model's channelsState into a CategoryCollector tagged 2,
 * suspending while it collects.
 */
package app.livetv.ui

import app.livetv.ui.CategoryCollector as CoroutineCollector

class ChannelListCollectorCoroutine (
    val owner: ChannelGuideFragment,
) {
    suspend fun invokeSuspend() {
        owner.channelListViewModel.channelsState.collect(
            CoroutineCollector(owner, 2)
        )
    }
}
