/*
 * Declares a final Android Handler subclass adding no behavior itself.
 */
package app.handler;

import android.os.Handler;

public final class UiHandler extends Handler {}
