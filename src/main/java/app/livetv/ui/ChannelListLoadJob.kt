/*
 * Runs collectChannelListUpdates inside the block handed to repeatOnViewStarted.
 */
package app.livetv.ui

import app.util.repeatOnViewStarted

internal suspend fun ChannelGuideFragment.loadChannelList() {
    repeatOnViewStarted {
        collectChannelListUpdates()
    }
}
