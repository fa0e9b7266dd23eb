// Stand-in for the platform's webcmd module: the HTTP error statuses that error codes map to.
package cz.quararia.platform.webcmd;

/**
 * HTTP error statuses.
 */
public enum HttpErrorStatus {
  UNAUTHORIZED
}
