/*
 * Declares a callback type that receives a Subscriber to act on.
 */
package app.events;

public interface Producer<T> {

  interface Consumer<T> {
    void accept(Subscriber<T> subscriber);
  }
}
