package app.livetv.ui

import app.ui.state.SelectedChannelState
import media.stream.StreamRetrieved

/**
 * Hands the selected channel's stream state to the player, flagging whether the stream
 * has been retrieved
 */
internal suspend inline fun checkPlayerState(fragment: LivePlayerFragment, state: SelectedChannelState) {
            val streamState = state.currentChannel?.stream ?: return
            // True only when the stream state is a StreamRetrieved.
            val isStreamRetrieved = streamState is StreamRetrieved
            // The player gets the stream state whether or not it was retrieved.
            fragment.setupPlayer(streamState, isStreamRetrieved)
}
