/*
 * Injects a toolbar delegate, a GalleryPresenter and conference settings into a gallery activity
 * through ActivityInjection, in that order. The constructor keeps the three providers, and
 * injectMembers casts the instance and rejects null before injecting.
 */
package app.di.gallery;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.gallery.GalleryActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.features.ConferenceSettings;
import javax.inject.Provider;
import injection.ActivityInjection;

public final class GalleryActivityInjector {
  public final Provider<ToolbarDelegate> toolbarProvider;

  public final Provider<GalleryPresenter> presenterProvider;

  public final Provider<ConferenceSettings> viewProvider;

  public GalleryActivityInjector(Provider<ToolbarDelegate> toolbarProvider,
      Provider<GalleryPresenter> presenterProvider, Provider<ConferenceSettings> viewProvider) {
    this.toolbarProvider = toolbarProvider;
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public final void injectMembers(Object instance) {
    // The cast is only to BaseActivity, so any BaseActivity subclass is accepted. A null instance
    // passes the cast and is rejected on the next line.
    BaseActivity castedInstance = (BaseActivity) instance;
    Objects.requireNonNull(castedInstance, "Cannot inject members into a null reference");
    ActivityInjection.injectToolbarDelegate(castedInstance, toolbarProvider);
    ActivityInjection.injectPresenter(castedInstance, presenterProvider);
    ActivityInjection.injectConferenceSettings(castedInstance, viewProvider);
  }
}
