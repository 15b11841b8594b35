package app.gms.parcel;

/**
 * Base type for a result that arrives later; R is bound to types that expose a Status.
 */
public abstract class PendingResult<R extends Result> {

    /**
     * Callback invoked when the pending result completes.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

}
