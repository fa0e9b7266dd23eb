/*
 * Defines an OAuth exception keyed by the twenty-six constants of a nested error-code enum, each
 * naming this class as its exception class. The public constructors forward the code, default
 * message, optional cause and parameters to the parent.
 */
package cz.quararia.platform.security.authn.oauth.exception;

import cz.quararia.platform.essentials.exception.ErrorCode;
import cz.quararia.platform.essentials.exception.UESRuntimeException;

public class OAuthApplicationRTException extends OAuthRTException {

  private static final long serialVersionUID = -9032072349433231512L;

  public static enum E054211 implements ErrorCode {

    M00,
    M01,
    M02,
    M03,
    M04,
    M05,
    M06,
    M07,
    M08,
    M09,
    M10,
    M11,
    M12,
    M13,
    M14,
    M15,
    M16,
    M17,
    M18,
    M19,
    M20,
    M21,
    M22,
    M23,
    M24,
    M25;

    public Class<? extends UESRuntimeException> getExceptionClass() {
      return OAuthApplicationRTException.class;
    }

  }

  /**
   * Calls the parent's no-argument constructor, so no code, message or cause is passed. Only
   * subclasses and this package can use it.
   */
  protected OAuthApplicationRTException() {
  }

  public OAuthApplicationRTException(E054211 code, String defaultMessage, Object... parameters) {
    // Delegates with a null cause.
    this(code, defaultMessage, null, parameters);
  }

  public OAuthApplicationRTException(E054211 code, String defaultMessage, Exception cause,
      Object... parameters) {
    super(code, defaultMessage, cause, parameters);
  }
}
