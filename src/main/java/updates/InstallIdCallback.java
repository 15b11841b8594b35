package updates;

import com.calmetix.app.App;

import io.reactivex.functions.Consumer;

/**
 * The server accepted the new Firebase installation id (App sends it when it differs from the
 * stored one): the id is stored, so the next start sends it only if it changed again. kind
 * follows the callers' numbering; every kind stores the id.
 */
public final class InstallIdCallback implements Consumer<Object> {
    public final App app;
    public final String installId;
    public final int kind;

    public InstallIdCallback(App app, String installId, int kind) {
        this.app = app;
        this.installId = installId;
        this.kind = kind;
    }

    @Override
    public final void accept(Object user) {
        app.component.dataManager().userPreferences.preferences.put("firebase_install_id", installId);
    }
}
