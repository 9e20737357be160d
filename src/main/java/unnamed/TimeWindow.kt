/*
 * The span of time the programme guide covers, from start to end in epoch milliseconds.
 */
package unnamed

data class TimeWindow(val start: Long, val end: Long)
