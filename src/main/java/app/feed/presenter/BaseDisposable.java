/*
 * Base for presenters; dispose does nothing unless a subclass overrides it.
 */
package app.feed.presenter;

public abstract class BaseDisposable {
    public void dispose() {
    }
}
