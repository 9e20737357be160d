package unnamed

/** Runs a newly created load request. */
internal suspend fun ContentLoader.load() = createRequest().execute()

/** Empties the loader's lazily created cache. */
internal suspend fun ContentLoader.clearCache() = cache.clear { _, _ -> true }
