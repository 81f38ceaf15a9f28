package app.functional;

/**
 * A four argument function.
 *
 * @param <T1> the first argument type
 * @param <T2> the second argument type
 * @param <T3> the third argument type
 * @param <T4> the fourth argument type
 * @param <R> the return type
 */
public interface Func4<T1, T2, T3, T4, R> {
    /**
     * Call the function with the given arguments.
     *
     * @param t1 the first argument
     * @param t2 the second argument
     * @param t3 the third argument
     * @param t4 the fourth argument
     * @return the return value
     */
    R call(T1 t1, T2 t2, T3 t3, T4 t4);
}
