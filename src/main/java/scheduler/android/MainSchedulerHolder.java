/*
 * Lazily creates one process-wide holder of a scheduler bound to the main looper and hands out its
 * scheduler.
 */
package scheduler.android;

import android.os.Looper;

import hooks.SchedulerPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class MainSchedulerHolder {
    public static final AtomicReference<MainSchedulerHolder> INSTANCE = new AtomicReference<>();
    public final HandlerScheduler scheduler;

    public MainSchedulerHolder() {
        // The result is discarded, so this only throws if the hook is null.
        SchedulerPlugins.INSTANCE.getSchedulersHook().getClass();
        scheduler = new HandlerScheduler(Looper.getMainLooper());
    }

    public static HandlerScheduler getMainScheduler() {
        while (true) {
            MainSchedulerHolder mainSchedulerHolder = INSTANCE.get();
            if (mainSchedulerHolder == null) {
                MainSchedulerHolder mainSchedulerHolder2 = new MainSchedulerHolder();
                boolean isCurrentInstance = false;
                // Several threads may each build a holder, but compareAndSet stores only the
                // first; a thread that loses sees a non-null value, leaves this loop and takes the
                // stored holder on its next outer pass.
                while (true) {
                    if (INSTANCE.compareAndSet(null, mainSchedulerHolder2)) {
                        isCurrentInstance = true;
                        break;
                    } else if (INSTANCE.get() != null) {
                        break;
                    }
                }
                if (!isCurrentInstance) {
                    continue;
                }
                mainSchedulerHolder = mainSchedulerHolder2;
            }
            return mainSchedulerHolder.scheduler;
        }
    }
}
