/*
 * Runs a request and wraps the outcome in a loaded or failed state, converting the payload with
 * the request's context.
 */
package unnamed

import coil3.ImageLoader
import coil3.compose.AsyncImagePainter.State
import coil3.compose.asPainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

object ResultMapper {
    suspend fun mapResult(
        simpleUserDocument: ImageLoader,
        authenticatedUserKey: ImageRequest,
    ): Any {
        val result = simpleUserDocument.execute(authenticatedUserKey);
        return when (result) {
            is SuccessResult -> {
                val entanglementKey = result.image.asPainter(authenticatedUserKey.context);
                State.Success(entanglementKey, result);
            }

            is ErrorResult -> {
                val backendClickCount = result.image;
                // An error payload may be null, and then no conversion runs and the failed state
                // receives null.
                val backendClickKey = backendClickCount?.let { it.asPainter(authenticatedUserKey.context) };
                State.Error(backendClickKey, result);
            }
        };
    }
}
