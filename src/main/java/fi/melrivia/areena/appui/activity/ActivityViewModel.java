/*
 * Holds activity-wide UI state as flows: a busy flag that starts false and a pending item that
 * starts null, each exposed both mutably and as a read-only view.
 */
package fi.melrivia.areena.appui.activity;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActivityViewModel extends ViewModel {
    public final MutableStateFlow<Boolean> busyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * asStateFlow gives collectors a view that cannot be written through, while busyState stays
     * the write path.
     */
    public final StateFlow<Boolean> busy = FlowKt.asStateFlow(busyState);

    public final MutableStateFlow<Object> pendingItemState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<Object> pendingItem = FlowKt.asStateFlow(pendingItemState);
}
