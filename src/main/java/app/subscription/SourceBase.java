package app.subscription;

import sources.Source;

import disposables.Disposable;

import observers.Observer;

public abstract class SourceBase<T> extends Source<T> {
  /**
   * Subclasses receive an observer typed on Disposable rather than on T.
   */
  public abstract void subscribe(Observer<? super Disposable> d);
}
