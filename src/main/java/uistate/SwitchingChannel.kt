package uistate

import app.ui.state.ChannelState
import media.stream.Channel

/** A channel switch requested through LivePlayerViewModel.switchChannel. */
data class SwitchingChannel(
    val current: Channel,
    val next: Channel?,
    val previous: Channel?,
    val index: Int,
    val selectedChannelId: Int?,
    val initialChannelId: Int?,
    val isFavorite: Boolean,
) : ChannelState
