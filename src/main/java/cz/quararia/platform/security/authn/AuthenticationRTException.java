/*
 * Root of the authentication exceptions: the public constructor hands code, message pattern, cause
 * and parameters unchanged to UESRuntimeException, which fills the pattern's placeholders with
 * MessageFormat.
 */
package cz.quararia.platform.security.authn;

import cz.quararia.platform.essentials.exception.ErrorCode;
import cz.quararia.platform.essentials.exception.UESRuntimeException;

/**
 * Base of the exceptions of the authentication module.
 */
public class AuthenticationRTException extends UESRuntimeException {

  private static final long serialVersionUID = 1L;

  protected AuthenticationRTException() {
  }

  public AuthenticationRTException(ErrorCode aCode, String aDefaultMessage, Exception aCause,
          Object... aParameters) {
    super(aCode, aDefaultMessage, aCause, aParameters);
  }
}
