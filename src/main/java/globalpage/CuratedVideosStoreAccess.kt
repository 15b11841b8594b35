package globalpage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The curated videos DataStore of a context (the one `Context.videoStore` holds), for callers
 * that reach it through an object: the saved video names and the tutorial flag.
 */
object CuratedVideosStore {
    fun videoStore(context: Context): VideoStore = VideoStore(context.videoStore)

    class VideoStore(val dataStore: DataStore<Preferences>)
}
