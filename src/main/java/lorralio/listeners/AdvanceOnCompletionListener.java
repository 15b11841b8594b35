/*
 * When a video finishes playing, moves the pager forward by one page.
 */
package lorralio.listeners;

import android.media.MediaPlayer;

import androidx.viewpager2.widget.ViewPager2;

import app.support2.AppUtils;

public final class AdvanceOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ViewPager2 viewPager;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ViewPager2 viewPager2 = this.viewPager;
        AppUtils.checkNotNullNullable(viewPager2, "$videosViewPager");
        // A position past the last page is clamped by ViewPager2 to the last item, so finishing
        // the final video leaves the pager where it is.
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
    }

    public AdvanceOnCompletionListener(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }
}
