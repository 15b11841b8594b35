/*
 * Forwards a row click to the presenter's bindUser with the User the listener was built for. The
 * presenter is found via the row's listener field.
 */
package app.dorlalin.inject;

import android.view.View;

import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

import app.model.User;

public final class KonnectionItemClickListener implements View.OnClickListener {
    public final KonnectionItem item;
    public final User konnection;

    public KonnectionItemClickListener(KonnectionItem item, User konnection) {
        this.item = item;
        this.konnection = konnection;
    }

    @Override
    public final void onClick(View view) {
        // If the row's listener is not a DorlalinPresenter, the click throws ClassCastException;
        // the view argument is ignored.
        KonnectionItem item = this.item;
        User konnection = this.konnection;
        ((DorlalinPresenter) item.listener).bindUser(konnection);
    }
}
