package app.livetv.ui

internal suspend

fun ChannelDetailsFragment.collectChannelDetailsStatus(){
    // Each EPG status is passed to the binder in emission order.
    viewModel.epgList.collect { status ->
        binder.updateEpg(status)
    }
}
