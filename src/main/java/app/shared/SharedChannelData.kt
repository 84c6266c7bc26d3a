package app.shared

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import media.stream.Channel

/** What the guide and the player share (one instance): favourite channels, the chosen category, the shown channel ids. */
class SharedChannelData {
    @JvmField val mutableFavoriteChannels = MutableStateFlow<List<Channel>>(emptyList())
    @JvmField val favoriteChannels: StateFlow<List<Channel>> = mutableFavoriteChannels.asStateFlow()

    /** The favourites, which the player shows as its local category 12345678. */
    val localChannels: StateFlow<List<Channel>> get() = favoriteChannels

    /** The ids of the favourite channels as they are now. */
    val favoriteChannelIds: StateFlow<Set<Int>> get() = MutableStateFlow(favoriteChannels.value.mapTo(HashSet()) { it.id })

    @JvmField val selectedCategoryId = MutableStateFlow<Int?>(null)
    @JvmField val selectedChannel = MutableStateFlow<Channel?>(null)
    @JvmField val channelIds = MutableStateFlow<Set<Int>>(emptySet())

    /** Remembers the chosen category (null: none); [fromPlayer] tells the player's choice from the guide's. */
    fun select(categoryId: Int?, fromPlayer: Boolean) {
        selectedCategoryId.value = categoryId
    }

    fun reset(categoryId: Int?, fromPlayer: Boolean) = select(categoryId, fromPlayer)

    fun save(categoryId: Int?, fromPlayer: Boolean) = select(categoryId, fromPlayer)
}
