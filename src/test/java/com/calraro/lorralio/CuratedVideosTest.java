package com.calraro.lorralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;
import androidx.viewpager2.widget.ViewPager2;
import com.calmetix.R;
import com.calmetix.app.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Videos tab of the global home: curated videos from S3's curated_videos/ listing. */
@RunWith(RobolectricTestRunner.class)
public class CuratedVideosTest {
    /** First run: the tutorial overlay, dismissed for good; then the video plays, a tap pauses it, its end moves on. */
    @Test public void watchCuratedVideos() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_videos).performClick();
        Screens.waitFor(() -> {
            ViewPager2 pager = home.findViewById(R.id.viewPagerVideos);
            return pager != null && pager.getAdapter() != null && pager.findViewById(R.id.videoView) != null;
        });
        ViewPager2 pager = home.findViewById(R.id.viewPagerVideos);
        VideosAdapter adapter = (VideosAdapter) pager.getAdapter();
        assertEquals("https://cdn.example/curated_videos/01-binding-a-quilt.mp4", adapter.getVideoItems().get(0).toString());
        assertEquals(2, adapter.getVideoItems().size());
        View overlay = home.findViewById(R.id.instruction_overlay);
        assertTrue(overlay.isShown());
        overlay.performClick();
        // the overlay goes once the DataStore holds the tutorial as seen
        Screens.waitFor(() -> !overlay.isShown() && adapter.getTutorialSeen());
        VideoView video = pager.findViewById(R.id.videoView);
        Screens.waitFor(video::isPlaying);
        video.performClick();
        assertFalse(video.isPlaying());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        Screens.waitFor(() -> pager.getCurrentItem() == 1);
    }
}
