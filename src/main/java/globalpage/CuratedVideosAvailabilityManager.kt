package globalpage

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.api.ApiConstants
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.model.ListObjectsRequest
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.future.future

/**
 * Reports whether the S3 "curated_videos/" folder holds any file whose key is not yet among the
 * names saved in the DataStore.
 */
class CuratedVideosAvailabilityManager(private val amazonS3: AmazonS3, private val context: Context) {

    /**
     * returns a CompletableFuture representing the availability of new curated videos
     * we compare the saved names with that on the s3 bucket to see if there's a change
     **/
    fun newVideosAvailable(): CompletableFuture<Boolean> {
        val listObjectsRequest = ListObjectsRequest().withBucketName(ApiConstants.S3_BUCKET_NAME).withPrefix("curated_videos/")

        // If listObjects throws, the future completes exceptionally rather than yielding false.
        return GlobalScope.future {
            // returns info about all the items on the s3 dir, leaving out folder entries
            val actualItems = amazonS3.listObjects(listObjectsRequest).objectSummaries.filter { !it.key.endsWith("/") }

            // check if there are any items in the folder
            if (actualItems.isEmpty()) {
                // An empty folder means nothing is new, even when names are saved.
                false
            } else {
                // get the saved names snapshot
                val curatorVideosNamesDataStore = context.videoStore.data

                // Reads only the first snapshot and stops collecting, so this never waits for
                // later changes.
                curatorVideosNamesDataStore.firstOrNull().let { videosNamesSnapshot ->
                    // null when the DataStore emitted no snapshot
                    videosNamesSnapshot?.let {
                        // Null when names were never saved.
                        val curatedVideosNames = videosNamesSnapshot[curatedVideosNamesKey]

                        // check if there are no saved names
                        if (curatedVideosNames.isNullOrBlank()) {
                            // With no saved names, every listed file counts as new.
                            true
                        } else {
                            // Keys keep the "curated_videos/" prefix, and contains on a String is
                            // a substring test, so a key found anywhere in the saved text counts
                            // as saved.
                            val itemsNames = actualItems.map { it.key }

                            // check if any item is unsaved
                            itemsNames.any { !curatedVideosNames.contains(it) }
                        }
                    } ?: true
                }
            }
        }
    }

    companion object {
        // key used to save the curated videos names on the DataStore
        val curatedVideosNamesKey = stringPreferencesKey("curated_videos_names")
    }
}
