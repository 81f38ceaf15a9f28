// Stand-in for the Icepick library: finds the "<Target>$$Icepick" class of a target (or of its
// nearest superclass that has one) and lets it save or restore the target's @State fields.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Icepick {
    private static final Injector NONE = new Injector.Object<Object>();
    private static final Map<Class<?>, Injector> INJECTORS = new LinkedHashMap<>();

    private Icepick() {
    }

    private static Injector getInjector(Class<?> cls) {
        synchronized (INJECTORS) {
            Injector injector = INJECTORS.get(cls);
            if (injector != null) return injector;
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                    || cls.getSuperclass() == null) {
                injector = NONE;
            } else {
                try {
                    injector = (Injector) Class.forName(name + "$$Icepick").getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure falls back to the superclass's injector; Icepick
                    // throws when a generated class exists but cannot be built.
                    injector = getInjector(cls.getSuperclass());
                }
            }
            INJECTORS.put(cls, injector);
            return injector;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector injector = getInjector(target.getClass());
        if (injector instanceof Injector.Object) ((Injector.Object<T>) injector).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector injector = getInjector(target.getClass());
        if (injector instanceof Injector.Object) ((Injector.Object<T>) injector).save(target, state);
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable saveInstanceState(T target, Parcelable state) {
        Injector injector = getInjector(target.getClass());
        if (injector instanceof Injector.View) return ((Injector.View<T>) injector).save(target, state);
        return state;
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable restoreInstanceState(T target, Parcelable state) {
        Injector injector = getInjector(target.getClass());
        if (injector instanceof Injector.View) return ((Injector.View<T>) injector).restore(target, state);
        return state;
    }
}
