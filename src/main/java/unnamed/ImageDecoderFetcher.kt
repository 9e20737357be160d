/*
 * Decodes an image source into a bitmap with ImageDecoder while the disk cache strategy is held,
 * and always closes the input and releases the strategy, even when decoding throws.
 */
package unnamed

import android.graphics.ImageDecoder

class ImageDecoderFetcher(
    private val source: ImageDecoder.Source,
    private val inputSource: AutoCloseable,
    private val options: Options,
    private val diskCacheStrategy: DiskCacheStrategy,
) : Fetcher {

    override suspend fun fetch(): DrawableResult {
        diskCacheStrategy.acquire()
        try {
            inputSource.use {
                var isSampled = false
                // The header callback lets options configure the decoder, and its result is
                // returned as the sampling flag.
                val bitmap = ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                    isSampled = options.configure(decoder, info)
                }
                return DrawableResult(DecodedBitmap(bitmap), isSampled)
            }
        } finally {
            diskCacheStrategy.release()
        }
    }
}
