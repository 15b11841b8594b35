/*
 * A Guava predicate that matches a KonnectionItem whose getKonnectionId() equals the id given at
 * construction.
 */
package app.dorlalin.inject;

import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinFragment;

public final class KonnectionIdPredicate implements com.google.common.base.Predicate {
    public final int konnectionId;

    public KonnectionIdPredicate(int konnectionId) {
        this.konnectionId = konnectionId;
    }

    @Override
    public final boolean apply(Object obj) {
        int konnectionId = this.konnectionId;
        // Any object other than a KonnectionItem throws ClassCastException here.
        KonnectionItem item = (KonnectionItem) obj;
        // Static read kept from the compiled form; the value is not used.
        String dialogTag = DorlalinFragment.DECLINE_KONNECTION_DIALOG_TAG;
        // The double negation is plain equality: with id 7, an item with id 7 matches and one with
        // id 8 does not.
        return !(item.getKonnectionId() != konnectionId);
    }
}
