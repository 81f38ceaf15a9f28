/*
 * Gets a push token, preferring the value stored in a private shared-preferences file and
 * otherwise asking Firebase Messaging, whose answer is then stored. refreshToken reads through
 * loadFromPreferences, publishes through a BehaviorSubject, and on the Firebase path writes back
 * with saveToPreferences. FILE and KEY are shared by the load, save and clear methods, so all
 * three address one entry. getToken wraps refreshToken with SchedulerTransformer.
 */
package fi.melrivia.areena.areenacore.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import fi.melrivia.areena.util.SchedulerTransformer;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class GcmTokenHelper {
    private static final String KEY = "GCM_PUSH_TOKEN";
    private static final String FILE = "gcmtoken";


    /**
     * Fetches push notification token from Preferences, or from Firebase when none is saved.
     * A token fetched from Firebase is saved to Preferences.
     * @param context - Context used to access Preferences
     * @return Token from Preferences or Firebase, null if fetching failed
     */
    public static Observable<String> refreshToken(Context context) {
        // A BehaviorSubject keeps its latest value, so a subscriber that attaches after onNext, as
        // on the stored-token path below, still receives it.
        BehaviorSubject<String> subject = BehaviorSubject.create();

        String savedToken = loadFromPreferences(context);
        // Null and an empty string both count as no token and lead to a Firebase request.
        if (!TextUtils.isEmpty(savedToken)) {
            subject.onNext(savedToken);
        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                String pushNotificationToken = null;
                try {
                    // getResult throws a RuntimeException when the task failed, which leaves the
                    // token null here.
                    pushNotificationToken = task.getResult();
                } catch (RuntimeException exception) {
                    Timber.e(exception, "Failed to fetch FCM token");
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
                // On failure null is both emitted and saved, and a stored null reads back as
                // missing, so the next call asks Firebase again.
                subject.onNext(pushNotificationToken);
                saveToPreferences(pushNotificationToken, context);
            });
        }
        return subject.asObservable();
    }

    public static void saveToPreferences(String token, Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY, token)
                .apply();
    }

    public static void clearToken(Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY, null)
                .apply();
    }

    public static String loadFromPreferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .getString(KEY, null);
    }

    public static Observable<String> getToken(Context context) {
        return refreshToken(context)
                .compose(new SchedulerTransformer<>());
    }
}
