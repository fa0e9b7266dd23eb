/*
 * Defines an authentication exception keyed by a nested enum of four error-code constants, each
 * naming this class as its exception class. The constructors hand the code, message, optional
 * cause and parameters to the parent.
 */
package cz.quararia.platform.security.authn;

import cz.quararia.platform.essentials.exception.ErrorCode;

public final class UESExecuteAsRTException extends AuthenticationRTException {

  private static final long serialVersionUID = -2639192809237717941L;

  public static enum E05401 implements ErrorCode {

    M00,
    M01,
    M02,
    M03;

    public Class<UESExecuteAsRTException> getExceptionClass() {
      return UESExecuteAsRTException.class;
    }
  }

  protected UESExecuteAsRTException() {

  }

  /**
   * Passes a null cause to the parent constructor.
   */
  public UESExecuteAsRTException(E05401 aCode, String aDefaultMessage, Object... aParameters) {
    super(aCode, aDefaultMessage, null, aParameters);
  }

  public UESExecuteAsRTException(E05401 aCode, String aDefaultMessage, Exception aCause,
        Object... aParameters) {
    super(aCode, aDefaultMessage, aCause, aParameters);
  }
}
