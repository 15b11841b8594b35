/*
 * Wires the chats screen's dependencies from a Builder. The constructor wraps each AppComponent
 * getter it needs in its own provider, passes seven of them with builder.module to a
 * ChatsPresenterFactory, and wraps that factory in DoubleCheck so one presenter is built and then
 * reused. Two members injectors are built over these providers: one receives the fragment in
 * injectView, the other the presenter in injectPresenter. Each provider reads builder.appComponent
 * in its constructor, so the Builder must be filled before this constructor runs.
 */
package com.calmetix.ui.chats;

import app.di.factory.AppComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import modules.AppModule;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import chats.ui.ChatsFragmentMembersInjector;
import chats.ui.ChatsPresenter;
import chats.ui.ChatsPresenterFactory;
import chats.ui.ChatsPresenterMembersInjector;

public final class ChatsFragmentComponent implements Component {
  public ComponentCProvider accountProvider;

  public ComponentDProvider dataProvider;

  public ChatsFragmentMembersInjector presenterFactory;

  public Provider<ChatsPresenter> presenterProvider;

  public ResourcesProvider resourcesProvider;

  public ComponentLProvider settingsProvider;

  public ComponentSProvider contextProvider;

  public ComponentOProvider conversationsProviderLegacy;

  public ComponentIUtilProvider utilProvider;

  public ComponentTProvider tracksProvider;

  public ChatsPresenterMembersInjector viewModelFactory;

  public ComponentEProvider conversationsProvider;

  public ChatsFragmentComponent(ChatsFragmentComponent.Builder builder) {
    this.conversationsProvider = new ComponentEProvider(builder);
    this.contextProvider = new ComponentSProvider(builder);
    this.utilProvider = new ComponentIUtilProvider(builder);
    this.tracksProvider = new ComponentTProvider(builder);
    this.settingsProvider = new ComponentLProvider(builder);
    this.dataProvider = new ComponentDProvider(builder);
    this.accountProvider = new ComponentCProvider(builder);
    // DoubleCheck.provider memoizes: the first get builds the presenter and later calls return
    // that same instance, so getPresenter and the fragment injector share one presenter per
    // component.
    this.presenterProvider = DoubleCheck.provider(new ChatsPresenterFactory(builder.module, conversationsProvider, contextProvider, utilProvider, tracksProvider, settingsProvider, dataProvider, accountProvider));
    // Must come after presenterProvider is assigned; if constructed earlier, the injector would
    // receive null.
    this.presenterFactory = new ChatsFragmentMembersInjector(presenterProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.conversationsProviderLegacy = new ComponentOProvider(builder);
    // Needs resourcesProvider and conversationsProviderLegacy to be assigned first, for the same
    // reason.
    this.viewModelFactory = new ChatsPresenterMembersInjector(resourcesProvider, conversationsProviderLegacy);
  }

  @Override public final void injectView(MvpView2 view) {
    // The cast throws ClassCastException for any view that is not a ChatsFragment.
    presenterFactory.injectMembers((ChatsFragment) view);
  }

  @Override public final void injectPresenter(Presenter presenter) {
    // The cast throws ClassCastException for any presenter that is not a ChatsPresenter.
    viewModelFactory.injectMembers((ChatsPresenter) presenter);
  }

  @Override public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * A plain holder read only while the component is being constructed; a null appComponent makes
   * every provider's get throw NullPointerException.
   */
  public static final class Builder {
    public AppModule module;

    public AppComponent appComponent;
  }
}
