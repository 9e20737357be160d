/*
 * Opens the app database as Room builds it, writes a source with a category, a channel and a guide
 * entry through the DAOs the sync uses, reads them back, and clears the source's rows with
 * deleteBySourceId; and toggles a favorite through ContentSyncer on and off.
 */
package app.fenrivan.core.database

import androidx.room.Room
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CategoryEntity
import unnamed.ChannelEntity
import unnamed.ContentSyncer
import unnamed.ProgrammeEntity
import unnamed.SourceEntity

@RunWith(RobolectricTestRunner::class)
class LumenDatabaseTest {

    /**
     * Opened by file name, like a persisted database, rather than in memory; each test closes it
     * after running.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LumenDatabase::class.java, "lumen.db").build()

    @After
    fun close() = db.close()

    @Test
    fun storesSourceContentAndDeletesItBySource() = runBlocking {
        val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L))
        // None of the category's own arguments is 1, so the itemCount of 1 checked below has to be
        // counted from the one channel inserted next.
        db.categoryDao.insertAll(listOf(CategoryEntity(id, ContentType.LIVE, "News", "News", 0, 5L)))
        // The channel id takes the form "<sourceId>:One", the same form the favorite test uses.
        // Its key "one.tv" is the one the programme queries below use.
        db.channelDao.insertAll(listOf(ChannelEntity("$id:One", id, "One", "http://127.0.0.1/1.ts", null, "News", "one.tv", 1, null, null, null, null, null, 0, 5L)))
        db.programDao.insertAll(listOf(ProgrammeEntity(0L, id, "one.tv", 1000L, 2000L, "Headlines", null, null, null, 5L)))
        db.sourceDao.updateEpgUrl(id, "http://127.0.0.1/guide.xml")

        assertEquals("http://127.0.0.1/guide.xml", db.sourceDao.observeSources().first().single().epgUrl)
        assertEquals("One", db.channelDao.getById("$id:One")?.name)
        assertEquals(1, db.categoryDao.observeChannelCategories(id).first().single().itemCount)
        // 1500 lies inside the programme's span of 1000 to 2000, so the query returns only
        // Headlines.
        assertEquals("Headlines", db.programDao.query(id, "one.tv", 1500L).single().title)

        // deleteBySourceId clears the source's channels, programmes and categories, but it keeps
        // the source row, as the last check shows.
        db.deleteBySourceId(id)
        assertNull(db.channelDao.getById("$id:One"))
        // The range 0 to 3000 covers the whole programme, so an empty result means the row is
        // gone, not just out of range.
        assertEquals(0, db.programDao.getInRange(id, listOf("one.tv"), 0L, 3000L).size)
        assertEquals(0, db.categoryDao.observeChannelCategories(id).first().size)
        assertEquals("Home", db.sourceDao.getById(id)?.name)
    }

    @Test
    fun syncContentTogglesAFavorite() = runBlocking {
        val favorites = db.favoriteDao
        // The first call adds the favorite and returns true. The second call, for the same type
        // and id, removes it and returns false, and storeContent then reports false for it.
        assertTrue(ContentSyncer.syncContent(favorites, ContentType.LIVE, "1:One", 1L, 10L))
        assertEquals(listOf("1:One"), favorites.observeByType(ContentType.LIVE).first().map { it.itemId })
        assertFalse(ContentSyncer.syncContent(favorites, ContentType.LIVE, "1:One", 1L, 11L))
        assertEquals(false, favorites.storeContent(ContentType.LIVE, "1:One"))
    }
}
