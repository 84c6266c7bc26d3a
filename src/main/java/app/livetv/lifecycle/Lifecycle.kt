package app.livetv.lifecycle

import androidx.fragment.app.Fragment
import app.util.repeatOnViewStarted
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [block] (a suspend block in compiled form) each time the fragment's view is started. */
@Suppress("UNCHECKED_CAST")
suspend fun runInLifecycle(fragment: Fragment, block: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
    fragment.repeatOnViewStarted(block as suspend CoroutineScope.() -> Unit)
}
