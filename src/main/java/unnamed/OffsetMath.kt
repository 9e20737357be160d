/*
 * Small static helpers on packed Offset values for the Java that holds offsets as longs, each a
 * line on Compose's Offset: combine adds two offsets.
 */
@file:JvmName("OffsetMath")

package unnamed

import androidx.compose.ui.geometry.Offset

fun combine(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
