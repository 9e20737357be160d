/*
 * One category of an Xtream server's live, movie or series list: its id, its name, and the id of
 * its parent category (null for a top-level one).
 */
package unnamed

data class Category2(val id: String, val name: String, val parentId: String?)
