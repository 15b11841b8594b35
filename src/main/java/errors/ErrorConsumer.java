package errors;

import android.content.Intent;

import com.calmetix.service.UploadService;

/**
 * Error callback of one UploadService request (a poll, or a post created or updated without
 * attachments). It keeps the request's intent, so the error notification it shows can retry that
 * same request. The kind tells the requests apart; every kind reports the failure the same way.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final UploadService service;
    public final Intent intent;

    public ErrorConsumer(UploadService service, Intent intent, int kind) {
        this.kind = kind;
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void accept(Object throwable) {
        service.handleError((Throwable) throwable, intent);
    }
}
