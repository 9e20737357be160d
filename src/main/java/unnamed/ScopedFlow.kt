/*
 * Wraps a source flow and, when collected, picks one of five behaviours by the id byte. Four of
 * them wrap the downstream collector in a string-list or item-key collector and collect the source
 * with it. Id 1 instead combines the source with a second flow stored in accountIds. The untyped
 * fields are cast differently in each branch, so the constructor arguments must suit the chosen
 * id.
 */
package unnamed

import app.fenrivan.core.model.Category
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScopedFlow : p91 {
    @JvmField
    val id: Byte

    @JvmField
    val source: p91

    @JvmField
    val accountIds: Any?

    @JvmField
    val transform: Any?

    constructor(source: p91, accountIds: Any?, transform: Any?, id: Byte) {
        this.id = id
        this.source = source
        this.accountIds = accountIds
        this.transform = transform
    }

    /**
     * This sets the same fields as the first constructor, with transform and accountIds swapped in
     * the argument list and accountIds typed as a String.
     */
    constructor(source: p91, transform: Any?, accountIds: String, id: Byte) {
        this.id = id
        this.source = source
        this.transform = transform
        this.accountIds = accountIds
    }

    override suspend fun b(collector: q91) {
        when (id.toInt()) {
            0 -> (source as ScopedFlow).b(
                StringListCollector(collector, accountIds as String?, transform as List<*>?, 0.toByte())
            )

            // Combines the source with the second flow held in accountIds
            1 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val flows = arrayOf(source, accountIds as p91?)
                val result = mw3.C(continuation, collector, wm.n, sa1(transform as gg1?, null, 4.toByte()), flows)
                // A suspended marker is passed back so the caller suspends; any other result means
                // the combine finished without suspending, and Unit is returned.
                if (result === COROUTINE_SUSPENDED) result else Unit
            }

            2 -> (source as CategoryFlow).b(
                ItemKeyCollector(collector, transform as Category?, accountIds as String?, 6.toByte())
            )

            3 -> source.b(ItemKeyCollector(collector, transform as CatalogItem?, accountIds as String?, 7.toByte()))

            else -> (source as StringListFlow).b(
                StringListCollector(collector, accountIds as String?, transform as List<*>?, 1.toByte())
            )
        }
    }
}
