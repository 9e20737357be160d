/*
 * The routes of the category screens the settings open: organising the categories (hide, reorder,
 * rename) and parental control (the PIN and the locked categories). Each object's serializer is
 * the one RouteProvider builds for it (kinds 6 and 8), made once, and writes it as its qualified
 * name, which navigation uses as the route.
 */
package app.fenrivan.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import unnamed.RouteProvider

@Serializable
object OrganizeCategoriesRoute {
    private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION, RouteProvider(6))

    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<OrganizeCategoriesRoute> = cachedSerializer as KSerializer<OrganizeCategoriesRoute>
}

@Serializable
object ParentalCategoriesRoute {
    private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION, RouteProvider(8))

    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<ParentalCategoriesRoute> = cachedSerializer as KSerializer<ParentalCategoriesRoute>
}
