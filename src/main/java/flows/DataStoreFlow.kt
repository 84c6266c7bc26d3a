package flows

import androidx.datastore.preferences.core.Preferences
import app.ui.errors.ScreenEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A map step over the preferences: each value goes through ScreenEventHandler [variant] with [source] (3: the device id of a LocalDataSource). */
class DataStoreFlow(private val data: Flow<Preferences>, private val source: Any, private val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = data.collect(ScreenEventHandler(variant, collector, source))
}
