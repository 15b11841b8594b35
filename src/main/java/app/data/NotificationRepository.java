/*
 * Fetches one page of notifications from NotificationService and maps the JSON response into feed
 * item details paired with a ResponseWindow. The mapping uses the ThreadMapper supplied at
 * construction.
 */
package app.data;

import android.content.Context;

import app.data.MapperFunction;
import app.mapping.ThreadMapper;
import app.model.FeedItemDetails;
import app.model.ResponseWindow;
import androidx.core.util.Pair;

import com.calmetix.net.service.NotificationService;

import java.util.List;
import java.util.Objects;

public final class NotificationRepository extends BaseService {
    public final NotificationService notificationService;
    public final ThreadMapper converter;

    public NotificationRepository(Context context, NotificationService notificationService, ThreadMapper converter) {

        super(context);
        this.notificationService = notificationService;
        this.converter = converter;
    }

    /**
     * Applies the subscribe-on transformer before mapping, so the conversion runs on the Schedulers.io()
     * scheduler. MapperFunction variant 7 produces the paginated feed item details.
     */
    public final io.reactivex.Single<Pair<List<FeedItemDetails>, ResponseWindow>> getNotifications(int page) {
        // Composing the subscribe-on transformer makes this Single fail with NoNetworkException at
        // subscription when no network is connected.
        io.reactivex.Single afterTransform = this.notificationService.notifications(page).compose(this.subscribeOnTransformer);
        ThreadMapper thisConverter = this.converter;
        // Fails fast when getNotifications is called, rather than inside the map when a response
        // arrives.
        Objects.requireNonNull(thisConverter);
        return new io.reactivex.internal.operators.single.SingleMap<>(afterTransform, new MapperFunction(thisConverter, 7));
    }
}
