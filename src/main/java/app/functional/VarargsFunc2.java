package app.functional;

/**
 * Class to wrap a {@link Func2}<T1, T2, R> and make it compatible with {@link FuncN}<R>.
 */
public final class VarargsFunc2 implements FuncN<Object> {
    public final Func2 function;

    /**
     * The wrapped function is held as a raw type, so argument types are not checked.
     */
    public VarargsFunc2(Func2 function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object call3(Object... args) {
        // Exactly two arguments are accepted; any other count throws instead of being padded or
        // truncated.
        if (args.length != 2) {
            throw new IllegalArgumentException("Func2 expecting 2 arguments.");
        }
        return function.call2(args[0], args[1]);
    }
}
