/*
 * Runs scheduled actions on one Android Handler's looper, optionally after a delay. Each worker
 * from createWorker shares that Handler and tags every message it posts with itself, so
 * unsubscribing one worker drops only its own pending actions. Each action is wrapped in a
 * ScheduledRunnable, which is both the posted runnable and the Subscription that can cancel it.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import errors.MissingOnErrorException;

import functions.Action;

import hooks.SchedulerPlugins;
import hooks.SchedulersHook;

import java.util.concurrent.TimeUnit;

import plugins.Plugins;

import reactive.Scheduler;
import reactive.Subscription;

import subscriptions.Subscriptions;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final SchedulersHook hook = SchedulerPlugins.INSTANCE.getSchedulersHook();
        public volatile boolean unsubscribed;

        public HandlerWorker(Handler handler2) {
            handler = handler2;
        }

        @Override
        public final boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public final Subscription scheduleDelayed(Action action0, long delayTime, TimeUnit unit) {
            if (unsubscribed) {
                return Subscriptions.UNSUBSCRIBED;
            }
            // The getClass() result is unused, so the call only throws if the hook is null.
            this.hook.getClass();
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(action0, this.handler);
            Message message = Message.obtain(handler, scheduledRunnable);
            // Using the worker as the message token is what lets unsubscribe remove all of its
            // messages in one call.
            message.obj = this;
            handler.sendMessageDelayed(message, unit.toMillis(delayTime));
            // unsubscribe may run on another thread between the first check and the send, so the
            // flag is read again and the just-posted runnable removed if needed.
            if (!unsubscribed) {
                return scheduledRunnable;
            }
            handler.removeCallbacks(scheduledRunnable);
            return Subscriptions.UNSUBSCRIBED;
        }

        @Override
        public final void unsubscribe() {
            unsubscribed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final Subscription schedule(Action action0) {
            // A zero delay still goes through the message queue, so the action never runs inside
            // this call.
            return scheduleDelayed(action0, 0, TimeUnit.MILLISECONDS);
        }
    }

    public static final class ScheduledRunnable implements Runnable, Subscription {
        public final Action action;
        public final Handler handler;
        public volatile boolean unsubscribed;

        public ScheduledRunnable(Action action0, Handler handler2) {
            action = action0;
            handler = handler2;
        }

        @Override
        public final boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public final void run() {
            try {
                action.call();
            } catch (Throwable th) {
                IllegalStateException exception;
                // Any Throwable from the action is wrapped in an IllegalStateException; a
                // MissingOnErrorException gets the message asking for onError handling.
                if (th instanceof MissingOnErrorException) {
                    exception = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", th);
                } else {
                    exception = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", th);
                }
                Plugins.INSTANCE.getHook().getClass();
                // The failure goes to the current thread's uncaught exception handler.
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
            }
        }

        @Override
        public final void unsubscribe() {
            unsubscribed = true;
            // Removes only this runnable's pending posts; the flag itself is read by
            // isUnsubscribed.
            handler.removeCallbacks(this);
        }
    }

    public HandlerScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }
}
