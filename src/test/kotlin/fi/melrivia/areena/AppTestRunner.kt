package fi.melrivia.areena

import java.lang.reflect.Method
import java.util.TimeZone
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, doing one more part of the platform's work: the content providers declared in the
 * manifest are installed before the Application's onCreate, as on a device (Firebase starts from its init provider).
 * A crash on a background thread is printed, as the platform logs it, instead of ending the JVM (Crashlytics' handler
 * exits when it finds no default handler to hand the crash to). The device's Android key store is there (HostKeyStore).
 * The device's time zone is Finland's, as a phone there has it (the app's location API places its users in Finland).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = sandbox.javaClass.getMethod("getTestEnvironment").invoke(sandbox)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("crash in ${thread.name}: ${e.stackTraceToString()}") }
        }
        HostKeyStore.install()
        System.setProperty("user.timezone", "Europe/Helsinki") // Joda-Time reads it first
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Helsinki"))
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        // The next test starts the app as a fresh process would: without this test's Picasso singleton. (Done here,
        // while the main looper still exists: Picasso's class initializer makes a main-thread handler.)
        Class.forName("com.squareup.picasso.Picasso", true, bootstrappedMethod.declaringClass.classLoader)
            .getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}
