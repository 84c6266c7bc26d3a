package com.obdanex.androidtv.domain.state

import media.stream.Channel

/** Where loading the channels of a category stands. */
sealed class LiveChannelsUiState {

    /** The channels of a category: [position] is the package id (or list position), [categoryId] the category (12345678 = favourites). */
    data class Success(
        @JvmField val position: Int,
        @JvmField val categoryId: Int,
        @JvmField val channels: List<Channel>
    ) : LiveChannelsUiState() {
        /** The shown category, under the name the guide reads. */
        val viewId: Int get() = categoryId

        companion object {
            @JvmStatic
            fun withChannels(list: Success, channels: List<Channel>): Success = list.copy(channels = channels)
        }
    }

    /** The channels could not be loaded. */
    data class ChannelError(@JvmField val message: String) : LiveChannelsUiState()

    /** No channels yet: they are loading, or the categories failed. */
    object ChannelsLoading : LiveChannelsUiState()
}
