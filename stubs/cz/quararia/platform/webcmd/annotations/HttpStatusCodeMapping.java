// Stand-in for the platform's webcmd module: the HTTP status of an error code.
package cz.quararia.platform.webcmd.annotations;

import cz.quararia.platform.webcmd.HttpErrorStatus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an error-code constant with the HTTP status that the web layer answers it with.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpStatusCodeMapping {

  /**
   * @return the HTTP status of the code.
   */
  HttpErrorStatus value();
}
