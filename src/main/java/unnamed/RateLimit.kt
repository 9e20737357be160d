/*
 * Watch time that the ad loop counts for the whole process: total is the milliseconds watched so
 * far and last the elapsed-realtime of the previous tick, 0 before the first one.
 */
package unnamed

object RateLimit {
    var last = 0L
    var total = 0L
}
