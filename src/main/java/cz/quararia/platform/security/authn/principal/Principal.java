package cz.quararia.platform.security.authn.principal;

/**
 * A principal of a process; callers implement it with their own types, and the authentication
 * context keys principals by their class.
 */
public interface Principal {
}
