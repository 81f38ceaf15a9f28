package app.functional;

/**
 * A vararg-argument function.
 *
 * @param <R> the return type
 */
public interface FuncN<R> {
    /**
     * Call the function with the given arguments.
     *
     * @param args the arguments
     * @return the return value
     */
    R call3(Object... args);
}
