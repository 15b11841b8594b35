/*
 * Tags a field with a setting key string, kept at runtime so reflection can read it.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingKey {
  /**
   * The key text, required on every use because it has no default.
   */
  String value();
}
