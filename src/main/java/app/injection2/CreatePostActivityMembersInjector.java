/*
 * Fills the injected fields of a CreatePostActivity from four providers, calling get() on each
 * once per injection. The toolbar delegate, presenter and conference settings are set in that
 * order, and then imagePicker receives the CallbackManager from viewModelProvider.
 */
package app.injection2;

import app.features.ConferenceSettings;

import base.BaseActivityInjector;

import com.calmetix.ui.createpost.CreatePostActivity;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import javax.inject.Provider;

import java.util.Objects;

import com.facebook.CallbackManager;

public final class CreatePostActivityMembersInjector {
    public final Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final Provider<CreatePostPresenter> adapterProvider;
    public final Provider<ConferenceSettings> analyticsProvider;
    public final Provider<CallbackManager> viewModelProvider;

    public CreatePostActivityMembersInjector(
            Provider<ToolbarDelegate> toolbarDelegateProvider,
            Provider<CreatePostPresenter> adapterProvider,
            Provider<ConferenceSettings> analyticsProvider,
            Provider<CallbackManager> viewModelProvider
    ) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.adapterProvider = adapterProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public final void injectMembers(Object instance) {
        // An argument that is not a CreatePostActivity fails this cast with ClassCastException.
        // Null passes the cast and is then rejected by requireNonNull with a NullPointerException
        // carrying the message.
        CreatePostActivity activity = (CreatePostActivity) instance;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(activity, toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(activity, adapterProvider);
        BaseActivityInjector.injectConferenceSettings(activity, analyticsProvider);
        // The CallbackManager is assigned directly, while the other fields go through the shared
        // base-activity helpers.
        activity.imagePicker = viewModelProvider.get();
    }
}
