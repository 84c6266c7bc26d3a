/*
 * Feeds view events to a ScreenEventHandler holding 4, the fragment and the view; it never returns
 * normally.
 */
package app.livetv.ui

import android.view.View
import app.ui.errors.ScreenEventHandler as ViewActionCollector

internal suspend fun collectViewEvents(fragment: LivePlayerFragment, view: View): Nothing {
    val viewModel = fragment.viewModel
    viewModel.viewEvents.collect(ViewActionCollector(4, fragment, view))
}
