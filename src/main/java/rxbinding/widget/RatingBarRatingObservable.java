package rxbinding.widget;

import android.os.Looper;
import android.widget.RatingBar;

import be.s_2;

/**
 * Emits the rating bar's current rating, then each later rating change, to one observer per
 * subscription.
 */
public final class RatingBarRatingObservable extends p9.a_2 {
	public final RatingBar ratingBar;

	public RatingBarRatingObservable(RatingBar ratingBar) {
		this.ratingBar = ratingBar;
	}

	/**
	 * Initial value handed to subscribers before any change event.
	 */
	@Override public final Object a() {
		return ratingBar.getRating();
	}

	@Override public final void c(s_2 observer) {
		// The listener slot belongs to the view, so subscribing off the main thread errors out
		// instead of touching it.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			observer.onError(new IllegalStateException("Expected to be called on the main thread but was "
					+ Thread.currentThread().getName()));
			return;
		}
		final RatingChangeListener listener = new RatingChangeListener(ratingBar, observer);
		// A RatingBar holds only one change listener, so a newer subscription replaces an older
		// one.
		ratingBar.setOnRatingBarChangeListener(listener);
		observer.onSubscribe(listener);
	}

	public static final class RatingChangeListener extends ce.a_2
			implements RatingBar.OnRatingBarChangeListener {
		public final RatingBar ratingBar;
		public final s_2<? super Float> observer;

		public RatingChangeListener(RatingBar ratingBar, s_2<? super Float> observer) {
			this.ratingBar = ratingBar;
			this.observer = observer;
		}

		@Override public final void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
			// Drops ratings that arrive after disposal.
			if (!o.get()) observer.onNext(rating);
		}

		@Override public final void a() {
			// Clears the bar's single listener slot on disposal.
			ratingBar.setOnRatingBarChangeListener(null);
		}
	}
}
