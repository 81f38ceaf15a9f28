package fi.melrivia.areena.ui.composables;

import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.v0_2;

import com.squareup.picasso.Picasso;

public final class ImageCancelCallback implements v0_2
{
    public final Picasso picasso;
    public final PicassoImageTarget target;
    public final p1_2 loadingState;
    public final p1_2 visibleState;

    public ImageCancelCallback(Picasso picasso, PicassoImageTarget target, p1_2 loadingState, p1_2 visibleState)
    {
        this.picasso = picasso;
        this.target = target;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
    }

    @Override
    public final void a()
    {
        this.loadingState.setValue(null);
        this.visibleState.setValue(false);
        this.picasso.cancelRequest(this.target);
    }
}
