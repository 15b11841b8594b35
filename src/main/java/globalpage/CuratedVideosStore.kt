/*
 * Gives every Context one shared Preferences DataStore, which CuratedVideosAvailabilityManager
 * reads for saved curated video names.
 */
package globalpage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.videoStore: DataStore<Preferences> by preferencesDataStore(name = "CURATED_VIDEOS_NAMES")
