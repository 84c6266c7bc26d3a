/*
 * Loads the EPG for a run of consecutive days in parallel within the caller's scope, folds the
 * per-day responses into one, and turns it into a ProgramResult using the channel-guide texts.
 */
package app.content

import app.localization.textsFor
import result.ApiError as Failure
import result.ApiSuccess as Success
import com.obdanex.androidtv.domain.state.ProgramResult
import app.ui.text.ChannelGuide
import app.ui.text.TextPage
import app.util.handleResult
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ScheduleLoader(
    private val repository: EpgRepository,
    private val days: Int,
    private val startDate: LocalDate,
    private val language: String
) {

    suspend fun load(scope: CoroutineScope): ProgramResult {
        val channelGuide = repository.getAppTextsUseCase().textsFor(TextPage.ChannelGuide) as ChannelGuide

        // days = 3 gives startDate, startDate+1 and startDate+2; days must be at least 1, since
        // reduce below throws on an empty list.
        val dates = (0 until days).map { startDate.plusDays(it.toLong()) }

        val results = dates.map { date ->
            scope.async {
                repository.loadEpg(date, language)
            }
        }.awaitAll()

        // Left fold where any success outweighs failures, and two successes concatenate with the
        // newer day first, so days 0, 1, 2 end up ordered 2, 1, 0. With only failures, the
        // earliest failure's code and message are kept, with defaults when they are null.
        val merged = results.reduce { a, b ->
            when {
                a is Success && b is Success ->
                    Success(b.data.orEmpty() + a.data.orEmpty())
                a is Success -> a
                b is Success -> b
                a is Failure && b !is Success -> Failure(
                    code = a.code ?: "UNKNOWN_ERROR",
                    message = a.message ?: "An error occurred in the current result"
                )
                b is Failure -> Failure(
                    code = b.code ?: "UNKNOWN_ERROR",
                    message = b.message ?: "An error occurred in the other result"
                )
                else -> Failure("UNKNOWN_ERROR", "Unable to merge results")
            }
        }
        return handleResult(merged, channelGuide)
    }
}
