/*
 * Subscriber that takes each non-null string value and asks the login service's uiService to
 * update the push token with it.
 */
package fi.melrivia.areena.service;

import fi.melrivia.areena.util.BaseSubscriber;

public final class ConfigStringCallback extends BaseSubscriber
{
  public final AreenaLoginService configOwner;

  public ConfigStringCallback(AreenaLoginService loginService)
  {
    super(0);
    this.configOwner = loginService;
  }

  @Override
  public final void onValueChanged(Object value)
  {
    String ownerState = (String) value;
    // Null values are skipped. A value that is not a String would throw ClassCastException at the
    // cast above.
    if (ownerState != null)
    {
      configOwner.uiService
          .updatePushToken(ownerState)
          .u(new UpdatePushTokenCallback());
    }
  }
}
