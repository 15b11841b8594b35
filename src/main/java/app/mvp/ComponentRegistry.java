/*
 * Keeps components by UUID so MvpHelper can recover them after recreation.
 */
package app.mvp;

import java.util.HashMap;
import java.util.UUID;

public final class ComponentRegistry {

  /**
   * Singleton instance
   */
  public static final ComponentRegistry instance = new ComponentRegistry();
  public final HashMap<UUID, Component> components = new HashMap<>();

}
