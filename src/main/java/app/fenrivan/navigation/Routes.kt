/*
 * The routes without arguments, one serializable object each: the screens of the main navigation
 * graph (home, settings, sources, favorites, search, channels, guide, login, about) and the
 * sections of the home screen's inner navigator (live TV, movies, series, guide). Each object's
 * serializer writes it as its qualified name, which navigation uses as the route.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenrivan.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

@Serializable
object HomeRoute {
    fun serializer(): KSerializer<HomeRoute> = ObjectSerializer("app.fenrivan.navigation.HomeRoute", this, arrayOf())
}

@Serializable
object SettingsRoute {
    fun serializer(): KSerializer<SettingsRoute> = ObjectSerializer("app.fenrivan.navigation.SettingsRoute", this, arrayOf())
}

@Serializable
object SourcesRoute {
    fun serializer(): KSerializer<SourcesRoute> = ObjectSerializer("app.fenrivan.navigation.SourcesRoute", this, arrayOf())
}

@Serializable
object FavoritesRoute {
    fun serializer(): KSerializer<FavoritesRoute> = ObjectSerializer("app.fenrivan.navigation.FavoritesRoute", this, arrayOf())
}

@Serializable
object SearchRoute {
    fun serializer(): KSerializer<SearchRoute> = ObjectSerializer("app.fenrivan.navigation.SearchRoute", this, arrayOf())
}

@Serializable
object ChannelsRoute {
    fun serializer(): KSerializer<ChannelsRoute> = ObjectSerializer("app.fenrivan.navigation.ChannelsRoute", this, arrayOf())
}

@Serializable
object EpgRoute {
    fun serializer(): KSerializer<EpgRoute> = ObjectSerializer("app.fenrivan.navigation.EpgRoute", this, arrayOf())
}

@Serializable
object LoginRoute {
    fun serializer(): KSerializer<LoginRoute> = ObjectSerializer("app.fenrivan.navigation.LoginRoute", this, arrayOf())
}

@Serializable
object AboutRoute {
    fun serializer(): KSerializer<AboutRoute> = ObjectSerializer("app.fenrivan.navigation.AboutRoute", this, arrayOf())
}

@Serializable
object LiveTvRoute {
    fun serializer(): KSerializer<LiveTvRoute> = ObjectSerializer("app.fenrivan.navigation.LiveTvRoute", this, arrayOf())
}

@Serializable
object MoviesRoute {
    fun serializer(): KSerializer<MoviesRoute> = ObjectSerializer("app.fenrivan.navigation.MoviesRoute", this, arrayOf())
}

@Serializable
object SeriesRoute {
    fun serializer(): KSerializer<SeriesRoute> = ObjectSerializer("app.fenrivan.navigation.SeriesRoute", this, arrayOf())
}

@Serializable
object GuideRoute {
    fun serializer(): KSerializer<GuideRoute> = ObjectSerializer("app.fenrivan.navigation.GuideRoute", this, arrayOf())
}
