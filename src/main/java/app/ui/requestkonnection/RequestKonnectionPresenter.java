package app.ui.requestkonnection;

import com.calmetix.R;

import com.google.common.base.Strings;

import io.reactivex.disposables.Disposables;

import errors.Tracker;

import io.reactivex.disposables.Disposable;

import app.analytics.AnalyticsEvents;

import app.features.KonnectionRepository;
import app.features.UserSession;
import app.model.User;
import app.mvp.Presenter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Presenter for the connection-request dialog. Both connectionRequest and the resources field must
 * be set before the view attaches.
 */
public final class RequestKonnectionPresenter extends Presenter<RequestKonnectionView> {
   public final KonnectionRepository settings;
   public final UserSession preferences;
   public final Tracker analytics;
   public int maxCharacters;
   public User connectionRequest;
   /**
    * Starts with the placeholder from Disposables.empty(). It is not reassigned in this
    * class, so detaching disposes only that placeholder.
    */
   public AtomicReference subscription = (AtomicReference) Disposables.empty();

   public RequestKonnectionPresenter(UserSession preferences, KonnectionRepository settings, Tracker analytics) {
      this.preferences = preferences;
      this.settings = settings;
      this.analytics = analytics;
   }

   @Override
   public final AnalyticsEvents getRequest() {
      return AnalyticsEvents.REQUEST_KONNECTION_DIALOG;
   }

   @Override
   public final void onViewAttached() {
      // The limit is read from resources each time the view attaches, so it follows the current
      // configuration.
      this.maxCharacters = this.resources.getInteger(R.integer.konnection_request_characters_max);
      // A user with an avatar URL gets the picture and the letter placeholder is hidden. Otherwise
      // the placeholder shows, with the user's name in it.
      if (this.connectionRequest.getAvatar() != null && !Strings.isNullOrEmpty(this.connectionRequest.getAvatar().getUrl())) {
         this.view.showUsername(this.connectionRequest.getAvatar().getUrl());
         this.view.setSubmitEnabled(false);
      } else {
         this.view.setSubmitEnabled(true);
         this.view.setUsername(this.connectionRequest.getUsername());
      }

      this.view.setHint(this.connectionRequest.getFullName());
      // The title is formatted with the other user's name and the current user's first name, in
      // that order.
      this.view.setTitle(this.resources.getString(R.string.lets_calraro_username, this.connectionRequest.getName(), this.preferences.getFirstName()));
   }

   @Override
   public final void onViewDetached() {
      ((Disposable)this.subscription).dispose();
   }
}
