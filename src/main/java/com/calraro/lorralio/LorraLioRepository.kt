/*
 * Lists the objects under one prefix of an S3 bucket, turns their keys into CDN URLs, and saves
 * the same keys in a preferences DataStore. That DataStore also holds a boolean flag for whether
 * the user has seen the video tutorial, which can be read as a Flow and set to true. A single
 * instance is shared through the companion object, which also builds the S3 client the first time
 * the companion is used.
 */
package com.calraro.lorralio

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ListObjectsRequest
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.calmetix.app.App
import globalpage.CuratedVideosAvailabilityManager
import globalpage.CuratedVideosStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class LorraLioRepository private constructor() {

    /**
     * The launched child runs on the IO dispatcher, and coroutineScope returns only after it
     * finishes, so the list is complete when returned; an S3 or DataStore failure is rethrown to
     * the caller.
     */
    suspend fun getVideos(): List<String> {
        val listObjectsRequest = ListObjectsRequest()
        listObjectsRequest.bucketName = "example-production"
        listObjectsRequest.prefix = "curated_videos/"

        val videos = mutableListOf<String>()

        coroutineScope {
            launch(Dispatchers.IO) {
                val res = s3Client.listObjects(listObjectsRequest)
                    .objectSummaries
                // Keys ending in "/" are folder markers and are dropped; the sort is by string, so
                // "b10.mp4" comes before "b2.mp4".
                val sortedVideos = res.filter { !it.key.endsWith("/") }.sortedBy { it.key }

                // The names are saved before any URL is built, so a failed save means no list is
                // returned.
                writeLatestVideoNames(sortedVideos)

                sortedVideos.map { s3ObjectSummary ->
                    videos.add("https://cdn.example/${s3ObjectSummary.key}")
                }
            }
        }

        return videos
    }

    /**
     * Replaces the stored value with the full keys joined by commas, for example
     * "curated_videos/a.mp4,curated_videos/b.mp4".
     */
    private suspend fun writeLatestVideoNames(videos: List<S3ObjectSummary>) {
        val curatedVideosDataStore = CuratedVideosStore.videoStore(App.get())
        curatedVideosDataStore.dataStore.edit { settings ->
            settings[CuratedVideosAvailabilityManager.curatedVideosNamesKey] =
                videos.joinToString(separator = ",", transform = { it.key })
        }
    }

    /**
     * Emits false until the flag is written, and emits again after each change to the DataStore.
     */
    fun hasUserSeenVideoTutorial(): Flow<Boolean> {
        return CuratedVideosStore
            .videoStore(App.get())
            .dataStore
            .data
            .map {
                it[seenVideoTutorialKey] ?: false
            }
    }

    /**
     * Writing true again has no further effect, so repeated calls are harmless.
     */
    suspend fun onUserSawVideoTutorial() {
        val curatedVideosDataStore = CuratedVideosStore.videoStore(App.get())
        curatedVideosDataStore.dataStore.edit { settings ->
            settings[seenVideoTutorialKey] = true
        }
    }

    // Kotlin voodoo in order to get a minimal Singleton
    companion object {
        val instance = LorraLioRepository()
        /**
         * The read and write methods both use this one key, so they always refer to the same
         * stored entry.
         */
        private val seenVideoTutorialKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("seen_video_tutorial")
        /**
         * Built on first use of the companion, so App.get() must already return the application.
         * It is the app's S3 client (S3ClientFactory), with its Cognito guest credentials.
         */
        private val s3Client = App.instance.component.amazonS3Provider.get()
    }
}
