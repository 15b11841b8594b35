package app.lifecycle2

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**A [LifecycleOwner] that also provides a [SavedStateRegistry].
 */
public interface LifecycleSavedStateOwner : LifecycleOwner {

  /**
   * Lets one object supply both its lifecycle and its saved state registry.
   */
  public val savedStateRegistry: SavedStateRegistry
}
