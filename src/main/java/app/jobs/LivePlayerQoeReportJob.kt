/*
 * Passes device QoE values to qoeInfoReporter with the current channel's id as a string, and skips
 * the report when no channel is current.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel

internal suspend fun livePlayerQoeReportJob(
    viewModel: LivePlayerViewModel,
    code: Int,
    size: Int,
    limit: Int,
    path: String,
    title: String,
) {
    val currentChannel = viewModel.channelState.state.value.currentChannel ?: return
    viewModel.qoeInfoReporter.reportDeviceInfo(code, size, limit, path, title, currentChannel.id.toString())
}
