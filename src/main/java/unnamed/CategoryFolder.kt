/*
 * One folder of the live player's category list: its group id (null for all channels), the name
 * to show (null for the fixed folders), the number of channels and its type. An automatic folder's
 * id is the category key and the folder joined as parseFolderKey reads them back.
 */
package unnamed

data class CategoryFolder(val key: String?, val name: String?, val count: Int, val type: FolderType)

enum class FolderType { FAVORITES, ALL, AUTO, NORMAL }

fun autoFolderKey(categoryKey: String, folder: String): String = "__folder__:$categoryKey:$folder"
