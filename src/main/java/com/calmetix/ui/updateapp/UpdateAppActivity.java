/*
 * Runs the update-app screen. It builds its component from the app component with an AppUtils
 * module and inflates its layout. Messages are placed in the update_message text view, and taps on
 * the update button are forwarded to the presenter's navigator.
 */
package com.calmetix.ui.updateapp;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.support2.AppUtils;
import app.updateapp.inject.UpdateAppPresenter;
import app.updateapp.inject.UpdateAppView;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;

import java.util.Objects;

public class UpdateAppActivity extends BaseActivity<UpdateAppPresenter, Object> implements UpdateAppView {

    @BindView(R.id.update_message)
    public TextView mUpdateMessage;

    @Override
    public final Component createComponent(AppComponent appComponent) {
        UpdateAppComponent.UpdateAppBuilder builder = new UpdateAppComponent.UpdateAppBuilder();
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        // A new AppUtils instance serves as the module, and the presenter factory receives it.
        builder.module = new AppUtils();
        return new UpdateAppComponent(builder);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_app;
    }

    @OnClick(R.id.update)
    public void onUpdateClick() {
        // The presenter and its navigator must both be non-null by the time the button can be
        // tapped.
        presenter.navigator.openUpdatePage();
    }

    /**
     * This method will show an update message on screen which will be passed as param
     * @param message update message on screen
     */
    @Override
    public final void showMessage(String message) {
        mUpdateMessage.setText(message);
    }
}
