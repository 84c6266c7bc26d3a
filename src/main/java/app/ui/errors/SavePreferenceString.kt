package app.ui.errors

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import local.LocalDataSource as ViewModelComponent

/**
 * Coroutine body that stores [value] in the preferences data store of [legacyBinder].
 */
class SavePreferenceString(
    val legacyBinder: ViewModelComponent,
    val value: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Overwrites any earlier value under VALUE_KEY; edit returns only after the write is
     * persisted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dataStore = with(ViewModelComponent) { legacyBinder.context.dataStore }
        dataStore.edit { it[PreferenceKeys.VALUE_KEY] = value }
    }
}
