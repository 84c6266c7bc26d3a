/*
 * Passes one fixed date to the view model's loadEpg each time run is called.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel
import java.time.LocalDate

class ChannelDetailsDateJob(
    private val viewModel: ChannelDetailsViewModel,
    private val date: LocalDate
) {
    suspend fun run() {
        viewModel.loadEpg(date)
    }
}
