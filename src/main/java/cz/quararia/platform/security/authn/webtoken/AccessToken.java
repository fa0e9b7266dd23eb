package cz.quararia.platform.security.authn.webtoken;

import java.io.Serializable;

/**
 * Object to be encoded into access token; the caller's own type carries what the token says.
 */
public interface AccessToken extends Serializable {
}
