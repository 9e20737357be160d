/*
 * Runs a worker's body chosen by id: id 0 calls oz0.m with a not-implemented message, and any
 * other id returns worker.c().
 */
package unnamed

import androidx.work.CoroutineWorker

class DoWorkCoroutine(
    @JvmField val worker: CoroutineWorker,
    @JvmField val id: Byte
) {
    suspend operator fun invoke(scope: xi0): Any? = when (id.toInt()) {
        0 -> {
            oz0.m("Not implemented")
            Unit
        }

        else -> worker.c()
    }
}
