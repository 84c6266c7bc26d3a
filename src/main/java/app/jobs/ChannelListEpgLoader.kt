/*
 * Loads one channel's program guide for today, widens it when needed, and then passes the result
 * to markChannelLoaded on the main thread. If today's earliest program starts after now, the
 * previous day's programs are fetched and merged in. If instead the current program is the last
 * one known, the request is repeated with 2 in place of 1.
 */
package app.jobs

import com.obdanex.androidtv.domain.state.ProgramResult
import com.obdanex.androidtv.domain.state.ShimmerEvent
import app.content.invoke
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.stream.Channel

suspend fun ChannelListViewModel.channelListEpgLoader(channel: Channel) {
        var result: ShimmerEvent =
            channelsEpgUseCase.invoke(channel.id.toString(), LocalDate.now(), 1)
        // A result that is not a ProgramResult leaves an empty list. Neither widening branch then
        // runs, and the original result is passed on unchanged.
        val localData = (result as? ProgramResult)?.programs ?: emptyList()
        val currentProgram = localData.find { it.isCurrent }
        val isLastCurrent =
            currentProgram != null && localData.none { it.startDate.isAfter(currentProgram.startDate) }
        val earliestProgram = localData.minByOrNull { it.startDate }
        val epgStart = earliestProgram?.startDate
        // Today's EPG starts in the future: merge in the previous day's programs
        if (epgStart != null && LocalDateTime.now().isBefore(epgStart)) {
            val previousDayResult =
                channelsEpgUseCase.invoke(channel.id.toString(), LocalDate.now().minusDays(1), 1)
            result = if (previousDayResult is ProgramResult && result is ProgramResult) {
                // When programs share a start time, today's entry is kept, because distinctBy
                // keeps the first occurrence and today's programs come first in the list.
                ProgramResult((result.programs + previousDayResult.programs).distinctBy { it.startDate })
            } else if (result is ProgramResult) {
                result
            } else {
                previousDayResult
            }
        } else if (isLastCurrent) {
            // The current program is the last one known: load a longer range
            result = channelsEpgUseCase.invoke(channel.id.toString(), LocalDate.now(), 2)
        }
        withContext(Dispatchers.Main) {
            markChannelLoaded(channel, result)
        }
}
