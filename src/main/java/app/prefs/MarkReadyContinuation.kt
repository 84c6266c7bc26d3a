/*
 * Implements by hand a two-argument suspend lambda that gives the current preferences to a
 * suspending transform and freezes whatever MutablePreferences it returns. create stores the
 * preferences in state on a fresh instance, and invoke runs that instance from label 0. If the
 * block suspends, this instance is its continuation, so the resume comes back at label 1 carrying
 * the block's result. Both paths end at the same freeze.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs [block] on the current preferences and marks the state it returns as ready.
 */
internal class MarkReadyContinuation(block: Function2<*, *, *>, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Called with the preferences and this continuation. It must return a MutablePreferences or
     * COROUTINE_SUSPENDED, because the result is cast to MutablePreferences before freezing.
     */
    val block = block

    /**
     * 0 means not started. 1 means the block has been called, so a resume delivers its result.
     */
    var label = 0

    /**
     * Set only by create; holds the Preferences passed to invoke.
     */
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call keeps label and state separate when the same lambda runs more
        // than once.
        val c = MarkReadyContinuation(block, completion as Continuation<Any?>)
        c.state = value
        return c as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value as Preferences,
            completion as Continuation<*>
        ) as MarkReadyContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val transformed: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val preferences = state as Preferences
                label = 1
                // Label is set to 1 before the call, so a later resume skips the block and takes
                // its result.
                transformed = (block as Function2<Any, Any, Any>)
                    .invoke(preferences, this as Any)
                if (transformed === suspended) {
                    return suspended
                }
            }

            1 -> {
                // Rethrows a failure from the suspended block, so nothing is frozen when the block
                // fails.
                transformed = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (transformed as MutablePreferences).freeze()
        return transformed
    }
}
