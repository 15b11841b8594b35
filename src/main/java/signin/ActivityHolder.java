package signin;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public final class ActivityHolder implements FacebookCallback<LoginResult> {
    public final BaseSignInActivity activity;

    public ActivityHolder(BaseSignInActivity baseSignInActivity) {
        this.activity = baseSignInActivity;
    }

}
