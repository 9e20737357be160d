/*
 * Coil's network fetch step, moved here from AdLoader.kt where it sat beside the ad loop:
 * networkResultHandler builds a fetched image source from an HTTP response and uses a cache
 * snapshot when one gets written. It is the response handler inside
 * coil3.network.NetworkFetcher.fetch (RemoteImageFetcher is NetworkFetcher, CacheSnapshot
 * DiskCache.Snapshot, HttpResponse NetworkResponse, FetchedSource SourceFetchResult, DataOrigin
 * DataSource). It calls the fetcher's private members and a validate that Coil 3.0.4 does not
 * have, so it stays out of the build; the app loads images through Coil's own fetcher.
 */
package unnamed

import kotlin.jvm.internal.Ref

// turns a network response into a fetched source, preferring the cached copy once it is written
fun RemoteImageFetcher.networkResultHandler(
    snapshot: Ref.ObjectRef<CacheSnapshot?>,
    cacheResponse: Ref.ObjectRef<HttpResponse?>,
    request: NetworkRequest,
): suspend (HttpResponse) -> FetchedSource? = { response ->
    snapshot.element = writeToCache(snapshot.element, cacheResponse.element, response)
    validate(response)
    val cached = snapshot.element
    if (cached != null) {
        // Once a snapshot is written, the response and the content type come from the cache, not
        // from the network response.
        cacheResponse.element = responseOf(cached)
        FetchedSource(
            sourceOf(snapshot.element!!),
            RemoteImageFetcher.mimeTypeOf(url, cacheResponse.element?.headers?.contentType()),
            DataOrigin.NETWORK,
        )
    } else {
        // Without a snapshot the whole body is read into memory; a missing body throws
        // IllegalStateException.
        val body = checkNotNull(response.body) { "body == null" }
        val buffer = body.readBuffer()
        if (buffer.size > 0L) {
            FetchedSource(
                BufferSource(buffer, fileSystem(), null),
                RemoteImageFetcher.mimeTypeOf(url, response.headers.contentType()),
                DataOrigin.NETWORK,
            )
        } else {
            // An empty body yields no source.
            null
        }
    }
}
