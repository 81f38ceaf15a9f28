/*
 * Carries state for handleCipherError$app in package-private exception, key, label and result
 * fields. n saves its argument, sets the sign bit of label and calls handleCipherError$app on the
 * held helper with null and this object.
 */
package fi.melrivia.areena.preferences;

import kotlin.coroutines.d_2;
import ve.c_2;
import ve.e_2;

@e_2(c = "fi.melrivia.areena.preferences.EncryptedPreferenceHelper", f = "EncryptedPreferenceHelper.kt", l = 115, m = "handleCipherError")
public final class HandleCipherErrorContinuation extends c_2 {

    Object exception;
    Object key;
    int label;
    Object result;
    final EncryptedPreferenceHelper<Object> encryptedPreferences;

    public HandleCipherErrorContinuation(EncryptedPreferenceHelper<Object> encryptedPreferences, d_2<? super HandleCipherErrorContinuation> continuation) {
        // The passed-in object goes to the superclass through a raw d_2 cast.
        super((d_2) continuation);
        this.encryptedPreferences = encryptedPreferences;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return encryptedPreferences.handleCipherError$app(null, this);
    }
}
