/*
 * A row click listener that passes the captured User to bindUser. It reaches the presenter through
 * the row's listener field, cast to DorlalinPresenter.
 */
package app.dorlalin.inject;

import android.view.View;

import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

import app.model.User;

public final class KonnectionItemClickAltListener implements View.OnClickListener {
    public final KonnectionItem item;
    public final User konnection;

    public KonnectionItemClickAltListener(KonnectionItem item, User konnection) {
        this.item = item;
        this.konnection = konnection;
    }

    @Override
    public final void onClick(View view) {
        // Row and user are fixed at construction, so a click always binds the user the row was
        // built with.
        KonnectionItem item = this.item;
        User konnection = this.konnection;
        ((DorlalinPresenter) item.listener).bindUser(konnection);
    }
}
