/*
 * Runs a PageFetchBlock for a page id, passed as text, through OmidSdk.execute on the data
 * source's store; fetchPage turns any thrown exception into a failed Result.
 */
package app.content

import app.omid.OmidSdk

class PageFetcher (private val dataSource: PageDataSource) {

    suspend operator fun invoke(
        pageId: Int
    ) {
        OmidSdk.execute(
            store = dataSource.dataStore,
            block = PageFetchBlock(
                dataSource = dataSource,
                id = pageId.toString())
        )
    }

    /** Stores [pageId] as the chosen package. */
    @JvmName("fetchPage")
    suspend fun fetchPage(pageId: Int): Result<Unit> = runCatching { invoke(pageId) }

}
