/*
 * The Preferences DataStore that holds the app's settings, reached from any Context. The delegate
 * keeps one store per process, written to the file "settings" in the app's datastore folder.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
