/*
 * Shows a list of videos in a vertical ViewPager2, with a tutorial overlay above it. onViewCreated
 * collects the view model's hasSeenTutorial flow. Each emission sets the overlay's visibility and,
 * once an adapter exists, rebinds the current page. The first emission that finds the pager
 * without an adapter calls setupAdapter, which observes the videos LiveData, builds VideosAdapter,
 * registers onPageChangeCallback and hides the progress bar. The page callback posts analytics,
 * and onDestroyView unregisters it.
 */
package com.calraro.lorralio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.calmetix.app.App
import com.calmetix.R
import app.analytics.AnalyticsEvents
import app.features.AnalyticsTracker
import kotlinx.coroutines.launch
import lorralio.listeners.AdvanceOnCompletionListener
import lorralio.listeners.NotifyAdapterRunnable
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LorraLioFragment : Fragment() {
    /**
     * The fragment's view model, made on first use; the tutorial overlay's click listener reads it
     * too.
     */
    @JvmField
    val viewModelLazy: Lazy<LorraLioViewModel> = lazy { ViewModelProvider(this).get(LorraLioViewModel::class.java) }
    private val viewModel by viewModelLazy
    private var viewPager: ViewPager2? = null
    /**
     * Assigned only inside setupAdapter's videos observer, so the tutorial collector checks
     * isInitialized before touching it.
     */
    lateinit var adapter: VideosAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_vertical_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewPagerVideos)
        val instructionOverlay = view.findViewById<ConstraintLayout>(R.id.instruction_overlay)!!
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a recreated view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            try {
                viewModel.hasSeenTutorial.collect { hasSeenTutorial ->
                    if (hasSeenTutorial) {
                        instructionOverlay.visibility = View.GONE
                        if (::adapter.isInitialized) {
                            adapter.tutorialSeen = (true)
                            // Rebinds only the visible page, passing a payload so the adapter can
                            // do a partial update; with no pager, position 0 is used.
                            adapter.notifyItemChanged(viewPager?.currentItem ?: 0, 1)
                        }
                    } else {
                        instructionOverlay.visibility = View.VISIBLE
                        if (::adapter.isInitialized)
                            adapter.notifyItemChanged(viewPager?.currentItem ?: 0, 2)
                    }
                    // A fresh listener is set on every emission, so the overlay stays clickable
                    // whichever state arrives.
                    instructionOverlay.setOnClickListener(VideoTutorialClickListener(this@LorraLioFragment))
                    // Only an emission that finds this view's pager without an adapter builds one;
                    // later emissions just update the overlay and the existing adapter.
                    if (viewPager?.adapter == null)
                        viewPager?.let { setupAdapter(this@LorraLioFragment, hasSeenTutorial, it, view) }
                }
            } catch (e: Exception) {
                // Fall back to showing the videos as if the tutorial had been seen
                viewPager?.let { setupAdapter(this@LorraLioFragment, true, it, view) }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the screen view again.
        App.instance.component.analytics().trackScreen(AnalyticsEvents.CURATED_VIDEOS)
    }

    companion object {
        private fun getViewModel(fragment: LorraLioFragment) = fragment.viewModel

        private fun setupAdapter(fragment: LorraLioFragment, hasSeenTutorial: Boolean, viewPager: ViewPager2, view: View) {
            val fragmentView = fragment.view
            // When the fragment's view is already gone, nothing is observed and no adapter is
            // built.
            if (fragmentView != null) {
                // Each emission of the videos list builds a new adapter, using the tutorial flag
                // captured when setupAdapter was called.
                getViewModel(fragment).videos.observe(fragment.viewLifecycleOwner) {
                    fragment.adapter = VideosAdapter(it, hasSeenTutorial, AdvanceOnCompletionListener(viewPager))
                    viewPager.adapter = fragment.adapter
                    viewPager.registerOnPageChangeCallback(fragment.onPageChangeCallback)
                    view.findViewById<View>(R.id.progressBarFragment)!!.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        // The pager is looked up through the view, which is still attached before
        // super.onDestroyView.
        view?.findViewById<ViewPager2>(R.id.viewPagerVideos)?.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            with(getViewModel(this@LorraLioFragment)) {
                events.post(AnalyticsTracker.ViewPagerPageSelectedEvent(position))
                // The size check keeps get from running past the list; for example, three videos
                // and position 3 skip the per-video event.
                if (position < videos.value!!.size) videos.value?.get(position)?.let {
                    analyticsTracker.track("${AnalyticsEvents.CURATED_VIDEOS_SINGLE_VIDEO}$it", "VerticalVideoSingle")
                }
            }
            // Reaching the last page, such as position 4 of 5 items, queues NotifyAdapterRunnable
            // on the pager rather than running it inside the page-change callback.
            if (position == adapter.itemCount - 1) {
                viewPager?.post(NotifyAdapterRunnable(this@LorraLioFragment))
            }
        }
    }
}
