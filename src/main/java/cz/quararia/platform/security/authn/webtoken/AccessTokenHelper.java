package cz.quararia.platform.security.authn.webtoken;

import cz.quararia.platform.container.UESComponentFactory;
import cz.quararia.platform.security.authn.webtoken.AccessTokenRTException.E05410;

/**
 * Provides methods for building URLs with access tokens.
 */
public final class AccessTokenHelper {
  
  private static final String ACCESS_TOKEN_PARAM_NAME = "ues.psat";

  private AccessTokenHelper() {
    
  }
  
  /**
   * Generates token from passed token object and returns the result
   * concatenated with the passed URL parameter in format:
   * <code>[URL]?ues.psat=[TOKEN_ENCODED]</code>
   * 
   * @param url
   *        to be used / beginning of URL.
   * @param token
   *        Object to be encoded into access token.
   * @return Passed url with access token.
   * @throws AccessTokenRTException
   *         if <code>url</code> or <code>token</code> is <code>null</code>,
   *         <code>url</code> already contains access token.
   * @see AccessTokenProvider#generateUrlSafeToken(AccessToken)
   */
  public static String buildUrl(CharSequence url, AccessToken token) {
    // Validates before the token is generated, so a null token fails with M02 instead of inside
    // the provider.
    checkBuildUrlParams(url, token);
    
    return buildUrl(url, getTokenValue(token));
  }

  /**
   * Takes an encoded token and returns the result <code>url</code>
   * concatenated with the <code>token</code> parameter in format:
   * <code>[URL]?ues.psat=[TOKEN_ENCODED]</code>
   * 
   * @param url
   *        to be used / beginning of URL.
   * @param token
   *        encoded access token.
   * @return Passed url with access token.
   * @throws AccessTokenRTException
   *         if <code>url</code> or <code>token</code> is <code>null</code>,
   *         <code>url</code> already contains access token.
   * @see AccessTokenProvider#generateUrlSafeToken(AccessToken)
   */
  public static String buildUrl(CharSequence url, CharSequence token) {
    checkBuildUrlParams(url, token);
    
    StringBuilder result = new StringBuilder(url);

    // Substring match anywhere in the URL, so an occurrence of "ues.psat" in the path is rejected
    // as well.
    if (result.indexOf(ACCESS_TOKEN_PARAM_NAME) != -1) {
      throw new AccessTokenRTException(E05410.M03,
            "Cannot build URL because the passed URL already contains parameter for access token.",
            url);
    }
    
    int qmIndex = result.indexOf("?");
    
    // Examples with token T: "/a" becomes "/a?ues.psat=T", "/a?" becomes "/a?ues.psat=T", and
    // "/a?x=1" becomes "/a?x=1&ues.psat=T".
    if (qmIndex == -1) {
      // no URL parameters
      result.append("?");
    } else if (qmIndex != result.length() - 1) {
      // has parameters and does not end in ?
      result.append("&");
    }

    result.append(ACCESS_TOKEN_PARAM_NAME);
    result.append("=");
    // Appended without escaping; the token must already be URL safe, as generateUrlSafeToken
    // returns.
    result.append(token);
    
    return result.toString();
  }

  private static void checkBuildUrlParams(CharSequence url, Object token) {
    if (url == null || token == null) {
      throw new AccessTokenRTException(E05410.M02, 
              "Cannot build URL, either URL parameter ({0}) or access token ({1}) is null.",
              url, token);
    }
  }
  
  private static String getTokenValue(AccessToken token) {
    // The provider is looked up on every call.
    return UESComponentFactory.getComponent(AccessTokenProvider.class).generateUrlSafeToken(token);
  }

}
