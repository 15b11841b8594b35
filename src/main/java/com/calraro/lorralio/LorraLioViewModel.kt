/*
 * Loads the curated video URLs once, when the ViewModel is created, and publishes them as Uris
 * through LiveData. If loading fails, it shows a toast and reports the exception to Crashlytics.
 * It also exposes the repository's tutorial-seen flow and two analytics helpers, and it saves the
 * tutorial flag when the user clicks the tutorial.
 */
package com.calraro.lorralio

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.features.AnalyticsTracker
import app.features.AnalyticsTracker2
import com.google.firebase.analytics.FirebaseAnalytics
import com.calmetix.app.App
import com.calmetix.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

class LorraLioViewModel : ViewModel() {
    private val repository: LorraLioRepository = LorraLioRepository.instance
    private val analytics: AnalyticsTracker =
        AnalyticsTracker(FirebaseAnalytics.getInstance(App.get().applicationContext))
    private val appConfig = AnalyticsTracker2(App.get())
    val videoUris = MutableLiveData<List<Uri>>()

    val seenTutorialFlow = repository.hasUserSeenVideoTutorial()

    // The names the fragment reads: the tutorial flag, the video list, the page events and the
    // per-video screen views.
    val hasSeenTutorial get() = seenTutorialFlow

    val videos get() = videoUris

    val events get() = analytics

    val analyticsTracker get() = appConfig

    /**
     * viewModelScope runs on the main thread, so videoUris.value can be set directly once the
     * repository call resumes.
     */
    init {
        viewModelScope.launch {
            try {
                val videoSources = repository.getVideos()

                val videos = videoSources.map {
                    Uri.parse(it)
                }
                // If the bucket has no videos, this is an empty list rather than no value.
                videoUris.value = videos
            } catch (e: Exception) {
                Toast.makeText(App.get(), R.string.could_not_load_videos, Toast.LENGTH_LONG).show()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Once the write completes, seenTutorialFlow emits true to its collectors.
     */
    fun onVideoTutorialClicked() {
        viewModelScope.launch {
            repository.onUserSawVideoTutorial()
        }
    }
}
