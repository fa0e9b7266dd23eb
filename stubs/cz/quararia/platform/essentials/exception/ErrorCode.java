// Stand-in for the platform's essentials module: the interface of the error-code enums.
package cz.quararia.platform.essentials.exception;

/**
 * An error code; every error-code enum implements it.
 */
public interface ErrorCode {

  /**
   * @return the class of the exception that this code is raised with.
   */
  Class<? extends UESRuntimeException> getExceptionClass();
}
