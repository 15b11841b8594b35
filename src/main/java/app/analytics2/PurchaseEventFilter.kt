package app.analytics2

import app.crashguard.CrashGuard
import app.sdk.SdkConfig
import app.social.DataRestrictions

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
      if (CrashGuard.isObjectCrashing(PurchaseEventFilter::class.java)) return false
      return try {
        // Limited event usage, restricted data processing or a disabled module each blocks
        // sending.
        !(SdkConfig.isEventUsageLimited(SdkConfig.getApplicationContext()) || DataRestrictions.isDataProcessingRestricted()) &&
            AppModule.isEnabled()
      } catch (e: Throwable) {
        // Any failure is reported and treated as "do not send".
        CrashGuard.handleThrowable(e, PurchaseEventFilter::class.java)
        false
      }
  }
}
