package rating;

import app.model.RateSessionResult;
import app.mvp.MvpView2;

/**
 * The rate session screen (RateSessionActivity): stars and a feedback text, a confirmation before
 * edits are dropped, and the saved rating handed back to the session detail screen.
 */
public interface RateSessionView extends MvpView2<RateSessionPresenter, Object> {
    void setRating(float rating);

    void setFeedbackText(String feedback);

    void showConfirmLoseChangesDialog();

    void close();

    /**
     * Ends the screen with the saved rating as its result.
     */
    void finishWithRating(RateSessionResult rateSessionResult);

    /**
     * Colours the stars of the rating bar when the screen is set up.
     */
    void tintRatingStars(android.os.Bundle savedInstanceState);
}
