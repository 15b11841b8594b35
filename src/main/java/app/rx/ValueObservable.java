package app.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class ValueObservable<T> extends Observable<T> {

  /**
   * Calls emitTo before computeValue, so the hook runs ahead of the single onNext each subscriber
   * gets.
   */
  @Override
  public final void subscribeActual(Observer<? super T> subscriber) {
    emitTo(subscriber);
    // No onComplete or onError is sent here; termination, if any, must come from emitTo.
    subscriber.onNext(computeValue());
  }

  /**
   * Called with each new subscriber before the value is emitted to it
   */
  public abstract void emitTo(Observer<? super T> observer);

  /**
   * Returns the value emitted to each new subscriber
   *
   * @return Value of T
   */
  public abstract T computeValue();
}
