package flows

import app.content.ChannelBatcher
import app.content.ContentRepository
import app.content.PageDataSource
import androidx.datastore.preferences.core.Preferences
import data.ContentDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import media.stream.Channel

/**
 * The maps over the stores' data, one class for all as the code builds them: kind 1 gives the
 * favourite channel ids of a ContentDataSource, kind 2 the chosen package id of a PageDataSource,
 * kind 4 the channels of the id sets (through ChannelBatcher of the ContentRepository).
 */
class ErrorHandlingFlow(private val upstream: Flow<*>, private val owner: Any, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> upstream.collect { collector.emit((it as Preferences)[(owner as ContentDataSource).favoritesKey] ?: emptySet<String>()) }
            2 -> upstream.collect { collector.emit((it as Preferences)[(owner as PageDataSource).packageIdKey]) }
            else -> (upstream as Flow<Set<String>>).collect(ChannelBatcher(collector as FlowCollector<List<Channel>>, owner as ContentRepository))
        }
    }
}
