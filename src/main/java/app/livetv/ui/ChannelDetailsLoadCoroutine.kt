package app.livetv.ui

internal suspend fun launchDetailsLoading(fragment: ChannelDetailsFragment) {
    // loadDetails is handed over as a lambda and is not called here directly.
    kg.q_2.L(fragment) { fragment.loadDetails() }
}
