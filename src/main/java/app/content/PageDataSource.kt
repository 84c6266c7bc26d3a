/*
 * Holds the DataStore that remembers the chosen package id, and the edit block that writes it.
 */
package app.content

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile

/** Keeps the id of the package the user chose (one instance per app). */
class PageDataSource(val dataStore: DataStore<Preferences>) {
    /**
     * Each call opens a DataStore over the packages file, and DataStore allows only one active
     * instance per file.
     */
    constructor(context: Context) : this(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("packages") })

    val packageIdKey = stringPreferencesKey("selected_package_id")
}

/** Writes the chosen package id. */
class PageFetchBlock(private val dataSource: PageDataSource, private val id: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any package id chosen before.
        preferences[dataSource.packageIdKey] = id
    }
}
