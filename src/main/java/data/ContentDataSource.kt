/*
 * Holds the Preferences DataStore, in the file "favorites", where the favourite channel ids are
 * stored as one string set.
 */
package data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile

/** Keeps the ids of the favourite channels (one instance per app). */
class ContentDataSource(@JvmField val dataStore: DataStore<Preferences>) {
    /**
     * DataStore allows only one active instance per file in a process, so this constructor must
     * run only once.
     */
    constructor(context: Context) : this(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("favorites") })

    val favoritesKey = stringSetPreferencesKey("favorite_channel_ids")
}
