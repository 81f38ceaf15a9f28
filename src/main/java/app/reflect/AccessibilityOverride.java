package app.reflect;

import com.google.gson.internal.g_2;

import java.lang.reflect.AccessibleObject;

/**
 * Strategy for making reflective members accessible. IMPL is fixed once, when the class loads.
 */
public abstract class AccessibilityOverride {
    // Chosen by the running Java version: below 9 the legacy override is used.
    public static final AccessibilityOverride IMPL =
            g_2.a < 9 ? new LegacyAccessibilityOverride() : new ModuleAccessibilityOverride();

    public abstract void makeAccessible(AccessibleObject object);
}
