/*
 * Writes Android log messages under one fixed tag, each only when its level passes isLoggable. It
 * also adds an integrity check that runs a message through a Facebook on-device model. The
 * companion holds shared instances, flags, marker symbols, a card attribute array and a static
 * bridge that resumes a continuation in cancellable mode.
 */
package app.logging

import android.util.Log
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.flags.FlagStore
import app.model.Metadata
import app.model.MetadataRegistry
import com.facebook.appevents.ml.ModelManager
import app.support.Symbol
import kotlinx.coroutines.internal.resumeCancellableWith
import com.calmetix.R
import kotlin.coroutines.Continuation

class CrashlyticsLogger : Metadata {
    fun logDebug(message: String?): Unit =
        logIfLoggable(Log.DEBUG) { Log.d(LOG_TAG, message, null) }

    fun logError(message: String?, throwable: Throwable?): Unit =
        logIfLoggable(Log.ERROR) { Log.e(LOG_TAG, message, throwable) }

     /**
      * Returns false if the crash shield has flagged this object or the outer catch runs;
      * otherwise it compares the prediction with "none". For example, if predict returns null, the
      * elvis yields "none" and the result is false, while a thrown error leaves null and the
      * result is true. The input vector is always 30 zeros, so only the message varies.
      */
     fun isIntegrityDetected(message:String?):Boolean{
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        // A skipped or failed prediction leaves no result, which does not count as "none"
        val output: String? = try {
            if(!CrashShieldHandler.isObjectCrashing(this)){
                try {
                    ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, arrayOf(FloatArray(30){0.0f}), arrayOf(message))?.get(0) ?: "none"
                } catch (error: Throwable) {
                    CrashShieldHandler.handleThrowable(error, this)
                    null
                }
            }else{
                null
            }
        }catch (error: Throwable) {
            CrashShieldHandler.handleThrowable(error, this)
            return false
        }
        return  "none"!=output
    }

    fun logVerbose(message: String?): Unit =
        logIfLoggable(Log.VERBOSE) { Log.v(LOG_TAG, message, null) }

    fun logWarning(message: String?, throwable: Throwable?): Unit =
        logIfLoggable(Log.WARN) { Log.w(LOG_TAG, message, throwable) }

    /**
     * MetadataRegistry.defaults is read and its value discarded, so only the access itself can
     * have any effect.
     */
    override fun get(): Any? {
        MetadataRegistry.defaults
        return FlagStore.instance.get().value()
    }

    private inline fun logIfLoggable(logLevel: Int, block: () -> Unit) {
        if (isLoggable(logLevel)) block()
    }

    /**
     * INFO, WARN, ERROR and ASSERT always pass. DEBUG and VERBOSE depend on the system's per-tag
     * setting, so logDebug writes nothing unless that level is enabled for the tag.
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

        // Each attribute's position here fixes its index in any TypedArray obtained with this
        // array.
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
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        fun <T> resumeCancellableWith(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((Throwable) -> Unit)?
        ) {
            // Delegates to the coroutine library's internal extension, and @JvmStatic exposes it
            // to Java as a static method.
            continuation.resumeCancellableWith(result, onCancellation)
        }
    }

}
