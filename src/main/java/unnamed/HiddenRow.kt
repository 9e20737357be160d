/*
 * One row of the hidden_channels table: a channel the user hid, with its source, its name and the
 * time it was hidden.
 */
package unnamed

data class HiddenRow(val id: String, val sourceId: Long, val name: String, val hiddenAt: Long)
