/*
 * Maps a layout resource id and an inflated root view to the ViewDataBinding class for that
 * layout, as the androidx data binding library asks of each module's mapper. The static layoutIds
 * table turns a resource id into a local id from 1 to 40. Both getDataBinder methods switch on
 * that local id and then compare the root view's tag string with the variants known for the
 * layout, so that one layout id can give a different binding class per qualifier folder, such as
 * layout-land or layout-sw720dp-land. getLayoutId maps the other way, from a tag string to a
 * resource id, through a map that is built on first use. convertBrIdToString reads names from the
 * BR class by reflection, and collectDependencies lists the mappers of the other modules, which
 * the library consults for layout ids this mapper answers with null.
 */
package fi.melrivia.areena;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MainLayoutBinding;
import app.databinding.ImageItemBinding;
import app.databinding.NavigatorsBinding;
import app.databinding.SearchToolbarBindingImpl;
import app.databinding.SeriesDetailsBindingImpl;
import app.databinding.SongListBindingImpl;
import app.databinding.SingleTextBinding;
import app.databinding.TitleSubtitleItemBinding;
import app.databinding.FragmentDetailsBindingImpl;
import app.databinding.SongItemBindingImpl;
import app.databinding.BottomNavigationBinding;
import app.databinding.TextPairBindingImpl;
import app.databinding.WebViewInputBindingImpl;
import app.databinding.DialogBindingImpl;
import app.databinding.PlayerPagerBinding;
import app.databinding.ButtonOnlyBinding;
import app.databinding.ItemImageBinding;

