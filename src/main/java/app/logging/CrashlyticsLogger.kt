package app.logging

import android.util.Log
import app.coroutines.internal.CompletedExceptionally
import app.coroutines.internal.Job
import app.coroutines.internal.ThreadLocalEventLoop
import app.coroutines.internal.updateUndispatchedCompletion
import app.coroutines.state.toState
import app.errors.ErrorHandler
import app.flags.FlagStore
import app.model.Metadata
import app.model.MetadataRegistry
import app.native.NativeBridge
import app.native.NativeBridge.Feature
import app.support.DispatchedContinuation
import app.support.NO_THREAD_ELEMENTS
import app.support.Symbol
import app.support.restoreThreadContext
import app.support.updateThreadContext
import com.calmetix.R
import kotlin.coroutines.Continuation

class CrashlyticsLogger : Metadata {
    fun logDebug(message: String?): Unit =
        logIfLoggable(Log.DEBUG) { Log.d(LOG_TAG, message, null) }

    fun logError(message: String?, throwable: Throwable?): Unit =
        logIfLoggable(Log.ERROR) { Log.e(LOG_TAG, message, throwable) }

     fun isIntegrityDetected(message:String?):Boolean{
        // When disabled here nothing runs and the answer is false; if disabling happens only after
        // this check, the inner branch yields null and the result is true.
        if (ErrorHandler.isDisabled(this)) {
            return false
        }
        // A skipped or failed prediction leaves no result, which does not count as "none"
        val output: String? = try {
            if(!ErrorHandler.isDisabled(this)){
                try {
                    // A null array or null first element maps to "none", meaning not detected; an
                    // empty array throws, is caught and leaves null. The input is a 30-element
                    // all-zero float array plus the message.
                    NativeBridge.runFeature(Feature.MTML_INTEGRITY_DETECT, arrayOf(FloatArray(30){0.0f}), arrayOf(message))?.get(0) ?: "none"
                } catch (error: Throwable) {
                    ErrorHandler.reportError(error, this)
                    null
                }
            }else{
                null
            }
        }catch (error: Throwable) {
            ErrorHandler.reportError(error, this)
            return false
        }
        // This comparison is null-safe, so null also counts as detected; only an explicit "none"
        // returns false.
        return  "none"!=output
    }

    fun logVerbose(message: String?): Unit =
        logIfLoggable(Log.VERBOSE) { Log.v(LOG_TAG, message, null) }

    fun logWarning(message: String?, throwable: Throwable?): Unit =
        logIfLoggable(Log.WARN) { Log.w(LOG_TAG, message, throwable) }

    /**
     * The registry value is read and discarded; only the flag store value is returned.
     */
    override fun get(): Any? {
        MetadataRegistry.defaults
        return FlagStore.instance.get().value()
    }

    private inline fun logIfLoggable(logLevel: Int, block: () -> Unit) {
        if (isLoggable(logLevel)) block()
    }

    /**
     * INFO and above are always logged; VERBOSE and DEBUG need the tag enabled, since
     * Log.isLoggable reports INFO as the default minimum.
     */
    fun isLoggable(logLevel: Int): Boolean =
        logLevel >= Log.INFO || Log.isLoggable(LOG_TAG, logLevel)

    companion object {
        private const val LOG_TAG = "FirebaseCrashlytics"

        @JvmField
        var initialized = false

        @JvmField
        var loggingEnabled = false

        @JvmField
        val instance = CrashlyticsLogger()

        @JvmField
        val UNDEFINED = Symbol("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

        // TypedArray values come back at the positions of this array, so reordering entries
        // changes which index reads which attribute.
        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight, R.attr.contentPaddingTop
        )

        @JvmField
        val sharedInstance = CrashlyticsLogger()

        @JvmField
        val defaultInstance = CrashlyticsLogger()

        @JvmStatic
        fun <T> resumeCancellableWith(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((Throwable) -> Unit)?
        ) {
            // Any other continuation is resumed straight away, with no dispatch or cancellation
            // check.
            if (continuation is DispatchedContinuation<T>) {
                val state = toState(result, onCancellation)
                val dispatcher = continuation.dispatcher
                continuation.context
                // State and mode are stored before dispatch because the dispatched task resumes
                // from them.
                if (dispatcher.isDispatchNeeded()) {
                    continuation.state = state
                    continuation.resumeMode = 1
                    continuation.dispatcher.dispatch(continuation.context, continuation)
                } else {
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    // If an unconfined loop is already running on this thread, the task is queued
                    // so resumes do not nest on the stack.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        continuation.state = state
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // Resume on this thread inside the unconfined event loop
                        eventLoop.incrementUseCount(true)
                        try {
                            var cancelled = true
                            val job = continuation.context[Job.Key]
                            // A job that is no longer active turns the resume into a failure with
                            // its cancellation exception, and the original result is dropped.
                            if (job != null && !job.isActive) {
                                val cause = job.getCancellationException()
                                if (state is CompletedExceptionally) {
                                    state.onCancellation(cause)
                                }
                                continuation.resumeWith(Result.failure(cause))
                            } else {
                                cancelled = false
                            }
                            if (!cancelled) {
                                val delegate = continuation.continuation
                                val countOrElement = continuation.countOrElement
                                val context = delegate.context
                                // Thread context elements are installed for the resume and
                                // restored in the finally, unless the undispatched completion
                                // keeps them.
                                val oldValue = updateThreadContext(context, countOrElement)
                                val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                                    updateUndispatchedCompletion(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    continuation.continuation.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        restoreThreadContext(context, oldValue)
                                    }
                                }
                            }
                            // Drains tasks queued by nested resumes before leaving the loop.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            continuation.handleFatalException(e, null)
                        } finally {
                            // Paired with the increment above; the finally keeps the count
                            // balanced when the resume throws.
                            eventLoop.decrementUseCount()
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }
    }

}
