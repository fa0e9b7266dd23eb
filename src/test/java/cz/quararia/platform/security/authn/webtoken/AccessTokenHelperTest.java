/*
 * Tests AccessTokenHelper.buildUrl, which appends a token as the ues.psat query parameter, given
 * either a ready string or an AccessToken object. Object tokens are checked by decoding the
 * parameter with the URL-safe Base64 decoder and deserialising it back. The provider's failure on
 * a token that cannot be serialised is also covered.
 */
package cz.quararia.platform.security.authn.webtoken;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.quararia.platform.container.UESComponentFactory;

import java.io.ByteArrayInputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class AccessTokenHelperTest {

  /**
   * resource is typed Object so a test can place a value that is not serialisable inside an
   * otherwise valid token.
   */
  record Grant(String user, Object resource) implements AccessToken {
  }

  @Test
  void encodedTokenIsAppendedAsParameter() {
    // A bare path gains "?", a trailing "?" is reused, and an existing query gains "&" before the
    // parameter.
    assertEquals("/a?ues.psat=T", AccessTokenHelper.buildUrl("/a", "T"));
    assertEquals("/a?ues.psat=T", AccessTokenHelper.buildUrl("/a?", "T"));
    assertEquals("/a?x=1&ues.psat=T", AccessTokenHelper.buildUrl("/a?x=1", "T"));
  }

  @Test
  void nullArgumentsAndSecondTokenAreRejected() {
    AccessTokenRTException nullUrl = assertThrows(AccessTokenRTException.class,
        () -> AccessTokenHelper.buildUrl(null, "T"));
    // Both arguments appear in the message, with the null one printed as "null".
    assertEquals("Cannot build URL, either URL parameter (null) or access token (T) is null.",
        nullUrl.getMessage());

    // A null token fails before the provider, which would encode null, is asked.
    AccessTokenRTException nullToken = assertThrows(AccessTokenRTException.class,
        () -> AccessTokenHelper.buildUrl("/a", (AccessToken) null));
    assertEquals("Cannot build URL, either URL parameter (/a) or access token (null) is null.",
        nullToken.getMessage());

    // A URL that already carries ues.psat is refused instead of receiving a second token.
    AccessTokenRTException second = assertThrows(AccessTokenRTException.class,
        () -> AccessTokenHelper.buildUrl("/a?ues.psat=X", "T"));
    assertTrue(second.getMessage().contains("already contains parameter for access token"));
  }

  @Test
  void accessTokenIsEncodedIntoUrlAndDecodesBack() throws Exception {
    Grant grant = new Grant("alice", "sales");
    String url = AccessTokenHelper.buildUrl("/report?id=7", grant);
    String prefix = "/report?id=7&ues.psat=";
    assertTrue(url.startsWith(prefix));

    // The provider omits padding; Java's URL-safe decoder accepts unpadded input.
    byte[] bytes = Base64.getUrlDecoder().decode(url.substring(prefix.length()));
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      // Record equality compares every component, so a match means both fields survived the round
      // trip.
      assertEquals(grant, in.readObject());
    }
    // Changing only the user changes the URL, so the token depends on the object's content.
    assertNotEquals(url, AccessTokenHelper.buildUrl("/report?id=7", new Grant("bob", "sales")));
  }

  @Test
  void tokenThatCannotBeSerialisedFails() {
    AccessTokenProvider provider = UESComponentFactory.getComponent(AccessTokenProvider.class);

    AccessTokenRTException e = assertThrows(AccessTokenRTException.class,
        () -> provider.generateUrlSafeToken(new Grant("alice", new Object())));
    assertInstanceOf(NotSerializableException.class, e.getCause());
  }
}
