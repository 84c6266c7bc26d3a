/*
 * Reloads the channel list's packages by calling loadPackages on the main dispatcher.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelListViewModel.channelListReload() {
        withContext(Dispatchers.Main) {
            loadPackages()
        }
}
