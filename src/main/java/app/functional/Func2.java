package app.functional;

/**
 * A two-argument function.
 *
 * @param <T1> the first argument type
 * @param <T2> the second argument type
 * @param <R> the return type
 */
public interface Func2<T1,T2,R> {
    /**
     * Call the function with the given arguments.
     * @param a the first argument
     * @param b the second argument
     * @return the return value
     */
    R call2(T1 a, T2 b);
}
