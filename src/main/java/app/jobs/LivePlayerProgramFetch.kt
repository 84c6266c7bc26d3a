/*
 * Checks stream availability for a channel and program, passing the program id as a string and
 * returning the checker's Result.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import media.stream.Channel

suspend fun LivePlayerViewModel.livePlayerProgramFetch(
    channel: Channel,
    programId: Int,
    limit: Int
): Result<Any?> =
    streamAvailabilityChecker.checkAvailability(channel, programId.toString(), limit)
