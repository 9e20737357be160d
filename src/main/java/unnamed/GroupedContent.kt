/*
 * The categories of one source and content type split by the user's group preferences: those the
 * user hid, those still shown, and the order the user gave the groups.
 */
package unnamed

import app.fenrivan.core.model.Category

data class GroupedContent(val hiddenGroups: List<Category>, val visibleGroups: List<Category>, val order: List<String>)
