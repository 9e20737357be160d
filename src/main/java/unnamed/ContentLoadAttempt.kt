/*
 * Runs one content load and turns any thrown error into a Failure carrying onError's answer, then
 * pairs the result with the retry flag.
 */
package unnamed

class ContentLoadAttempt(private val loadContent: ContentLoader, private val onError: suspend (Boolean) -> Int) {

    suspend fun run(retry: Boolean): Pair<LoadResult, Boolean> {
        val value: LoadResult = try {
            loadContent.load(retry, onError)
        } catch (e: Throwable) {
            val shouldRetry = onError(retry);
            Failure(e, shouldRetry)
        }

        return Pair(value, retry)
    }
}
