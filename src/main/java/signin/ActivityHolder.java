package signin;

import w3.d0_2;

import y2.m_2;

public final class ActivityHolder implements m_2<d0_2> {
    public final BaseSignInActivity activity;

    public ActivityHolder(BaseSignInActivity baseSignInActivity) {
        this.activity = baseSignInActivity;
    }

}
