package app.util

import app.ui.text.ChannelGuide
import com.obdanex.androidtv.domain.state.ProgramResult
import epg.EpgDto
import java.time.LocalDateTime
import media.stream.ChannelEpg
import result.ApiResponse
import result.ApiSuccess

/**
 * The programmes of a guide answer in time order; a programme without a name shows the guide's
 * "no programme information" text; a failed answer gives no programmes.
 */
fun handleResult(result: ApiResponse<List<EpgDto>>, texts: ChannelGuide): ProgramResult {
    val items = (result as? ApiSuccess)?.data ?: return ProgramResult(emptyList())
    val now = LocalDateTime.now()
    return ProgramResult(items.mapNotNull { dto ->
        val start = dto.startDate?.let(LocalDateTime::parse) ?: return@mapNotNull null
        val end = dto.endDate?.let(LocalDateTime::parse) ?: return@mapNotNull null
        ChannelEpg(
            dto.id ?: "", start, end, dto.name ?: texts.noEpgInfo, dto.summary ?: "",
            dto.duration ?: 0, dto.imageUrl ?: "", dto.isCurrent ?: (!now.isBefore(start) && now.isBefore(end))
        )
    }.sortedBy { it.startDate })
}
