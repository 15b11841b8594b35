/*
 * Lists the logo and splash operations WelcomePresenter calls on the welcome screen when its view
 * attaches.
 */
package app.welcome.inject;

import app.mvp.MvpView2;

public interface WelcomeView extends MvpView2<WelcomePresenter, Object> {
    void animateLogo();

    void loadLogoUrl(String url);

    void setDefaultLogo(int color);

    void setLogoDrawable(int drawableRes);

    void setLogoPadding(int padding);

    void showSplash();
}
