/*
 * Marks a Callable that yields an R; it adds no methods.
 */
package app.functional;

import java.util.concurrent.Callable;

public interface ResultCallable<R> extends Callable<R> {
}
