/*
 * Wires the settings screen's dependencies from a Builder holding the app component and a UI
 * module. The constructor builds the factories first, wraps the presenter factory in one shared
 * provider, then builds the injectors that use it. injectView gives the fragment its presenter,
 * and injectPresenter fills the presenter's resources and analytics tracker.
 */
package app.settings2;

import app.di.factory.AppComponent;
import modules.UiModule;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class SettingsComponent implements Component
{
    public javax.inject.Provider<SettingsPresenter> presenterProvider;
    public SettingsHelperFactory helperFactory;
    public SettingsRepositoryFactory repositoryFactory;
    public SettingsFragmentMembersInjector fragmentInjector;
    public SettingsResourcesFactory resourcesFactory;
    public SettingsSessionFactory sessionFactory;
    public SettingsPresenterMembersInjector presenterInjector;

    public SettingsComponent(SettingsComponent.Builder builder)
    {
        // These two must exist before the presenter factory below, which takes them as its helper
        // and repository providers.
        helperFactory = new SettingsHelperFactory(builder);
        repositoryFactory = new SettingsRepositoryFactory(builder);
        UiModule uiModule = builder.uiModule;
        // The factory is wrapped by DoubleCheck.provider before use; getPresenter and the fragment injector
        // both go through this one wrapped provider.
        presenterProvider = dagger.internal.DoubleCheck.provider(new SettingsPresenterFactory(uiModule, helperFactory, repositoryFactory));
        // Built after presenterProvider, so the fragment receives the same provider as
        // getPresenter.
        fragmentInjector = new SettingsFragmentMembersInjector(presenterProvider);
        resourcesFactory = new SettingsResourcesFactory(builder);
        sessionFactory = new SettingsSessionFactory(builder);
        // Resources and the analytics tracker come from the app component through these factories,
        // both created just above.
        presenterInjector = new SettingsPresenterMembersInjector(resourcesFactory, sessionFactory);
    }

    @Override
    public final void injectView(MvpView2 view)
    {
        // The cast fails unless the view is a SettingsFragment.
        SettingsFragment fragment = (SettingsFragment) view;
        fragmentInjector.injectMembers(fragment);
    }

    @Override
    public final void injectPresenter(Presenter presenter)
    {
        // getPresenter does not call this, so presenter members stay empty until injectPresenter
        // is called separately.
        SettingsPresenter instance = (SettingsPresenter) presenter;
        presenterInjector.injectMembers(instance);
    }

    @Override
    public final Presenter getPresenter()
    {
        return presenterProvider.get();
    }

    /**
     * createComponent fills both fields before passing the builder to the constructor, which reads
     * them at once.
     */
    public static final class Builder
    {
        public AppComponent appComponent;

        public UiModule uiModule;
    }
}
