/*
 * Declares a callback that takes no arguments and returns nothing.
 */
package app.functional;

public interface Action0 {

    void call();
}
