/*
 * Runs the stored callback when any dialog button is clicked. The constructor's DialogAction is
 * held as a LogoutCallback.
 */
package fi.melrivia.areena.service;

import android.content.DialogInterface;

import fi.melrivia.areena.appui.fragment.DialogAction;

public final class ClickCallbackListener implements DialogInterface.OnClickListener
{
  public final AreenaLoginService.LogoutCallback action;

  public ClickCallbackListener(DialogAction action)
  {
    this.action = action;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    AreenaLoginService.LogoutCallback action = this.action;
    // The which argument is ignored, and a null action makes the click a no-op.
    if (action != null)
    {
      action.invoke();
    }
  }
}
