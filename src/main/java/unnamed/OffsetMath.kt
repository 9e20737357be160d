/*
 * Small static helpers on packed Offset values for the Java that holds offsets as longs, each a
 * line on Compose's Offset: combine adds two offsets; sizeOf gives a pointer-input scope's size
 * packed the same way (width in the high half).
 */
@file:JvmName("OffsetMath")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

fun combine(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue

fun sizeOf(scope: PointerInputScope): Long = scope.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
