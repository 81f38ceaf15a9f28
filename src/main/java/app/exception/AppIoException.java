/*
 * An IOException subtype that adds no fields or constructors.
 */
package app.exception;

import java.io.IOException;

public final class AppIoException extends IOException {

    private static final long serialVersionUID = 1L;
}
