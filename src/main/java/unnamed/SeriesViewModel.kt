/*
 * The series catalog's state (SeriesRoute): ContentViewModel over the series of the active source.
 * Its search (ContentLoadCoroutine's longer queries) goes through the channel repository; the
 * screen's search field writes the query.
 */
package unnamed

import app.fenrivan.core.model.ContentType

class SeriesViewModel(sourceRepository: SourceRepository, val channels: ChannelRepository, repository: MediaRepository, settingsStore: SettingsStore) :
    ContentViewModel(sourceRepository, channels, repository, settingsStore, ContentType.SERIES) {

    @JvmField val queryField = searchField()
}
