package app.functional;

/**
 * Class to wrap a {@link Func4}<T1, T2, T3, T4, R> and make it compatible with {@link FuncN}<R>.
 */
public final class VarargsFunc4 implements FuncN<Object> {
    public final Func4 function;

    /**
     * The wrapped function is held as a raw type, so argument types are not checked.
     */
    public VarargsFunc4(Func4 function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object call3(Object... args) {
        // Exactly four arguments are accepted; any other count throws instead of being padded or
        // truncated.
        if (args.length != 4) {
            throw new IllegalArgumentException("Func4 expecting 4 arguments.");
        }
        return function.call(args[0], args[1], args[2], args[3]);
    }
}
