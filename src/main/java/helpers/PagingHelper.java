package helpers;

import androidx.core.util.Pair;

import com.calmetix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the row backgrounds of the quilt collections list: a fixed cycle that carries on from page
 * to page, so neighbouring rows never share a background.
 */
public final class PagingHelper {

    public static final int[] QUILT_BACKGROUNDS = {
            R.drawable.quilt_placeholder_1,
            R.drawable.quilt_placeholder_2,
            R.drawable.quilt_placeholder_3
    };

    private PagingHelper() {
    }

    /**
     * One background per row for count rows, starting at position start of the cycle, and the
     * position the next page starts at.
     */
    public static Pair<Integer, List<Integer>> pageIds(int start, int count) {
        List<Integer> backgrounds = new ArrayList<>(count);
        int position = start;
        for (int i = 0; i < count; i++) {
            backgrounds.add(QUILT_BACKGROUNDS[position]);
            position = (position + 1) % QUILT_BACKGROUNDS.length;
        }
        return new Pair<>(position, backgrounds);
    }
}
