/*
 * Carries state for EncryptedPreferenceHelper.encryptToDatastore in package-private key, label and
 * result fields. n saves its argument in result, marks label and calls encryptToDatastore on the
 * held helper with null and this object.
 */
package fi.melrivia.areena.preferences;

import kotlin.coroutines.d_2;
import ve.c_2;
import ve.e_2;

@e_2(c = "fi.melrivia.areena.preferences.EncryptedPreferenceHelper", f = "EncryptedPreferenceHelper.kt", l = {72, 85}, m = "encryptToDatastore")
public final class EncryptToDatastoreContinuation extends c_2 {

    Object key;
    int label;
    Object result;
    final EncryptedPreferenceHelper<Object> encryptedPreferences;

    public EncryptToDatastoreContinuation(EncryptedPreferenceHelper<Object> encryptedPreferences, d_2<? super EncryptToDatastoreContinuation> continuation) {
        super((d_2) continuation);
        this.encryptedPreferences = encryptedPreferences;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return encryptedPreferences.encryptToDatastore(null, this);
    }
}
