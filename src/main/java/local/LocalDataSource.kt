package local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The app's preferences DataStore (app texts, the device id, saved values); one file per process. */
class LocalDataSource(@JvmField val context: Context) {
    val dataStore: DataStore<Preferences> get() = context.dataStore
    val deviceIdKey: Preferences.Key<String> = stringPreferencesKey("device_id")

    companion object {
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")
    }
}
