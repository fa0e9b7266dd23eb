package cz.quararia.platform.security.authn.webtoken;

import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.webtoken.AccessTokenRTException.E05410;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Base64;

/**
 * Encodes access tokens.
 */
@UESComponent
public class AccessTokenProvider {

  /**
   * Serialises the token and encodes it as URL-safe Base64 without padding, so that it needs no
   * escaping in a query string.
   * 
   * @param aToken
   *        Object to be encoded into access token.
   * @return the encoded token.
   * @throws AccessTokenRTException
   *         if the token cannot be serialised.
   */
  public String generateUrlSafeToken(AccessToken aToken) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(aToken);
    } catch (IOException e) {
      throw new AccessTokenRTException(E05410.M00, "Cannot serialise access token {0}.", e, aToken);
    }

    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes.toByteArray());
  }
}
