package cz.quararia.platform.security.authn.webtoken;

import cz.quararia.platform.essentials.exception.ErrorCode;
import cz.quararia.platform.security.authn.AuthenticationRTException;

public final class AccessTokenRTException extends AuthenticationRTException {

  private static final long serialVersionUID = 44234911212655495L;
  
  /**
   * Error codes of this exception. M02 and M03 are raised by AccessTokenHelper when building URLs.
   */
  public static enum E05410 implements ErrorCode {
    
    M00,
    M01,
    M02, // Cannot build URL - null argument
    M03; // Cannot build URL - there is already a parameter for access token in the URL: {0}
 
    public Class<AccessTokenRTException> getExceptionClass() {
      return AccessTokenRTException.class;
    }
  }

  protected AccessTokenRTException() {
  }
  
  /**
   * Same as the cause-taking constructor, with a null cause.
   */
  public AccessTokenRTException(E05410 aCode, String aDefaultMessage, Object... aParameters) {
    super(aCode, aDefaultMessage, null, aParameters);
  }
  
  public AccessTokenRTException(E05410 aCode, String aDefaultMessage, Exception aCause,
          Object... aParameters) {
    super(aCode, aDefaultMessage, aCause, aParameters);
  }
}
