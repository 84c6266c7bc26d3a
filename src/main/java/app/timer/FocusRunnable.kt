package app.timer

/** Requests focus on a view when run ([app.livetv.ui.FocusRunnable]). */
typealias FocusRunnable = app.livetv.ui.FocusRunnable
