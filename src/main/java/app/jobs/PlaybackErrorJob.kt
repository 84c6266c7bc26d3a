package app.jobs

import androidx.media3.common.PlaybackException
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import effect.ErrorEffect
import errors.ErrorKind

class PlaybackErrorJob(
    private val error: PlaybackException,
    private val viewModel: LivePlayerViewModel,
    private val message: String,
    private val errorPrefix: String
) {
    suspend fun run() {
        // Other codes show a playback error with the code appended, e.g. prefix "Error" and code
        // 3001 give "Error (3001)".
        when (error.errorCode) {
            // Network connection failure codes
            2001, 2002, 2001 -> {
                // The close-app option is offered only once retries reach maxRetries.
                val canCloseApp = viewModel.retryCount >= viewModel.maxRetries
                viewModel.errorEvents.emit(
                    ErrorEffect(ErrorKind.NoInternet, message, canCloseApp)
                )
            }

            else -> {
                viewModel.errorEvents.emit(
                    ErrorEffect(ErrorKind.PlaybackError, "$errorPrefix (${error.errorCode})", false)
                )
            }
        }
    }
}
