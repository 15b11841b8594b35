/*
 * Handles a click in one of three ways picked by the kind fixed at construction, casting the
 * untyped source and holder to what that kind expects: a feed share, a connection tap, or dropping
 * a chosen interest while editing a profile.
 */
package app.home.actions;

import android.view.View;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.profile.editprofile.EditProfileActivity;

import app.editprofile.EditProfilePresenter;
import app.editprofile.EditProfileView;
import app.model.User;
import app.mvp.Presenter;

public final class ActionClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final Object source;

    /**
     * The first argument becomes source and the second holder, so callers pass the item or
     * activity first.
     */
    public ActionClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.source = obj;
        this.holder = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewsFeedAdapterItem newsFeedAdapterItem = (NewsFeedAdapterItem) this.source;
                NewsFeedAdapterItem.ViewHolder viewHolder = (NewsFeedAdapterItem.ViewHolder) this.holder;
                newsFeedAdapterItem.actionListener.onShareClicked(newsFeedAdapterItem.feedItem);
                // Once tapped, the row's share button stays disabled; this listener never turns it
                // back on.
                viewHolder.mShare.setEnabled(false);
                return;
            case 1:
                KonnectionItem konnectionItem = (KonnectionItem) this.source;
                User user = (User) this.holder;
                ((DorlalinPresenter) konnectionItem.listener).onKonnectionClicked(user);
                return;
            // Every kind other than 0 and 1 lands here, so source must be an EditProfileActivity
            // and holder the interest string.
            default:
                BaseActivity editProfileActivity = (EditProfileActivity) this.source;
                String str = (String) this.holder;
                String str2 = EditProfileActivity.RESULT_DATA_KEY;
                Presenter presenter = (EditProfilePresenter) editProfileActivity.presenter;
                ((EditProfileView) presenter.view).removeInterestFromSelected(view);
                ((EditProfileView) presenter.view).deselectInterest(str);
                return;
        }
    }
}
