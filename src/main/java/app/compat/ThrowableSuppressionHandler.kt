@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import kotlin.internal.PlatformImplementations

/**
 * Helper to support exception suppression. If running on API level 19 or newer, or when the
 * API level can't be read, uses the JDK's [Throwable.addSuppressed]; otherwise it defers to
 * the base implementation.
 */
open class ThrowableSuppressionHandler : PlatformImplementations() {

  override fun addSuppressed(cause: Throwable, exception: Throwable) {
    // An unknown level takes the JDK path.
    if (AndroidSdkVersion.sdkInt == null || AndroidSdkVersion.sdkInt >= 19)
        cause.addSuppressed(exception) else super.addSuppressed(cause, exception);
  }

  object AndroidSdkVersion {
    @JvmField
    val sdkInt: Int?

    init {
      // Read by reflection so this class also loads where android.os.Build is absent.
      val sdk: Int? = try {
        val cls = Class.forName("android.os.Build\$VERSION")
        val field = cls.getField("SDK_INT")
        field.get(null) as? Int
      } catch (e: Throwable) {
        null
      }
      // Zero or negative is treated as unknown, like a failed read.
      sdkInt = if (sdk != null && sdk > 0) sdk else null
    }
  }
}
