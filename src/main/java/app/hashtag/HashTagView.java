/*
 * View a HashTagPresenter drives to show a tag and its refresh flag.
 */
package app.hashtag;

import app.mvp.MvpView2;

public interface HashTagView extends MvpView2<HashTagPresenter, Object> {
    void showTag(String tag);
    void showTagWithFlag(String tag, boolean refreshRequested);
}
