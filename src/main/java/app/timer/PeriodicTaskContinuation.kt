/*
 * Implements by hand a suspend lambda, run in a CoroutineScope, that loops an action and a delay.
 * Label 0 checks delayMillis: a value of zero or less runs the action once under label 3, and
 * anything else enters the loop. The loop sets label 1 before the action and label 2 before the
 * pause. A resume at label 1 starts the pause directly, and a resume at label 2 falls back into
 * the loop's Job check. scope is written back before each suspension, so a resumed call can read
 * it again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.timer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Runs [action], then waits [delayMillis], and repeats while the scope's job is active.
 * With a delay of zero or less the action runs only once.
 */
internal class PeriodicTaskContinuation(
    /** Pause between two runs of [action]. */
    val delayMillis: Long,
    /** Suspending action run on every round. */
    val action: Function1<Any?, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started, 1 means the action is running, 2 means the pause is running, and 3
     * means the single action run for a non-positive delay.
     */
    var label: Int = 0

    /** The wait between two rounds, resuming this lambda when it ends. */
    private val pause: suspend () -> Unit = { delay(delayMillis) }

    /**
     * Set by create from the scope passed to invoke; the loop checks this scope's Job.
     */
    var scope: CoroutineScope? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = PeriodicTaskContinuation(this.delayMillis, this.action, completion as Continuation<Any?>)
        copy.scope = value as CoroutineScope
        return copy as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (this.create(value as CoroutineScope, completion as Continuation<*>) as PeriodicTaskContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var currentScope = this.scope
        if (this.label != 0) {
            if (this.label == 1) {
                currentScope = this.scope
                result.getOrThrow()
                // The action has run; wait before the next round.
                this.scope = currentScope
                this.label = 2
                // Label is already 2, so when the pause ends the resume lands in the label 2
                // branch and then the loop check.
                if (pause.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            } else {
                if (this.label == 2) {
                    currentScope = this.scope
                    // A cancelled delay resumes with a failure, and this rethrows it, ending the
                    // loop.
                    result.getOrThrow()
                } else {
                    if (this.label != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }

                    result.getOrThrow()
                    // Reached only after the single run for a non-positive delay, so this resume
                    // finishes without looping.
                    return Unit
                }
            }
        } else {
            result.getOrThrow()
            currentScope = this.scope
            if (this.delayMillis <= 0L) {
                // Example: with delayMillis 0, the action runs once here and the lambda never
                // pauses or loops.
                this.label = 3
                return if (this.action.invoke(this) === suspended) suspended else Unit
            }
        }

        // The loop continues when the Job is active or when the context has no Job at all, since
        // null != false is true. It stops only once the Job reports inactive.
        while (currentScope!!.coroutineContext[Job]?.isActive != false) {
            this.scope = currentScope
            this.label = 1
            // The action gets this as its continuation, so a suspended action resumes at label 1.
            if (this.action.invoke(this) === suspended) {
                return suspended
            }

            this.scope = currentScope
            this.label = 2
            if (pause.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
