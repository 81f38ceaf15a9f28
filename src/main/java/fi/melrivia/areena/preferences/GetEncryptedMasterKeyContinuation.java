package fi.melrivia.areena.preferences;

import kotlin.coroutines.d_2;
import ve.c_2;
import ve.e_2;

@e_2(c = "fi.melrivia.areena.preferences.EncryptedPreferenceHelper", f = "EncryptedPreferenceHelper.kt", l = 57, m = "getEncryptedMasterKey")
public final class GetEncryptedMasterKeyContinuation extends c_2 {

    /**
     * Only label and result are kept because readLegacyValue has a single suspension point.
     */
    int label;
    Object result;
    final EncryptedPreferenceHelper<Object> encryptedPreferences;

    public GetEncryptedMasterKeyContinuation(EncryptedPreferenceHelper<Object> encryptedPreferences, d_2<? super GetEncryptedMasterKeyContinuation> continuation) {
        super((d_2) continuation);
        this.encryptedPreferences = encryptedPreferences;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit signals a resume, so readLegacyValue continues from the stored label
        // instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return encryptedPreferences.readLegacyValue$app(null, this);
    }
}
