package app.data;

/**
 * Common base for repositories. It owns the two call transformers and the connectivity manager,
 * all of which are created once per instance.
 */
public abstract class BaseService {
    public final SubscribeOnTransformer subscribeOnTransformer;
    public final ServiceCallTransformer serviceCallTransformer;
    public final android.net.ConnectivityManager connectivityManager;
    /**
     * The subscribe-on transformer under the name the feature repositories compose with.
     */
    public final SubscribeOnTransformer singleTransformer;
    /**
     * The Single and Completable transformers under the names the feature code uses.
     */
    public final SubscribeOnTransformer singleScheduler;
    public final ServiceCallTransformer completableScheduler;
    /**
     * The scheduler raw service calls subscribe on, and the mapper of their errors, for the
     * screens that call a service directly.
     */
    public final io.reactivex.Scheduler ioScheduler;
    public final NetworkErrorMapper errorMapper;

    public BaseService(android.content.Context context) {
        super();
        // Passing this from the constructor hands out a partly built object. The transformers only
        // store the reference here, and subclass fields are assigned later.
        this.subscribeOnTransformer = new SubscribeOnTransformer(this);
        this.serviceCallTransformer = new ServiceCallTransformer(this);
        this.singleTransformer = this.subscribeOnTransformer;
        this.singleScheduler = this.subscribeOnTransformer;
        this.completableScheduler = this.serviceCallTransformer;
        this.connectivityManager = ((android.net.ConnectivityManager)context.getSystemService("connectivity"));
        this.ioScheduler = io.reactivex.schedulers.Schedulers.io();
        this.errorMapper = new NetworkErrorMapper(this.connectivityManager);
    }

    /**
     * Wraps a string as a text/plain request body. A null string gives a null body, so optional
     * multipart fields can be left out.
     */
    public final okhttp3.RequestBody toRequestBody(String string) {
        okhttp3.RequestBody requestBody = null;
        if (string != null) {
            requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), string);
        }
        return requestBody;
    }
}
