/*
 * Runs one content load and turns any thrown error but a cancellation into a Failure carrying
 * onError's answer, then pairs the result with the retry flag.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class ContentLoadAttempt(private val loadContent: ContentLoader, private val onError: suspend (Boolean) -> Int) {

    suspend fun run(retry: Boolean): Pair<LoadResult, Boolean> {
        val value: LoadResult = try {
            loadContent.load(retry, onError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val shouldRetry = onError(retry);
            Failure(e, shouldRetry)
        }

        return Pair(value, retry)
    }
}
