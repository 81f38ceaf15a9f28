/*
 * A FrameLayout that inflates its data-binding layout into itself and shows a ViewModelCard by
 * passing it to that binding.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.databinding.SendMessageToStudioViewBinding;

public class SendMessageToStudioView extends FrameLayout {

  /**
   * Stays null in the layout editor, where init returns before inflating.
   */
  public SendMessageToStudioViewBinding binding;

  public SendMessageToStudioView(final Context context) {
    super(context);
    init();
  }

  public SendMessageToStudioView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SendMessageToStudioView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    if (isInEditMode()) {
      return;
    }

    final LayoutInflater inflater = LayoutInflater.from(getContext());
    // Attaching to this view makes the inflated layout its child.
    binding = SendMessageToStudioViewBinding.inflate(inflater, this, true);
  }

  public void setCard(final ViewModelCard card) {
    binding.setCard(card);
  }
}
