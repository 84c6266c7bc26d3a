package app.jobs

import com.obdanex.androidtv.domain.state.ProgramResult
import media.stream.ChannelEpg

/** The programmes of an EPG result, as the jobs name them. */
internal val ProgramResult.epgs: List<ChannelEpg> get() = programs

internal val ProgramResult.items: List<ChannelEpg> get() = programs

/** Kotlin copy of the Java ChannelEpg with another current flag. */
internal fun ChannelEpg.copy(isCurrent: Boolean): ChannelEpg =
    ChannelEpg.copy(this, startDate, endDate, durationMin, isCurrent, 127)
