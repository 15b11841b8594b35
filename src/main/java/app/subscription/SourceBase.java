/*
 * Abstract Source whose subclasses must implement subscribe for an observer of Disposable values.
 */
package app.subscription;

import sources.Source;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public abstract class SourceBase<T> extends Source<T> {
  public abstract void subscribe(Observer<? super Disposable> d);
}
