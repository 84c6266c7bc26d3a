/*
 * Merges several flows into arrays of their latest values, the way kotlinx-coroutines' combine
 * does. invoke starts one collectFlow coroutine per flow. Each one sends its values, tagged with
 * the flow's index, into one shared channel, and the last one to finish closes that channel.
 * invoke then reads the channel in batches, keeps the newest value for each index, and hands a
 * snapshot to sink after each batch once every flow has delivered.
 */
package app.combine

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class CombineSuspendLambda(
    private val flows: Array<Flow<Any?>>,
    private val resultProvider: () -> Array<Any?>?,
    private val collector: FlowCollector<Any?>,
    private val sink: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val size = flows.size
        // With no flows, nothing is launched and invoke returns at once without emitting.
        if (size == 0) return
        val latestValues = arrayOfNulls<Any?>(size)
        latestValues.fill(Sentinels.UNINITIALIZED)
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        // Counts the collectors still running. The channel is closed only when the last one ends.
        val nonClosed = AtomicInteger(size)
        for (i in 0 until size) {
            coroutineScope.launch {
                collectFlow(flows, i, nonClosed, resultChannel)
            }
        }
        // batch number in which each flow last delivered a value
        val remainingElementsCount = ByteArray(size)
        var remainingElementsSum = size
        var j = 0
        while (true) {
            // Each pass handles one batch. The first receive suspends, and a closed channel (all
            // flows finished) makes invoke return.
            j++
            var data = resultChannel.receiveCatching().getOrNull() ?: return
            while (true) {
                val (index, element) = data
                val previous = latestValues[index]
                latestValues[index] = element
                if (previous === Sentinels.UNINITIALIZED) remainingElementsSum--
                // a second value from the same flow ends the current batch
                if (remainingElementsCount[index] == j.toByte()) break
                remainingElementsCount[index] = j.toByte()
                // tryReceive only takes values already queued, so a batch ends as soon as the
                // channel is empty instead of waiting for more.
                data = resultChannel.tryReceive().getOrNull() ?: break
            }
            // For example, with 3 flows the count drops from 3 to 0 only after each flow has
            // emitted once. Until then, no batch reaches sink.
            if (remainingElementsSum == 0) {
                val results = resultProvider()
                // A null result passes latestValues itself, which later batches keep overwriting.
                // Otherwise the values are copied into the array that was provided.
                if (results == null) {
                    collector.sink(latestValues)
                } else {
                    latestValues.copyInto(results)
                    collector.sink(results)
                }
            }
        }
    }
}

// kotlinx-coroutines' UNINITIALIZED symbol is internal, so the copy keeps its own.
private object Sentinels {
    val UNINITIALIZED = Any()
}

// The per-flow coroutine of kotlinx-coroutines' combineInternal.
private suspend fun collectFlow(flows: Array<Flow<Any?>>, i: Int, nonClosed: AtomicInteger, resultChannel: Channel<IndexedValue<Any?>>) {
    try {
        flows[i].collect { value ->
            resultChannel.send(IndexedValue(i, value))
            yield()
        }
    } finally {
        // This runs on normal end, failure or cancellation alike, so a failed collector still
        // counts toward closing the channel.
        if (nonClosed.decrementAndGet() == 0) resultChannel.close()
    }
}
