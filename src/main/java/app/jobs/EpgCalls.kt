package app.jobs

import app.content.EpgRepository
import app.content.loadEpg
import com.obdanex.androidtv.domain.state.ShimmerEvent
import java.time.LocalDate

/** The programmes of a channel for [days] days from [date], as the guide's EPG loader asks for them. */
internal suspend operator fun EpgRepository.invoke(channelId: String, date: LocalDate, days: Int): ShimmerEvent =
    loadEpg(channelId, date, days)
