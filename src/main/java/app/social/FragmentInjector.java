package app.social;

import androidx.core.util.Pair;

import com.calmetix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the row backgrounds of the quilt shows list. The backgrounds repeat in a fixed cycle that
 * carries on from page to page, so neighbouring rows never share a picture.
 */
public final class FragmentInjector {

    public static final int[] CONFERENCE_BACKGROUNDS = {
            R.drawable.conference_background_1,
            R.drawable.conference_background_2,
            R.drawable.conference_background_3,
            R.drawable.conference_background_4
    };

    private FragmentInjector() {
    }

    /**
     * Gives one background per row for count rows, starting at position start of the cycle, and
     * the position the next page starts at.
     */
    public static Pair<Integer, List<Integer>> paginate(int start, int count) {
        List<Integer> backgrounds = new ArrayList<>(count);
        int position = start;
        for (int i = 0; i < count; i++) {
            backgrounds.add(CONFERENCE_BACKGROUNDS[position]);
            position = (position + 1) % CONFERENCE_BACKGROUNDS.length;
        }
        return new Pair<>(position, backgrounds);
    }
}
