/*
 * Shows a ProfileFragment that gets the launching intent's extras as its arguments.
 * createComponent wraps the app component and a new ModuleProvider in a ProfileHostComponent,
 * which supplies the ProfilePresenter named in the type parameter.
 */
package com.calmetix.ui.profile.host;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.ui.profile.ProfilePresenter;
import module.ModuleProvider;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.profile.ProfileFragment;

import java.util.Objects;

public class ProfileHostActivity extends BaseActivity<ProfilePresenter, Object> {

    @Override
    public final void onInitialize(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle extras = getIntent().getExtras();

        Fragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(extras);
        fragmentTransaction.add(R.id.fragmentContainerView, profileFragment);
        // The transaction is built on every call but committed only on a first launch. After
        // recreation the fragment manager restores the fragment it already holds, so a second
        // commit would stack another ProfileFragment in the container.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public final Component createComponent(AppComponent parentComponent) {
        ProfileHostComponent.Builder builder = new ProfileHostComponent.Builder();
        // Throws NullPointerException here rather than later, because each provider copies this
        // reference and would otherwise fail on first use.
        Objects.requireNonNull(parentComponent);
        builder.parentComponent = parentComponent;
        builder.serviceModule = new ModuleProvider();
        return new ProfileHostComponent(builder);
    }

}
