/*
 * Carries a view's component across recreation in three calls: attach from onCreate, saveState
 * from onSaveInstanceState and detach from onDestroy. A component is parked in ComponentRegistry
 * under a UUID that the bundle carries, then removed again by the next attach. Without a saved id
 * or a registry entry, a fresh component is built from the application component.
 */
package app.mvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.widget.Toast;

import com.calmetix.app.App;

import java.util.Objects;
import java.util.UUID;

public final class MvpHelper {

  private static final String KEY_BUNDLE_COMPONENT_ID = "key_identifier";

  @SuppressLint("VisibleForTests")
  public static <P extends Presenter<V>,
      C,
      V extends MvpView2<P, C>> void attach(V view,
                                            Bundle bundle) {

    // Runs before any component or presenter is resolved.
    view.onBindViews();

    // 2) Getting the componentId
    final UUID componentId = bundle != null &&
        bundle.containsKey(KEY_BUNDLE_COMPONENT_ID)
        ? (UUID) bundle.getSerializable(KEY_BUNDLE_COMPONENT_ID) : null;

    // 3) Getting the component
    if (componentId != null) {

      // remove, not get, so each parked component is restored once; a missing entry, as after the
      // process restarts and the static map starts empty, leaves the component null and one is
      // built below.
      view.setComponent((C) ComponentRegistry
          .instance
          .components
          .remove(componentId));
    }

    // 4) Generating a new id
    if (componentId == null) {
      // A fresh id when nothing was saved; a restored id is kept, so later saves reuse the same
      // registry key.
      view.setComponentId(UUID.randomUUID());
    } else {
      view.setComponentId(componentId);
    }

    // 5) Prepare component in case is null
    boolean requiresPresenterInit = view.getComponent() == null;
    if (requiresPresenterInit) {
      C component = view.createComponent(App.instance.component);
      view.setComponent(component);
      // The presenter comes from the component and is injected back into it.
      P presenter = (P) ((Component) component).getPresenter();
      ((Component) component).injectPresenter(presenter);
    }

    // 6) Attaching view to component
    ((Component) view.getComponent()).injectView(view);

    // 7) Prepare presenter if necessary
    if (!view.getPresenter().initialized) {
      // The first attach of a presenter, while initialized is false, calls onUnbindViews and marks
      // it; a presenter restored with its component skips this.
      view.onUnbindViews();
      view.getPresenter().initialized = true;
    }
    if (requiresPresenterInit) {
      Objects.requireNonNull(view.getPresenter());
    }
  }


  public static <P extends Presenter<V>,
      C,
      V extends MvpView2<P, C>> void detach(V view) {

    view.getPresenter().detachView();

    // With state saved the component is parked for the next attach; otherwise the callbacks,
    // already disposed by detachView above, are dropped.
    if (view.isStateSaved()) {
      // Keep the component so it can be recovered after the configuration change
      UUID componentId = view.getComponentId();
      Component component = (Component) view.getComponent();
      Objects.requireNonNull(componentId, "A valid UUID must be passed in");
      Objects.requireNonNull(component, "A valid component must be passed in");
      ComponentRegistry.instance
          .components
          .put(componentId, component);
    } else {
      view.getPresenter().callbacks.clear();
    }
  }

  public static void showToast(Context context, String text, int duration) {
    Spannable centeredText = new SpannableString(text);
    centeredText.setSpan(
        new AlignmentSpan.Standard(
            Layout.Alignment.ALIGN_CENTER),
        0,
        text.length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    Toast.makeText(context, centeredText, duration).show();
  }

  public static <P extends Presenter<V>,
      C,
      V extends MvpView2<P, C>> void saveState(V view,
                                               Bundle bundle) {
    bundle.putSerializable(KEY_BUNDLE_COMPONENT_ID, view.getComponentId());
  }
}
