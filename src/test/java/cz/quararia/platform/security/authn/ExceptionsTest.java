/*
 * Checks the error-code exceptions by their behaviour: the message pattern is filled from the
 * parameters and the cause is kept, each code enum names its exception class, and reflection over
 * E05400 finds the HTTP mapping on exactly the expected constants.
 */
package cz.quararia.platform.security.authn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException.E05400;
import cz.quararia.platform.security.authn.UESExecuteAsRTException.E05401;
import cz.quararia.platform.security.authn.oauth.exception.OAuthAccountManagerRTException;
import cz.quararia.platform.security.authn.oauth.exception.OAuthAccountManagerRTException.E054213;
import cz.quararia.platform.security.authn.oauth.exception.OAuthApplicationRTException;
import cz.quararia.platform.security.authn.oauth.exception.OAuthApplicationRTException.E054211;
import cz.quararia.platform.security.authn.oauth.exception.OAuthAuthenticationRTException;
import cz.quararia.platform.security.authn.oauth.exception.OAuthAuthenticationRTException.E054212;
import cz.quararia.platform.security.authn.webtoken.AccessTokenRTException;
import cz.quararia.platform.security.authn.webtoken.AccessTokenRTException.E05410;
import cz.quararia.platform.webcmd.HttpErrorStatus;
import cz.quararia.platform.webcmd.annotations.HttpStatusCodeMapping;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ExceptionsTest {

  @Test
  void exceptionCarriesFormattedMessageAndCause() {
    IllegalStateException cause = new IllegalStateException("no session");
    // Placeholders {0} and {1} take "crm" and "acme" in order, which yields the sentence asserted
    // below.
    OAuthApplicationRTException e = new OAuthApplicationRTException(E054211.M07,
        "Application {0} of {1} is not registered.", cause, "crm", "acme");

    assertEquals("Application crm of acme is not registered.", e.getMessage());
    // assertSame requires the very object passed in, not a copy or a wrapper.
    assertSame(cause, e.getCause());
  }

  @Test
  void codesReportTheirExceptionClasses() {
    assertEquals(UESAuthenticationServiceRTException.class, E05400.M20.getExceptionClass());
    assertEquals(UESExecuteAsRTException.class, E05401.M00.getExceptionClass());
    assertEquals(AccessTokenRTException.class, E05410.M02.getExceptionClass());
    assertEquals(OAuthApplicationRTException.class, E054211.M25.getExceptionClass());
    assertEquals(OAuthAuthenticationRTException.class, E054212.M01.getExceptionClass());
    assertEquals(OAuthAccountManagerRTException.class, E054213.M09.getExceptionClass());
  }

  @Test
  void onlyAnnotatedCodesMapToUnauthorizedAtRunTime() {
    Set<String> mapped = new HashSet<>();
    // getFields returns only public fields, so a mapped constant must be public to be counted
    // here.
    for (Field field : E05400.class.getFields()) {
      HttpStatusCodeMapping mapping = field.getAnnotation(HttpStatusCodeMapping.class);
      if (mapping != null) {
        // Each annotated constant must map to UNAUTHORIZED; any other status fails here, before
        // the set is compared.
        assertEquals(HttpErrorStatus.UNAUTHORIZED, mapping.value());
        mapped.add(field.getName());
      }
    }

    // Set equality fails on a missing name and on an extra one, so annotating or unannotating any
    // constant requires this list to change.
    assertEquals(Set.of("M00", "M03", "M10", "M11", "M12", "M14"), mapped);
  }
}
