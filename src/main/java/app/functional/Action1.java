/*
 * Declares a callback that takes one argument and returns no result.
 */
package app.functional;

public interface Action1<T> {

    void call(T t);
}
