/*
 * Groups the OAuth failures under the authentication exceptions; the constructor forwards all four
 * arguments unchanged, so message formatting and cause handling are those of the base.
 */
package cz.quararia.platform.security.authn.oauth.exception;

import cz.quararia.platform.essentials.exception.ErrorCode;
import cz.quararia.platform.security.authn.AuthenticationRTException;

/**
 * Base of the OAuth exceptions.
 */
public class OAuthRTException extends AuthenticationRTException {

  private static final long serialVersionUID = 1L;

  protected OAuthRTException() {
  }

  public OAuthRTException(ErrorCode code, String defaultMessage, Exception cause,
      Object... parameters) {
    super(code, defaultMessage, cause, parameters);
  }
}
