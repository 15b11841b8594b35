/*
 * Finishes a sync step once its result arrives. On a null exception it starts a MiscTask of kind 6
 * on a new thread, waits up to two seconds on a latch shared with that task, then reports success
 * with the stored state. On a non-null exception it reports failure at once. Success is reported
 * after the wait whether or not the latch reached zero, because the result of await is not
 * checked.
 */
package app.sync;

import completion.CompletionListener;

import concurrency.State;
import concurrency.Threads;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import tasks.ResultListener;

import app.events2.MiscTask;

public final class ResultCallback implements ResultListener {

    public final SyncClient monitor;
    public final CompletionListener listener;
    public final State state;

    @Override
    public final void onResult(Exception rawCallback) {
        SyncClient monitor = this.monitor;
        CompletionListener listener = this.listener;
        State state = this.state;

        if (rawCallback == null) {
            CountDownLatch latch = new CountDownLatch(1);

            // The latch has a count of one and is handed to the task; the wait below ends early
            // only if the task counts it down.
            new Thread(new MiscTask(monitor, latch, 6)).start();

            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            ExecutorService executor = Threads.executor;

            // Waits up to two seconds for the task, restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                long timeoutRemaining = timeoutUnit.toNanos(2L);

                long deadline = System.nanoTime() + timeoutRemaining;

                while (true) {
                    try {
                        latch.await(timeoutRemaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // After an interrupt the wait resumes with only the time left before the
                        // deadline, so interrupts never stretch the total past two seconds; once
                        // that time is used up, await returns at once and the loop ends.
                        timeoutRemaining = deadline - System.nanoTime();
                    }
                }
            }
            finally {
                if (interrupted) {
                    // Re-asserting the flag lets callers further up see the interrupt that the
                    // loop caught.
                    Thread.currentThread().interrupt();
                }
            }
            listener.onSuccess(state);
        }
        else {
            // Failure passes the exception through unchanged and skips the wait.
            listener.onFailure(rawCallback);
        }
    }

    public ResultCallback(final SyncClient monitor, final CompletionListener listener, final State state) {
        this.monitor = monitor;
        this.listener = listener;
        this.state = state;
    }

}
