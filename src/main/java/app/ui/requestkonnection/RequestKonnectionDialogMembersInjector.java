/*
 * Injects a RequestKonnectionDialogActivity through three static BaseActivityInjector helpers, in
 * order: toolbar delegate, presenter, then ConferenceSettings. Each helper receives the Provider
 * itself, not a value already taken from it.
 */
package app.ui.requestkonnection;

import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.features.ConferenceSettings;
import javax.inject.Provider;
import base.BaseActivityInjector;

public final class RequestKonnectionDialogMembersInjector {
   public final Provider<ConferenceSettings> sessionProvider;
   public final Provider<RequestKonnectionPresenter> presenterProvider;
   public final Provider<ToolbarDelegate> toolbarDelegateProvider;

   public RequestKonnectionDialogMembersInjector(Provider<ToolbarDelegate> toolbarDelegateProvider, Provider<RequestKonnectionPresenter> presenterProvider, Provider<ConferenceSettings> sessionProvider) {
      this.toolbarDelegateProvider = toolbarDelegateProvider;
      this.presenterProvider = presenterProvider;
      this.sessionProvider = sessionProvider;
   }

   public final void injectMembers(Object target) {
      RequestKonnectionDialogActivity instance = (RequestKonnectionDialogActivity)target;
      // A null target passes the cast and stops here, so none of the three helpers runs. A target
      // of another type fails on the cast instead.
      Objects.requireNonNull(instance, "Cannot inject members into a null reference");
      BaseActivityInjector.injectToolbarDelegate(instance, this.toolbarDelegateProvider);
      BaseActivityInjector.injectPresenter(instance, this.presenterProvider);
      BaseActivityInjector.injectConferenceSettings(instance, this.sessionProvider);
   }
}
