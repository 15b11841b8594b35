/*
 * A runnable that bundles seven deferred jobs chosen by kind, acting on the two objects given at
 * construction. The jobs record which optional library classes are present, restart a view
 * indexing timer, forward one app event to an on-device service, and invoke a settings callback.
 * The rest run a runnable under a thread priority and policy, settle a completion from a callable,
 * and request an urgent upload before releasing a latch. Each branch casts first and second to the
 * types its caller must supply.
 */
package app.events2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import codeless.ViewIndexer;
import concurrency.DelegatingExecutor;
import concurrency.PriorityThreadFactory;
import crash.ReportSender;
import features.AppSettings;
import ondevice.OnDeviceProcessor;
import ondevice.RemoteServiceBridge;
import report.CrashReport;
import runtime.DefaultEventSink;
import runtime.RuntimeHolder;
import runtime.SinkContext;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.support2.AppUtils;
import transport.EventSink;
import transport.Urgency;

public final class MiscTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                EventsLogger logger = (EventsLogger) this.second;
                AppUtils.checkNotNullNullable((Object) context, "$context");
                AppUtils.checkNotNullNullable(logger, "$logger");
                Bundle bundle = new Bundle();
                // The two arrays are parallel. When the class at position n loads, it sets the
                // bundle key at position n to 1 and sets bit n of the mask.
                String[] strArr = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] strArr2 = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                // Bitmask of the optional modules found on the classpath
                int i = 0;
                int i2 = 0;
                // The loop tries indices 0 to 10 and stops once i3 exceeds 10 after index 10. For
                // example, if only the classes at 0 and 9 load, the mask is 1 + 512 = 513.
                while (true) {
                    int i3 = i2 + 1;
                    try {
                        Class.forName(strArr[i2]);
                        bundle.putInt(strArr2[i2], 1);
                        i |= 1 << i2;
                    } catch (ClassNotFoundException unused) {
                    }
                    if (i3 > 10) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // The mask is saved and the initialize event logged only when the mask
                        // differs from the stored value, which defaults to 0. With no optional
                        // classes present, even the first run logs nothing.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != i) {
                            sharedPreferences.edit().putInt("kitsBitmask", i).apply();
                            logger.logSdkEvent("fb_sdk_initialize", bundle);
                            return;
                        }
                        return;
                    }
                    i2 = i3;
                }
            }
            case 1: {
                ViewIndexer viewIndexer = (ViewIndexer) this.first;
                TimerTask timerTask = (TimerTask) this.second;
                ViewIndexer.Companion companion = ViewIndexer.companion;
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer.class)) {
                    try {
                        AppUtils.checkNotNullNullable(viewIndexer, "this$0");
                        AppUtils.checkNotNullNullable(timerTask, "$indexingTask");
                        try {
                            Timer timer = viewIndexer.timer;
                            // Any earlier timer is cancelled before a new one starts, so this path
                            // leaves at most one indexing timer running.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // The stored hash is reset before the new timer starts, because the
                            // timer's first run comes with no delay.
                            viewIndexer.lastIndexHash = null;
                            Timer timer2 = new Timer();
                            // The task runs at once and then every 1000 ms. If scheduling throws,
                            // the error is logged and the field keeps the previous, already
                            // cancelled timer.
                            timer2.scheduleAtFixedRate(timerTask, 0, 1000);
                            viewIndexer.timer = timer2;
                            return;
                        } catch (Exception e) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e);
                            return;
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, ViewIndexer.class);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 2: {
                String str = (String) this.first;
                AppEvent appEvent = (AppEvent) this.second;
                OnDeviceProcessor processor = OnDeviceProcessor.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessor.class)) {
                    try {
                        AppUtils.checkNotNullNullable(str, "$applicationId");
                        AppUtils.checkNotNullNullable(appEvent, "$event");
                        RemoteServiceBridge bridge = RemoteServiceBridge.INSTANCE;
                        // The single event is wrapped in a list because the bridge takes a list.
                        // The bridge call has its own crash shield, so its failures are reported
                        // against the bridge and not the processor.
                        List events = EventPersistence.listOf(appEvent);
                        if (!CrashShieldHandler.isObjectCrashing(RemoteServiceBridge.class)) {
                            try {
                                bridge.sendEvents(RemoteServiceBridge.EventType.CUSTOM_APP_EVENTS, str, events);
                            } catch (Throwable th2) {
                                CrashShieldHandler.handleThrowable(th2, RemoteServiceBridge.class);
                            }
                        }
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, OnDeviceProcessor.class);
                    }
                }
                return;
            }
            case 3: {
                AppSettings.Callback callback = (AppSettings.Callback) this.first;
                AppSettings settings = AppSettings.INSTANCE;
                callback.onLoaded();
                return;
            }
            case 4: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and policy are set on whichever thread runs this task, so they apply to
                // the wrapped runnable and stay on that thread afterwards.
                android.os.Process.setThreadPriority(threadFactory.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    // A null policy leaves the thread's current StrictMode policy in place.
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 5: {
                Callable callable = (Callable) this.first;
                DelegatingExecutor.Completion completion = (DelegatingExecutor.Completion) this.second;
                try {
                    // The callable's value, or the Exception it throws, settles the completion.
                    // Errors are not caught.
                    Object call = callable.call();
                    ((DelegatingExecutor.FutureCompletion) completion).set(call);
                    return;
                } catch (Exception e2) {
                    ((DelegatingExecutor.FutureCompletion) completion).setException(e2);
                    return;
                }
            }
            default: {
                ReportSender sender = (ReportSender) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                Objects.requireNonNull(sender);
                try {
                    EventSink<CrashReport> sink = sender.transport;
                    Urgency urgency = Urgency.HIGHEST;
                    // Only a DefaultEventSink is handled here. Any other sink raises
                    // IllegalArgumentException, which the SQLException catch does not absorb, so
                    // it escapes run before the countdown.
                    if (sink instanceof DefaultEventSink) {
                        DefaultEventSink defaultSink = (DefaultEventSink) sink;
                        SinkContext sinkContext = defaultSink.sinkContext.withUrgency(urgency);
                        // The sink's context is copied with the highest urgency and handed to the
                        // shared runtime's uploader.
                        RuntimeHolder.getInstance().uploader.upload(sinkContext, 1);
                    } else {
                        throw new IllegalArgumentException("Expected instance of TransportImpl.");
                    }
                } catch (SQLException unused2) {
                }
                // Reached after the upload request or a swallowed SQLException, releasing any
                // thread waiting on the latch.
                countDownLatch.countDown();
                return;
            }
        }
    }

    public MiscTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
