/*
 * Turns a dialog cancel event into a LogoutCallback call. The DialogAction passed to the
 * constructor is stored as that callback and invoked on cancel.
 */
package fi.melrivia.areena.service;

import android.content.DialogInterface;

import fi.melrivia.areena.appui.fragment.DialogAction;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener
{
  public final AreenaLoginService.LogoutCallback action;

  public CancelCallbackListener(DialogAction action)
  {
    this.action = action;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    AreenaLoginService.LogoutCallback action = this.action;
    // A null action makes cancelling a no-op.
    if (action != null)
    {
      action.invoke();
    }
  }
}
