/*
 * Wires together the create-post screen's objects from a Builder that holds a FragmentInjector and
 * an AppComponent. The constructor builds one factory per dependency from the builder. It feeds
 * several of those factories into a single memoized presenter provider, then hands that provider
 * and other factories to the two members injectors. Later constructors read fields assigned
 * earlier, so the assignments must stay in the order shown. injectView and injectPresenter cast
 * their argument to the create-post activity or presenter and fill its fields, and getPresenter
 * returns the shared presenter.
 */
package com.calmetix.ui.createpost;

import app.di.factory.AppComponent;
import app.injection2.CreatePostActivityMembersInjector;
import app.injection2.CreatePostMembersInjector;
import app.injection2.CreatePostPresenterProvider;
import app.injection.FragmentInjector;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class CreatePostComponent implements Component {
  /**
   * Wrapped by DoubleCheck, so every get() after the first returns the same presenter object, and
   * the activity injector and getPresenter share that one instance.
   */
  public javax.inject.Provider<CreatePostPresenter> presenterProvider;
  public ToolbarDelegateFactory component;
  public NavigatorFactory presenterComponent;
  public PostStoreFactory injectorComponent;
  public MentionServiceFactory mentionServiceFactory;
  public DraftFactory draftFactory;
  public TagFactory tagFactory;
  public HashtagServiceFactory hashtagServiceFactory;
  public DraftStoreFactory draftStoreFactory;
  public AnalyticsFactory modelComponent;
  public CreatePostActivityMembersInjector activityMembersInjector;
  public ResourcesFactory resourcesFactory;
  public ConfigFactory configFactory;
  public CreatePostMembersInjector presenterMembersInjector;

  /**
   * builder.fragmentInjector is read directly while this constructor runs, and every factory
   * receives the builder, so the Builder's fields must be filled before construction.
   */
  public CreatePostComponent(Builder builder) {
    this.component = new ToolbarDelegateFactory(builder);
    this.presenterComponent = new NavigatorFactory(builder);
    this.injectorComponent = new PostStoreFactory(builder);
    this.mentionServiceFactory = new MentionServiceFactory(builder);
    this.draftFactory = new DraftFactory(builder);
    this.tagFactory = new TagFactory(builder);
    this.hashtagServiceFactory = new HashtagServiceFactory(builder);
    this.draftStoreFactory = new DraftStoreFactory(builder);
    // The presenter factory is wrapped by DoubleCheck.provider, and getPresenter goes through that wrapper
    // rather than the factory itself.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(new CreatePostPresenterProvider(builder.fragmentInjector, this.presenterComponent, this.injectorComponent, this.mentionServiceFactory, this.draftFactory, this.tagFactory, this.hashtagServiceFactory, this.draftStoreFactory));
    this.modelComponent = new AnalyticsFactory(builder);
    // Needs presenterProvider, draftStoreFactory and modelComponent already assigned; moving this
    // line above them would pass nulls into the injector.
    this.activityMembersInjector = new CreatePostActivityMembersInjector(this.component, this.presenterProvider, this.draftStoreFactory, this.modelComponent);
    this.resourcesFactory = new ResourcesFactory(builder);
    this.configFactory = new ConfigFactory(builder);
    // Only the resources and config factories go into this injector, so injectPresenter supplies
    // the presenter with just those two sources.
    this.presenterMembersInjector = new CreatePostMembersInjector(this.resourcesFactory, this.configFactory);
  }

  @Override
  public final void injectView(MvpView2 view) {
    // Any view other than a CreatePostActivity fails here with ClassCastException.
    this.activityMembersInjector.injectMembers((CreatePostActivity) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    this.presenterMembersInjector.injectMembers((CreatePostPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    // Goes through the memoized provider, so repeated calls on one component return the same
    // presenter.
    return presenterProvider.get();
  }

  public static final class Builder {
    public FragmentInjector fragmentInjector;
    public AppComponent appComponent;
  }
}
