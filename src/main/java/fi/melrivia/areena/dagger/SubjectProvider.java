/*
 * Static factory that throws NullPointerException on a null module and otherwise returns
 * rx.subjects.d_2.I().
 */
package fi.melrivia.areena.dagger;

import androidx.compose.foundation.gestures.s0_2;

import providers.ProviderFactory;

public final class SubjectProvider implements ProviderFactory {

    public static rx.subjects.d_2 createSubject(s0_2 module) {
        module.getClass();
        return rx.subjects.d_2.I();
    }
}
