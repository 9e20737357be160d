/*
 * One category row of the home screen: the live category, the title it is shown under (the display
 * name CategoryGrouper gives it) and the first channels of the category.
 */
package unnamed

import app.fenrivan.core.model.Category
import app.fenrivan.core.model.Channel

data class HomeCategory(@JvmField val group: Category, @JvmField val title: String?, @JvmField val channels: List<Channel>)
