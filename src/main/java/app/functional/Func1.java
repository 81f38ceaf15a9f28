package app.functional;

/**
 * A one-argument function.
 *
 * @param <T> the first argument type
 * @param <R> the return type
 */
public interface Func1<T,R> {
    /**
     * Calls the function with the given arguments.
     * @param a the first argument
     * @return the return value
     */
    R call(T a);
}
