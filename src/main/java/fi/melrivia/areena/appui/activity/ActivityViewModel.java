package fi.melrivia.areena.appui.activity;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.q0_2;

public final class ActivityViewModel extends ViewModel {
    /**
     * busy below is built from this field, and pendingItem from pendingItemState, so keep each
     * pair together.
     */
    public final q0_2 busyState = androidx.compose.ui.text.font.f_2.a(Boolean.FALSE);
    public final kotlinx.coroutines.flow.d0_2 busy = androidx.compose.foundation.gestures.s0_2.e(busyState);

    public final q0_2 pendingItemState = androidx.compose.ui.text.font.f_2.a(null);
    public final kotlinx.coroutines.flow.d0_2 pendingItem = androidx.compose.foundation.gestures.s0_2.e(pendingItemState);
}
