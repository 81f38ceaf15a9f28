/*
 * Full-screen blurred dialog that reads a channel id from its arguments and embeds a
 * NowPlayingFragment for that channel in a child container. newInstance packs the id into the
 * argument bundle, and onViewCreated unpacks it and commits the child transaction. The two
 * overrides tell the base class which layout to inflate and which view to blur.
 */
package fi.melrivia.areena.ui.fragment;

import android.os.Bundle;
import android.view.View;

import fi.melrivia.areena.R;

/**
 * Dialog fragment that hosts a {@link NowPlayingFragment} for a channel.
 */
public class NowPlayingDialogFragment extends AbstractFullScreenBlurredBackgroundDialogFragment {
    private static final String ARG_CHANNEL_ID = "channel_id";
    private static final String TAG_NP_FRAG = "now_playing_frag";
    private String mChannelId;

    public static NowPlayingDialogFragment newInstance(final String channelId) {
        final Bundle b = new Bundle();
        b.putString(ARG_CHANNEL_ID, channelId);
        final NowPlayingDialogFragment f = new NowPlayingDialogFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.now_playing_dialog;
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without arguments mChannelId keeps its current value, which is null on a fresh instance,
        // and the child fragment receives that value.
        if (getArguments() != null) {
            mChannelId = getArguments().getString(ARG_CHANNEL_ID);
        }
        // The fixed tag and replace mean that when the view is created again, any child already in
        // the container is swapped out rather than a second one being stacked on it.
        getChildFragmentManager().beginTransaction()
            .replace(R.id.now_playing_dialog_fragment_container,
                NowPlayingFragment.newInstance(mChannelId),
                TAG_NP_FRAG)
            .commit();
    }

    @Override
    protected int getBlurViewId() {
        return R.id.now_playing_dialog_view_wrapper;
    }
}
