// Stand-in for the platform's essentials module: the base of the platform's unchecked exceptions.
package cz.quararia.platform.essentials.exception;

import java.text.MessageFormat;

/**
 * Unchecked exception raised with an error code and a message with parameters.
 */
public class UESRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  protected UESRuntimeException() {
  }

  /**
   * @param aCode the error code.
   * @param aDefaultMessage the message, its {0}, {1}… filled from aParameters.
   * @param aCause the cause, or null.
   * @param aParameters the values of the message's placeholders.
   */
  public UESRuntimeException(ErrorCode aCode, String aDefaultMessage, Exception aCause,
      Object... aParameters) {
    super(MessageFormat.format(aDefaultMessage, aParameters), aCause);
  }
}
