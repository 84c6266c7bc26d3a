/*
 * Loads the page list in the device language and maps it into PageItems, returning PageList on
 * success or PageError otherwise. The return type is Any, so callers must check which of the two
 * came back. Both error paths report the exception before returning.
 */
package app.content

import client.ApiClient
import app.mapping.toInnerPage
import app.model.getpages.GetPagesDtoItem
import app.model.getpages.InnerPage
import result.ApiSuccess
import app.state.PageError
import app.state.PageList
import app.util.errorReporter
import media.stream.ContentType
import media.stream.PageItem
import java.util.Locale

class PageListLoader(
    private val module: ApiClient
) {
    suspend fun loadPages(): Any {
        val result = module.userService.fetchCached(
            when (Locale.getDefault().language)
            {
                Locale("tr").language -> "tr"
                Locale("es").language -> "es"
                else -> "en"
            }
        )
        if (result is ApiSuccess) {
            // A success with null or empty data is treated as an error, not as an empty PageList.
            if ((result.data != null) && (result.data as List<GetPagesDtoItem>).isNotEmpty()) {
                return PageList((result.data as List<GetPagesDtoItem>).map { info ->
                    val item = info.item
                    // Missing fields fall back to 0 or an empty string and missing innerPages to
                    // an empty list, so every DTO yields a PageItem.
                    PageItem(
                        id = item?.id ?: 0,
                        title = item?.displayTitle ?: "",
                        contentType = ContentType(
                            id = item?.contentType?.id ?: 0,
                            name = item?.contentType?.name ?: ""
                        ),
                        innerPages = info.innerPages?.map { (it as InnerPage).toInnerPage() } ?: emptyList()
                    )
                })
            }
            else{
                val exIn = Exception("Pages could not be retrieved!")
                errorReporter().report(exIn)
                return PageError("Pages could not be retrieved!")
            }
        }
        else{
            // Only this path carries the server message into the PageError.
            val exceptionMessage = "Error while fetching pages. Message: ${result.message}"
            errorReporter().report(Exception(exceptionMessage))
            return PageError(exceptionMessage)
        }
    }
}
