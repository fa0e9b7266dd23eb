/*
 * Defines an OAuth exception with ten error-code constants, each naming this class as its
 * exception class. The constructors forward the code, message, optional cause and parameters to
 * the parent.
 */
package cz.quararia.platform.security.authn.oauth.exception;

import cz.quararia.platform.essentials.exception.ErrorCode;
import cz.quararia.platform.essentials.exception.UESRuntimeException;

public class OAuthAuthenticationRTException extends OAuthRTException {

	private static final long serialVersionUID = 2162560476813376382L;

	public static enum E054212 implements ErrorCode {

		M00,
		M01,
		M02,
		M03,
		M04,
		M05,
		M06,
		M07,
		M08,
		M09;

		public Class<? extends UESRuntimeException> getExceptionClass() {
			return OAuthAuthenticationRTException.class;
		}

	}

	/**
	 * Calls the parent's no-argument constructor. Only subclasses and this package can reach it.
	 */
	protected OAuthAuthenticationRTException() {
	}

	public OAuthAuthenticationRTException(E054212 code, String defaultMessage, Object... parameters) {
		// Delegates to the four-argument constructor with a null cause.
		this(code, defaultMessage, null, parameters);
	}

	public OAuthAuthenticationRTException(E054212 code, String defaultMessage, Exception cause,
			Object... parameters) {
		super(code, defaultMessage, cause, parameters);
	}
}
