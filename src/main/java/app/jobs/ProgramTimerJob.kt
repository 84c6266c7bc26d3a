/*
 * Polls once a second until the program marked current changes, then publishes the list with
 * recomputed isCurrent flags. If the user's selected program is the one that ended, it also
 * refreshes the channel. Nothing happens unless programs holds a ProgramResult.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import logging.DebugLog
import com.obdanex.androidtv.domain.state.ProgramResult

class ProgramTimerJob(
    private val viewModel: LivePlayerViewModel
) {
    suspend fun run() {
        val currentList = viewModel.programs.value
        if (currentList is ProgramResult) {
            // The index is -1 when no item is current; nextIndex starts equal, so the loop exits
            // only after a change.
            var endedIndex = currentList.items.indexOfFirst { it.isCurrent }
            var nextIndex = endedIndex

            DebugLog.log("Timer" , "Ended program index: $endedIndex, Next Program index: $nextIndex")

            delay(1000)
            // Re-check every second until another program becomes the current one
            while (true) {

                // The list is rebuilt from the snapshot taken before the loop. nextIndex keeps the
                // last current index found. Example: item 1 ends and item 2 starts, so nextIndex
                // becomes 2, which differs from 1, and the list is emitted.
                val updatedList = currentList.items.mapIndexed { index, epg ->
                    val now = LocalDateTime.now()
                    val isCurrent = epg.startDate.isBefore(now) && epg.endDate.isAfter(now)
                    if (isCurrent) { nextIndex = index }
                    epg.copy(isCurrent = isCurrent)
                }

                if (endedIndex != nextIndex) {
                    viewModel.programEvents.emit(ProgramResult(updatedList))
                    break
                } else {
                    DebugLog.log("Timer" , "Ended program index: $endedIndex, Next Program index: $nextIndex")

                    delay(1000)
                }
            }
            DebugLog.log("Timer" , "Ended program index:${endedIndex} Selected Program index: ${viewModel.uiState.value.programIndex}")

            if (viewModel.uiState.value.programIndex == endedIndex) {
                viewModel.refreshChannel(true)
            }
        }
    }
}
