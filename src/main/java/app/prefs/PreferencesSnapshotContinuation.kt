/*
 * Implements by hand a suspend lambda that edits a mutable copy of the preferences rather than the
 * instance it was given. At label 0 the entries are copied into a new LinkedHashMap, wrapped as
 * MutablePreferences and stored in state, and then the block runs on that copy with this as its
 * continuation. Whether the block finishes at once or resumes later at label 1, the same copy is
 * returned. The block's own return value is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Copies the current preferences into a new, not yet ready state, runs [block] on
 * that copy and returns it.
 */
internal class PreferencesSnapshotContinuation(block: Function2<*, *, *>, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    val block = block
    var label: Int = 0
    /**
     * Holds the Preferences from create until label 0 runs, and the MutablePreferences copy after
     * that.
     */
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = PreferencesSnapshotContinuation(block, completion as Continuation<Any?>)
        c.state = value
        return c as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as Preferences, completion as Continuation<*>) as PreferencesSnapshotContinuation)
            .invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        val stateHolder: MutablePreferences
        when (label) {
            0 -> {
                result.getOrThrow()
                val snapshot = state as Preferences
                // The copy is made so the block's edits never reach the Preferences passed in.
                // LinkedHashMap keeps the entry order of the source map.
                val immutable = Collections.unmodifiableMap(snapshot.asMap())
                val copy = LinkedHashMap(immutable)
                stateHolder = MutablePreferences(copy, false)
                // The copy must be saved here, because a resume at label 1 has no other way to
                // reach it.
                state = stateHolder
                label = 1
                if ((block as Function2<Any, Any, Any>).invoke(stateHolder, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                stateHolder = state as MutablePreferences
                // A failure from the block is rethrown here; on success the copy is returned even
                // if the block produced some other value.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return stateHolder
    }
}
