/*
 * Builds a channel for one program. The item detail is fetched and mapped to a Channel, then
 * today's EPG for that channel is fetched, and the channel is returned with its program list and
 * the program marked current. A detail response without data ends with null before any EPG
 * request.
 */
package app.content

import app.mapping.toChannel
import app.model.getpages.Item
import com.obdanex.androidtv.domain.state.ProgramResult
import app.ui.text.ChannelGuide
import app.util.handleResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import media.stream.Channel

internal class ProgramLoader(
    private val repository: ContentRepository,
    private val programId: String,
    private val channelGuide: ChannelGuide
) {

    suspend fun load(): Channel? {
        // 1. Program detaylarını getir
        val detailResponse = repository.cmsPublicModule.mediaService.fetchItem(
            language = languageCode(),
            id = programId.toInt()
        )

        val channel = (detailResponse.data as Item?)?.toChannel() ?: return null

        // 2. EPG verisini getir
        val programs = repository.epgModule.epgService.fetchEpg(
            date = LocalDate.now().format(DateTimeFormatter.ISO_DATE),
            endDate = null,
            channelIds = channel.id.toString(),
            timeZone = TimeZone.getDefault().id
        ).let { result ->
            handleResult(result, channelGuide).programs
        }

        // 3. Aktif yayını işaretle ve döndür
        return channel.copy(
            currentProgram = programs.firstOrNull { it.isCurrent },
            details = ProgramResult(programs)
        )
    }

    private fun languageCode(): String =
        when (Locale.getDefault().language) {
            Locale("tr").language -> "tr"
            Locale("es").language -> "es"
            else -> "en"
        }
}
