/*
 * Action0 adapter that invokes the wrapped LogoutCallback when called, and does nothing if that
 * callback is null.
 */
package fi.melrivia.areena.service;

public final class RunnableCallback implements rx.functions.Action0
{
  public final AreenaLoginService.LogoutCallback action;

  public RunnableCallback(AreenaLoginService.LogoutCallback action)
  {
    this.action = action;
  }

  @Override
  public final void call()
  {
    AreenaLoginService.LogoutCallback action = this.action;
    if (action != null)
    {
      action.invoke();
    }
  }
}
