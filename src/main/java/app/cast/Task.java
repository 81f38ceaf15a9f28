/*
 * Abstract unit of work; subclasses define what execute performs.
 */
package app.cast;

public abstract class Task {
   public abstract void execute();
}
