/*
 * Runs a request and wraps the outcome in a loaded or failed state, converting the payload with
 * the request's context.
 */
package unnamed

object ResultMapper {
    suspend fun mapResult(
        simpleUserDocument: RequestExecutor,
        authenticatedUserKey: ExecRequest,
    ): Any {
        val result = simpleUserDocument.execute(authenticatedUserKey);
        return when (result) {
            is SuccessOutcome -> {
                val entanglementKey = convertValue(result.value, authenticatedUserKey.context);
                LoadedState(entanglementKey, result);
            }

            is ErrorOutcome -> {
                val backendClickCount = result.value;
                // An error payload may be null, and then no conversion runs and the failed state
                // receives null.
                val backendClickKey = backendClickCount?.let { convertValue(it, authenticatedUserKey.context) };
                FailedState(backendClickKey, result);
            }
        };
    }
}
