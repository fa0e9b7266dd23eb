/*
 * Defines an authentication exception whose errors are identified by the constants of a nested
 * error-code enum. Each constant names this class as its exception class, so any code leads back
 * to the exception that carries it. The constructors pass the code, default message, optional
 * cause and message parameters up to the parent.
 */
package cz.quararia.platform.security.authn;

import cz.quararia.platform.essentials.exception.ErrorCode;
import cz.quararia.platform.webcmd.HttpErrorStatus;
import cz.quararia.platform.webcmd.annotations.HttpStatusCodeMapping;

public final class UESAuthenticationServiceRTException extends AuthenticationRTException {

  private static final long serialVersionUID = -3421832053272955150L;

  public static  enum E05400 implements ErrorCode {
    /**
     * Six constants carry the unauthorized HTTP status mapping: this one, M03, M10, M11, M12 and
     * M14. All other constants carry no mapping.
     */
    @HttpStatusCodeMapping(HttpErrorStatus.UNAUTHORIZED)
    M00,
    M01,
    M02,
    @HttpStatusCodeMapping(HttpErrorStatus.UNAUTHORIZED)
    M03,
    M04,
    M05,
    M06,
    M07,
    M08,
    M09,
    @HttpStatusCodeMapping(HttpErrorStatus.UNAUTHORIZED)
    M10,
    @HttpStatusCodeMapping(HttpErrorStatus.UNAUTHORIZED)
    M11,
    @HttpStatusCodeMapping(HttpErrorStatus.UNAUTHORIZED)
    M12,
    M13,
    @HttpStatusCodeMapping(HttpErrorStatus.UNAUTHORIZED)
    M14,
    M15,
    M16,
    M17,
    M18,
    M19,
    M20;

    public Class<UESAuthenticationServiceRTException> getExceptionClass() {
      return UESAuthenticationServiceRTException.class;
    }
  }

  /**
   * Because the class is final, only code in this package can call this argument-less constructor.
   */
  protected UESAuthenticationServiceRTException() {
  }

  /**
   * Passes a null cause to the parent.
   */
  public UESAuthenticationServiceRTException(E05400 aCode, String aDefaultMessage, Object... aParameters) {
    super(aCode, aDefaultMessage, null, aParameters);
  }

  public UESAuthenticationServiceRTException(E05400 aCode, String aDefaultMessage, Exception aCause,
          Object... aParameters) {
    super(aCode, aDefaultMessage, aCause, aParameters);
  }
}
