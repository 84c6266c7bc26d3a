/*
 * Forwards each dates value from the view model to a fresh EpgFlowCollector built with 1.
 */
package app.livetv.ui

internal suspend

fun ChannelDetailsFragment.collectChannelDetailsStatus(){
    viewModel.dates.collect { status ->
        EpgFlowCollector(this, 1).emit(status)
    }
}
