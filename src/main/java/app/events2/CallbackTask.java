/*
 * A runnable whose integer kind picks one of three deferred actions on the two objects passed at
 * construction. Kind 0 persists an event list for a token/app-id pair, kind 1 tells a job
 * scheduler service its job is done, and any other kind injects a script into a web view. The
 * casts in run rely on the caller supplying objects of the matching types in first and second.
 */
package app.events2;

import android.app.job.JobParameters;
import android.webkit.WebView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.support2.AppUtils;
import webauth.InterceptingWebViewClient;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AccessTokenAppId accessTokenAppId = (AccessTokenAppId) this.first;
                EventList eventList = (EventList) this.second;
                if (!CrashShieldHandler.isObjectCrashing(AppEvents.class)) {
                    try {
                        // The null checks run inside the crash-shield try, so a null argument is
                        // reported to the shield instead of escaping run.
                        AppUtils.checkNotNullNullable(accessTokenAppId, "$accessTokenAppId");
                        AppUtils.checkNotNullNullable(eventList, "$appEvents");
                        EventPersistence.persistEvents(accessTokenAppId, eventList);
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, AppEvents.class);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Passing false tells the scheduler the job should not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            default: {
                InterceptingWebViewClient interceptingWebViewClient = (InterceptingWebViewClient) this.first;
                WebView webView = (WebView) this.second;
                int i2 = InterceptingWebViewClient.DEFAULT_INDEX;
                // Unlike kind 0, these checks and the injection run outside any crash shield, so a
                // failure propagates out of run.
                AppUtils.checkNotNullNullable(interceptingWebViewClient, "this$0");
                AppUtils.checkNotNullNullable(webView, "$view");
                interceptingWebViewClient.injectScript(webView);
                return;
            }
        }
    }

    public CallbackTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
