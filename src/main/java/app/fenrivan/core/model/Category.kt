package app.fenrivan.core.model

/** A named group of streams within a source. */
data class Category(
    val sourceId: Long,
    val type: ContentType,
    val key: String,
    val name: String,
    val position: Int,
    val itemCount: Int = 0,         // number of items in this category
    val originalName: String = name,
)
