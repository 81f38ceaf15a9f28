/*
 * Supplies one shared action whose call methods do nothing, usable where an Action0 or Action1 is
 * expected.
 */
package app.functional;

public final class Actions {

    public static final EmptyAction EMPTY = new EmptyAction();

    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8>
            implements Action0, Action1<T0>, Action2<T0, T1> {

        @Override
        public final void call() { }

        @Override
        public final void call(T0 t0) { }
    }
}
