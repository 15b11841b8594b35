/*
 * Observable of a TextView's text. Through InitialValueObservable it starts with the current text
 * and then emits the sequence given on each text change. Unlike the rating binding it makes no
 * thread check. A TextView keeps a list of watchers, so each subscription adds its own watcher and
 * removes only that one on disposal.
 */
package rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

public final class TextViewTextObservable extends com.jakewharton.rxbinding2.InitialValueObservable {
	public final TextView view;

	public TextViewTextObservable(TextView view) {
		this.view = view;
	}

	@Override public final Object getInitialValue() {
		return view.getText();
	}

	@Override public final void subscribeListener(Observer observer) {
		TextChangeListener listener = new TextChangeListener(view, observer);
		// The disposable reaches the subscriber before the watcher is added, and the isDisposed
		// check below keeps a subscriber that disposes at once from receiving any text.
		observer.onSubscribe(listener);
		view.addTextChangedListener(listener);
	}

	public static final class TextChangeListener extends io.reactivex.android.MainThreadDisposable
			implements TextWatcher {
		public final TextView view;
		public final Observer<? super CharSequence> observer;

		public TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
			this.view = view;
			this.observer = observer;
		}

		@Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		/**
		 * Only this callback emits; the before and after callbacks are left empty, so each change
		 * produces exactly one value.
		 */
		@Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!isDisposed()) observer.onNext(s);
		}

		@Override public final void afterTextChanged(Editable editable) {
		}

		@Override public final void onDispose() {
			// Only this watcher is removed, so other subscriptions on the same view keep receiving
			// text.
			view.removeTextChangedListener(this);
		}
	}
}
