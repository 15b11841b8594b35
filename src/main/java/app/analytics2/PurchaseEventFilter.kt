package app.analytics2

import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**Checks whether purchase events, named in [purchaseEventNames], may be sent.
 */
object PurchaseEventFilter {

  /**Predefined purchase event Names*/
  val purchaseEventNames: Set<String> =
      setOf("fb_mobile_purchase", "StartTrial", "Subscribe")

  /**Whether the purchase events should be sent*/
  @JvmStatic
  fun shouldSendEvents(): Boolean {
      // Once CrashGuard flags this class, sending stays off without retrying.
      if (CrashShieldHandler.isObjectCrashing(PurchaseEventFilter::class.java)) return false
      return try {
        // Limited event usage, restricted data processing or a disabled module each blocks
        // sending.
        !(FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) || Utility.isDataProcessingRestricted) &&
            RemoteServiceWrapper.isServiceAvailable()
      } catch (e: Throwable) {
        // Any failure is reported and treated as "do not send".
        CrashShieldHandler.handleThrowable(e, PurchaseEventFilter::class.java)
        false
      }
  }
}
