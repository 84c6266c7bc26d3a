/*
 * Stores and reads the app texts as one JSON string in a preferences DataStore: the saver is an
 * edit transform that writes the encoded texts, and the flow maps each preferences snapshot to the
 * decoded texts or null.
 */
package app.config

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.obdanex.androidtv.data.model.lang.AppTextsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/** Writes [value] as JSON under [key]. */
class AppTextsSaver(private val key: Preferences.Key<String>, private val value: AppTextsDto) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Overwrites any texts stored earlier under the same key.
        prefs[key] = Json.encodeToString(AppTextsDto.serializer(), value)
    }
}

/** The app texts stored under [key], or null (decoded by [ConfigCollector] kind 0). */
class AppTextsFlow(private val data: Flow<Preferences>, private val key: Preferences.Key<String>) : Flow<AppTextsDto?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<AppTextsDto?>) = data.collect(ConfigCollector(collector as FlowCollector<Any?>, key, 0))
}
