package cz.quararia.platform.security.authn.internal;

import cz.quararia.platform.commons.pcb.internal.UESProcessManager;
import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.principal.Principal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Stores authentication state as parameters of the current process through UESProcessManager. The
 * keys below carry a common prefix so they stay apart from other parameters.
 */
@UESComponent
public class AuthenticationContext {
  
  private static final String PRINCIPALS = "ues_platform_security_authn_principals";
  private static final String AUTHENTICATED = "ues_platform_security_authn_authenticated";
  private static final String CONSUMER = "ues_platform_security_authn_consumer";
  private static final String UNLOCK_TIMEOUT = "ues_platform_security_authn_unlock-timeout";
  private static final String INITIATOR = "ues_platform_security_authn_initiator";
  private static final String REAUTHENTICATED = "ues_platform_security_authn_reauthenticated";
  
  @Inject
  private UESProcessManager prMng;
  
  /**
   * Sets a new principal or overwrites existing one.
   * @param aPrincipal
   */
  public void setPrincipal(Principal aPrincipal) {
    Map<String, Principal> principals = getPrincipals(true);
    
    // Keyed by the runtime class name, so there is one principal per concrete class and a second
    // one of that class replaces the first. getPrincipal looks up by the exact class passed, so a
    // superclass will not find a subclass instance.
    principals.put(aPrincipal.getClass().getName(), aPrincipal);
  }

  public Principal getPrincipal(Class<? extends Principal> aPrincipalClass) {
    // Reads without creating a map; returns null when none exists.
    Map<String, Principal> principals = getPrincipals(false);
    
    if (principals == null) {
      return null;
    }
    
    return principals.get(aPrincipalClass.getName());
  }
  
  /**
   * Finds most recent principal instance of given type and removes it.
   */
  public void revokePrincipal(Class<? extends Principal> aPrincipalClass) {
    // Initializing here means that revoking in a process with inherited principals first copies
    // them locally. The removal then affects only that copy, and the parent's map keeps the
    // principal.
    Map<String, Principal> principals = getPrincipals(true);

    principals.remove(aPrincipalClass.getName());
  }

  /**
   * Retrieves inherited principals, i.e. principals set in the PCB chain.
   * 
   * @param aPrincipalClass
   *          Class of the principal to seek.
   * @return All principal instances of given type set to current
   *         {@link ProcessControlBlock} or to any from the inheritance chain
   *         [current PCB, parent PCB, ...]
   */
  public List<Principal> getPrincipalChain(Class<? extends Principal> aPrincipalClass) {
    List<Map> principalSets = this.prMng.getParameterChain(PRINCIPALS, Map.class);

    List<Principal> result = new ArrayList<>();

    // A null class yields an empty list. Processes in the chain that have no principal map, or no
    // entry for the class, are skipped.
    if (aPrincipalClass != null) {
      for (Map<String, Principal> principalSet : principalSets) {
        if (principalSet != null) {
          Principal principal = principalSet.get(aPrincipalClass.getName());

          if (principal != null) {
            result.add(principal);
          }
        }
      }
    }

    return result;
  }

  public void setAuthenticated() {
    this.prMng.setParameter(AUTHENTICATED, Boolean.TRUE);
  }

  public void setNotAuthenticated() {
    this.prMng.setParameter(AUTHENTICATED, Boolean.FALSE);
  }

  /**
   * Returns null, not false, when never set or after removeContext.
   */
  public Boolean isAuthenticated() {
    return this.prMng.getParameter(AUTHENTICATED, Boolean.class);
  }

  /**
   * Sets id of auth process that handles this one
   * 
   * @param consumerId
   */
  public void setConsumerId(String consumerId) {
    this.prMng.setParameter(CONSUMER, consumerId);
  }

  /**
   * Gets id of auth process that handles this one
   * 
   * @return consumerId - if any, <b>null</b> otherwise
   */
  public String getConsumerId() {
    return this.prMng.getParameter(CONSUMER, String.class);
  }

  /**
   * Revokes id of auth process that handles this one
   */
  public void revokeConsumerId() {
    this.prMng.setParameter(CONSUMER, null);
  }

  public void setUnlockTimeout(long unlockTimeout) {
    this.prMng.setParameter(UNLOCK_TIMEOUT, unlockTimeout);
  }

  /**
   * @return unlockTimeout, or 0 if not set
   */
  public long getUnlockTimeout() {
    Long unlockTimeout = this.prMng.getParameter(UNLOCK_TIMEOUT, Long.class);
    // An unset timeout reads as 0.
    return unlockTimeout != null ? unlockTimeout : 0;
  }

  @Deprecated
  public void setReauthenticated() {
    this.prMng.setParameter(REAUTHENTICATED, Boolean.TRUE);
  }

  @Deprecated
  public boolean isReauthenticated() {
    Boolean result = this.prMng.getParameter(REAUTHENTICATED, Boolean.class);
    return result == null ? false : result;
  }

  /**
   * Sets initiator of previous login.
   * 
   * @param initiator
   */
  public void setInitiator(String initiator) {
    this.prMng.setRetainedParameter(INITIATOR, initiator);
  }

  /**
   * Gets initiator of previous login.
   */
  public String getInitiator() {
    return this.prMng.getParameter(INITIATOR, String.class);
  }
  
  public void revokeInitiator() {
    this.prMng.setParameter(INITIATOR, null);
  } 

  /**
   * Cleanly removes the authentication context.
   */
  public void removeContext() {
    this.prMng.setParameter(PRINCIPALS, null);
    this.prMng.setParameter(AUTHENTICATED, null);
    this.prMng.setParameter(CONSUMER, null);
    this.prMng.setParameter(UNLOCK_TIMEOUT, null);

    // The initiator is stored as a retained parameter, so it is cleared through the same retained
    // setter.
    this.prMng.setRetainedParameter(INITIATOR, null);
  }

  /**
   * With initialize false, nothing is created or copied, and the result may be null or the map
   * inherited from a parent process. Callers that write must pass true.
   */
  private Map<String, Principal> getPrincipals(boolean initialize) {
    Map<String, Principal> principals = this.prMng.getParameter(PRINCIPALS, Map.class);

    // Copy-on-write: an inherited map belongs to the parent, so it is copied into this process
    // before any change. The copy is shallow, and the Principal objects stay shared.
    if (this.prMng.isInheritedParameter(PRINCIPALS) && initialize) {
      // Principals are set to parent PCB
      Map<String, Principal> princClone = new HashMap<>();

      for (Map.Entry<String, Principal> entry : principals.entrySet()) {
        princClone.put(entry.getKey(), entry.getValue());
      }

      this.prMng.setParameter(PRINCIPALS, princClone);
      principals = princClone;
    } else if (principals == null && initialize) {
      // The new map is registered before it is returned, so later puts are kept.
      principals = new HashMap<>();

      this.prMng.setParameter(PRINCIPALS, principals);
    }

    return principals;
  }
}
