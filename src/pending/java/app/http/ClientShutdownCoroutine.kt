/*
 * Waits for the registry context's Job, then closes every registered client's connection and shuts
 * down its executor, even when waiting fails.
 */
package app.http

import kotlinx.coroutines.Job

internal class ClientShutdownCoroutine(private val registry: ClientRegistry) {
    suspend operator fun invoke() {
        try {
            val job = registry.context[Job]!!
            job.join()
        } finally {
            for ((_, entry) in registry.clients) {
                entry.connection.close()
                entry.holder.executor.shutdown()
            }
        }
    }
}
