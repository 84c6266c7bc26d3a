/*
 * Forwards a latency measurement to the latency reporter, tagged with the current channel's id as
 * a string. Nothing is reported when no channel is current.
 */
package app.jobs

import com.obdanex.androidtv.data.model.qoe.LatencyType
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel

internal suspend fun livePlayerLatencyReportJob(
    viewModel: LivePlayerViewModel,
    variant: LatencyType,
    frames: Double,
    bucket: Int,
    rate: Int,
    status: Int,
) {
    val currentChannel = viewModel.channelState.state.value.currentChannel ?: return
    viewModel.latencyReporter.reportLatency(variant, frames, bucket, rate, status, currentChannel.id.toString())
}
