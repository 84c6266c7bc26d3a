/*
 * Collects the view model's details state into an EpgFlowCollector built with the fragment and 2,
 * so it never returns normally.
 */
package app.livetv.ui

import app.livetv.ui.EpgFlowCollector as ChannelDetailsCollector

import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel

internal suspend fun collectChannelDetails(fragment: ChannelDetailsFragment): Nothing {
    val viewModel: ChannelDetailsViewModel = fragment.viewModel
    viewModel.detailsState.collect(ChannelDetailsCollector(fragment, 2))
}
