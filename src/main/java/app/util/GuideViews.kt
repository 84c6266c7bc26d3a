@file:JvmName("GuideViews")

package app.util

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import media.stream.ChannelEpg

private val programTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** The time text of a programme: its start and end, e.g. "20:00 - 21:30". */
fun formatDuration(epg: ChannelEpg): String =
    epg.startDate.format(programTimeFormat) + " - " + epg.endDate.format(programTimeFormat)

/** Shows the image at [url] in this view. */
fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

/** Runs [block] each time the fragment's view is started, cancelling it when the view stops. */
suspend fun Fragment.repeatOnViewStarted(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
