/*
 * Turns a category id into a live-channels UI state. The category list is fetched in the device
 * language and only its first entry is read. When that entry's first filter is enabled, its JSON
 * params drive a paged filter query whose pages are gathered into one channel list; otherwise the
 * channels embedded in the entry's first content are used. Every error path reports an exception
 * through errorReporter and returns ChannelError with the same message, while a success carries
 * the caller's scrollPosition unchanged.
 */
package app.content

import client.ApiClient
import app.mapping.toChannel
import app.model.getlistanditems.GetListAndItemsDtoItem as ChannelsDto
import app.model.filter.FilterDto as ChannelPage
import result.ApiSuccess
import com.obdanex.androidtv.domain.state.LiveChannelsUiState
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.ChannelError
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.Success as ChannelList
import app.util.errorReporter
import java.util.Locale
import media.stream.Channel
import org.json.JSONArray
import org.json.JSONObject

class ChannelListLoader(
    private val cmsModule: ApiClient
) {
    suspend operator fun invoke(id: Int, scrollPosition: Int): LiveChannelsUiState = loadChannels(id, scrollPosition)

    suspend fun loadChannels(id: Int, scrollPosition: Int): LiveChannelsUiState {
        // Only negative ids are rejected here, before any request; zero is still sent to the
        // server.
        if (id < 0) {
            val exIn = Exception("Category ID not found!")
            errorReporter().report(exIn)
            return ChannelError("Category ID not found!")
        }

        val initialResult = cmsModule.listRepository.fetchList(
            language = when (Locale.getDefault().language) {
                Locale("tr").language -> "tr"
                Locale("es").language -> "es"
                else -> "en"
            },
            id = id
        )

        // Null data and an empty list both end here, so the index 0 read below has an element.
        if ((initialResult.data as Collection<*>?).isNullOrEmpty()) {
            val exceptionMessage = "Fetching the category by id=$id is not successful!"
            errorReporter().report(Exception(exceptionMessage))
            return ChannelError(exceptionMessage)
        }

        val channelsDto = (initialResult.data as List<*>)[0] as ChannelsDto

        val list = channelsDto.item
        val firstFilter = channelsDto.item?.filters?.get(0)

        // A null item, null filters or a disabled first filter all fall through to the
        // embedded-channels branch.
        if (firstFilter?.enabled == true) {
            var channels = mutableListOf<Channel>()

            var params = JSONObject(firstFilter.params ?: "")

            // The request asks for customField on top of the stored params; put replaces any
            // include value those params already had.
            val includeArray = JSONArray().apply {
                put("customField")
            }
            params.put("include", includeArray)

            // displayCount is the page size used when a response omits pageSize; the first request
            // always asks for page 1.
            var pageSize = params.getInt("displayCount")
            var pageNumber = 1
            params.put("pageNumber", pageNumber)

            var paramsString: String = params.toString(0)

            val initialResponse = cmsModule.mediaService.fetchFilter(
                language = when (Locale.getDefault().language) {
                    Locale("tr").language -> "tr"
                    Locale("es").language -> "es"
                    else -> "en"
                },
                index = paramsString
            )

            var response = initialResponse

            if (response is ApiSuccess && (response.data != null)) {
                val responseData = response.data as ChannelPage
                // page times pageSize counts the items covered up to this page: page 2 of size 20
                // against total 45 gives 40 < 45, so another page is requested, while page 3 gives
                // 60 and stops. A missing total counts as 0, which ends paging after the first
                // page.
                val totalPage = (responseData.page ?: pageNumber) * (responseData.pageSize ?: pageSize)
                val totalItem = responseData.total ?: 0
                var isLast = totalPage >= totalItem

                channels.addAll(responseData.items?.map { it.toChannel() } ?: emptyList())
                pageNumber++
                while (true) {
                    if (!isLast) {
                        params.put("pageNumber", pageNumber)

                        paramsString = params.toString(0)

                        val nextResponse = cmsModule.mediaService.fetchFilter(
                            language = when (Locale.getDefault().language) {
                                Locale("tr").language -> "tr"
                                Locale("es").language -> "es"
                                else -> "en"
                            },
                            index = paramsString
                        )
                        response = nextResponse

                        if (response is ApiSuccess && (response.data != null)) {
                            val responseData = response.data as ChannelPage
                            val totalPage = (responseData.page ?: pageNumber) * (responseData.pageSize
                                ?: pageSize)
                            val totalItem = responseData.total ?: 0
                            isLast = totalPage >= totalItem

                            channels.addAll(responseData.items?.map { it.toChannel() } ?: emptyList())
                            pageNumber++
                            continue
                        } else {
                            break
                        }
                    } else {
                        break
                    }
                }
            }

            // Empty means the first page failed or no page had items; both become ChannelError.
            return if (channels.isNotEmpty()) ChannelList(
                position = scrollPosition,
                categoryId = list?.id ?: 0,
                channels = channels
            )
            else {
                val exceptionMessage = "Fetching channel list is not successful!"
                errorReporter().report(Exception(exceptionMessage))
                return ChannelError(exceptionMessage)
            }
        } else {
            // Only the first content's channels are used; a missing item or contents gives an
            // empty list and the error below.
            val tempList = channelsDto.contents?.firstOrNull()?.channels ?: emptyList()

            return if (tempList.isNotEmpty()) ChannelList(
                position = scrollPosition,
                categoryId = list?.id ?: 0,
                channels = tempList.map { it.toChannel() }
            )
            else {
                val exceptionMessage = "Channel list is empty!"
                errorReporter().report(Exception(exceptionMessage))
                return ChannelError(exceptionMessage)
            }
        }
    }
}
