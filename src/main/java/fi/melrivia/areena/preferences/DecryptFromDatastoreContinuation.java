/*
 * Carries state for EncryptedPreferenceHelper.decryptFromDatastore in package-private fields. n
 * saves its argument in result, marks label and calls the static decryptFromDatastore again with
 * this object and a null second argument.
 */
package fi.melrivia.areena.preferences;

import kotlin.coroutines.d_2;
import ve.c_2;

@ve.e_2(c = "fi.melrivia.areena.preferences.EncryptedPreferenceHelper", f = "EncryptedPreferenceHelper.kt", l = {95, 98}, m = "decryptFromDatastore")
public final class DecryptFromDatastoreContinuation extends c_2 {

    Object key;
    Object value;
    int label;
    Object result;
    final EncryptedPreferenceHelper<Object> encryptedPreferences;

    public DecryptFromDatastoreContinuation(EncryptedPreferenceHelper<Object> encryptedPreferences, d_2<? super DecryptFromDatastoreContinuation> continuation) {
        super((d_2) continuation);
        this.encryptedPreferences = encryptedPreferences;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Only the top bit is set: a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return EncryptedPreferenceHelper.decryptFromDatastore(encryptedPreferences, null, DecryptFromDatastoreContinuation.this);
    }
}
