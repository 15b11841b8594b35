/*
 * Creates a Handler on the main looper whose callback claims messages with what 0 and leaves all
 * other messages to the Handler's default handling.
 */
package app.util.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class MainThreadHandler {

    public static final class MessageToken {

    }

    public final Object lock = new Object();

    public static MainThreadHandler instance;

    public MainThreadHandler() {
        // Messages with what == 0 are handled and must carry a MessageToken
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Returning false lets the Handler run its own handleMessage for non-zero codes.
                if (msg.what != 0) {
                    return false;
                }
                // A non-token obj throws ClassCastException here, while a null obj passes the cast
                // and fails in requireNonNull inside the lock.
                MessageToken token = (MessageToken) msg.obj;
                synchronized (lock) {
                    Objects.requireNonNull(token);
                    return true;
                }
            }
        });
    }
}
