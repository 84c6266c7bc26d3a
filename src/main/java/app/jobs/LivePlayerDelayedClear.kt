/*
 * Clears the player after a 3000 ms delay; cancelling during the delay prevents the clear.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import kotlinx.coroutines.delay

suspend fun LivePlayerViewModel.livePlayerDelayedClear() {
    delay(3000)
    clearPlayer()
}
