/*
 * Receives commands from page JavaScript through sendCommand, parses the argument string as a JSON
 * array and dispatches on the lower-cased command name to hook methods. Toast and log commands are
 * handled here. The spinner, title, share URL, video, close and login-close hooks are empty, so
 * these commands do something only when a subclass overrides them. Unknown commands are ignored.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Interface to expose native objects / actions to javascript.
 */
public class JavascriptNativeBridgeInterface {

  final private static String CMD_SHOWMESSAGE = "showmessage";
  final private static String CMD_CLOSE = "close";
  final private static String CMD_CLOSE_AND_OPEN_URL = "close-and-open-url";
  final private static String CMD_CLOSE_LOGIN = "close-login";
  final private static String CMD_SETSHAREURL = "setshareurl";
  final private static String CMD_PLAYVIDEO = "playvideo";
  final private static String CMD_SETTITLE = "settitle";
  final private static String CMD_SHOWSPINNER = "showspinner";
  final private static String CMD_LOG = "log";

  public static final String NAME_NATIVEOBJECT = "yleNative";

  Context context;

  public JavascriptNativeBridgeInterface(Context c) {
    context = c;
  }

  /**
   * Empty here, like the other protected hooks up to playVideo; overriding them is the only way
   * these commands have any effect.
   */
  protected void setTitle(String title) {

  }

  protected void showSpinner(boolean visible) {

  }

  protected void closeAndOpenUrl(String url) {

  }

  protected void close() {

  }

  protected void closeLogin() {

  }

  protected void setShareUrl(String url) {

  }

  protected void playVideo(String url) {

  }

  protected void toast(String msg) {
    if (!TextUtils.isEmpty(msg)) {
      Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Only the types i, w, d and e map to a log level; any other type, including the empty string
   * from a missing argument, drops the message.
   */
  protected void log(String type, String msg) {
    if ("i".equals(type)) {
      Timber.i(msg);
    } else if ("w".equals(type)) {
      Timber.w(msg);
    } else if ("d".equals(type)) {
      Timber.d(msg);
    } else if ("e".equals(type)) {
      Timber.e(msg);
    }
  }

  @JavascriptInterface
  public void sendCommand(String command, String args) {

    Timber.d("command received: " + command + " with args: " + args);
    final JavaScriptArguments jsArgs = new JavaScriptArguments(args);

    // Matching ignores case, so "ShowMessage" reaches the showmessage case.
    switch (command.toLowerCase()) {
      case CMD_SHOWMESSAGE:
        toast(jsArgs.getString(0));
        break;
      case CMD_SHOWSPINNER:
        // getBoolean yields true only for the text true in any case; "1", "yes" or a missing
        // argument hide the spinner.
        Boolean show = jsArgs.getBoolean(0);
        if (show != null) {
          showSpinner(show);
        }
        break;
      case CMD_CLOSE_LOGIN:
        closeLogin();
        break;
      case CMD_CLOSE:
        final String closeMsg = jsArgs.getString(0);
        if (!TextUtils.isEmpty(closeMsg)) {
          toast(closeMsg);
        }
        close();
        break;
      case CMD_CLOSE_AND_OPEN_URL:
        // This command uses the whole raw args string as the URL, not the first parsed element;
        // null or empty args fall back to a plain close.
        if (!TextUtils.isEmpty(args)) {
          closeAndOpenUrl(args);
        } else {
          close();
        }
        break;
      case CMD_SETSHAREURL:
        setShareUrl(jsArgs.getString(0));
        break;
      case CMD_PLAYVIDEO:
        String url = jsArgs.getString(0);
        if (!TextUtils.isEmpty(url)) {
          playVideo(url);
        }
        break;
      case CMD_LOG:
        // The message is element 0 and the type is element 1, so ["hello","w"] logs hello as a
        // warning.
        String msg = jsArgs.getString(0);
        String type = jsArgs.getString(1);
        log(type, msg);
        break;
      case CMD_SETTITLE:
        setTitle(jsArgs.getString(0));
        break;
    }
  }

  private class JavaScriptArguments {
    private String payload;

    private JSONArray data;

    /**
     * A payload that is not a JSON array, such as plain text, is logged and replaced by an empty
     * array, so every getter then returns the empty string.
     */
    public JavaScriptArguments(String payload) {
      this.payload = payload;

      try {
        data = new JSONArray(this.payload);
      } catch (JSONException e) {
        data = new JSONArray();
        Timber.e("Failed to parse javascript arguments: '" + e.getMessage()
            + "' when payload was: '" + this.payload + "'");
      }
    }

    public Boolean isNotEmpty() {
      return data.length() >= 1;
    }

    @Override
    public String toString() {
      try {
        return data.join(",");
      } catch (JSONException e) {
        return "";
      }
    }
    public Boolean getBoolean(int index) {
      return toBoolean(getString(index));
    }

    public String getString(int index) {
      return data.optString(index, "");
    }

    private Boolean toBoolean(String value) {
      Boolean result = false;

      if ("true".equalsIgnoreCase(value)) {
        result = true;
      }

      return result;
    }
  }
}
