package rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import be.s_2;

/**
 * Emits a TextView's text on every change; unlike the rating binding it does no main-thread check.
 */
public final class TextViewTextObservable extends p9.a_2 {
	public final TextView view;

	public TextViewTextObservable(TextView view) {
		this.view = view;
	}

	@Override public final Object a() {
		return view.getText();
	}

	@Override public final void c(s_2 observer) {
		// onSubscribe runs before the watcher is added, so the observer can dispose before any
		// text event reaches it.
		TextChangeListener listener = new TextChangeListener(view, observer);
		observer.onSubscribe(listener);
		view.addTextChangedListener(listener);
	}

	public static final class TextChangeListener extends ce.a_2
			implements TextWatcher {
		public final TextView view;
		public final s_2<? super CharSequence> observer;

		public TextChangeListener(TextView view, s_2<? super CharSequence> observer) {
			this.view = view;
			this.observer = observer;
		}

		@Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
			// The emitted sequence is the live text, not a snapshot, and nothing is sent once
			// disposed.
			if (!o.get()) observer.onNext(s);
		}

		@Override public final void afterTextChanged(Editable editable) {
		}

		@Override public final void a() {
			// Removes only this watcher, leaving others on the view in place.
			view.removeTextChangedListener(this);
		}
	}
}
