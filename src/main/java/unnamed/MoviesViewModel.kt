/*
 * The movie catalog's state (MoviesRoute): ContentViewModel over the movies of the active source.
 * Its search (ContentLoadCoroutine's longer queries) goes through the channel repository.
 */
package unnamed

import app.fenrivan.core.model.ContentType

class MoviesViewModel(sourceRepository: SourceRepository, val channels: ChannelRepository, repository: MediaRepository, settingsStore: SettingsStore) :
    ContentViewModel(sourceRepository, channels, repository, settingsStore, ContentType.MOVIE)
