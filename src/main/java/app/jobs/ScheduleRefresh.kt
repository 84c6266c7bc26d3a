package app.jobs

import app.content.loadEpg
import com.obdanex.androidtv.domain.state.ProgramResult
import com.obdanex.androidtv.domain.state.ShimmerEvent
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import media.stream.Channel
import java.time.LocalDate
import java.time.LocalDateTime

// Loads today's EPG for the channel. If today's earliest program starts after now, yesterday's
// programs are merged in; if the current program is the last one, the next page is loaded instead.
internal class ScheduleRefresh(
    private val channel: Channel,
    private val viewModel: LivePlayerViewModel
) {
    suspend fun run() {
        val repo = viewModel.epgRepository
        val id = channel.id.toString()
        val today = repo.loadEpg(id, LocalDate.now(), 1)
        val todayPrograms = (today as? ProgramResult)?.programs ?: emptyList()
        val current = todayPrograms.find { it.isCurrent }
        // False when no program is current.
        val isCurrentLast = current?.let { currentProgram -> todayPrograms.none {
            it.startDate.isAfter(currentProgram.startDate)
        }}
            ?: false
        // True when now is before today's earliest start (e.g. now 02:00, first program 06:00), so
        // today's list doesn't cover the present.
        val hasPast = todayPrograms.minByOrNull {
            it.startDate
        }?.startDate?.let { earliest -> LocalDateTime.now().isBefore(earliest) } ?: false

        val result: ShimmerEvent = if (hasPast) {
            val yesterday: ShimmerEvent = repo.loadEpg(id, LocalDate.now().minusDays(1), 1)
            when {
                yesterday is ProgramResult && today is ProgramResult -> {
                    // Today's entries win over yesterday's ones with the same start time
                    val merged = (today.programs + yesterday.programs)
                        .distinctBy { it.startDate }
                    ProgramResult(merged)
                }
                // If today's load failed, yesterday's result is used as is, even if it also
                // failed.
                today !is ProgramResult -> yesterday
                else -> today
            }
        } else if (isCurrentLast) {
            // Page 2 of today is loaded in place of page 1.
            repo.loadEpg(id, LocalDate.now(), 2)
        } else {
            today
        }

        viewModel.programEvents.emit(result)
        // Loading is cleared only on a program result; other events leave it unchanged.
        if (result is ProgramResult) viewModel.updateLoading(false)
    }
}
