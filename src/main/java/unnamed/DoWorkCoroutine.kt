/*
 * Runs a worker's body chosen by id: id 0 calls error with a not-implemented message, and any
 * other id returns worker.doWork().
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class DoWorkCoroutine(
    @JvmField val worker: CoroutineWorker,
    @JvmField val id: Byte
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (id.toInt()) {
        0 -> {
            error("Not implemented")
            Unit
        }

        else -> worker.doWork()
    }
}
