package app.content

import androidx.datastore.preferences.core.edit
import data.ContentDataSource

/** Adds a channel to the favourites, or takes it out when it is there. */
class FavoriteToggler(private val dataSource: ContentDataSource) {
    suspend fun toggleFavorite(channelId: Int) {
        dataSource.dataStore.edit { preferences ->
            val ids = preferences[dataSource.favoritesKey] ?: emptySet()
            val id = channelId.toString()
            preferences[dataSource.favoritesKey] = if (id in ids) ids - id else ids + id
        }
    }
}
