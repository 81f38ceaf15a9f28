package fi.melrivia.areena;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.animation.a2_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityPlayerBinding;
import app.databinding.MainLayoutBinding;
import app.databinding.MediaCardBinding;
import app.databinding.MiniPlayerBinding;
import app.databinding.MiniPlayerBinding2;
import app.databinding.ImageItemBinding;
import app.databinding.MiniPlayerBinding3;
import app.databinding.NavigatorsBinding;
import app.databinding.MiniPlayerBinding5;
import app.databinding.PlayerActivityBindingImpl;
import app.databinding.SearchToolbarBindingImpl;
import app.databinding.SeriesDetailsBindingImpl;
import app.databinding.SongListBindingImpl;
import app.databinding.MiniPlayerExpandedBinding;
import app.databinding.MiniPlayerBinding6;
import app.databinding.SingleTextBinding;
import app.databinding.TitleSubtitleItemBinding;
import app.databinding.MiniPlayerBindingImpl;
import app.databinding.FragmentDetailsBindingImpl;
import app.databinding.SongItemBindingImpl;
import app.databinding.MiniPlayerControlsBinding3;
import app.databinding.MiniPlayerCardBinding;
import app.databinding.PlayerViewBinding;
import app.databinding.MiniPlayerProgressBinding;
import app.databinding.MediaItemBinding2;
import app.databinding.BottomNavigationBinding;
import app.databinding.TextPairBindingImpl;
import app.databinding.TitleTextBindingImpl;
import app.databinding.WebViewInputBindingImpl;
import app.databinding.DescriptionTextBindingImpl;
import app.databinding.PlayerControlsBinding3;
import app.databinding.DialogBindingImpl;
import app.databinding.MediaInfoCardBinding;
import app.databinding.OverlayCardBinding;
import app.databinding.PlayerPagerBinding;
import app.databinding.DescriptionSwitchBinding;
import app.databinding.ButtonOnlyBinding;
import app.databinding.ItemImageBinding;
import app.databinding.MiniPlayerBinding7;
import app.databinding.FragmentLiveImageBinding;

