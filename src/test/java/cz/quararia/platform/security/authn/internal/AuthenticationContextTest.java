/*
 * Exercises the shared AuthenticationContext: principals kept under their class, how threads
 * started from a test read and override them, and the authentication flags and values with their
 * initial states. Child threads stand for child processes.
 */
package cz.quararia.platform.security.authn.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.quararia.platform.container.UESComponentFactory;
import cz.quararia.platform.security.authn.principal.Principal;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AuthenticationContextTest {

  record User(String name) implements Principal {
  }

  record Device(String id) implements Principal {
  }

  /**
   * getComponent hands out a single instance per class, so every test instance works on the same
   * context.
   */
  private final AuthenticationContext context =
      UESComponentFactory.getComponent(AuthenticationContext.class);

  @AfterEach
  void removeContext() {
    // The component is shared, so without this reset each test would see the values that the
    // previous one left behind.
    context.removeContext();
  }

  /** Runs the job in a child process (thread) and returns its result; its failures fail the test. */
  private static <T> T inChildProcess(Callable<T> aJob) throws Exception {
    FutureTask<T> task = new FutureTask<>(aJob);
    new Thread(task).start();
    // get blocks until the job ends and rethrows its failure wrapped in an ExecutionException,
    // which fails the calling test.
    return task.get();
  }

  @Test
  void principalIsSetReplacedAndRevokedByItsClass() {
    context.setPrincipal(new User("alice"));
    context.setPrincipal(new User("bob"));
    context.setPrincipal(new Device("laptop"));
    // The second User replaces the first because both share a class; the Device is kept under its
    // own class.
    assertEquals(new User("bob"), context.getPrincipal(User.class));

    // Revoking removes only the User entry; the Device stays.
    context.revokePrincipal(User.class);
    assertNull(context.getPrincipal(User.class));
    assertEquals(new Device("laptop"), context.getPrincipal(Device.class));
  }

  @Test
  void childProcessSeesParentPrincipalsAndWritesItsOwnCopy() throws Exception {
    context.setPrincipal(new User("parent"));

    inChildProcess(() -> {
      assertEquals(new User("parent"), context.getPrincipal(User.class));
      // This value belongs to the child alone; the final assertion shows the parent still reads
      // "parent".
      context.setPrincipal(new User("child"));
      // The grandchild sets nothing, yet its chain lists the child's value first, then the
      // parent's.
      assertEquals(List.of(new User("child"), new User("parent")),
          inChildProcess(() -> context.getPrincipalChain(User.class)));

      context.revokePrincipal(User.class);
      // Revoking in the child hides the parent's principal from getPrincipal instead of falling
      // back to it.
      assertNull(context.getPrincipal(User.class));
      // Although hidden from getPrincipal, the parent's principal is still listed in the chain.
      assertEquals(List.of(new User("parent")), context.getPrincipalChain(User.class));
      // A null class yields an empty list, not an exception.
      assertEquals(List.of(), context.getPrincipalChain(null));
      return null;
    });

    assertEquals(new User("parent"), context.getPrincipal(User.class));
  }

  @Test
  void authenticationStateIsSetRevokedAndRemoved() {
    // Before anything is set, authentication is null rather than false, the unlock timeout is 0
    // and reauthentication is false.
    assertNull(context.isAuthenticated());
    assertEquals(0, context.getUnlockTimeout());
    assertFalse(context.isReauthenticated());

    // setNotAuthenticated gives false, which is distinct from the null of the unset state.
    context.setNotAuthenticated();
    assertFalse(context.isAuthenticated());
    context.setAuthenticated();
    context.setConsumerId("consumer");
    context.setUnlockTimeout(300L);
    context.setReauthenticated();
    context.setInitiator("portal");
    assertTrue(context.isAuthenticated());
    assertEquals("consumer", context.getConsumerId());
    assertEquals(300L, context.getUnlockTimeout());
    assertTrue(context.isReauthenticated());
    assertEquals("portal", context.getInitiator());

    context.revokeConsumerId();
    context.revokeInitiator();
    assertNull(context.getConsumerId());
    assertNull(context.getInitiator());

    context.setConsumerId("consumer");
    context.setInitiator("portal");
    context.setPrincipal(new User("alice"));
    // One call restores every initial value asserted at the start and also drops the principals.
    context.removeContext();
    assertNull(context.isAuthenticated());
    assertNull(context.getConsumerId());
    assertEquals(0, context.getUnlockTimeout());
    assertNull(context.getInitiator());
    assertNull(context.getPrincipal(User.class));
  }
}
