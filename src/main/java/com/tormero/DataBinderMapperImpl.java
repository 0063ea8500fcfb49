/*
 * Connects the app's data-binding layouts to the binding classes that wrap their inflated views,
 * and answers the reverse lookups the androidx data binding library asks of a mapper. A call to
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string that layout's case
 * expects, and builds the matching binding object. getLayoutId goes the other way, from a tag
 * string back to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names a
 * property id through InnerBrLookup. The lookups are filled in static initializers before any use
 * and are only read after that, so adding a layout means touching a constant, a put, a switch case
 * and a tag entry together.
 */
package com.tormero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormero.databinding.ActivityAddBankInfoBindingImpl;
import com.tormero.databinding.ActivityBoardCollaboratorBindingImpl;
import com.tormero.databinding.ActivityBoardDetailBindingImpl;
import com.tormero.databinding.ActivityBoardEditBindingImpl;
import com.tormero.databinding.ActivityBuyAndShipBindingImpl;
import com.tormero.databinding.ActivityConnectionsManagementBindingImpl;
import com.tormero.databinding.ActivityItemDashboardMvvmBindingImpl;
import com.tormero.databinding.ActivityKycAddressLastFourSsnBindingImpl;
import com.tormero.databinding.ActivityKycDobNameBindingImpl;
import com.tormero.databinding.ActivityKycFullSsnBindingImpl;
import com.tormero.databinding.ActivityMyAccountSectionedBindingImpl;
import com.tormero.databinding.ActivityMyOffersBottomWrapperBindingImpl;
import com.tormero.databinding.ActivityPaymentMethodEntryBindingImpl;
import com.tormero.databinding.ActivitySearchCategoriesBindingImpl;
import com.tormero.databinding.ActivitySellFasterBindingImpl;
import com.tormero.databinding.ActivitySettingsBindingImpl;
import com.tormero.databinding.ActivityUserDetailBindingImpl;
import com.tormero.databinding.AlertBarPromoteBindingImpl;
import com.tormero.databinding.BindableBoardCollaboratorCollapsedItemBindingImpl;
import com.tormero.databinding.BindableBoardCollaboratorItemBindingImpl;
import com.tormero.databinding.BindableBoardCollaboratorThumbnailItemBindingImpl;
import com.tormero.databinding.BindableBoardDetailItemBindingImpl;
import com.tormero.databinding.BindableBoardEditCollaboratorCollapsedItemBindingImpl;
import com.tormero.databinding.BindableBoardEditCollaboratorItemBindingImpl;
import com.tormero.databinding.BindableBoardItemBindingImpl;
import com.tormero.databinding.BindableBusinessHoursBindingImpl;
import com.tormero.databinding.BindableClickHeaderBindingImpl;
import com.tormero.databinding.BindableConnectionsBannerBindingImpl;
import com.tormero.databinding.BindableConnectionsManagementItemBindingImpl;
import com.tormero.databinding.BindableCreateBoardHeaderBindingImpl;
import com.tormero.databinding.BindableDiscussionThreadBindingImpl;
import com.tormero.databinding.BindableEmptyContentBindingImpl;
import com.tormero.databinding.BindableEmptyWithActionBindingImpl;
import com.tormero.databinding.BindableEmptyWithProfileIconBindingImpl;
import com.tormero.databinding.BindableFullscreenErrorViewBindingImpl;
import com.tormero.databinding.BindableInlineErrorViewBindingImpl;
import com.tormero.databinding.BindableItemRowBindingImpl;
import com.tormero.databinding.BindableLoadingViewBindingImpl;
import com.tormero.databinding.BindableMyOffersBuyingItemBindingImpl;
import com.tormero.databinding.BindableMyOffersSellingRowBindingImpl;
import com.tormero.databinding.BindableOuSelectionViewBindingImpl;
import com.tormero.databinding.BindableRatingAttributeBindingImpl;
import com.tormero.databinding.BindableTextFieldBindingImpl;
import com.tormero.databinding.BindableUserDetailsRowViewBindingImpl;
import com.tormero.databinding.BindableUserIdentityBadgeBindingImpl;
import com.tormero.databinding.BindableUserIdentityBadgeIconOnlyBindingImpl;
import com.tormero.databinding.FragmentBuyingBindingImpl;
import com.tormero.databinding.FragmentMyBoardListBindingImpl;
import com.tormero.databinding.FragmentSellingBindingImpl;
import com.tormero.databinding.FragmentUserDetailMyOfferBindingImpl;
import com.tormero.databinding.FragmentUserDetailProfileBindingImpl;
import com.tormero.databinding.TormeroSelectionViewBindingImpl;
import com.tormero.databinding.RowPromoFeatureBindedBindingImpl;
import com.tormero.databinding.SearchCategoriesGridItemBindingImpl;
import com.tormero.databinding.UserBasicProfileLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper instance answers for every layout listed here; for any other layout id its lookups
 * return null or 0, so that other mappers can handle it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ constant is a local number used only inside this class as a switch key. The
   * numbers run densely from 1 to 55, and 0 is never used, because SparseIntArray.get returns 0
   * for a key it does not hold and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYADDBANKINFO = 1;

  private static final int LAYOUT_ACTIVITYBOARDCOLLABORATOR = 2;

  private static final int LAYOUT_ACTIVITYBOARDDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBOARDEDIT = 4;

  private static final int LAYOUT_ACTIVITYBUYANDSHIP = 5;

  private static final int LAYOUT_ACTIVITYCONNECTIONSMANAGEMENT = 6;

  private static final int LAYOUT_ACTIVITYITEMDASHBOARDMVVM = 7;

  private static final int LAYOUT_ACTIVITYKYCADDRESSLASTFOURSSN = 8;

  private static final int LAYOUT_ACTIVITYKYCDOBNAME = 9;

  private static final int LAYOUT_ACTIVITYKYCFULLSSN = 10;

  private static final int LAYOUT_ACTIVITYMYACCOUNTSECTIONED = 11;

  private static final int LAYOUT_ACTIVITYMYOFFERSBOTTOMWRAPPER = 12;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODENTRY = 13;

  private static final int LAYOUT_ACTIVITYSEARCHCATEGORIES = 14;

  private static final int LAYOUT_ACTIVITYSELLFASTER = 15;

  private static final int LAYOUT_ACTIVITYSETTINGS = 16;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 17;

  /**
   * Only uniqueness and a value above zero matter for these numbers. Their order does not change
   * any lookup, but two layouts sharing a number would send both to whichever case comes first in
   * the switch.
   */
  private static final int LAYOUT_ALERTBARPROMOTE = 18;

  private static final int LAYOUT_BINDABLEBOARDCOLLABORATORCOLLAPSEDITEM = 19;

  private static final int LAYOUT_BINDABLEBOARDCOLLABORATORITEM = 20;

  private static final int LAYOUT_BINDABLEBOARDCOLLABORATORTHUMBNAILITEM = 21;

  private static final int LAYOUT_BINDABLEBOARDDETAILITEM = 22;

  private static final int LAYOUT_BINDABLEBOARDEDITCOLLABORATORCOLLAPSEDITEM = 23;

  private static final int LAYOUT_BINDABLEBOARDEDITCOLLABORATORITEM = 24;

  private static final int LAYOUT_BINDABLEBOARDITEM = 25;

  private static final int LAYOUT_BINDABLEBUSINESSHOURS = 26;

  private static final int LAYOUT_BINDABLECLICKHEADER = 27;

  private static final int LAYOUT_BINDABLECONNECTIONSBANNER = 28;

  private static final int LAYOUT_BINDABLECONNECTIONSMANAGEMENTITEM = 29;

  private static final int LAYOUT_BINDABLECREATEBOARDHEADER = 30;

  private static final int LAYOUT_BINDABLEDISCUSSIONTHREAD = 31;

  private static final int LAYOUT_BINDABLEEMPTYCONTENT = 32;

  private static final int LAYOUT_BINDABLEEMPTYWITHACTION = 33;

  private static final int LAYOUT_BINDABLEEMPTYWITHPROFILEICON = 34;

  private static final int LAYOUT_BINDABLEFULLSCREENERRORVIEW = 35;

  private static final int LAYOUT_BINDABLEINLINEERRORVIEW = 36;

  private static final int LAYOUT_BINDABLEITEMROW = 37;

  private static final int LAYOUT_BINDABLELOADINGVIEW = 38;

  private static final int LAYOUT_BINDABLEMYOFFERSBUYINGITEM = 39;

  private static final int LAYOUT_BINDABLEMYOFFERSSELLINGROW = 40;

  private static final int LAYOUT_BINDABLEOUSELECTIONVIEW = 41;

  private static final int LAYOUT_BINDABLERATINGATTRIBUTE = 42;

  private static final int LAYOUT_BINDABLETEXTFIELD = 43;

  private static final int LAYOUT_BINDABLEUSERDETAILSROWVIEW = 44;

  private static final int LAYOUT_BINDABLEUSERIDENTITYBADGE = 45;

  private static final int LAYOUT_BINDABLEUSERIDENTITYBADGEICONONLY = 46;

  /**
   * The fragment layouts follow the same scheme as the activity and bindable ones; nothing in the
   * lookup treats fragments, activities or list items differently.
   */
  private static final int LAYOUT_FRAGMENTBUYING = 47;

  private static final int LAYOUT_FRAGMENTMYBOARDLIST = 48;

  private static final int LAYOUT_FRAGMENTSELLING = 49;

  private static final int LAYOUT_FRAGMENTUSERDETAILMYOFFER = 50;

  private static final int LAYOUT_FRAGMENTUSERDETAILPROFILE = 51;

  private static final int LAYOUT_OFFERUPSELECTIONVIEW = 52;

  private static final int LAYOUT_ROWPROMOFEATUREBINDED = 53;

  private static final int LAYOUT_SEARCHCATEGORIESGRIDITEM = 54;

  private static final int LAYOUT_USERBASICPROFILELAYOUT = 55;

  /**
   * Maps a layout resource id to its local number. It starts with room for 55 entries, which
   * equals the puts below. Because the static block fills it when the class is initialized, it is
   * complete before any getDataBinder call can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs one resource id with one local number. If a put is missing, getDataBinder
    // returns null for that layout even when a switch case exists for it, because the lookup
    // yields 0 and the guard skips the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_add_bank_info, LAYOUT_ACTIVITYADDBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_board_collaborator, LAYOUT_ACTIVITYBOARDCOLLABORATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_board_detail, LAYOUT_ACTIVITYBOARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_board_edit, LAYOUT_ACTIVITYBOARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_buy_and_ship, LAYOUT_ACTIVITYBUYANDSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_connections_management, LAYOUT_ACTIVITYCONNECTIONSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_item_dashboard_mvvm, LAYOUT_ACTIVITYITEMDASHBOARDMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_kyc_address_last_four_ssn, LAYOUT_ACTIVITYKYCADDRESSLASTFOURSSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_kyc_dob_name, LAYOUT_ACTIVITYKYCDOBNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_kyc_full_ssn, LAYOUT_ACTIVITYKYCFULLSSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_my_account_sectioned, LAYOUT_ACTIVITYMYACCOUNTSECTIONED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_my_offers_bottom_wrapper, LAYOUT_ACTIVITYMYOFFERSBOTTOMWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_payment_method_entry, LAYOUT_ACTIVITYPAYMENTMETHODENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_search_categories, LAYOUT_ACTIVITYSEARCHCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_sell_faster, LAYOUT_ACTIVITYSELLFASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.alert_bar_promote, LAYOUT_ALERTBARPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_board_collaborator_collapsed_item, LAYOUT_BINDABLEBOARDCOLLABORATORCOLLAPSEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_board_collaborator_item, LAYOUT_BINDABLEBOARDCOLLABORATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_board_collaborator_thumbnail_item, LAYOUT_BINDABLEBOARDCOLLABORATORTHUMBNAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_board_detail_item, LAYOUT_BINDABLEBOARDDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_board_edit_collaborator_collapsed_item, LAYOUT_BINDABLEBOARDEDITCOLLABORATORCOLLAPSEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_board_edit_collaborator_item, LAYOUT_BINDABLEBOARDEDITCOLLABORATORITEM);
    // Resource ids come from the app's R class, so their actual values are only known at build
    // time. This table is what keeps the switch independent of those values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_board_item, LAYOUT_BINDABLEBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_business_hours, LAYOUT_BINDABLEBUSINESSHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_click_header, LAYOUT_BINDABLECLICKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_connections_banner, LAYOUT_BINDABLECONNECTIONSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_connections_management_item, LAYOUT_BINDABLECONNECTIONSMANAGEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_create_board_header, LAYOUT_BINDABLECREATEBOARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_discussion_thread, LAYOUT_BINDABLEDISCUSSIONTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_empty_content, LAYOUT_BINDABLEEMPTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_empty_with_action, LAYOUT_BINDABLEEMPTYWITHACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_empty_with_profile_icon, LAYOUT_BINDABLEEMPTYWITHPROFILEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_fullscreen_error_view, LAYOUT_BINDABLEFULLSCREENERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_inline_error_view, LAYOUT_BINDABLEINLINEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_item_row, LAYOUT_BINDABLEITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_loading_view, LAYOUT_BINDABLELOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_my_offers_buying_item, LAYOUT_BINDABLEMYOFFERSBUYINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_my_offers_selling_row, LAYOUT_BINDABLEMYOFFERSSELLINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_ou_selection_view, LAYOUT_BINDABLEOUSELECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_rating_attribute, LAYOUT_BINDABLERATINGATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_text_field, LAYOUT_BINDABLETEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_user_details_row_view, LAYOUT_BINDABLEUSERDETAILSROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_user_identity_badge, LAYOUT_BINDABLEUSERIDENTITYBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.bindable_user_identity_badge_icon_only, LAYOUT_BINDABLEUSERIDENTITYBADGEICONONLY);
    // The order of these puts does not matter. A second put for the same resource id would
    // overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.fragment_buying, LAYOUT_FRAGMENTBUYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.fragment_my_board_list, LAYOUT_FRAGMENTMYBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.fragment_selling, LAYOUT_FRAGMENTSELLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.fragment_user_detail_my_offer, LAYOUT_FRAGMENTUSERDETAILMYOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.fragment_user_detail_profile, LAYOUT_FRAGMENTUSERDETAILPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.tormero_selection_view, LAYOUT_OFFERUPSELECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.row_promo_feature_binded, LAYOUT_ROWPROMOFEATUREBINDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.search_categories_grid_item, LAYOUT_SEARCHCATEGORIESGRIDITEM);
    // The last put makes 55 entries, one for each LAYOUT_ constant above. The numbers 1 to 55 are
    // all present, so there is no gap that could read as "missing".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tormero.R.layout.user_basic_profile_layout, LAYOUT_USERBASICPROFILELAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the layout id is not
   * registered here, throws when a registered layout's root view has no tag or has the wrong tag,
   * and otherwise returns a new binding built on the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered id the lookup returns 0. For example, a layout without a put above
    // yields 0, so the method returns null at the end without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard has to come before the tag read, so that views from layouts this mapper does not
    // know are never required to carry a tag here.
    if(localizedLayoutId > 0) {
      // The tag on the root view is what shows which layout variant was inflated; it is compared
      // against a fixed string in each case below.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag can't be matched to a binding class, so
      // this fails at once instead of returning null, which callers would read as "not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so control reaches the return after the switch
      // only when a local number has no case. With the constants and puts as they are, that cannot
      // happen.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_add_bank_info maps to 1, so this case runs. A root tag
        // of "layout/activity_add_bank_info_0" returns a new ActivityAddBankInfoBindingImpl, and
        // any other tag value throws with that value in the message.
        case  LAYOUT_ACTIVITYADDBANKINFO: {
          // The comparison calls equals on the string literal, so a tag that is not a String
          // simply fails to match and leads to the exception below, rather than a cast error. The
          // match is exact and case-sensitive.
          if ("layout/activity_add_bank_info_0".equals(tag)) {
            return new ActivityAddBankInfoBindingImpl(component, view);
          }
          // The message includes the received tag so that a root view inflated from a different
          // layout, or carrying a different suffix, can be told apart from a missing mapping.
          throw new IllegalArgumentException("The tag for activity_add_bank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOARDCOLLABORATOR: {
          if ("layout/activity_board_collaborator_0".equals(tag)) {
            return new ActivityBoardCollaboratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_board_collaborator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOARDDETAIL: {
          if ("layout/activity_board_detail_0".equals(tag)) {
            return new ActivityBoardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_board_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOARDEDIT: {
          if ("layout/activity_board_edit_0".equals(tag)) {
            return new ActivityBoardEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_board_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYANDSHIP: {
          if ("layout/activity_buy_and_ship_0".equals(tag)) {
            return new ActivityBuyAndShipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_and_ship is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTIONSMANAGEMENT: {
          if ("layout/activity_connections_management_0".equals(tag)) {
            return new ActivityConnectionsManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connections_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMDASHBOARDMVVM: {
          if ("layout/activity_item_dashboard_mvvm_0".equals(tag)) {
            return new ActivityItemDashboardMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_dashboard_mvvm is invalid. Received: " + tag);
        }
        // The three layouts in the following cases follow exactly the same check-then-construct
        // pattern; their view content plays no part in the mapping.
        case  LAYOUT_ACTIVITYKYCADDRESSLASTFOURSSN: {
          if ("layout/activity_kyc_address_last_four_ssn_0".equals(tag)) {
            return new ActivityKycAddressLastFourSsnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_address_last_four_ssn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCDOBNAME: {
          if ("layout/activity_kyc_dob_name_0".equals(tag)) {
            return new ActivityKycDobNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_dob_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCFULLSSN: {
          if ("layout/activity_kyc_full_ssn_0".equals(tag)) {
            return new ActivityKycFullSsnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_full_ssn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNTSECTIONED: {
          if ("layout/activity_my_account_sectioned_0".equals(tag)) {
            return new ActivityMyAccountSectionedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account_sectioned is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYOFFERSBOTTOMWRAPPER: {
          if ("layout/activity_my_offers_bottom_wrapper_0".equals(tag)) {
            return new ActivityMyOffersBottomWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_offers_bottom_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHODENTRY: {
          if ("layout/activity_payment_method_entry_0".equals(tag)) {
            return new ActivityPaymentMethodEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_method_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCATEGORIES: {
          if ("layout/activity_search_categories_0".equals(tag)) {
            return new ActivitySearchCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLFASTER: {
          if ("layout/activity_sell_faster_0".equals(tag)) {
            return new ActivitySellFasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sell_faster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTBARPROMOTE: {
          if ("layout/alert_bar_promote_0".equals(tag)) {
            return new AlertBarPromoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_bar_promote is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEBOARDCOLLABORATORCOLLAPSEDITEM: {
          if ("layout/bindable_board_collaborator_collapsed_item_0".equals(tag)) {
            return new BindableBoardCollaboratorCollapsedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_board_collaborator_collapsed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEBOARDCOLLABORATORITEM: {
          if ("layout/bindable_board_collaborator_item_0".equals(tag)) {
            return new BindableBoardCollaboratorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_board_collaborator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEBOARDCOLLABORATORTHUMBNAILITEM: {
          if ("layout/bindable_board_collaborator_thumbnail_item_0".equals(tag)) {
            return new BindableBoardCollaboratorThumbnailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_board_collaborator_thumbnail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEBOARDDETAILITEM: {
          if ("layout/bindable_board_detail_item_0".equals(tag)) {
            return new BindableBoardDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_board_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEBOARDEDITCOLLABORATORCOLLAPSEDITEM: {
          if ("layout/bindable_board_edit_collaborator_collapsed_item_0".equals(tag)) {
            return new BindableBoardEditCollaboratorCollapsedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_board_edit_collaborator_collapsed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEBOARDEDITCOLLABORATORITEM: {
          if ("layout/bindable_board_edit_collaborator_item_0".equals(tag)) {
            return new BindableBoardEditCollaboratorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_board_edit_collaborator_item is invalid. Received: " + tag);
        }
        // Board layouts are split across several similar names (item, detail item, collaborator
        // item and so on). Each needs its own constant, put, case and tag entry, because the
        // lookup never matches on a prefix.
        case  LAYOUT_BINDABLEBOARDITEM: {
          if ("layout/bindable_board_item_0".equals(tag)) {
            return new BindableBoardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_board_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEBUSINESSHOURS: {
          if ("layout/bindable_business_hours_0".equals(tag)) {
            return new BindableBusinessHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_business_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLECLICKHEADER: {
          if ("layout/bindable_click_header_0".equals(tag)) {
            return new BindableClickHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_click_header is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLECONNECTIONSBANNER: {
          if ("layout/bindable_connections_banner_0".equals(tag)) {
            return new BindableConnectionsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_connections_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLECONNECTIONSMANAGEMENTITEM: {
          if ("layout/bindable_connections_management_item_0".equals(tag)) {
            return new BindableConnectionsManagementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_connections_management_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLECREATEBOARDHEADER: {
          if ("layout/bindable_create_board_header_0".equals(tag)) {
            return new BindableCreateBoardHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_create_board_header is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEDISCUSSIONTHREAD: {
          if ("layout/bindable_discussion_thread_0".equals(tag)) {
            return new BindableDiscussionThreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_discussion_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEEMPTYCONTENT: {
          if ("layout/bindable_empty_content_0".equals(tag)) {
            return new BindableEmptyContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_empty_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEEMPTYWITHACTION: {
          if ("layout/bindable_empty_with_action_0".equals(tag)) {
            return new BindableEmptyWithActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_empty_with_action is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEEMPTYWITHPROFILEICON: {
          if ("layout/bindable_empty_with_profile_icon_0".equals(tag)) {
            return new BindableEmptyWithProfileIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_empty_with_profile_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEFULLSCREENERRORVIEW: {
          if ("layout/bindable_fullscreen_error_view_0".equals(tag)) {
            return new BindableFullscreenErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_fullscreen_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEINLINEERRORVIEW: {
          if ("layout/bindable_inline_error_view_0".equals(tag)) {
            return new BindableInlineErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_inline_error_view is invalid. Received: " + tag);
        }
        // Worked example: R.layout.bindable_item_row maps to 37. A root tag of
        // "layout/bindable_item_row_0" builds a BindableItemRowBindingImpl, while
        // "layout/bindable_item_row_1" throws IllegalArgumentException naming bindable_item_row
        // and the received tag.
        case  LAYOUT_BINDABLEITEMROW: {
          if ("layout/bindable_item_row_0".equals(tag)) {
            return new BindableItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLELOADINGVIEW: {
          if ("layout/bindable_loading_view_0".equals(tag)) {
            return new BindableLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEMYOFFERSBUYINGITEM: {
          if ("layout/bindable_my_offers_buying_item_0".equals(tag)) {
            return new BindableMyOffersBuyingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_my_offers_buying_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEMYOFFERSSELLINGROW: {
          if ("layout/bindable_my_offers_selling_row_0".equals(tag)) {
            return new BindableMyOffersSellingRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_my_offers_selling_row is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEOUSELECTIONVIEW: {
          if ("layout/bindable_ou_selection_view_0".equals(tag)) {
            return new BindableOuSelectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_ou_selection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLERATINGATTRIBUTE: {
          if ("layout/bindable_rating_attribute_0".equals(tag)) {
            return new BindableRatingAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_rating_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLETEXTFIELD: {
          if ("layout/bindable_text_field_0".equals(tag)) {
            return new BindableTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEUSERDETAILSROWVIEW: {
          if ("layout/bindable_user_details_row_view_0".equals(tag)) {
            return new BindableUserDetailsRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_user_details_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEUSERIDENTITYBADGE: {
          if ("layout/bindable_user_identity_badge_0".equals(tag)) {
            return new BindableUserIdentityBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_user_identity_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDABLEUSERIDENTITYBADGEICONONLY: {
          if ("layout/bindable_user_identity_badge_icon_only_0".equals(tag)) {
            return new BindableUserIdentityBadgeIconOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bindable_user_identity_badge_icon_only is invalid. Received: " + tag);
        }
        // The fragment cases need the same root tag form as the others. A fragment view inflated
        // from one of these layouts but bound through a different layout id would fail the tag
        // check in that other case.
        case  LAYOUT_FRAGMENTBUYING: {
          if ("layout/fragment_buying_0".equals(tag)) {
            return new FragmentBuyingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buying is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBOARDLIST: {
          if ("layout/fragment_my_board_list_0".equals(tag)) {
            return new FragmentMyBoardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_board_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLING: {
          if ("layout/fragment_selling_0".equals(tag)) {
            return new FragmentSellingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAILMYOFFER: {
          if ("layout/fragment_user_detail_my_offer_0".equals(tag)) {
            return new FragmentUserDetailMyOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_detail_my_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAILPROFILE: {
          if ("layout/fragment_user_detail_profile_0".equals(tag)) {
            return new FragmentUserDetailProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_detail_profile is invalid. Received: " + tag);
        }
        // The string checked here and the binding class built here must stay paired with the
        // resource id given to this constant's put. The constant's own name does not take part in
        // the match.
        case  LAYOUT_OFFERUPSELECTIONVIEW: {
          if ("layout/tormero_selection_view_0".equals(tag)) {
            return new TormeroSelectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tormero_selection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROMOFEATUREBINDED: {
          if ("layout/row_promo_feature_binded_0".equals(tag)) {
            return new RowPromoFeatureBindedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_promo_feature_binded is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCATEGORIESGRIDITEM: {
          if ("layout/search_categories_grid_item_0".equals(tag)) {
            return new SearchCategoriesGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_categories_grid_item is invalid. Received: " + tag);
        }
        // The last case. The switch has no default, so a local number without a case falls through
        // to the null return.
        case  LAYOUT_USERBASICPROFILELAYOUT: {
          if ("layout/user_basic_profile_layout_0".equals(tag)) {
            return new UserBasicProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_basic_profile_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not registered in INTERNAL_LAYOUT_ID_LOOKUP. Returning null lets
    // the library try the mappers from collectDependencies.
    return null;
  }

  /**
   * The multi-root variant, used when a layout's content is a set of sibling views rather than one
   * root. It keeps the same null and exception rules as the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so a layout registered there passes this
    // guard too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a registered layout with an untagged first view fails
        // loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a registered layout whose first view has a tag, control
      // passes straight through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Null tells the caller that this mapper built no multi-root binding for the given layout id.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the layout resource id. It returns 0 when the tag is
   * null or unknown, matching the "0 means absent" rule used for local numbers.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so HashMap.get never sees a null key from
    // this path.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The map is therefore built on
    // the first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag gives 0 instead of a
    // NullPointerException. For example, "layout/bindable_text_field_0" returns
    // R.layout.bindable_text_field.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric property id, or null for an id with no entry, since
   * SparseArray.get returns null for a missing key. For example, 4 returns "viewmodel" and 12
   * returns "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup here is what triggers its static block on first use; later calls only
    // read the filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the library should also consult for layouts and ids this one does not
   * know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new list is built on every call, so callers
    // may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper for the library's base adapters is included here, so that its layouts and
    // property ids resolve alongside this app's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from numeric property id to property name. Keeping it in a nested static class
   * means it is filled only on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 16 with no gaps; any id outside that range maps to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is tied to "_all", which is the name for id 0 in the data binding library.
      sKeys.put(0, "_all");
      sKeys.put(1, "footerData");
      sKeys.put(2, "businessViewModel");
      sKeys.put(3, "boardCollaboratorViewModel");
      // "viewmodel" (4) and "viewModel" (12) are separate entries with separate ids, because names
      // differ by case. Code that uses one name can't reach the other's id.
      sKeys.put(4, "viewmodel");
      sKeys.put(5, "constructedBinding");
      // Generic names such as "data", "bindableData" and "binding" each have their own id. Layouts
      // that declare the same variable name share that id.
      sKeys.put(6, "data");
      sKeys.put(7, "boardDetailViewModel");
      sKeys.put(8, "bindableData");
      sKeys.put(9, "binding");
      sKeys.put(10, "promosViewModel");
      sKeys.put(11, "verifyViewModel");
      // A lookup returns exactly the string stored here, including its case, so callers comparing
      // names must match the case used in this table.
      sKeys.put(12, "viewModel");
      sKeys.put(13, "userBasicInfoViewModel");
      sKeys.put(14, "profileViewModel");
      sKeys.put(15, "itemViewModel");
      // The last entry. The array now holds 17 names, one for each id from 0 to 16.
      sKeys.put(16, "discussionsViewModel");
    }
  }

  /**
   * Holds the table from root tag string to layout resource id used by getLayoutId. It is the
   * inverse of the tag checks in getDataBinder combined with INTERNAL_LAYOUT_ID_LOOKUP, and is
   * filled lazily when first accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are compared with String.equals, so lookups must use the exact tag text, including the
     * "layout/" prefix and the "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key here must equal, character for character, the string its layout's case checks in
      // getDataBinder. If the two differ, getLayoutId and getDataBinder disagree about which tags
      // belong to that layout.
      sKeys.put("layout/activity_add_bank_info_0", com.tormero.R.layout.activity_add_bank_info);
      sKeys.put("layout/activity_board_collaborator_0", com.tormero.R.layout.activity_board_collaborator);
      sKeys.put("layout/activity_board_detail_0", com.tormero.R.layout.activity_board_detail);
      sKeys.put("layout/activity_board_edit_0", com.tormero.R.layout.activity_board_edit);
      sKeys.put("layout/activity_buy_and_ship_0", com.tormero.R.layout.activity_buy_and_ship);
      sKeys.put("layout/activity_connections_management_0", com.tormero.R.layout.activity_connections_management);
      sKeys.put("layout/activity_item_dashboard_mvvm_0", com.tormero.R.layout.activity_item_dashboard_mvvm);
      sKeys.put("layout/activity_kyc_address_last_four_ssn_0", com.tormero.R.layout.activity_kyc_address_last_four_ssn);
      sKeys.put("layout/activity_kyc_dob_name_0", com.tormero.R.layout.activity_kyc_dob_name);
      sKeys.put("layout/activity_kyc_full_ssn_0", com.tormero.R.layout.activity_kyc_full_ssn);
      sKeys.put("layout/activity_my_account_sectioned_0", com.tormero.R.layout.activity_my_account_sectioned);
      sKeys.put("layout/activity_my_offers_bottom_wrapper_0", com.tormero.R.layout.activity_my_offers_bottom_wrapper);
      sKeys.put("layout/activity_payment_method_entry_0", com.tormero.R.layout.activity_payment_method_entry);
      sKeys.put("layout/activity_search_categories_0", com.tormero.R.layout.activity_search_categories);
      sKeys.put("layout/activity_sell_faster_0", com.tormero.R.layout.activity_sell_faster);
      sKeys.put("layout/activity_settings_0", com.tormero.R.layout.activity_settings);
      sKeys.put("layout/activity_user_detail_0", com.tormero.R.layout.activity_user_detail);
      sKeys.put("layout/alert_bar_promote_0", com.tormero.R.layout.alert_bar_promote);
      sKeys.put("layout/bindable_board_collaborator_collapsed_item_0", com.tormero.R.layout.bindable_board_collaborator_collapsed_item);
      sKeys.put("layout/bindable_board_collaborator_item_0", com.tormero.R.layout.bindable_board_collaborator_item);
      sKeys.put("layout/bindable_board_collaborator_thumbnail_item_0", com.tormero.R.layout.bindable_board_collaborator_thumbnail_item);
      sKeys.put("layout/bindable_board_detail_item_0", com.tormero.R.layout.bindable_board_detail_item);
      sKeys.put("layout/bindable_board_edit_collaborator_collapsed_item_0", com.tormero.R.layout.bindable_board_edit_collaborator_collapsed_item);
      sKeys.put("layout/bindable_board_edit_collaborator_item_0", com.tormero.R.layout.bindable_board_edit_collaborator_item);
      // Each value is the same R.layout constant used in that layout's INTERNAL_LAYOUT_ID_LOOKUP
      // put. This keeps the tag lookup and the resource id lookup tied to one resource.
      sKeys.put("layout/bindable_board_item_0", com.tormero.R.layout.bindable_board_item);
      sKeys.put("layout/bindable_business_hours_0", com.tormero.R.layout.bindable_business_hours);
      sKeys.put("layout/bindable_click_header_0", com.tormero.R.layout.bindable_click_header);
      sKeys.put("layout/bindable_connections_banner_0", com.tormero.R.layout.bindable_connections_banner);
      sKeys.put("layout/bindable_connections_management_item_0", com.tormero.R.layout.bindable_connections_management_item);
      sKeys.put("layout/bindable_create_board_header_0", com.tormero.R.layout.bindable_create_board_header);
      sKeys.put("layout/bindable_discussion_thread_0", com.tormero.R.layout.bindable_discussion_thread);
      sKeys.put("layout/bindable_empty_content_0", com.tormero.R.layout.bindable_empty_content);
      sKeys.put("layout/bindable_empty_with_action_0", com.tormero.R.layout.bindable_empty_with_action);
      sKeys.put("layout/bindable_empty_with_profile_icon_0", com.tormero.R.layout.bindable_empty_with_profile_icon);
      sKeys.put("layout/bindable_fullscreen_error_view_0", com.tormero.R.layout.bindable_fullscreen_error_view);
      sKeys.put("layout/bindable_inline_error_view_0", com.tormero.R.layout.bindable_inline_error_view);
      sKeys.put("layout/bindable_item_row_0", com.tormero.R.layout.bindable_item_row);
      sKeys.put("layout/bindable_loading_view_0", com.tormero.R.layout.bindable_loading_view);
      sKeys.put("layout/bindable_my_offers_buying_item_0", com.tormero.R.layout.bindable_my_offers_buying_item);
      sKeys.put("layout/bindable_my_offers_selling_row_0", com.tormero.R.layout.bindable_my_offers_selling_row);
      sKeys.put("layout/bindable_ou_selection_view_0", com.tormero.R.layout.bindable_ou_selection_view);
      sKeys.put("layout/bindable_rating_attribute_0", com.tormero.R.layout.bindable_rating_attribute);
      sKeys.put("layout/bindable_text_field_0", com.tormero.R.layout.bindable_text_field);
      sKeys.put("layout/bindable_user_details_row_view_0", com.tormero.R.layout.bindable_user_details_row_view);
      sKeys.put("layout/bindable_user_identity_badge_0", com.tormero.R.layout.bindable_user_identity_badge);
      sKeys.put("layout/bindable_user_identity_badge_icon_only_0", com.tormero.R.layout.bindable_user_identity_badge_icon_only);
      // The fragment tags use the same prefix and suffix form as the activity and bindable tags,
      // so getLayoutId needs no special handling for them.
      sKeys.put("layout/fragment_buying_0", com.tormero.R.layout.fragment_buying);
      sKeys.put("layout/fragment_my_board_list_0", com.tormero.R.layout.fragment_my_board_list);
      sKeys.put("layout/fragment_selling_0", com.tormero.R.layout.fragment_selling);
      sKeys.put("layout/fragment_user_detail_my_offer_0", com.tormero.R.layout.fragment_user_detail_my_offer);
      sKeys.put("layout/fragment_user_detail_profile_0", com.tormero.R.layout.fragment_user_detail_profile);
      // This tag and R.layout.tormero_selection_view pair up in the same way as the put and the
      // switch case for that resource. Only the three must agree; the constant's name does not
      // matter.
      sKeys.put("layout/tormero_selection_view_0", com.tormero.R.layout.tormero_selection_view);
      sKeys.put("layout/row_promo_feature_binded_0", com.tormero.R.layout.row_promo_feature_binded);
      sKeys.put("layout/search_categories_grid_item_0", com.tormero.R.layout.search_categories_grid_item);
      // The last of 55 keys, one per registered layout. A tag missing from this map makes
      // getLayoutId return 0 even though getDataBinder still accepts that tag.
      sKeys.put("layout/user_basic_profile_layout_0", com.tormero.R.layout.user_basic_profile_layout);
    }
  }
}
