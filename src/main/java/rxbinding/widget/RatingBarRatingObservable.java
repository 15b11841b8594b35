/*
 * Observable of a RatingBar's rating. Through InitialValueObservable it starts from the bar's
 * current rating and then emits each change as a Float. Subscribing works only on the main thread;
 * anywhere else the subscriber gets an error at once. Each subscription installs its own listener
 * in the bar's single listener slot. Disposing clears that slot and stops emissions.
 */
package rxbinding.widget;

import android.os.Looper;
import android.widget.RatingBar;

import io.reactivex.Observer;

public final class RatingBarRatingObservable extends com.jakewharton.rxbinding2.InitialValueObservable {
	public final RatingBar ratingBar;

	public RatingBarRatingObservable(RatingBar ratingBar) {
		this.ratingBar = ratingBar;
	}

	@Override public final Object getInitialValue() {
		return ratingBar.getRating();
	}

	@Override public final void subscribeListener(Observer observer) {
		// A call from another thread is reported through onError rather than thrown, and no
		// listener is installed.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			observer.onError(new IllegalStateException("Expected to be called on the main thread but was "
					+ Thread.currentThread().getName()));
			return;
		}
		final RatingChangeListener listener = new RatingChangeListener(ratingBar, observer);
		// The bar holds one rating listener, so this replaces any listener that was set before.
		ratingBar.setOnRatingBarChangeListener(listener);
		observer.onSubscribe(listener);
	}

	public static final class RatingChangeListener extends io.reactivex.android.MainThreadDisposable
			implements RatingBar.OnRatingBarChangeListener {
		public final RatingBar ratingBar;
		public final Observer<? super Float> observer;

		public RatingChangeListener(RatingBar ratingBar, Observer<? super Float> observer) {
			this.ratingBar = ratingBar;
			this.observer = observer;
		}

		@Override public final void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
			// Changes that arrive after disposal are dropped, so the subscriber gets nothing once
			// it has unsubscribed.
			if (!isDisposed()) observer.onNext(rating);
		}

		@Override public final void onDispose() {
			// MainThreadDisposable runs this on the main thread, where touching the view is
			// allowed.
			ratingBar.setOnRatingBarChangeListener(null);
		}
	}
}
