/*
 * What the VOD player shows for a moment after a tap seeks: back by the player's back increment or
 * forward by its forward increment (DispatchLambda kind 14 sets one; VodPlayerScreen draws it).
 */
package unnamed

object SeekBackIndicator

object SeekForwardIndicator