/**
 * Handles only the layouts listed in layoutIds; for any other layout id the lookups return null or
 * 0 rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are local ids 1 to 40 used by the switch
     * statements below; a local id must stay in step with its case label.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 40 matches the number of entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(40);
        // Assigning before the puts does no harm, because class initialization finishes before any
        // method below can read layoutIds.
        layoutIds = sparseIntArray;
        // The values are explicit, so insertion order does not matter. Changing a value means
        // changing its case label in getDataBinder, and for ids 3 and 33 also the checks in the
        // View[] overload.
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
        // Ids 37 to 40 break the alphabetical run above but follow the same rule: only the value
        // ties a layout to its case.
        sparseIntArray.put(R.layout.activity_tutorial, 37);
        sparseIntArray.put(R.layout.fragment_now_playing, 38);
        sparseIntArray.put(R.layout.now_playing_dialog, 39);
        sparseIntArray.put(R.layout.send_message_to_studio_view, 40);
    }

    /**
     * Holds no state of its own; every table is static, so any instance behaves the same.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Gets the local id, requires a tag on the root, then matches the tag exactly against that
     * layout's variants. Example: a root of fragment_song_list tagged
     * "layout/fragment_song_list_0" gives local id 16, case 16 matches and a SongListBindingImpl
     * is built. For a known layout with an unmatched tag the method throws rather than returning
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout id from another module, or 0
        // itself, yields 0 here.
        int localId = layoutIds.get(layoutId);
        // Null means this mapper has no binding for the layout. It is returned before the tag is
        // read, so views of unknown layouts need no tag.
        if (localId <= 0) {
            return null;
        }
        // The tag is expected to be a string naming the qualifier folder and layout, as in the
        // cases below, for example "layout-land/activity_video_player_0".
        Object tag = view.getTag();
        if (tag == null) {
            // A known layout whose root carries no tag is treated as an error, not as a null
            // result.
            throw new RuntimeException("view must have a tag");
        }
        // Every case from 1 to 40 either returns a binding or throws, so a known layout never
        // yields null from this switch.
        switch (localId) {
            case 1:
                // equals is called on the literal, so a tag that is not a String fails to match
                // and reaches the throw.
                if ("layout/activity_app_ui_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ActivityAppUiBindingImpl(dataBindingComponent, view);
                }
                // The message includes the received tag, which shows which folder variant was
                // inflated when it is not one of those listed.
                throw new IllegalArgumentException("The tag for activity_app_ui is invalid. Received: " + tag);
            case 2:
                // Two folder variants share local id 2 and each maps to its own binding class.
                // Only one literal can equal the tag, so the order of the checks does not change
                // the result.
                if ("layout-land/activity_video_player_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ActivityVideoPlayerBindingLandImpl(dataBindingComponent, view);
                }
                if ("layout/activity_video_player_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ActivityVideoPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
            case 3:
                if ("layout/app_ui_appbar_0".equals(tag)) {
                    // This binding takes an array of roots, so the single view is wrapped in a
                    // one-element array, the same constructor the View[] overload calls.
                    return new fi.melrivia.areena.databinding.AppUiAppbarBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_ui_appbar is invalid. Received: " + tag);
            case 4:
                if ("layout/details_dialog_list_item_0".equals(tag)) {
                    // The binding class name does not follow the layout name here; the pairing is
                    // fixed only by this case.
                    return new SingleTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for details_dialog_list_item is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_app_ui_details_0".equals(tag)) {
                    return new FragmentDetailsBindingImpl(dataBindingComponent, view);
                }
                // Under the sw768dp folder the same layout id gives SeriesDetailsBindingImpl
                // instead of FragmentDetailsBindingImpl, so callers cannot assume one concrete
                // binding type per layout.
                if ("layout-sw768dp/fragment_app_ui_details_0".equals(tag)) {
                    return new SeriesDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_ui_details is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_background_video_player_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.FragmentBackgroundVideoPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_background_video_player is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_bottom_navigation_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.FragmentBottomNavigationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_navigation is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_custom_chat_input_0".equals(tag)) {
                    return new WebViewInputBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_custom_chat_input is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_details_dialog_0".equals(tag)) {
                    return new DialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_details_dialog is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_episode_list_0".equals(tag)) {
                    return new PlayerPagerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_episode_list is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_external_episode_non_player_0".equals(tag)) {
                    return new ItemImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_external_episode_non_player is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_live_image_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.FragmentLiveImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_image is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_mini_player_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.FragmentMiniPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mini_player is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_queue_image_0".equals(tag)) {
                    return new ImageItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_queue_image is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_send_message_to_studio_0".equals(tag)) {
                    return new NavigatorsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_send_message_to_studio is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_song_list_0".equals(tag)) {
                    return new SongListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_song_list is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_transmission_info_0".equals(tag)) {
                    return new TitleSubtitleItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transmission_info is invalid. Received: " + tag);
            case 18:
                if ("layout/last_played_list_item_0".equals(tag)) {
                    return new SongItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for last_played_list_item is invalid. Received: " + tag);
            case 19:
                if ("layout/listitem_audio_current_item_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemAudioCurrentItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_audio_current_item is invalid. Received: " + tag);
            case 20:
                if ("layout/listitem_audio_queue_item_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemAudioQueueItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_audio_queue_item is invalid. Received: " + tag);
            case 21:
                if ("layout/listitem_playlist_queue_header_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemPlaylistQueueHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_playlist_queue_header is invalid. Received: " + tag);
            case 22:
                if ("layout/listitem_queue_header_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemQueueHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_queue_header is invalid. Received: " + tag);
            case 23:
                if ("layout/listitem_queue_item_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemQueueItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_queue_item is invalid. Received: " + tag);
            case 24:
                if ("layout/listitem_recommendations_header_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemRecommendationsHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_recommendations_header is invalid. Received: " + tag);
            case 25:
                if ("layout/listitem_video_current_item_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemVideoCurrentItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_video_current_item is invalid. Received: " + tag);
            case 26:
                if ("layout/listitem_video_queue_item_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ListitemVideoQueueItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for listitem_video_queue_item is invalid. Received: " + tag);
            case 27:
                if ("layout/miniplayer_collapsed_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerCollapsedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for miniplayer_collapsed is invalid. Received: " + tag);
            case 28:
                if ("layout/miniplayer_controls_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerControlsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for miniplayer_controls is invalid. Received: " + tag);
            case 29:
                // miniplayer_expanded has three folder variants. A tag from any other folder, for
                // example another width qualifier, reaches the throw even though the layout id is
                // known.
                if ("layout-land/miniplayer_expanded_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerExpandedBindingLandImpl(dataBindingComponent, view);
                }
                if ("layout-sw720dp-land/miniplayer_expanded_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerExpandedBindingSw720dpLandImpl(dataBindingComponent, view);
                }
                if ("layout/miniplayer_expanded_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerExpandedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for miniplayer_expanded is invalid. Received: " + tag);
            case 30:
                if ("layout/miniplayer_seekable_progress_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerSeekableProgressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for miniplayer_seekable_progress is invalid. Received: " + tag);
            case 31:
                if ("layout/miniplayer_toolbar_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerToolbarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for miniplayer_toolbar is invalid. Received: " + tag);
            case 32:
                if ("layout/miniplayer_unseekable_progress_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for miniplayer_unseekable_progress is invalid. Received: " + tag);
            case 33:
                if ("layout/playback_speed_button_layout_0".equals(tag)) {
                    // Like case 3, this binding is built from an array of roots, here holding only
                    // the given view.
                    return new TextPairBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for playback_speed_button_layout is invalid. Received: " + tag);
            case 34:
                if ("layout/player_controls_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.PlayerControlsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for player_controls is invalid. Received: " + tag);
            case 35:
                if ("layout/series_activity_card_image_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.SeriesActivityCardImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for series_activity_card_image is invalid. Received: " + tag);
            case 36:
                if ("layout/view_video_player_control_button_0".equals(tag)) {
                    return new ButtonOnlyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_video_player_control_button is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_tutorial_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.ActivityTutorialBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
            case 38:
                if ("layout/fragment_now_playing_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.FragmentNowPlayingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_now_playing is invalid. Received: " + tag);
            case 39:
                if ("layout/now_playing_dialog_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.NowPlayingDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for now_playing_dialog is invalid. Received: " + tag);
            case 40:
                if ("layout/send_message_to_studio_view_0".equals(tag)) {
                    return new fi.melrivia.areena.databinding.SendMessageToStudioViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for send_message_to_studio_view is invalid. Received: " + tag);
            // Reached only if layoutIds gains a local id that has no case; it then returns null,
            // like an unknown layout.
            default:
                return null;
        }
    }

    /**
     * Builds a new list on each call: the library's base adapters mapper and two other module
     * mappers. The capacity of 3 matches the three adds.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new fi.melrivia.areena.shared.DataBinderMapperImpl());
        arrayList.add(new fi.melrivia.areena.sharedCommon.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Overload for layouts bound from several root views. Only local ids 3 and 33 are handled, and
     * every other layout, known or not, returns null. The tag is read from the first root only.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array has no root to read a tag from, so the method returns null before any
        // lookup.
        if (views.length == 0) {
            return null;
        }
        // As in the single-view overload, a layout id missing from layoutIds gives 0 and so null.
        int localId = layoutIds.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        // A known layout whose first root has no tag throws, even for local ids that this overload
        // would otherwise answer with null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // app_ui_appbar receives the whole array; its first root's tag must still match exactly or
        // the call throws.
        if (localId == 3) {
            if ("layout/app_ui_appbar_0".equals(tag)) {
                return new fi.melrivia.areena.databinding.AppUiAppbarBindingImpl(dataBindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for app_ui_appbar is invalid. Received: " + tag);
        }
        // Any other local id, including those the single-view method handles, returns null here
        // rather than throwing.
        if (localId != 33) {
            return null;
        }
        // playback_speed_button_layout likewise receives every root in the array.
        if ("layout/playback_speed_button_layout_0".equals(tag)) {
            return new TextPairBindingImpl(dataBindingComponent, views);
        }
        throw new IllegalArgumentException("The tag for playback_speed_button_layout is invalid. Received: " + tag);
    }

    /**
     * Layout id for a root tag such as "layout/fragment_song_list_0"; 0 for a tag of another module.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        // The first call loads InnerLayoutIdLookup and runs its static block, so the map is built
        // only when a tag lookup happens. Example: "layout-land/miniplayer_expanded_0" gives
        // R.layout.miniplayer_expanded.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss is turned into 0 here, because unboxing a null Integer would throw
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that no BR field holds. The first call loads
        // InnerBrLookup and runs its reflection pass.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: the JVM runs its static block once, on first use, and finishes it before any
     * thread can read sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity of 44 matches the tags below: 40 layouts plus four extra folder variants,
         * one for activity_video_player, two for miniplayer_expanded and one for
         * fragment_app_ui_details.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(44);

        static {
            // Several tags map to one resource id. Each folder variant must be listed both here
            // and in the matching getDataBinder case, or the reverse lookup and the binder
            // disagree.
            sKeys.put("layout-land/activity_video_player_0", R.layout.activity_video_player);
            sKeys.put("layout-land/miniplayer_expanded_0", R.layout.miniplayer_expanded);
            sKeys.put("layout-sw720dp-land/miniplayer_expanded_0", R.layout.miniplayer_expanded);
            sKeys.put("layout-sw768dp/fragment_app_ui_details_0", R.layout.fragment_app_ui_details);
            sKeys.put("layout/activity_app_ui_0", R.layout.activity_app_ui);
            sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
            sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
            sKeys.put("layout/app_ui_appbar_0", R.layout.app_ui_appbar);
            sKeys.put("layout/details_dialog_list_item_0", R.layout.details_dialog_list_item);
            sKeys.put("layout/fragment_app_ui_details_0", R.layout.fragment_app_ui_details);
            sKeys.put("layout/fragment_background_video_player_0", R.layout.fragment_background_video_player);
            sKeys.put("layout/fragment_bottom_navigation_0", R.layout.fragment_bottom_navigation);
            sKeys.put("layout/fragment_custom_chat_input_0", R.layout.fragment_custom_chat_input);
            sKeys.put("layout/fragment_details_dialog_0", R.layout.fragment_details_dialog);
            sKeys.put("layout/fragment_episode_list_0", R.layout.fragment_episode_list);
            sKeys.put("layout/fragment_external_episode_non_player_0", R.layout.fragment_external_episode_non_player);
            sKeys.put("layout/fragment_live_image_0", R.layout.fragment_live_image);
            sKeys.put("layout/fragment_mini_player_0", R.layout.fragment_mini_player);
            sKeys.put("layout/fragment_now_playing_0", R.layout.fragment_now_playing);
            sKeys.put("layout/fragment_queue_image_0", R.layout.fragment_queue_image);
            sKeys.put("layout/fragment_send_message_to_studio_0", R.layout.fragment_send_message_to_studio);
            sKeys.put("layout/fragment_song_list_0", R.layout.fragment_song_list);
            sKeys.put("layout/fragment_transmission_info_0", R.layout.fragment_transmission_info);
            sKeys.put("layout/last_played_list_item_0", R.layout.last_played_list_item);
            sKeys.put("layout/listitem_audio_current_item_0", R.layout.listitem_audio_current_item);
            sKeys.put("layout/listitem_audio_queue_item_0", R.layout.listitem_audio_queue_item);
            sKeys.put("layout/listitem_playlist_queue_header_0", R.layout.listitem_playlist_queue_header);
            sKeys.put("layout/listitem_queue_header_0", R.layout.listitem_queue_header);
            sKeys.put("layout/listitem_queue_item_0", R.layout.listitem_queue_item);
            sKeys.put("layout/listitem_recommendations_header_0", R.layout.listitem_recommendations_header);
            sKeys.put("layout/listitem_video_current_item_0", R.layout.listitem_video_current_item);
            sKeys.put("layout/listitem_video_queue_item_0", R.layout.listitem_video_queue_item);
            sKeys.put("layout/miniplayer_collapsed_0", R.layout.miniplayer_collapsed);
            sKeys.put("layout/miniplayer_controls_0", R.layout.miniplayer_controls);
            sKeys.put("layout/miniplayer_expanded_0", R.layout.miniplayer_expanded);
            sKeys.put("layout/miniplayer_seekable_progress_0", R.layout.miniplayer_seekable_progress);
            sKeys.put("layout/miniplayer_toolbar_0", R.layout.miniplayer_toolbar);
            sKeys.put("layout/miniplayer_unseekable_progress_0", R.layout.miniplayer_unseekable_progress);
            sKeys.put("layout/now_playing_dialog_0", R.layout.now_playing_dialog);
            sKeys.put("layout/playback_speed_button_layout_0", R.layout.playback_speed_button_layout);
            sKeys.put("layout/player_controls_0", R.layout.player_controls);
            sKeys.put("layout/send_message_to_studio_view_0", R.layout.send_message_to_studio_view);
            sKeys.put("layout/series_activity_card_image_0", R.layout.series_activity_card_image);
            sKeys.put("layout/view_video_player_control_button_0", R.layout.view_video_player_control_button);
        }
    }

    /** BR ids by number, read from fi.melrivia.areena.BR. */
    private static class InnerBrLookup {
        /**
         * Keys are the int values of BR's public fields and values are the field names; filled
         * once, when the class is loaded.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>();

        static {
            // getFields returns public fields, inherited ones included, in no fixed order. If two
            // fields held the same value, the one put last would keep the key.
            for (java.lang.reflect.Field field : fi.melrivia.areena.BR.class.getFields()) {
                try {
                    // The null receiver reads the field as a static field.
                    sKeys.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException e) {
                    // Thrown from a static block, this makes the first caller of
                    // convertBrIdToString fail with an initializer error, and the holder class
                    // cannot be used after that.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
