package app.rx;

import be.m_2;
import be.s_2;

public abstract class ValueObservable<T> extends m_2<T> {

  /**
   * Calls emitTo before computeValue, so the hook runs ahead of the single onNext each subscriber
   * gets.
   */
  @Override
  public final void subscribeActual(s_2<? super T> subscriber) {
    emitTo(subscriber);
    // No onComplete or onError is sent here; termination, if any, must come from emitTo.
    subscriber.onNext(computeValue());
  }

  /**
   * Called with each new subscriber before the value is emitted to it
   */
  public abstract void emitTo(s_2<? super T> observer);

  /**
   * Returns the value emitted to each new subscriber
   *
   * @return Value of T
   */
  public abstract T computeValue();
}
