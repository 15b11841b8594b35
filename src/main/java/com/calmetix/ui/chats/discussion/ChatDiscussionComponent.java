/*
 * Assembles the discussion screen's dependency graph from a Builder. Providers over the builder's
 * CommentModule and AppComponent feed one cached DiscussionPresenter, which both the activity
 * injector and getPresenter hand out. A second injector fills the presenter's own members. Callers
 * build the component once, then call injectView with the activity and injectPresenter with the
 * presenter.
 */
package com.calmetix.ui.chats.discussion;

import modules.CommentModule;

import app.di.factory.AppComponent;

import app.discussion.handlers.DiscussionActivityInjector;
import app.discussion.handlers.DiscussionFragmentInjector;
import app.discussion.handlers.DiscussionPresenterFactory;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class ChatDiscussionComponent implements Component {
  public ToolbarDelegateProvider settingsProvider;

  public ConversationApiProvider eventProvider;

  public MessageApiProvider userProvider;

  public SessionProvider sessionProvider;

  public ReadTrackerProvider activityProvider;

  public ErrorMapperProvider messageProvider;

  public ToasterProvider channelProvider;

  public ResourceLoaderProvider dialogProvider;

  public DiscussionDependencyProvider discussionProvider;

  public SettingsProvider headerProvider;

  /**
   * Wrapped by DoubleCheck.provider, so every read goes through that wrapper rather than the bare factory;
   * getPresenter and the activity injector share this one instance.
   */
  public javax.inject.Provider<DiscussionPresenter> presenterProvider;

  public DiscussionActivityInjector presenterFactory;

  public DiscussionFragmentInjector router;

  public ResourcesProvider resourcesProvider;

  public NetworkProvider toolbarProvider;

  /**
   * builder.commentModule is read directly in this constructor, so the builder must be filled
   * before it is passed in.
   */
  public ChatDiscussionComponent(Builder builder) {

    this.settingsProvider = new ToolbarDelegateProvider(builder);
    this.eventProvider = new ConversationApiProvider(builder);
    this.userProvider = new MessageApiProvider(builder);
    this.sessionProvider = new SessionProvider(builder);
    this.activityProvider = new ReadTrackerProvider(builder);
    this.messageProvider = new ErrorMapperProvider(builder);
    this.channelProvider = new ToasterProvider(builder);
    this.dialogProvider = new ResourceLoaderProvider(builder);
    this.discussionProvider = new DiscussionDependencyProvider(builder);
    this.headerProvider = new SettingsProvider(builder);
    // The leaf providers must be assigned before this line because the factory receives the
    // fields' current values; moving this statement above them would hand it nulls.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            new DiscussionPresenterFactory(
                builder.commentModule,
                eventProvider,
                userProvider,
                sessionProvider,
                activityProvider,
                messageProvider,
                channelProvider,
                dialogProvider,
                discussionProvider,
                headerProvider));
    // Built after presenterProvider for the same reason: it captures the field's value at this
    // moment.
    this.presenterFactory =
        new DiscussionActivityInjector(settingsProvider, presenterProvider, discussionProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.toolbarProvider = new NetworkProvider(builder);
    this.router = new DiscussionFragmentInjector(resourcesProvider, toolbarProvider);
  }

  @Override
  public void injectView(MvpView2 view) {
    // The cast throws ClassCastException for any view that is not a ChatDiscussionActivity.
    ChatDiscussionActivity activity = (ChatDiscussionActivity) view;
    presenterFactory.injectMembers(activity);
  }

  @Override
  public void injectPresenter(Presenter presenter) {
    // Members are filled on whatever DiscussionPresenter is passed in, whether or not it came from
    // getPresenter.
    DiscussionPresenter discussionPresenter = (DiscussionPresenter) presenter;
    router.injectMembers(discussionPresenter);
  }

  @Override
  public Presenter getPresenter() {
    // The first call creates the presenter, and every later call returns that same instance for
    // this component's lifetime.
    return presenterProvider.get();
  }

  public static final  class Builder {

    public CommentModule commentModule;

    public AppComponent appComponent;

  }
}