/**
 * Maps this module's data-binding layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are local ids 1 to 36 used by the switch
     * statements below; a local id must stay in step with its case label.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 36 matches the number of entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(36);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_app_ui, 1);
        sparseIntArray.put(R.layout.activity_video_player, 2);
        sparseIntArray.put(R.layout.app_ui_appbar, 3);
        sparseIntArray.put(R.layout.details_dialog_list_item, 4);
        sparseIntArray.put(R.layout.fragment_app_ui_details, 5);
        sparseIntArray.put(R.layout.fragment_background_video_player, 6);
        sparseIntArray.put(R.layout.fragment_bottom_navigation, 7);
        sparseIntArray.put(R.layout.fragment_custom_chat_input, 8);
        sparseIntArray.put(R.layout.fragment_details_dialog, 9);
        sparseIntArray.put(R.layout.fragment_episode_list, 10);
        sparseIntArray.put(R.layout.fragment_external_episode_non_player, 11);
        sparseIntArray.put(R.layout.fragment_live_image, 12);
        sparseIntArray.put(R.layout.fragment_mini_player, 13);
        sparseIntArray.put(R.layout.fragment_queue_image, 14);
        sparseIntArray.put(R.layout.fragment_send_message_to_studio, 15);
        sparseIntArray.put(R.layout.fragment_song_list, 16);
        sparseIntArray.put(R.layout.fragment_transmission_info, 17);
        sparseIntArray.put(R.layout.last_played_list_item, 18);
        sparseIntArray.put(R.layout.listitem_audio_current_item, 19);
        sparseIntArray.put(R.layout.listitem_audio_queue_item, 20);
        sparseIntArray.put(R.layout.listitem_playlist_queue_header, 21);
        sparseIntArray.put(R.layout.listitem_queue_header, 22);
        sparseIntArray.put(R.layout.listitem_queue_item, 23);
        sparseIntArray.put(R.layout.listitem_recommendations_header, 24);
        sparseIntArray.put(R.layout.listitem_video_current_item, 25);
        sparseIntArray.put(R.layout.listitem_video_queue_item, 26);
        sparseIntArray.put(R.layout.miniplayer_collapsed, 27);
        sparseIntArray.put(R.layout.miniplayer_controls, 28);
        sparseIntArray.put(R.layout.miniplayer_expanded, 29);
        sparseIntArray.put(R.layout.miniplayer_seekable_progress, 30);
        sparseIntArray.put(R.layout.miniplayer_toolbar, 31);
        sparseIntArray.put(R.layout.miniplayer_unseekable_progress, 32);
        sparseIntArray.put(R.layout.playback_speed_button_layout, 33);
        sparseIntArray.put(R.layout.player_controls, 34);
        sparseIntArray.put(R.layout.series_activity_card_image, 35);
        sparseIntArray.put(R.layout.view_video_player_control_button, 36);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray returns 0 for a missing key, so a layout from another module gives 0.
        int localId = layoutIds.get(layoutId);
        // A layout this mapper does not know returns null rather than throwing, leaving the layout
        // to other mappers.
        if (localId <= 0) {
            return null;
        }
        // The root view's tag names the resource folder and layout it was inflated from, for
        // example "layout/fragment_song_list_0". Binding classes are chosen by this tag.
        Object tag = view.getTag();
        // A known layout whose view has no tag cannot be matched to a binding, so this fails
        // loudly.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A known layout with an unexpected tag throws IllegalArgumentException instead of
        // returning null.
        switch (localId) {
            case 1:
                if ("layout/activity_app_ui_0".equals(tag)) {
                    return new MainLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for activity_app_ui is invalid. Received: ", tag));
            // This layout has a landscape variant. Each folder's tag selects its own binding
            // class, so both tags must be checked.
            case 2:
                if ("layout-land/activity_video_player_0".equals(tag)) {
                    return new ActivityPlayerBinding(dataBindingComponent, view);
                }
                if ("layout/activity_video_player_0".equals(tag)) {
                    return new PlayerActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for activity_video_player is invalid. Received: ", tag));
            // This layout also has a multi-view form. A single view is wrapped in a one-element
            // array for the same constructor.
            case 3:
                if ("layout/app_ui_appbar_0".equals(tag)) {
                    return new SearchToolbarBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(a2_2.e("The tag for app_ui_appbar is invalid. Received: ", tag));
            case 4:
                if ("layout/details_dialog_list_item_0".equals(tag)) {
                    return new SingleTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for details_dialog_list_item is invalid. Received: ", tag));
            // This layout has a second variant for screens at least 768dp wide, and that variant
            // uses a separate binding class.
            case 5:
                if ("layout/fragment_app_ui_details_0".equals(tag)) {
                    return new FragmentDetailsBindingImpl(dataBindingComponent, view);
                }
                if ("layout-sw768dp/fragment_app_ui_details_0".equals(tag)) {
                    return new SeriesDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_app_ui_details is invalid. Received: ", tag));
            case 6:
                if ("layout/fragment_background_video_player_0".equals(tag)) {
                    return new PlayerViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_background_video_player is invalid. Received: ", tag));
            case 7:
                if ("layout/fragment_bottom_navigation_0".equals(tag)) {
                    return new BottomNavigationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_bottom_navigation is invalid. Received: ", tag));
            case 8:
                if ("layout/fragment_custom_chat_input_0".equals(tag)) {
                    return new WebViewInputBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_custom_chat_input is invalid. Received: ", tag));
            case 9:
                if ("layout/fragment_details_dialog_0".equals(tag)) {
                    return new DialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_details_dialog is invalid. Received: ", tag));
            case 10:
                if ("layout/fragment_episode_list_0".equals(tag)) {
                    return new PlayerPagerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_episode_list is invalid. Received: ", tag));
            case 11:
                if ("layout/fragment_external_episode_non_player_0".equals(tag)) {
                    return new ItemImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_external_episode_non_player is invalid. Received: ", tag));
            case 12:
                if ("layout/fragment_live_image_0".equals(tag)) {
                    return new FragmentLiveImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_live_image is invalid. Received: ", tag));
            case 13:
                if ("layout/fragment_mini_player_0".equals(tag)) {
                    return new MiniPlayerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_mini_player is invalid. Received: ", tag));
            case 14:
                if ("layout/fragment_queue_image_0".equals(tag)) {
                    return new ImageItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_queue_image is invalid. Received: ", tag));
            case 15:
                if ("layout/fragment_send_message_to_studio_0".equals(tag)) {
                    return new NavigatorsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_send_message_to_studio is invalid. Received: ", tag));
            case 16:
                if ("layout/fragment_song_list_0".equals(tag)) {
                    return new SongListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_song_list is invalid. Received: ", tag));
            case 17:
                if ("layout/fragment_transmission_info_0".equals(tag)) {
                    return new TitleSubtitleItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for fragment_transmission_info is invalid. Received: ", tag));
            case 18:
                if ("layout/last_played_list_item_0".equals(tag)) {
                    return new SongItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for last_played_list_item is invalid. Received: ", tag));
            case 19:
                if ("layout/listitem_audio_current_item_0".equals(tag)) {
                    return new MiniPlayerCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_audio_current_item is invalid. Received: ", tag));
            case 20:
                if ("layout/listitem_audio_queue_item_0".equals(tag)) {
                    return new MediaItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_audio_queue_item is invalid. Received: ", tag));
            case 21:
                if ("layout/listitem_playlist_queue_header_0".equals(tag)) {
                    return new TitleTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_playlist_queue_header is invalid. Received: ", tag));
            case 22:
                if ("layout/listitem_queue_header_0".equals(tag)) {
                    return new DescriptionTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_queue_header is invalid. Received: ", tag));
            case 23:
                if ("layout/listitem_queue_item_0".equals(tag)) {
                    return new MediaInfoCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_queue_item is invalid. Received: ", tag));
            case 24:
                if ("layout/listitem_recommendations_header_0".equals(tag)) {
                    return new DescriptionSwitchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_recommendations_header is invalid. Received: ", tag));
            case 25:
                if ("layout/listitem_video_current_item_0".equals(tag)) {
                    return new MiniPlayerBinding7(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_video_current_item is invalid. Received: ", tag));
            case 26:
                if ("layout/listitem_video_queue_item_0".equals(tag)) {
                    return new MediaCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for listitem_video_queue_item is invalid. Received: ", tag));
            case 27:
                if ("layout/miniplayer_collapsed_0".equals(tag)) {
                    return new MiniPlayerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for miniplayer_collapsed is invalid. Received: ", tag));
            case 28:
                if ("layout/miniplayer_controls_0".equals(tag)) {
                    return new MiniPlayerBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for miniplayer_controls is invalid. Received: ", tag));
            // Three variants of this layout exist: landscape, landscape at 720dp and wider, and
            // the default. The tags are distinct strings, so the order of these checks does not
            // change the result.
            case 29:
                if ("layout-land/miniplayer_expanded_0".equals(tag)) {
                    return new MiniPlayerExpandedBinding(dataBindingComponent, view);
                }
                if ("layout-sw720dp-land/miniplayer_expanded_0".equals(tag)) {
                    return new MiniPlayerBinding6(dataBindingComponent, view);
                }
                if ("layout/miniplayer_expanded_0".equals(tag)) {
                    return new MiniPlayerBinding5(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for miniplayer_expanded is invalid. Received: ", tag));
            case 30:
                if ("layout/miniplayer_seekable_progress_0".equals(tag)) {
                    return new MiniPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for miniplayer_seekable_progress is invalid. Received: ", tag));
            case 31:
                if ("layout/miniplayer_toolbar_0".equals(tag)) {
                    return new MiniPlayerControlsBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for miniplayer_toolbar is invalid. Received: ", tag));
            case 32:
                if ("layout/miniplayer_unseekable_progress_0".equals(tag)) {
                    return new MiniPlayerProgressBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for miniplayer_unseekable_progress is invalid. Received: ", tag));
            // Like local id 3, this layout is built from a view array, even when only one view is
            // given.
            case 33:
                if ("layout/playback_speed_button_layout_0".equals(tag)) {
                    return new TextPairBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(a2_2.e("The tag for playback_speed_button_layout is invalid. Received: ", tag));
            case 34:
                if ("layout/player_controls_0".equals(tag)) {
                    return new PlayerControlsBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for player_controls is invalid. Received: ", tag));
            case 35:
                if ("layout/series_activity_card_image_0".equals(tag)) {
                    return new OverlayCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for series_activity_card_image is invalid. Received: ", tag));
            case 36:
                if ("layout/view_video_player_control_button_0".equals(tag)) {
                    return new ButtonOnlyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(a2_2.e("The tag for view_video_player_control_button is invalid. Received: ", tag));
            // Reached only if a local id in layoutIds has no case here.
            default:
                return null;
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new fi.melrivia.areena.shared.DataBinderMapperImpl());
        arrayList.add(new fi.melrivia.areena.sharedCommon.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Multi-view overload: only local ids 3 and 33 are built from several views. Every other known
     * layout returns null here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array has no root view to read a tag from, so it yields null.
        if (views.length == 0) {
            return null;
        }
        int localId = layoutIds.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the remaining views are passed through unchecked.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localId == 3) {
            if ("layout/app_ui_appbar_0".equals(tag)) {
                return new SearchToolbarBindingImpl(dataBindingComponent, views);
            }
            throw new IllegalArgumentException(a2_2.e("The tag for app_ui_appbar is invalid. Received: ", tag));
        }
        // Any other known layout is not a multi-view layout and returns null instead of throwing.
        if (localId != 33) {
            return null;
        }
        if ("layout/playback_speed_button_layout_0".equals(tag)) {
            return new TextPairBindingImpl(dataBindingComponent, views);
        }
        throw new IllegalArgumentException(a2_2.e("The tag for playback_speed_button_layout is invalid. Received: ", tag));
    }
}
