package app.livetv.util

import android.view.View

/** True while this view and all its ancestors are visible. */
fun View.isShowing(): Boolean = isShown
