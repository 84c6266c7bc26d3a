/*
 * Swaps the displayed program info with an animation. It sends the exit effect, waits 150 ms,
 * emits the new ProgramUiState and then sends the enter effect with exitDelay.
 */
package app.jobs

import effect.ProgramEnterAnimEffect
import effect.ProgramExitAnimEffect
import app.ui.state.ProgramUiState
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import kotlinx.coroutines.delay
import media.stream.ChannelEpg

suspend fun LivePlayerViewModel.livePlayerUpdate(
    channelId: Int,
    current: ChannelEpg?,
    previous: ChannelEpg?,
    next: ChannelEpg?,
    endTime: Int,
    exitDelay: Int
) {
    events.send(ProgramExitAnimEffect(channelId))
    delay(150)
    programState.emit(ProgramUiState(current, previous, next, endTime))
    events.send(ProgramEnterAnimEffect(exitDelay))
}
