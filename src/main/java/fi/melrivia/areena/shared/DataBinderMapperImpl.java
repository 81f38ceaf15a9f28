/*
 * Resolves Android data binding objects for this module's layouts: given an inflated root view and
 * its layout resource id, getDataBinder picks which binding class to construct. It works in two
 * steps. First, sparseLayoutIds turns the resource id into a small index for the switch. Then the
 * root view's string tag, which names the resource folder variant such as layout, layout-land or
 * layout-sw600dp, picks among the classes for that layout. getLayoutId runs the other direction,
 * from a tag to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable ids by reading the BR class through reflection. Ids this mapper does not know yield 0
 * or null rather than an error, and collectDependencies lists two further mappers; the static
 * tables are built once in static initialisers and the methods here only read them.
 */
package fi.melrivia.areena.shared;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import com.yle.webtv.R;

import app.ui.binding.LoadingSpinnerBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.AvailabilityControlsBinding;
import app.ui.binding.TransmissionCardBinding;
import app.ui.binding.CardControlsBinding;
import app.ui.binding.EpgDatePickerBinding;
import app.ui.binding.ActivityWebviewBindingImpl;
import app.ui.binding.AppUiListItemLoadingPlaylistStripTransparentBindingImpl;
import app.ui.binding.LabelBadgeBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.CardDescriptionBinding;
import app.ui.binding.AvailabilityRowWideBinding;
import app.ui.binding.FragmentSearchBindingImpl;
import app.ui.binding.PlaybackControlsBinding;
import app.ui.binding.AppUiListItemNotificationBindingImpl;
import app.ui.binding.HeroCardBinding;
import app.ui.binding.CardTitleBinding;
import app.ui.binding.StripItemBinding;
import app.ui.binding.LinearBinding;
import app.ui.binding.AppUiHeroItemDescriptionAudioBinding;
import app.ui.binding.HeroItemBinding;
import app.ui.binding.ScheduleListBinding;
import app.ui.binding.CastDeviceBinding;
import app.ui.binding.AppUiListItemCardHeroAudioBindingSw600dpImpl;
import app.ui.binding.AppUiListItemCardListcardBindingImpl;
import app.ui.binding.SquareImageCardBinding;
import app.ui.binding.HeaderTitleBinding;
import app.ui.binding.AppUiHeroItemDescriptionBindingImpl;
import app.ui.binding.AppUiListItemSubheaderBindingImpl;
import app.ui.binding.ContinueButtonBinding;
import app.ui.binding.HeroBinding;
import app.ui.binding.ProgramCardBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.ItemDescriptionBinding;
import app.ui.binding.AppUiListItemCardHeroBindingLandImpl;
import app.ui.binding.AppUiListItemCardMenuGridBindingSw600dpImpl;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.ActionMenuBinding;
import app.ui.binding.AppUiListItemCardHeroBindingW1024dpImpl;
import app.ui.binding.AppUiListItemCardLiveDummyBindingImpl;
import app.ui.binding.CheckboxItemBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.AvailabilityRowBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ButtonIconBinding;
import app.ui.binding.AppUiListItemCardHeroLinkBindingImpl;
import app.ui.binding.BadgedCardBinding;
import app.ui.binding.TransmissionInfoBinding;
import app.ui.binding.MediaControllerBinding;
import app.ui.binding.AppUiItemImageBindingImpl;
import app.ui.binding.AppUiListItemCardHeroLinkBindingLandImpl;
import app.ui.binding.AvailabilityOverlayBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.TrailerBinding;
import app.ui.binding.AppUiListItemCardHeroLinkBindingSw600dpImpl;
import app.ui.binding.AppUiListItemCardMediumGridBindingImpl;
import app.ui.binding.RecyclerCarouselBinding;
import app.ui.binding.GeoRestrictedCardBinding;
import app.ui.binding.StripCardBinding;
import app.ui.binding.AppUiStripItemBodyBindingImpl;
import app.ui.binding.PlayerMuteButtonBinding;
import app.ui.binding.AudioItemCardBinding;
import app.ui.binding.ArticleCardBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.BufferingBinding;
import app.ui.binding.PlayerMuteBinding;
import app.ui.binding.EpgCardBinding;
import app.ui.binding.AppUiStripItemDescriptionBindingImpl;
import fi.melrivia.areena.shared.databinding.AppUiListItemCardLargeGridPackageBindingImpl;
import fi.melrivia.areena.shared.databinding.AppUiListItemCardPlayerPlaylistBindingImpl;
import fi.melrivia.areena.shared.databinding.FragmentDialogCardsSimpleBindingImpl;
import fi.melrivia.areena.shared.databinding.ViewPlayerPlaylistBindingImpl;
import app.ui.binding.ListItemCardBinding;
import app.ui.binding.LoadingTabsBinding;
import app.ui.binding.EpgHeaderBinding;
import app.ui.binding.TransmissionBinding;
import app.ui.binding.AppUiWebviewBindingImpl;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.AppUiItemBinding;
import app.ui.binding.CardMediumListBinding;
import app.ui.binding.DialogToolbarBinding;
import app.ui.binding.AppUiListItemCardActionBindingImpl;
import app.ui.binding.FilterItemBinding;
import app.ui.binding.CardGenericLabelBinding;
import app.ui.binding.ViewAppUiNotificationBindingImpl;
import app.ui.binding.AppUiListItemCardActionBindingW1024dpImpl;
import app.ui.binding.AppUiListItemCardLargeStripPackageBindingImpl;
import app.ui.binding.CardTransmissionBinding;
import app.ui.binding.ViewModelCardBinding;
import app.ui.binding.FilterMenuBinding;
import app.ui.binding.AppUiTitleBinding;
import app.ui.binding.PlaylistBinding;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.AppUiCardItemBinding;
import app.ui.binding.PlaylistRecyclerBinding;
import app.ui.binding.ImageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the data binding library's DataBinderMapper contract and holds no instance fields, so
 * every instance behaves the same; collectDependencies and both getDataBinder overloads are final,
 * while getLayoutId and convertBrIdToString are not.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal binding indices used below.
  public static final SparseIntArray sparseLayoutIds;

  static {
    // Index values run from 1 upward without gaps, and 0 is never used because SparseIntArray.get
    // returns 0 for a missing key, which getDataBinder reads as not a layout of this mapper. The
    // capacity argument is only an initial size; the array grows when more keys are put. Adding a
    // layout needs three things kept in step: a put here with the next index, a case with that
    // index in getDataBinder, and a tag entry in InnerLayoutIdLookup; an index with no case falls
    // out of the switch and the method returns null.
    sparseLayoutIds = new SparseIntArray(87);
    // Keys are R.layout ids whose numeric values come from the build, so only the right-hand index
    // is fixed here, and each switch case depends on its index staying paired with the same
    // layout.
    sparseLayoutIds.put(R.layout.activity_webview, 1);
    sparseLayoutIds.put(R.layout.app_ui_hero_button_wrapper, 2);
    sparseLayoutIds.put(R.layout.app_ui_hero_item_description, 3);
    sparseLayoutIds.put(R.layout.app_ui_hero_item_description_audio, 4);
    sparseLayoutIds.put(R.layout.app_ui_item_body, 5);
    sparseLayoutIds.put(R.layout.app_ui_item_description, 6);
    sparseLayoutIds.put(R.layout.app_ui_item_image, 7);
    sparseLayoutIds.put(R.layout.app_ui_item_trailer, 8);
    sparseLayoutIds.put(R.layout.app_ui_item_trailer_view, 9);
    sparseLayoutIds.put(R.layout.app_ui_item_transmission_row, 10);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_action, 11);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_cover_strip, 12);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_details, 13);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_episode, 14);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_hero, 15);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_hero_audio, 16);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_hero_link, 17);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_large_grid, 18);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_large_grid_package, 19);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_large_strip, 20);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_large_strip_package, 21);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_list_strip, 22);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_list_strip_broadcast, 23);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_list_strip_link, 24);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_list_strip_package, 25);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_listcard, 26);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_live, 27);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_live_dummy, 28);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_cover_grid, 29);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_grid, 30);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_grid_broadcast_deck, 31);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_list, 32);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_list_audio, 33);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_list_broadcast, 34);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_list_broadcast_audio, 35);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_list_controls, 36);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_list_text_content, 37);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_strip, 38);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_medium_strip_package, 39);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_menu_grid, 40);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_package, 41);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_player_playlist, 42);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_poster_strip, 43);
    sparseLayoutIds.put(R.layout.app_ui_list_item_card_schedule, 44);
    sparseLayoutIds.put(R.layout.app_ui_list_item_filter_checkbox, 45);
    sparseLayoutIds.put(R.layout.app_ui_list_item_filter_datestrip, 46);
    sparseLayoutIds.put(R.layout.app_ui_list_item_filter_dialog, 47);
    sparseLayoutIds.put(R.layout.app_ui_list_item_loading, 48);
    sparseLayoutIds.put(R.layout.app_ui_list_item_loading_playlist_strip_transparent, 49);
    sparseLayoutIds.put(R.layout.app_ui_list_item_notification, 50);
    sparseLayoutIds.put(R.layout.app_ui_list_item_strip_recycler, 51);
    sparseLayoutIds.put(R.layout.app_ui_list_item_subheader, 52);
    sparseLayoutIds.put(R.layout.app_ui_list_item_unknown, 53);
    sparseLayoutIds.put(R.layout.app_ui_menu_list_item, 54);
    sparseLayoutIds.put(R.layout.app_ui_recycler, 55);
    sparseLayoutIds.put(R.layout.app_ui_strip_item_body, 56);
    sparseLayoutIds.put(R.layout.app_ui_strip_item_description, 57);
    sparseLayoutIds.put(R.layout.app_ui_webview, 58);
    sparseLayoutIds.put(R.layout.availability_row_wide, 59);
    sparseLayoutIds.put(R.layout.badge_count, 60);
    sparseLayoutIds.put(R.layout.badge_highlight, 61);
    sparseLayoutIds.put(R.layout.badge_highlight_label, 62);
    sparseLayoutIds.put(R.layout.badge_live_layout, 63);
    sparseLayoutIds.put(R.layout.cast_control_button, 64);
    sparseLayoutIds.put(R.layout.continue_button_overlay, 65);
    sparseLayoutIds.put(R.layout.controls, 66);
    sparseLayoutIds.put(R.layout.cookie_consent_checkbox, 67);
    sparseLayoutIds.put(R.layout.dialog_current_program, 68);
    sparseLayoutIds.put(R.layout.dialog_fullscreen_blur_list, 69);
    sparseLayoutIds.put(R.layout.dialog_fullscreen_blur_list_item, 70);
    sparseLayoutIds.put(R.layout.fragment_app_ui_view, 71);
    sparseLayoutIds.put(R.layout.fragment_bottom_sheet_dialog, 72);
    sparseLayoutIds.put(R.layout.fragment_cookie_consent, 73);
    sparseLayoutIds.put(R.layout.fragment_dialog_cards_simple, 74);
    sparseLayoutIds.put(R.layout.fragment_epg, 75);
    sparseLayoutIds.put(R.layout.fragment_search, 76);
    sparseLayoutIds.put(R.layout.layout_loading, 77);
    sparseLayoutIds.put(R.layout.leanback_header_item, 78);
    sparseLayoutIds.put(R.layout.listitem_card, 79);
    sparseLayoutIds.put(R.layout.loading_spinner, 80);
    sparseLayoutIds.put(R.layout.mediacontroller, 81);
    sparseLayoutIds.put(R.layout.overlay_availability, 82);
    sparseLayoutIds.put(R.layout.play_pause_buffering_icon, 83);
    sparseLayoutIds.put(R.layout.tab_epg, 84);
    sparseLayoutIds.put(R.layout.tab_item, 85);
    sparseLayoutIds.put(R.layout.view_app_ui_notification, 86);
    sparseLayoutIds.put(R.layout.view_player_playlist, 87);
    // Added: AppUiViewWebViewFragment inflates app_ui_list_webview (nothing registered it).
    sparseLayoutIds.put(R.layout.app_ui_list_webview, 88);
  }

  /**
   * Hands the data binding runtime the other mappers to consult, so that layouts and BR ids
   * unknown here can be resolved by them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below; a new list with new mapper instances
    // is built on every call, so nothing is shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper from the data binding library, named in full because its simple
    // class name is the same as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the sharedCommon package, also named in full for the same reason; it is listed
    // after the base adapters mapper in the returned list.
    result.add(new fi.melrivia.areena.sharedCommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root overload: maps the layout id to an index, checks that the root carries a tag, then
   * lets the tag choose the binding class among the folder variants of that layout; it returns
   * null for layouts this mapper does not register.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.app_ui_list_item_card_hero gives 15 and R.layout.view_player_playlist
    // gives 87, while a layout id from another module is absent and gives 0.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // Only registered layouts go on; for any other id the method returns null without reading the
    // view, so an untagged view from another module raises nothing here.
    if(localizedLayoutId > 0) {
      // The tag is a String of the form folder/name_0 placed on the root of the inflated layout;
      // it records which resource folder variant was inflated, which the layout id alone cannot
      // tell.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be matched to a variant, so the method
        // throws before entering the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals against exact tag strings for that layout's
      // folders. The tags differ in their folder prefix, so at most one branch can match and the
      // order of the checks does not change the result. A tag that matches no branch throws
      // IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case 1: {
          // Layouts with a single variant accept only the default-folder tag, the layout name
          // wrapped in the prefix layout/ and the suffix _0.
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          // Example: a root tagged layout-land/activity_webview_0 reaches this line, and the
          // message ends with Received: layout-land/activity_webview_0.
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Binding class names often do not follow the layout names, as here where
        // app_ui_hero_button_wrapper yields PlaybackControlsBinding; this switch is where to look
        // up which class a layout produces.
        case 2: {
          if ("layout/app_ui_hero_button_wrapper_0".equals(tag)) {
            return new PlaybackControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_hero_button_wrapper is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/app_ui_hero_item_description_0".equals(tag)) {
            return new AppUiHeroItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_hero_item_description is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/app_ui_hero_item_description_audio_0".equals(tag)) {
            return new AppUiHeroItemDescriptionAudioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_hero_item_description_audio is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/app_ui_item_body_0".equals(tag)) {
            return new ItemDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_item_body is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/app_ui_item_description_0".equals(tag)) {
            return new AvailabilityRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_item_description is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/app_ui_item_image_0".equals(tag)) {
            return new AppUiItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_item_image is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/app_ui_item_trailer_0".equals(tag)) {
            return new TrailerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_item_trailer is invalid. Received: " + tag);
        }
        // Two variants share index 9, the default folder and layout-v24. Example: a root tagged
        // layout-v24/app_ui_item_trailer_view_0 gets PlayerMuteBinding, while the same layout id
        // with layout/app_ui_item_trailer_view_0 gets PlayerMuteButtonBinding.
        case 9: {
          if ("layout/app_ui_item_trailer_view_0".equals(tag)) {
            return new PlayerMuteButtonBinding(component, view);
          }
          // Needed because the v24 tag maps to the same layout id in InnerLayoutIdLookup; without
          // this branch such a root would end in IllegalArgumentException.
          if ("layout-v24/app_ui_item_trailer_view_0".equals(tag)) {
            return new PlayerMuteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_item_trailer_view is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/app_ui_item_transmission_row_0".equals(tag)) {
            return new TransmissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_item_transmission_row is invalid. Received: " + tag);
        }
        // Three width variants of one layout share index 11: the default folder, w600dp and
        // w1024dp, each with its own binding class. The configuration decides which folder's file
        // is inflated, and the tag reports that choice back here.
        case 11: {
          if ("layout/app_ui_list_item_card_action_0".equals(tag)) {
            return new AppUiListItemCardActionBindingImpl(component, view);
          }
          // Example: on a configuration that loads the w600dp file, the tag
          // layout-w600dp/app_ui_list_item_card_action_0 selects ViewModelCardBinding rather than
          // the default AppUiListItemCardActionBindingImpl.
          if ("layout-w600dp/app_ui_list_item_card_action_0".equals(tag)) {
            return new ViewModelCardBinding(component, view);
          }
          if ("layout-w1024dp/app_ui_list_item_card_action_0".equals(tag)) {
            return new AppUiListItemCardActionBindingW1024dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_action is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/app_ui_list_item_card_cover_strip_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_cover_strip is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/app_ui_list_item_card_details_0".equals(tag)) {
            return new AvailabilityControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_details is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/app_ui_list_item_card_episode_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_episode is invalid. Received: " + tag);
        }
        // Three variants share index 15: w1024dp, land and default. Because matching is exact,
        // testing w1024dp first gives it no priority over land; the tag alone decides.
        case 15: {
          if ("layout-w1024dp/app_ui_list_item_card_hero_0".equals(tag)) {
            return new AppUiListItemCardHeroBindingW1024dpImpl(component, view);
          }
          if ("layout-land/app_ui_list_item_card_hero_0".equals(tag)) {
            return new AppUiListItemCardHeroBindingLandImpl(component, view);
          }
          // The default-folder tag is checked last here, which only affects how many comparisons
          // run before it matches, not which class is returned.
          if ("layout/app_ui_list_item_card_hero_0".equals(tag)) {
            return new HeroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_hero is invalid. Received: " + tag);
        }
        // Variants of hero_audio: the default folder, sw600dp and land, giving HeroCardBinding,
        // AppUiListItemCardHeroAudioBindingSw600dpImpl and HeroItemBinding respectively.
        case 16: {
          if ("layout/app_ui_list_item_card_hero_audio_0".equals(tag)) {
            return new HeroCardBinding(component, view);
          }
          if ("layout-sw600dp/app_ui_list_item_card_hero_audio_0".equals(tag)) {
            return new AppUiListItemCardHeroAudioBindingSw600dpImpl(component, view);
          }
          if ("layout-land/app_ui_list_item_card_hero_audio_0".equals(tag)) {
            return new HeroItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_hero_audio is invalid. Received: " + tag);
        }
        // Variants of hero_link: sw600dp, default and land, each with its own binding class; all
        // three tags are also listed in InnerLayoutIdLookup under the same layout id.
        case 17: {
          if ("layout-sw600dp/app_ui_list_item_card_hero_link_0".equals(tag)) {
            return new AppUiListItemCardHeroLinkBindingSw600dpImpl(component, view);
          }
          if ("layout/app_ui_list_item_card_hero_link_0".equals(tag)) {
            return new AppUiListItemCardHeroLinkBindingImpl(component, view);
          }
          if ("layout-land/app_ui_list_item_card_hero_link_0".equals(tag)) {
            return new AppUiListItemCardHeroLinkBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_hero_link is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/app_ui_list_item_card_large_grid_0".equals(tag)) {
            return new AudioItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_large_grid is invalid. Received: " + tag);
        }
        // The class here comes from this module's own databinding package, as do the classes for
        // indices 42, 45, 63, 74, 81, 87 and 88; the other cases build classes imported from
        // app.ui.binding.
        case 19: {
          if ("layout/app_ui_list_item_card_large_grid_package_0".equals(tag)) {
            return new AppUiListItemCardLargeGridPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_large_grid_package is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/app_ui_list_item_card_large_strip_0".equals(tag)) {
            return new AppUiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_large_strip is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/app_ui_list_item_card_large_strip_package_0".equals(tag)) {
            return new AppUiListItemCardLargeStripPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_large_strip_package is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/app_ui_list_item_card_list_strip_0".equals(tag)) {
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_list_strip is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/app_ui_list_item_card_list_strip_broadcast_0".equals(tag)) {
            return new TransmissionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_list_strip_broadcast is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/app_ui_list_item_card_list_strip_link_0".equals(tag)) {
            return new CardDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_list_strip_link is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/app_ui_list_item_card_list_strip_package_0".equals(tag)) {
            return new CardTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_list_strip_package is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/app_ui_list_item_card_listcard_0".equals(tag)) {
            return new AppUiListItemCardListcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_listcard is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/app_ui_list_item_card_live_0".equals(tag)) {
            return new ProgramCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_live is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/app_ui_list_item_card_live_dummy_0".equals(tag)) {
            return new AppUiListItemCardLiveDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_live_dummy is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/app_ui_list_item_card_medium_cover_grid_0".equals(tag)) {
            return new BadgedCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_cover_grid is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/app_ui_list_item_card_medium_grid_0".equals(tag)) {
            return new AppUiListItemCardMediumGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_grid is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/app_ui_list_item_card_medium_grid_broadcast_deck_0".equals(tag)) {
            return new ArticleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_grid_broadcast_deck is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/app_ui_list_item_card_medium_list_0".equals(tag)) {
            return new CardMediumListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_list is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/app_ui_list_item_card_medium_list_audio_0".equals(tag)) {
            return new ListItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_list_audio is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/app_ui_list_item_card_medium_list_broadcast_0".equals(tag)) {
            return new AppUiCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_list_broadcast is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/app_ui_list_item_card_medium_list_broadcast_audio_0".equals(tag)) {
            return new CardTransmissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_list_broadcast_audio is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/app_ui_list_item_card_medium_list_controls_0".equals(tag)) {
            return new CardControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_list_controls is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/app_ui_list_item_card_medium_list_text_content_0".equals(tag)) {
            return new AvailabilityRowWideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_list_text_content is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/app_ui_list_item_card_medium_strip_0".equals(tag)) {
            return new StripItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_strip is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/app_ui_list_item_card_medium_strip_package_0".equals(tag)) {
            return new SquareImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_medium_strip_package is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/app_ui_list_item_card_menu_grid_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          // The default folder is bound with TitleBinding and the sw600dp folder with
          // AppUiListItemCardMenuGridBindingSw600dpImpl. Views from both folders come through the same layout id.
          if ("layout-sw600dp/app_ui_list_item_card_menu_grid_0".equals(tag)) {
            return new AppUiListItemCardMenuGridBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_menu_grid is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/app_ui_list_item_card_package_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_package is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/app_ui_list_item_card_player_playlist_0".equals(tag)) {
            return new AppUiListItemCardPlayerPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_player_playlist is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/app_ui_list_item_card_poster_strip_0".equals(tag)) {
            return new StripCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_poster_strip is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/app_ui_list_item_card_schedule_0".equals(tag)) {
            return new EpgCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_card_schedule is invalid. Received: " + tag);
        }
        // The binding class is written with its full package name because it is not among the
        // imports; the same holds for indices 63, 81 and 88.
        case 45: {
          if ("layout/app_ui_list_item_filter_checkbox_0".equals(tag)) {
            return new fi.melrivia.areena.shared.databinding.AppUiListItemFilterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_filter_checkbox is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/app_ui_list_item_filter_datestrip_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_filter_datestrip is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/app_ui_list_item_filter_dialog_0".equals(tag)) {
            return new FilterMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_filter_dialog is invalid. Received: " + tag);
        }
        // app_ui_list_item_loading yields LoadingSpinnerBinding, while the layout named
        // loading_spinner at index 80 yields ProgressBinding; look up the class here rather than
        // matching names.
        case 48: {
          if ("layout/app_ui_list_item_loading_0".equals(tag)) {
            return new LoadingSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_loading is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/app_ui_list_item_loading_playlist_strip_transparent_0".equals(tag)) {
            return new AppUiListItemLoadingPlaylistStripTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_loading_playlist_strip_transparent is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/app_ui_list_item_notification_0".equals(tag)) {
            return new AppUiListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_notification is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/app_ui_list_item_strip_recycler_0".equals(tag)) {
            return new ScheduleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_strip_recycler is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/app_ui_list_item_subheader_0".equals(tag)) {
            return new AppUiListItemSubheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_subheader is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/app_ui_list_item_unknown_0".equals(tag)) {
            return new PlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_item_unknown is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/app_ui_menu_list_item_0".equals(tag)) {
            return new ButtonIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_menu_list_item is invalid. Received: " + tag);
        }
        // app_ui_recycler at index 55 yields RecyclerListBinding, and the list-item strip recycler
        // at index 51 yields ScheduleListBinding.
        case 55: {
          if ("layout/app_ui_recycler_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_recycler is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/app_ui_strip_item_body_0".equals(tag)) {
            return new AppUiStripItemBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_strip_item_body is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/app_ui_strip_item_description_0".equals(tag)) {
            return new AppUiStripItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_strip_item_description is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/app_ui_webview_0".equals(tag)) {
            return new AppUiWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_webview is invalid. Received: " + tag);
        }
        // Same cross-naming as elsewhere: availability_row_wide yields CardGenericLabelBinding,
        // while AvailabilityRowWideBinding is produced for
        // app_ui_list_item_card_medium_list_text_content at index 37.
        case 59: {
          if ("layout/availability_row_wide_0".equals(tag)) {
            return new CardGenericLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for availability_row_wide is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/badge_count_0".equals(tag)) {
            return new AppUiTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for badge_count is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/badge_highlight_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for badge_highlight is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/badge_highlight_label_0".equals(tag)) {
            return new LabelBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for badge_highlight_label is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/badge_live_layout_0".equals(tag)) {
            return new fi.melrivia.areena.shared.databinding.BadgeLiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for badge_live_layout is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/cast_control_button_0".equals(tag)) {
            return new CastDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cast_control_button is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/continue_button_overlay_0".equals(tag)) {
            return new ContinueButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for continue_button_overlay is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/controls_0".equals(tag)) {
            return new ActionMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for controls is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/cookie_consent_checkbox_0".equals(tag)) {
            return new CheckboxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_consent_checkbox is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/dialog_current_program_0".equals(tag)) {
            return new TransmissionInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_current_program is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/dialog_fullscreen_blur_list_0".equals(tag)) {
            return new RecyclerCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fullscreen_blur_list is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/dialog_fullscreen_blur_list_item_0".equals(tag)) {
            return new TitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fullscreen_blur_list_item is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/fragment_app_ui_view_0".equals(tag)) {
            return new LoadingTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_ui_view is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/fragment_bottom_sheet_dialog_0".equals(tag)) {
            return new DialogToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case 73: {
          throw new IllegalArgumentException("The tag for fragment_cookie_consent is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/fragment_dialog_cards_simple_0".equals(tag)) {
            return new FragmentDialogCardsSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_cards_simple is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/fragment_epg_0".equals(tag)) {
            return new EpgDatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/leanback_header_item_0".equals(tag)) {
            return new HeaderTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for leanback_header_item is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/listitem_card_0".equals(tag)) {
            return new ButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_card is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/loading_spinner_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_spinner is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/mediacontroller_0".equals(tag)) {
            return new fi.melrivia.areena.shared.databinding.MediacontrollerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mediacontroller is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/overlay_availability_0".equals(tag)) {
            return new GeoRestrictedCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_availability is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/play_pause_buffering_icon_0".equals(tag)) {
            return new BufferingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for play_pause_buffering_icon is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/tab_epg_0".equals(tag)) {
            return new EpgHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_epg is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/tab_item_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/view_app_ui_notification_0".equals(tag)) {
            return new ViewAppUiNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_ui_notification is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/view_player_playlist_0".equals(tag)) {
            return new ViewPlayerPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_playlist is invalid. Received: " + tag);
        }
        // Pairs with the put of index 88 in sparseLayoutIds and the tag app_ui_list_webview in
        // InnerLayoutIdLookup; all three must be kept together for this layout to bind.
        case 88: {
          if ("layout/app_ui_list_webview_0".equals(tag)) {
            return new fi.melrivia.areena.shared.databinding.AppUiListWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_ui_list_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in sparseLayoutIds, or when its index has no case; null tells
    // the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is split across several views; it applies the same
   * registration and tag checks to the first view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Only registered layouts are checked, and only the first view's tag is tested, by the same
    // rule the single-view overload uses.
    if(sparseLayoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layout id for a root tag such as "layout/fragment_song_list_0"; 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 directly, the same result the lookup below gives for a tag that is not
    // registered.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static block, so the table is
    // built only when a tag is first resolved. Several tags map to one id:
    // layout/app_ui_list_item_card_hero_0, layout-land/app_ui_list_item_card_hero_0 and
    // layout-w1024dp/app_ui_list_item_card_hero_0 all give R.layout.app_ui_list_item_card_hero.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on a non-null Integer; a tag from another module or a misspelled tag
    // gives 0. Round-trip example: the land hero tag gives R.layout.app_ui_list_item_card_hero,
    // getDataBinder maps that to index 15, and the same tag then selects
    // AppUiListItemCardHeroBindingLandImpl.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the name of the BR field whose value is localId. The first call triggers
   * InnerBrLookup's reflective static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that no public BR field holds, so callers receive
    // null for unknown ids rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: the JVM runs its static block on first access, so the tag table is built once
   * and lazily, and class initialisation makes the filled map visible to every thread that later
   * reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exact tag strings, including the folder prefix and the _0 suffix; values are
     * R.layout ids, repeated where one layout has several folder variants. The map is filled only
     * in the block below and read only by getLayoutId.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(97);

    static {
      // The ten folder-qualified tags come first. Each of them also appears as a branch in
      // getDataBinder under the layout id it maps to here, so every tag resolved by getLayoutId
      // can be matched by the binder for that id.
      sKeys.put("layout-land/app_ui_list_item_card_hero_0", R.layout.app_ui_list_item_card_hero);
      sKeys.put("layout-land/app_ui_list_item_card_hero_audio_0", R.layout.app_ui_list_item_card_hero_audio);
      sKeys.put("layout-land/app_ui_list_item_card_hero_link_0", R.layout.app_ui_list_item_card_hero_link);
      sKeys.put("layout-sw600dp/app_ui_list_item_card_hero_audio_0", R.layout.app_ui_list_item_card_hero_audio);
      sKeys.put("layout-sw600dp/app_ui_list_item_card_hero_link_0", R.layout.app_ui_list_item_card_hero_link);
      sKeys.put("layout-sw600dp/app_ui_list_item_card_menu_grid_0", R.layout.app_ui_list_item_card_menu_grid);
      // The v24 trailer_view tag maps to the same id as the default tag at the entry for
      // layout/app_ui_item_trailer_view_0; getDataBinder separates the two only by the tag string.
      sKeys.put("layout-v24/app_ui_item_trailer_view_0", R.layout.app_ui_item_trailer_view);
      sKeys.put("layout-w1024dp/app_ui_list_item_card_action_0", R.layout.app_ui_list_item_card_action);
      sKeys.put("layout-w1024dp/app_ui_list_item_card_hero_0", R.layout.app_ui_list_item_card_hero);
      sKeys.put("layout-w600dp/app_ui_list_item_card_action_0", R.layout.app_ui_list_item_card_action);
      // Default-folder tags follow, one for each layout put into sparseLayoutIds, in the same
      // alphabetical order as the index assignments.
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/app_ui_hero_button_wrapper_0", R.layout.app_ui_hero_button_wrapper);
      sKeys.put("layout/app_ui_hero_item_description_0", R.layout.app_ui_hero_item_description);
      sKeys.put("layout/app_ui_hero_item_description_audio_0", R.layout.app_ui_hero_item_description_audio);
      sKeys.put("layout/app_ui_item_body_0", R.layout.app_ui_item_body);
      sKeys.put("layout/app_ui_item_description_0", R.layout.app_ui_item_description);
      sKeys.put("layout/app_ui_item_image_0", R.layout.app_ui_item_image);
      sKeys.put("layout/app_ui_item_trailer_0", R.layout.app_ui_item_trailer);
      sKeys.put("layout/app_ui_item_trailer_view_0", R.layout.app_ui_item_trailer_view);
      sKeys.put("layout/app_ui_item_transmission_row_0", R.layout.app_ui_item_transmission_row);
      sKeys.put("layout/app_ui_list_item_card_action_0", R.layout.app_ui_list_item_card_action);
      sKeys.put("layout/app_ui_list_item_card_cover_strip_0", R.layout.app_ui_list_item_card_cover_strip);
      sKeys.put("layout/app_ui_list_item_card_details_0", R.layout.app_ui_list_item_card_details);
      sKeys.put("layout/app_ui_list_item_card_episode_0", R.layout.app_ui_list_item_card_episode);
      sKeys.put("layout/app_ui_list_item_card_hero_0", R.layout.app_ui_list_item_card_hero);
      sKeys.put("layout/app_ui_list_item_card_hero_audio_0", R.layout.app_ui_list_item_card_hero_audio);
      sKeys.put("layout/app_ui_list_item_card_hero_link_0", R.layout.app_ui_list_item_card_hero_link);
      sKeys.put("layout/app_ui_list_item_card_large_grid_0", R.layout.app_ui_list_item_card_large_grid);
      sKeys.put("layout/app_ui_list_item_card_large_grid_package_0", R.layout.app_ui_list_item_card_large_grid_package);
      sKeys.put("layout/app_ui_list_item_card_large_strip_0", R.layout.app_ui_list_item_card_large_strip);
      sKeys.put("layout/app_ui_list_item_card_large_strip_package_0", R.layout.app_ui_list_item_card_large_strip_package);
      sKeys.put("layout/app_ui_list_item_card_list_strip_0", R.layout.app_ui_list_item_card_list_strip);
      sKeys.put("layout/app_ui_list_item_card_list_strip_broadcast_0", R.layout.app_ui_list_item_card_list_strip_broadcast);
      sKeys.put("layout/app_ui_list_item_card_list_strip_link_0", R.layout.app_ui_list_item_card_list_strip_link);
      sKeys.put("layout/app_ui_list_item_card_list_strip_package_0", R.layout.app_ui_list_item_card_list_strip_package);
      sKeys.put("layout/app_ui_list_item_card_listcard_0", R.layout.app_ui_list_item_card_listcard);
      sKeys.put("layout/app_ui_list_item_card_live_0", R.layout.app_ui_list_item_card_live);
      sKeys.put("layout/app_ui_list_item_card_live_dummy_0", R.layout.app_ui_list_item_card_live_dummy);
      sKeys.put("layout/app_ui_list_item_card_medium_cover_grid_0", R.layout.app_ui_list_item_card_medium_cover_grid);
      sKeys.put("layout/app_ui_list_item_card_medium_grid_0", R.layout.app_ui_list_item_card_medium_grid);
      sKeys.put("layout/app_ui_list_item_card_medium_grid_broadcast_deck_0", R.layout.app_ui_list_item_card_medium_grid_broadcast_deck);
      sKeys.put("layout/app_ui_list_item_card_medium_list_0", R.layout.app_ui_list_item_card_medium_list);
      sKeys.put("layout/app_ui_list_item_card_medium_list_audio_0", R.layout.app_ui_list_item_card_medium_list_audio);
      sKeys.put("layout/app_ui_list_item_card_medium_list_broadcast_0", R.layout.app_ui_list_item_card_medium_list_broadcast);
      sKeys.put("layout/app_ui_list_item_card_medium_list_broadcast_audio_0", R.layout.app_ui_list_item_card_medium_list_broadcast_audio);
      sKeys.put("layout/app_ui_list_item_card_medium_list_controls_0", R.layout.app_ui_list_item_card_medium_list_controls);
      sKeys.put("layout/app_ui_list_item_card_medium_list_text_content_0", R.layout.app_ui_list_item_card_medium_list_text_content);
      sKeys.put("layout/app_ui_list_item_card_medium_strip_0", R.layout.app_ui_list_item_card_medium_strip);
      sKeys.put("layout/app_ui_list_item_card_medium_strip_package_0", R.layout.app_ui_list_item_card_medium_strip_package);
      sKeys.put("layout/app_ui_list_item_card_menu_grid_0", R.layout.app_ui_list_item_card_menu_grid);
      sKeys.put("layout/app_ui_list_item_card_package_0", R.layout.app_ui_list_item_card_package);
      sKeys.put("layout/app_ui_list_item_card_player_playlist_0", R.layout.app_ui_list_item_card_player_playlist);
      sKeys.put("layout/app_ui_list_item_card_poster_strip_0", R.layout.app_ui_list_item_card_poster_strip);
      sKeys.put("layout/app_ui_list_item_card_schedule_0", R.layout.app_ui_list_item_card_schedule);
      sKeys.put("layout/app_ui_list_item_filter_checkbox_0", R.layout.app_ui_list_item_filter_checkbox);
      sKeys.put("layout/app_ui_list_item_filter_datestrip_0", R.layout.app_ui_list_item_filter_datestrip);
      sKeys.put("layout/app_ui_list_item_filter_dialog_0", R.layout.app_ui_list_item_filter_dialog);
      sKeys.put("layout/app_ui_list_item_loading_0", R.layout.app_ui_list_item_loading);
      sKeys.put("layout/app_ui_list_item_loading_playlist_strip_transparent_0", R.layout.app_ui_list_item_loading_playlist_strip_transparent);
      sKeys.put("layout/app_ui_list_item_notification_0", R.layout.app_ui_list_item_notification);
      sKeys.put("layout/app_ui_list_item_strip_recycler_0", R.layout.app_ui_list_item_strip_recycler);
      sKeys.put("layout/app_ui_list_item_subheader_0", R.layout.app_ui_list_item_subheader);
      sKeys.put("layout/app_ui_list_item_unknown_0", R.layout.app_ui_list_item_unknown);
      sKeys.put("layout/app_ui_menu_list_item_0", R.layout.app_ui_menu_list_item);
      sKeys.put("layout/app_ui_recycler_0", R.layout.app_ui_recycler);
      sKeys.put("layout/app_ui_strip_item_body_0", R.layout.app_ui_strip_item_body);
      sKeys.put("layout/app_ui_strip_item_description_0", R.layout.app_ui_strip_item_description);
      sKeys.put("layout/app_ui_webview_0", R.layout.app_ui_webview);
      sKeys.put("layout/availability_row_wide_0", R.layout.availability_row_wide);
      sKeys.put("layout/badge_count_0", R.layout.badge_count);
      sKeys.put("layout/badge_highlight_0", R.layout.badge_highlight);
      sKeys.put("layout/badge_highlight_label_0", R.layout.badge_highlight_label);
      sKeys.put("layout/badge_live_layout_0", R.layout.badge_live_layout);
      sKeys.put("layout/cast_control_button_0", R.layout.cast_control_button);
      sKeys.put("layout/continue_button_overlay_0", R.layout.continue_button_overlay);
      sKeys.put("layout/controls_0", R.layout.controls);
      sKeys.put("layout/cookie_consent_checkbox_0", R.layout.cookie_consent_checkbox);
      sKeys.put("layout/dialog_current_program_0", R.layout.dialog_current_program);
      sKeys.put("layout/dialog_fullscreen_blur_list_0", R.layout.dialog_fullscreen_blur_list);
      sKeys.put("layout/dialog_fullscreen_blur_list_item_0", R.layout.dialog_fullscreen_blur_list_item);
      sKeys.put("layout/fragment_app_ui_view_0", R.layout.fragment_app_ui_view);
      sKeys.put("layout/fragment_bottom_sheet_dialog_0", R.layout.fragment_bottom_sheet_dialog);
      sKeys.put("layout/fragment_cookie_consent_0", R.layout.fragment_cookie_consent);
      sKeys.put("layout/fragment_dialog_cards_simple_0", R.layout.fragment_dialog_cards_simple);
      sKeys.put("layout/fragment_epg_0", R.layout.fragment_epg);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/leanback_header_item_0", R.layout.leanback_header_item);
      sKeys.put("layout/listitem_card_0", R.layout.listitem_card);
      sKeys.put("layout/loading_spinner_0", R.layout.loading_spinner);
      sKeys.put("layout/mediacontroller_0", R.layout.mediacontroller);
      sKeys.put("layout/overlay_availability_0", R.layout.overlay_availability);
      sKeys.put("layout/play_pause_buffering_icon_0", R.layout.play_pause_buffering_icon);
      sKeys.put("layout/tab_epg_0", R.layout.tab_epg);
      sKeys.put("layout/tab_item_0", R.layout.tab_item);
      sKeys.put("layout/view_app_ui_notification_0", R.layout.view_app_ui_notification);
      sKeys.put("layout/view_player_playlist_0", R.layout.view_player_playlist);
      // Removing this entry would make getLayoutId return 0 for this tag, even though
      // getDataBinder still has a branch for it under index 88.
      sKeys.put("layout/app_ui_list_webview_0", R.layout.app_ui_list_webview);
    }
  }

  /** BR ids by number, read from fi.melrivia.areena.shared.BR. */
  private static class InnerBrLookup {
    /**
     * Keyed by BR int id with the field name as the value; it is created without a capacity and
     * grows as the static block adds fields.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>();

    static {
      // getFields returns only public fields, inherited ones included, in no specified order;
      // getInt(null) reads a field without an instance, which works for static fields such as BR's
      // ids.
      for (java.lang.reflect.Field field : fi.melrivia.areena.shared.BR.class.getFields()) {
        try {
          // If two fields held the same value, the name seen later would replace the earlier one,
          // and which one survives would depend on the unspecified getFields order.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // Wraps the checked exception so the static block can throw it; an exception escaping a
          // static initialiser appears as ExceptionInInitializerError on the first
          // convertBrIdToString call, and later uses of InnerBrLookup then fail with
          // NoClassDefFoundError.
          throw new IllegalStateException(e);
        }
      }
    }
  }
}
