package res;

/**
 * Attribute sets read with obtainStyledAttributes by the app's custom views; an index into the
 * array is the position of the attribute here.
 */
public final class Styleables {

    /**
     * LoadingProgressView: index 0 is the spinner colour (android:color).
     */
    public static final int[] LOADING_PROGRESS_VIEW = {android.R.attr.color};

    private Styleables() {
    }
}
