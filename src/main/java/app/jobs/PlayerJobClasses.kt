/*
 * Wraps the live player's suspend calls as CollectorJob objects. Each constructor captures its
 * arguments in a lambda, and the call runs only when CollectorJob.invoke starts it with the
 * caller's scope and continuation. Nothing runs at construction, and an instance invoked twice
 * makes its call twice.
 */
package app.jobs

import app.livetv.ui.CollectorJob
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import kotlin.coroutines.Continuation
import com.obdanex.androidtv.data.model.qoe.LatencyType
import media.stream.Channel

// The player's jobs under the names and argument orders the Java callers build them with
// (`new XxxJob(..., null)` handed to launch); each runs its suspend function.

class LivePlayerFocusIndexJob(viewModel: LivePlayerViewModel, completion: Continuation<*>?) :
    CollectorJob({ livePlayerFocusIndexJob(viewModel) })

class LivePlayerSeekJob(viewModel: LivePlayerViewModel, target: Long, completion: Continuation<*>?) :
    CollectorJob({ livePlayerSeekJob(viewModel, target) })

class LivePlayerToggleJob(viewModel: LivePlayerViewModel, completion: Continuation<*>?) :
    CollectorJob({ livePlayerToggleJob(viewModel) })

class LivePlayerCurrentChannelJob(viewModel: LivePlayerViewModel, completion: Continuation<*>?) :
    CollectorJob({ livePlayerCurrentChannelJob(viewModel) })

class LivePlayerRefreshJob(viewModel: LivePlayerViewModel, completion: Continuation<*>?) :
    CollectorJob({ livePlayerRefreshJob(viewModel) })

/**
 * Channel comes first here but second in the call to livePlayerChannelRefreshJob; keep the two
 * orders apart when editing.
 */
class LivePlayerChannelRefreshJob(channel: Channel, viewModel: LivePlayerViewModel, completion: Continuation<*>?) :
    CollectorJob({ livePlayerChannelRefreshJob(viewModel, channel) })

/** The favourite button: adds the channel to the favourites or removes it. */
class LivePlayerChannelSwitchJob(channel: Channel, viewModel: LivePlayerViewModel, completion: Continuation<*>?) :
    CollectorJob({ viewModel.toggleFavorite(channel) })

/**
 * The size, bitrate, code and message are set when the job is built, so the report carries those
 * values even if playback changed before the job ran.
 */
class LivePlayerQoeReportJob(
    viewModel: LivePlayerViewModel, width: Int, height: Int, bitrate: Int, code: String, message: String,
    completion: Continuation<*>?,
) : CollectorJob({ livePlayerQoeReportJob(viewModel, width, height, bitrate, code, message) })

/**
 * In the same way, the latency type and value are captured at construction, not when the job runs.
 */
class LivePlayerLatencyReportJob(
    viewModel: LivePlayerViewModel, type: LatencyType, value: Double, width: Int, height: Int, bitrate: Int,
    completion: Continuation<*>?,
) : CollectorJob({ livePlayerLatencyReportJob(viewModel, type, value, width, height, bitrate) })
