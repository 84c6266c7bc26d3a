/*
 * Runs a PlayerViewSetupBlock for this fragment and view through runInLifecycle, suspending until
 * it returns.
 */
package app.livetv.ui

import android.view.View
import app.livetv.lifecycle.runInLifecycle

class PlayerViewSetupCoroutine (
    val owner: PlaybackVideoFragment,
    val view: View,
) {
    suspend fun invoke() {
        runInLifecycle(owner, PlayerViewSetupBlock(owner, view))
    }
}
