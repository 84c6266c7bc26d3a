package app.content

import app.ui.text.ChannelGuide
import com.obdanex.androidtv.data.model.lang.AppTextsDto
import com.obdanex.androidtv.domain.state.ProgramResult
import com.obdanex.androidtv.domain.state.ShimmerEvent
import epg.EpgDto
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import media.stream.Channel
import result.ApiResponse

/** Kotlin entries to the use cases written in Java (their Java methods take the continuation). */

/** The app texts in the device's language. */
@Suppress("UNCHECKED_CAST")
suspend operator fun GetAppTextsUseCase.invoke(): ApiResponse<AppTextsDto> =
    suspendCoroutineUninterceptedOrReturn<Any?> { invoke(it) } as ApiResponse<AppTextsDto>

/** The programmes of a channel for [pageSize] days from [date], in time order. */
suspend fun EpgRepository.loadEpg(channelId: String, date: LocalDate, pageSize: Int): ProgramResult =
    suspendCoroutineUninterceptedOrReturn<Any?> { loadEpg(channelId, date, pageSize, it) } as ProgramResult

/** One day of a channel's programmes as the guide service sends them. */
suspend fun EpgRepository.loadEpg(date: LocalDate, channelId: String): ApiResponse<List<EpgDto>> =
    epgModule.epgService.fetchEpg(date.format(DateTimeFormatter.ISO_DATE), null, channelId, TimeZone.getDefault().id)

/** The favourites' loader, with its arguments named as ChannelBatcher passes them. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun DigitIdsLoader(
    ids: Set<String>,
    deferredResults: MutableList<out Deferred<*>>,
    repository: ContentRepository,
    guide: ChannelGuide
): suspend (CoroutineScope) -> Unit =
    DigitIdsLoader(ids, deferredResults, repository, guide, null) as suspend (CoroutineScope) -> Unit

/** A finished value of a function returning Result, boxed as its caller's continuation expects. */
fun boxResult(value: Any?): Any = Result.success(value)

/** The favourite channels, as they change. */
@Suppress("UNCHECKED_CAST")
operator fun ContentRepository.invoke(): Flow<List<Channel>> = asFlow() as Flow<List<Channel>>

/** The programmes of a channel for [days] days from [date] (a ProgramResult). */
suspend operator fun EpgRepository.invoke(channelId: String, date: LocalDate, days: Int): ShimmerEvent = loadEpg(channelId, date, days)

/** The days' programmes as the block that coroutineScope runs (EpgRepository.loadEpg). */
fun ScheduleLoader.block(): suspend (CoroutineScope) -> ProgramResult = { load(it) }

/** A favourite channel as the block that async runs (DigitIdsLoader): the channel in a list, or none when it could not be loaded. */
internal fun ProgramLoader.block(): suspend (CoroutineScope) -> List<Channel> = { listOfNotNull(load()) }
