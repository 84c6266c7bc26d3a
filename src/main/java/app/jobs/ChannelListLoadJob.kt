/*
 * Fetches the package list and passes the whole result straight to the view model's
 * onPackageSelected.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel

class ChannelListLoadJob(
    private val viewModel: ChannelListViewModel
) {
    suspend fun run() {
        val packages = viewModel.packageListUseCase()
        viewModel.onPackageSelected(packages)
    }
}
