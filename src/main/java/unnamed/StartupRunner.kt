/*
 * Runs one of two startup paths for a RemoteFlags owner. A kind of 0 hands a tagged task to
 * RememberHelper, and any other kind collects the store's updates.
 */
package unnamed

class StartupRunner(
    private val owner: RemoteFlags,
    private val kind: Byte,
) {
    suspend fun run() {
        when (kind) {
            0.toByte() -> {
                RememberHelper.runWith(owner.target, TaggedTask(27, null, owner))
            }
            else -> {
                // collects for the rest of the coroutine's life
                owner.store.updates.collect(ForwardingCollector(TaggedCallback(owner, 12), 18))
            }
        }
    }
}
