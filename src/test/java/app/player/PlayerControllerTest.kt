/*
 * Checks that a controller from PlayerFactory loads the given URL as its media item and is set to
 * play. Preparing the same URL a second time must leave the controller's state untouched, shown by
 * readyTicks keeping a value set in between. The finally block cancels the watch job and releases
 * the player even when an assertion fails.
 */
package app.player

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {

    @Test
    fun playsTheStreamAndLeavesALoadedOneRunning() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val controller = PlayerFactory().create(context)
        val url = "http://127.0.0.1:9/live/1.m3u8"
        try {
            // After this call the current media item's URI must be the URL, and playWhenReady must
            // be true.
            controller.prepareMedia(url, false, PlayerView(context))
            assertEquals(url, controller.player.currentMediaItem?.localConfiguration?.uri.toString())
            assertEquals(true, controller.player.playWhenReady)

            // The same URL again keeps the player and its watch-time count as they are.
            controller.readyTicks = 7
            // readyTicks was set to 7 just before, so a reset by this second call would show.
            controller.prepareMedia(url, false, PlayerView(context))
            assertEquals(7, controller.readyTicks)
        } finally {
            controller.watchJob?.cancel()
            controller.player.release()
        }
    }
}
