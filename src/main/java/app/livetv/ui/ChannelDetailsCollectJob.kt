/*
 * Forwards each channel the view model selects to a fresh EpgFlowCollector built with 0.
 */
package app.livetv.ui

internal suspend fun ChannelDetailsFragment.collectChannelDetails(){
    viewModel.selectedChannel.collect { channel ->
        EpgFlowCollector(this, 0).emit(channel)
    }
}
