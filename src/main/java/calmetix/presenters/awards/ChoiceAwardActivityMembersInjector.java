/*
 * Fills a ChoiceAwardActivity's injected fields from three providers, passing the toolbar
 * delegate, the ChoiceAwardPresenter and the ConferenceSettings each to its own
 * BaseActivityInjector helper.
 */
package calmetix.presenters.awards;

import base.BaseActivityInjector;
import app.features.ConferenceSettings;
import javax.inject.Provider;

import com.calmetix.ui.choiceaward.ChoiceAwardActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class ChoiceAwardActivityMembersInjector {
    public final Provider<ToolbarDelegate> toolbarDelegate;
    /**
     * Holds the ConferenceSettings provider from the constructor's third argument, and that
     * provider is what injectSettings receives.
     */
    public final Provider<ConferenceSettings> eventTracker;
    public final Provider<ChoiceAwardPresenter> presenter;

    public ChoiceAwardActivityMembersInjector(Provider<ToolbarDelegate> toolbarDelegateProvider, Provider<ChoiceAwardPresenter> presenterProvider, Provider<ConferenceSettings> settingsProvider) {
        this.toolbarDelegate = toolbarDelegateProvider;
        this.presenter = presenterProvider;
        this.eventTracker = settingsProvider;
    }

    public final void injectMembers(Object instance) {
        ChoiceAwardActivity choiceAwardActivity = (ChoiceAwardActivity) instance;
        // A null instance fails here with this message; an instance of another class has already
        // failed at the cast above with ClassCastException.
        Objects.requireNonNull(choiceAwardActivity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(choiceAwardActivity, this.toolbarDelegate);
        BaseActivityInjector.injectPresenter(choiceAwardActivity, this.presenter);
        BaseActivityInjector.injectSettings(choiceAwardActivity, this.eventTracker);
    }
}
