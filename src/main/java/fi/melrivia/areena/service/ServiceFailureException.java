/*
 * Checked Throwable with no message; only the implicit no-argument constructor exists.
 */
package fi.melrivia.areena.service;

public final class ServiceFailureException extends Throwable
{
}
