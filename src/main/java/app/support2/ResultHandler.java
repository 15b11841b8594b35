/*
 * Pairs two objects whose roles depend on the constructor used: a route map with a default handler
 * for dispatching named requests, two plain maps, a task registry with the listener to drop from
 * it, a responder with a name to register under, or a messenger config with the bundle to resend.
 * Each callback casts the fields to the types of one of these roles, so calling it on an instance
 * built for another role throws ClassCastException. With the int constructor and value 3, the
 * handlers are keyed by route code before any dispatch, and dispatchRequest looks them up by
 * request name.
 */
package app.support2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import measurement.DefaultHandler;
import measurement.FallbackHandler;
import measurement.FinalHandler;
import measurement.Handler;
import measurement.LevelHandler;
import measurement.ModeHandler;
import measurement.NamedRequest;
import measurement.ProxyHandler;
import measurement.Request;
import measurement.RequestRouter;
import measurement.RequestUtils;
import measurement.Responder;
import measurement.RouteKey;
import registry.TaskRegistry;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskListener;
import messaging.MessengerConfig;

public final class ResultHandler implements OnCompleteListener, Continuation, RequestRouter {
    public final Object primary;
    public final Object secondary;

    public ResultHandler(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The responder is validated first; a named request goes to the handler mapped under its name,
     * or to the default handler in secondary when none is mapped, and any other request is
     * returned as is.
     */
    public final Request dispatchRequest(Responder responder, Request request) {
        RequestUtils.validate(responder);
        if (request instanceof NamedRequest) {
            NamedRequest namedRequest = (NamedRequest) request;
            ArrayList arrayList = namedRequest.params;
            String str = namedRequest.name;
            return (((Map) this.primary).containsKey(str) ? (Handler) ((Map) this.primary).get(str) : (DefaultHandler) this.secondary).handle(str, responder, arrayList);
        }
        return request;
    }

    /**
     * True picks the secondary map and false the primary one.
     */
    public final Map selectMap(boolean z) {
        return z ? (Map) this.secondary : (Map) this.primary;
    }

    /**
     * Registers the request on the responder under the name held in secondary, then returns that
     * same responder.
     */
    @Override
    public final Responder resolveHandler(Request request) {
        ((Responder) this.primary).register((String) this.secondary, request);
        return (Responder) this.primary;
    }

    public ResultHandler(int i) {
        // Value 3 builds the route table; any other value gives two empty maps.
        switch (i) {
            case 3:
                this.primary = new HashMap();
                this.secondary = new DefaultHandler();
                // Registration order matters, since a handler registered later replaces an earlier
                // one for the same route code.
                registerHandlers(new ProxyHandler());
                registerHandlers(new ModeHandler(0));
                registerHandlers(new LevelHandler(0));
                registerHandlers(new FallbackHandler());
                registerHandlers(new ModeHandler(1));
                registerHandlers(new LevelHandler(1));
                registerHandlers(new FinalHandler());
                return;
            default:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
        }
    }

    public final void registerHandlers(Handler handler) {
        // Each route code is stored as its decimal string, so lookups must use that string form.
        for (RouteKey routeKey : (ArrayList<RouteKey>) handler.routes) {
            ((Map) this.primary).put(Integer.valueOf(routeKey.code).toString(), handler);
        }
    }

    public ResultHandler(TaskRegistry registry, TaskListener taskListener) {
        this.secondary = registry;
        this.primary = taskListener;
    }

    /**
     * Runs on every completion, whether the task failed or not, so the listener is always
     * unregistered.
     */
    @Override
    public final void onComplete(Task task) {
        ((TaskRegistry) this.secondary).listeners.remove((TaskListener) this.primary);
    }

    /**
     * A missing or empty value leaves the target bundle unchanged, so an existing entry there is
     * never cleared.
     */
    public static void copyBundleString(String str, String str2, Bundle bundle, Bundle bundle2) {
        String string = bundle.getString(str);
        if (!TextUtils.isEmpty(string)) {
            bundle2.putString(str2, string);
        }
    }

    @Override
    public final Object then(Task task) {
        MessengerConfig messengerConfig = (MessengerConfig) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        Objects.requireNonNull(messengerConfig);
        // When a successful result holds the messenger key, the bundle is sent again through the
        // config, and the AppUtils continuation, run inline, turns any reply carrying that key
        // into a null result; every other task is returned unchanged.
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                return messengerConfig.send(bundle).onSuccessTask(Runnable::run, AppUtils.instanceAlt);
            }
        }
        return task;
    }
}
