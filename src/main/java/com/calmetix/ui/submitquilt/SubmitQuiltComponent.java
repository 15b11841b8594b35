/*
 * Wires the submit-quilt dependencies from a Builder: each small factory fetches one dependency
 * from the AppComponent, the presenter factory combines five of them, and the helper and view
 * model inject the activity and the presenter. Both Builder fields must be set before
 * construction, because each factory copies appComponent when it is built and the presenter
 * factory takes activityModule then. getPresenter() and the helper share one provider, so they see
 * the same presenter.
 */
package com.calmetix.ui.submitquilt;

import app.di.factory.AppComponent;
import javax.inject.Provider;
import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;
import presenter.SubmitQuiltHelper;
import app.submitquilt.SubmitQuiltPresenter;
import presenter.SubmitQuiltPresenterFactory;
import presenter.SubmitQuiltViewModel;
import dagger.internal.DoubleCheck;
import app.util.StringUtils;

public final class SubmitQuiltComponent implements Component {
  public ToolbarDelegateFactory toolbarDelegateFactory;

  public UtilHelperFactory utilHelperFactory;

  public ServiceFactory serviceFactory;

  public TrackerFactory repositoryFactory;

  public AnalyticsTrackerFactory apiFactory;

  /**
   * Passed to the helper and read by getPresenter(), so both go through the single cached
   * presenter.
   */
  public Provider<SubmitQuiltPresenter> presenterProvider;

  public ConferenceSettingsFactory dataFactory;

  public SubmitQuiltHelper helper;

  public ResourcesFactory resourcesFactory;

  public CommentRepositoryFactory serviceProviderFactory;

  public SubmitQuiltViewModel viewModel;

  @SuppressWarnings("unchecked")
  public SubmitQuiltComponent(Builder builder) {
    this.toolbarDelegateFactory = new ToolbarDelegateFactory(builder);
    this.utilHelperFactory = new UtilHelperFactory(builder);
    this.serviceFactory = new ServiceFactory(builder);
    this.repositoryFactory = new TrackerFactory(builder);
    this.apiFactory = new AnalyticsTrackerFactory(builder);
    // The presenter is created once and reused for the component's lifetime
    this.presenterProvider = DoubleCheck.provider(new SubmitQuiltPresenterFactory(builder.activityModule, utilHelperFactory, serviceFactory, repositoryFactory, apiFactory));
    this.dataFactory = new ConferenceSettingsFactory(builder);
    this.helper = new SubmitQuiltHelper(toolbarDelegateFactory, presenterProvider, dataFactory);
    this.resourcesFactory = new ResourcesFactory(builder);
    this.serviceProviderFactory = new CommentRepositoryFactory(builder);
    this.viewModel = new SubmitQuiltViewModel(resourcesFactory, serviceProviderFactory);
  }

  @Override
  public void injectView(app.mvp.MvpView2 view) {
    // Any view other than a SubmitQuiltActivity fails here with ClassCastException.
    this.helper.inject((SubmitQuiltActivity) view);
  }

  @Override
  public void injectPresenter(Presenter presenter) {
    // The presenter must be a SubmitQuiltPresenter, or the cast throws ClassCastException.
    this.viewModel.inject((SubmitQuiltPresenter) presenter);
  }

  @Override
  public Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Plain holder for the inputs; fill both fields before passing it to the constructor.
   */
  public static final class Builder {
    public StringUtils activityModule;

    public AppComponent appComponent;
  }
}
