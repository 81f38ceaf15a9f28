/*
 * Grants reflective access by calling setAccessible(true) directly on the member.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessibilityOverride extends AccessibilityOverride {

    @Override
    public final void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
