/*
 * Fetches the app texts once for each emitted set of ids and gives DigitIdsLoader the
 * channel-guide texts, the ids, the repository, an empty list of deferred channel lists and a
 * fresh coroutine scope; after that scope returns, every resulting channel is sent downstream as
 * one flattened list.
 */
package app.content

import app.localization.textsFor
import app.ui.text.ChannelGuide
import app.ui.text.TextPage
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import media.stream.Channel

class ChannelBatcher(
    private val downstream: FlowCollector<List<Channel>>,
    private val repository: ContentRepository
) : FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        val textsResponse = repository.getAppTextsUseCase()
        val channelsGuide = textsResponse.textsFor(TextPage.ChannelGuide) as ChannelGuide

        val deferredResults = mutableListOf<Deferred<List<Channel>>>()

        coroutineScope {
            DigitIdsLoader(
                ids = value,
                deferredResults = deferredResults,
                repository = repository,
                guide = channelsGuide
            )(this)
        }

        // awaitAll keeps the order of deferredResults and rethrows the first failure, in which
        // case nothing is emitted downstream.
        downstream.emit(deferredResults.awaitAll().flatten())
    }
}
