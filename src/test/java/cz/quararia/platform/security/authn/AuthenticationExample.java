package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.UESComponentFactory;
import cz.quararia.platform.security.authn.internal.AuthenticationContext;
import cz.quararia.platform.security.authn.principal.Principal;
import cz.quararia.platform.security.authn.webtoken.AccessToken;
import cz.quararia.platform.security.authn.webtoken.AccessTokenHelper;

/**
 * The example: authenticates this process, prints the principal chain that a child process sees,
 * and prints the URL given on the command line with an access token.
 */
public final class AuthenticationExample {

  /** The caller's own principal. */
  record User(String name) implements Principal {
  }

  /** The caller's own access token. */
  record ReportGrant(String user, String report) implements AccessToken {
  }

  public static void main(String[] aArgs) throws InterruptedException {
    AuthenticationContext context = UESComponentFactory.getComponent(AuthenticationContext.class);
    context.setPrincipal(new User("alice"));
    context.setAuthenticated();

    Thread child = new Thread(() -> System.out.println("principal chain in the child process: "
        + context.getPrincipalChain(User.class) + ", authenticated: " + context.isAuthenticated()));
    child.start();
    child.join();

    System.out.println(AccessTokenHelper.buildUrl(aArgs[0], new ReportGrant("alice", "sales")));
  }
}
