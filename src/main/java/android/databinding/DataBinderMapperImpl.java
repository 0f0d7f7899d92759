/*
 * Turns a layout resource id and a tagged root view into the typed data-binding object for that
 * layout, for the Android Data Binding library. getDataBinder checks the id against a static table
 * of tag strings and layout ids, then requires the view's tag to equal the expected
 * "layout/<name>_0" string before it builds the matching binding class. Ids outside the table give
 * null, and a missing or mismatched tag throws. getLayoutId does the reverse lookup from tag to
 * layout id, with 0 for unknown tags, and convertBrIdToString turns a small variable id into its
 * name. Both tables sit in static nested holder classes that are filled once and only read
 * afterwards, so the mapper keeps no instance state.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcChangeNameBinding;
import cn.com.elromex.newenergy.databinding.AcChargingBinding;
import cn.com.elromex.newenergy.databinding.AcChargingOrderDetailBinding;
import cn.com.elromex.newenergy.databinding.AcChargingPileDetailBinding;
import cn.com.elromex.newenergy.databinding.AcElectricityPricesDetailBinding;
import cn.com.elromex.newenergy.databinding.AcEndChargingBinding;
import cn.com.elromex.newenergy.databinding.AcGeneratedBillsBinding;
import cn.com.elromex.newenergy.databinding.AcIncomeOrSpendingDetailBinding;
import cn.com.elromex.newenergy.databinding.AcMyOrderBinding;
import cn.com.elromex.newenergy.databinding.AcOperatorInfoBinding;
import cn.com.elromex.newenergy.databinding.AcScanerCodeBinding;
import cn.com.elromex.newenergy.databinding.AcUpdataAppDialogBinding;
import cn.com.elromex.newenergy.databinding.ActivityAboutUsBinding;
import cn.com.elromex.newenergy.databinding.ActivityAddVehicleBinding;
import cn.com.elromex.newenergy.databinding.ActivityAfterSalesServiceBinding;
import cn.com.elromex.newenergy.databinding.ActivityBalanceBinding;
import cn.com.elromex.newenergy.databinding.ActivityBaseBinding;
import cn.com.elromex.newenergy.databinding.ActivityChangePasswordBinding;
import cn.com.elromex.newenergy.databinding.ActivityChargingStationsDetailsBinding;
import cn.com.elromex.newenergy.databinding.ActivityCommentsBinding;
import cn.com.elromex.newenergy.databinding.ActivityElectricityFeeDetailBinding;
import cn.com.elromex.newenergy.databinding.ActivityFeedbackBinding;
import cn.com.elromex.newenergy.databinding.ActivityHomeDialogBinding;
import cn.com.elromex.newenergy.databinding.ActivityInviteFriendsBinding;
import cn.com.elromex.newenergy.databinding.ActivityLoadingBinding;
import cn.com.elromex.newenergy.databinding.ActivityLoginBinding;
import cn.com.elromex.newenergy.databinding.ActivityMainBinding;
import cn.com.elromex.newenergy.databinding.ActivityMyAccountBinding;
import cn.com.elromex.newenergy.databinding.ActivityMyInfoBinding;
import cn.com.elromex.newenergy.databinding.ActivityMyIntegralBinding;
import cn.com.elromex.newenergy.databinding.ActivityMyVehicleBinding;
import cn.com.elromex.newenergy.databinding.ActivityRegisterBinding;
import cn.com.elromex.newenergy.databinding.ActivitySetBinding;
import cn.com.elromex.newenergy.databinding.ActivityTopUpBinding;
import cn.com.elromex.newenergy.databinding.ActivityTrackBinding;
import cn.com.elromex.newenergy.databinding.ActivityTripBinding;
import cn.com.elromex.newenergy.databinding.ActivityUserAgreementBinding;
import cn.com.elromex.newenergy.databinding.ActivityVehicleCheckupBinding;
import cn.com.elromex.newenergy.databinding.ActivityVehiclePositionBinding;
import cn.com.elromex.newenergy.databinding.ActivityViolationListBinding;
import cn.com.elromex.newenergy.databinding.ActivityViolationQueryBinding;
import cn.com.elromex.newenergy.databinding.FragmentAccountPwdLoginBinding;
import cn.com.elromex.newenergy.databinding.FragmentBaseBinding;
import cn.com.elromex.newenergy.databinding.FragmentChargingPileListBinding;
import cn.com.elromex.newenergy.databinding.FragmentChargingStationsDetailsBinding;
import cn.com.elromex.newenergy.databinding.FragmentCommunityBinding;
import cn.com.elromex.newenergy.databinding.FragmentHomeBinding;
import cn.com.elromex.newenergy.databinding.FragmentHomeListBinding;
import cn.com.elromex.newenergy.databinding.FragmentHomeMapBinding;
import cn.com.elromex.newenergy.databinding.FragmentLoadingLastBinding;
import cn.com.elromex.newenergy.databinding.FragmentMobilePhoneLoginBinding;
import cn.com.elromex.newenergy.databinding.FragmentMyBinding;
import cn.com.elromex.newenergy.databinding.FragmentOrderBinding;
import cn.com.elromex.newenergy.databinding.FragmentRecordsBinding;
import cn.com.elromex.newenergy.databinding.FragmentServiceBinding;
import cn.com.elromex.newenergy.databinding.ItemAfterSalesServiceBinding;
import cn.com.elromex.newenergy.databinding.ItemBalanceDetailBinding;
import cn.com.elromex.newenergy.databinding.ItemChargingPileBinding;
import cn.com.elromex.newenergy.databinding.ItemChargingStationBinding;
import cn.com.elromex.newenergy.databinding.ItemElectricityFeeBinding;
import cn.com.elromex.newenergy.databinding.ItemMyVehicleBinding;
import cn.com.elromex.newenergy.databinding.ItemOrderBinding;
import cn.com.elromex.newenergy.databinding.ItemTripBinding;
import cn.com.elromex.newenergy.databinding.ItemTripHeadBinding;
import cn.com.elromex.newenergy.databinding.ItemVehicleCheckupBinding;
import cn.com.elromex.newenergy.databinding.LayoutChargingPileInfoBinding;
import cn.com.elromex.newenergy.databinding.LayoutToolbarBinding;

/**
 * Has no fields of its own, so every instance gives the same answers. All lookups go through the
 * two static holder classes at the bottom of the class.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up, because both lookup tables are static and fill themselves the first time
   * they are touched.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Has three possible outcomes: a new binding object, null, or an exception. Membership is tested
   * with HashMap.containsValue, which walks every value in the tag table rather than hashing, so
   * each call costs a scan over all entries before the switch runs. A fresh binding object is
   * built on every successful call. Nothing is cached, so two calls with the same view give two
   * distinct bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Only layouts known to this mapper require a tag; anything else yields null.
    if(InnerLayoutIdLookup.sKeys.containsValue(layoutId)) {
      // The tag is read from the root view passed in. The layout id says which binding class is
      // wanted, and the tag confirms that this view really was inflated from that layout.
      final Object tag = view.getTag();
      // This check comes after the membership test, so an untagged view for a layout outside the
      // table still yields null rather than an exception. A null tag for a known layout is treated
      // as a hard error because no binding can be matched to it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so control never falls through from one case into the
      // next. The case labels are the same layout constants stored as values in
      // InnerLayoutIdLookup.
      switch(layoutId) {
        // Worked example: layoutId is R.layout.ac_change_name and the tag is
        // "layout/ac_change_name_0", so an AcChangeNameBinding wrapping the view is returned. If
        // the tag were "layout/ac_change_name_1", the comparison below fails and the
        // IllegalArgumentException is thrown instead.
        case  R.layout.ac_change_name: {
          // The comparison is called on the string literal. A tag that is not a String, such as an
          // Integer, therefore compares unequal and leads to the exception rather than a
          // ClassCastException.
          if ("layout/ac_change_name_0".equals(tag)) {
            return new AcChangeNameBinding(bindingComponent, view);
          }
          // The message concatenates the tag, which calls its toString. A non-String tag object
          // shows up in the message in its own printed form.
          throw new IllegalArgumentException("The tag for ac_change_name is invalid. Received: " + tag);
        }
        case  R.layout.ac_charging: {
          if ("layout/ac_charging_0".equals(tag)) {
            return new AcChargingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_charging is invalid. Received: " + tag);
        }
        case  R.layout.ac_charging_order_detail: {
          if ("layout/ac_charging_order_detail_0".equals(tag)) {
            return new AcChargingOrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_charging_order_detail is invalid. Received: " + tag);
        }
        case  R.layout.ac_charging_pile_detail: {
          if ("layout/ac_charging_pile_detail_0".equals(tag)) {
            return new AcChargingPileDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_charging_pile_detail is invalid. Received: " + tag);
        }
        case  R.layout.ac_electricity_prices_detail: {
          if ("layout/ac_electricity_prices_detail_0".equals(tag)) {
            return new AcElectricityPricesDetailBinding(bindingComponent, view);
          }
          // The match is exact and case-sensitive. A tag such as
          // "Layout/ac_electricity_prices_detail_0", or one with a trailing space, lands here.
          throw new IllegalArgumentException("The tag for ac_electricity_prices_detail is invalid. Received: " + tag);
        }
        case  R.layout.ac_end_charging: {
          if ("layout/ac_end_charging_0".equals(tag)) {
            return new AcEndChargingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_end_charging is invalid. Received: " + tag);
        }
        case  R.layout.ac_generated_bills: {
          if ("layout/ac_generated_bills_0".equals(tag)) {
            return new AcGeneratedBillsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_generated_bills is invalid. Received: " + tag);
        }
        case  R.layout.ac_income_or_spending_detail: {
          if ("layout/ac_income_or_spending_detail_0".equals(tag)) {
            return new AcIncomeOrSpendingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_income_or_spending_detail is invalid. Received: " + tag);
        }
        case  R.layout.ac_my_order: {
          if ("layout/ac_my_order_0".equals(tag)) {
            return new AcMyOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_order is invalid. Received: " + tag);
        }
        case  R.layout.ac_operator_info: {
          if ("layout/ac_operator_info_0".equals(tag)) {
            return new AcOperatorInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_operator_info is invalid. Received: " + tag);
        }
        case  R.layout.ac_scaner_code: {
          if ("layout/ac_scaner_code_0".equals(tag)) {
            return new AcScanerCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_scaner_code is invalid. Received: " + tag);
        }
        case  R.layout.ac_updata_app_dialog: {
          if ("layout/ac_updata_app_dialog_0".equals(tag)) {
            return new AcUpdataAppDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ac_updata_app_dialog is invalid. Received: " + tag);
        }
        case  R.layout.activity_about_us: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  R.layout.activity_add_vehicle: {
          if ("layout/activity_add_vehicle_0".equals(tag)) {
            return new ActivityAddVehicleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_vehicle is invalid. Received: " + tag);
        }
        case  R.layout.activity_after_sales_service: {
          if ("layout/activity_after_sales_service_0".equals(tag)) {
            return new ActivityAfterSalesServiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sales_service is invalid. Received: " + tag);
        }
        case  R.layout.activity_balance: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        // Works like every other case. The layout id picks the case, and only the one tag string
        // listed here is accepted for it.
        case  R.layout.activity_base: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  R.layout.activity_change_password: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  R.layout.activity_charging_stations_details: {
          if ("layout/activity_charging_stations_details_0".equals(tag)) {
            return new ActivityChargingStationsDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_charging_stations_details is invalid. Received: " + tag);
        }
        case  R.layout.activity_comments: {
          if ("layout/activity_comments_0".equals(tag)) {
            return new ActivityCommentsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        case  R.layout.activity_electricity_fee_detail: {
          if ("layout/activity_electricity_fee_detail_0".equals(tag)) {
            return new ActivityElectricityFeeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_electricity_fee_detail is invalid. Received: " + tag);
        }
        case  R.layout.activity_feedback: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  R.layout.activity_home_dialog: {
          if ("layout/activity_home_dialog_0".equals(tag)) {
            return new ActivityHomeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_dialog is invalid. Received: " + tag);
        }
        case  R.layout.activity_invite_friends: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new ActivityInviteFriendsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  R.layout.activity_loading: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  R.layout.activity_login: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Example: a root view tagged "layout/activity_login_0" but passed with
        // R.layout.activity_main reaches this case and throws. The tag has to agree with the id
        // given, not with any known layout.
        case  R.layout.activity_main: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_account: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_info: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_integral: {
          if ("layout/activity_my_integral_0".equals(tag)) {
            return new ActivityMyIntegralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_integral is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_vehicle: {
          if ("layout/activity_my_vehicle_0".equals(tag)) {
            return new ActivityMyVehicleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vehicle is invalid. Received: " + tag);
        }
        case  R.layout.activity_register: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  R.layout.activity_set: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  R.layout.activity_top_up: {
          if ("layout/activity_top_up_0".equals(tag)) {
            return new ActivityTopUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up is invalid. Received: " + tag);
        }
        case  R.layout.activity_track: {
          if ("layout/activity_track_0".equals(tag)) {
            return new ActivityTrackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
        }
        case  R.layout.activity_trip: {
          if ("layout/activity_trip_0".equals(tag)) {
            return new ActivityTripBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip is invalid. Received: " + tag);
        }
        case  R.layout.activity_user_agreement: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  R.layout.activity_vehicle_checkup: {
          if ("layout/activity_vehicle_checkup_0".equals(tag)) {
            return new ActivityVehicleCheckupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_checkup is invalid. Received: " + tag);
        }
        case  R.layout.activity_vehicle_position: {
          if ("layout/activity_vehicle_position_0".equals(tag)) {
            return new ActivityVehiclePositionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_position is invalid. Received: " + tag);
        }
        case  R.layout.activity_violation_list: {
          if ("layout/activity_violation_list_0".equals(tag)) {
            return new ActivityViolationListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_violation_list is invalid. Received: " + tag);
        }
        case  R.layout.activity_violation_query: {
          if ("layout/activity_violation_query_0".equals(tag)) {
            return new ActivityViolationQueryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_violation_query is invalid. Received: " + tag);
        }
        // The binding constructor receives the same DataBindingComponent the caller passed in,
        // unchanged. This method does no checking of that argument itself.
        case  R.layout.fragment_account_pwd_login: {
          if ("layout/fragment_account_pwd_login_0".equals(tag)) {
            return new FragmentAccountPwdLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_pwd_login is invalid. Received: " + tag);
        }
        case  R.layout.fragment_base: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  R.layout.fragment_charging_pile_list: {
          if ("layout/fragment_charging_pile_list_0".equals(tag)) {
            return new FragmentChargingPileListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_pile_list is invalid. Received: " + tag);
        }
        case  R.layout.fragment_charging_stations_details: {
          if ("layout/fragment_charging_stations_details_0".equals(tag)) {
            return new FragmentChargingStationsDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_stations_details is invalid. Received: " + tag);
        }
        case  R.layout.fragment_community: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  R.layout.fragment_home: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  R.layout.fragment_home_list: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new FragmentHomeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case  R.layout.fragment_home_map: {
          if ("layout/fragment_home_map_0".equals(tag)) {
            return new FragmentHomeMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_map is invalid. Received: " + tag);
        }
        case  R.layout.fragment_loading_last: {
          if ("layout/fragment_loading_last_0".equals(tag)) {
            return new FragmentLoadingLastBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_last is invalid. Received: " + tag);
        }
        case  R.layout.fragment_mobile_phone_login: {
          if ("layout/fragment_mobile_phone_login_0".equals(tag)) {
            return new FragmentMobilePhoneLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_phone_login is invalid. Received: " + tag);
        }
        case  R.layout.fragment_my: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  R.layout.fragment_order: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  R.layout.fragment_records: {
          if ("layout/fragment_records_0".equals(tag)) {
            return new FragmentRecordsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_records is invalid. Received: " + tag);
        }
        case  R.layout.fragment_service: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        // Tags are compared against literals written inline in each case. The table keys are not
        // consulted here, so a key renamed in the table must be renamed in this literal too, or a
        // valid view would throw.
        case  R.layout.item_after_sales_service: {
          if ("layout/item_after_sales_service_0".equals(tag)) {
            return new ItemAfterSalesServiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_after_sales_service is invalid. Received: " + tag);
        }
        case  R.layout.item_balance_detail: {
          if ("layout/item_balance_detail_0".equals(tag)) {
            return new ItemBalanceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_balance_detail is invalid. Received: " + tag);
        }
        case  R.layout.item_charging_pile: {
          if ("layout/item_charging_pile_0".equals(tag)) {
            return new ItemChargingPileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_charging_pile is invalid. Received: " + tag);
        }
        case  R.layout.item_charging_station: {
          if ("layout/item_charging_station_0".equals(tag)) {
            return new ItemChargingStationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_charging_station is invalid. Received: " + tag);
        }
        case  R.layout.item_trip: {
          if ("layout/item_trip_0".equals(tag)) {
            return new ItemTripBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
        }
        case  R.layout.item_trip_head: {
          if ("layout/item_trip_head_0".equals(tag)) {
            return new ItemTripHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_head is invalid. Received: " + tag);
        }
        case  R.layout.item_vehicle_checkup: {
          if ("layout/item_vehicle_checkup_0".equals(tag)) {
            return new ItemVehicleCheckupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_checkup is invalid. Received: " + tag);
        }
        // Case order has no effect on the lookup. This entry follows item_vehicle_checkup here and
        // in the table alike. Adding a layout means one new case in this switch and one new entry
        // in InnerLayoutIdLookup, in any position.
        case  R.layout.item_electricity_fee: {
          if ("layout/item_electricity_fee_0".equals(tag)) {
            return new ItemElectricityFeeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_electricity_fee is invalid. Received: " + tag);
        }
        case  R.layout.item_my_vehicle: {
          if ("layout/item_my_vehicle_0".equals(tag)) {
            return new ItemMyVehicleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_vehicle is invalid. Received: " + tag);
        }
        case  R.layout.item_order: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  R.layout.layout_charging_pile_info: {
          if ("layout/layout_charging_pile_info_0".equals(tag)) {
            return new LayoutChargingPileInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_charging_pile_info is invalid. Received: " + tag);
        }
        // Last case of the switch. Any id that passed the membership test but matched no case
        // would leave the switch and fall through to the null return below.
        case  R.layout.layout_toolbar: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId that is not among the table's values. The caller gets null rather
    // than an error, so callers must check for null before using the result.
    return null;
  }

  /**
   * Maps a view tag back to its layout id through a hashed lookup on the tag table. It is the
   * inverse of the key-to-value direction used by the membership test in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, and get(null) would find nothing in this table anyway. The early
    // return gives the same 0 directly without touching the map.
    if (tag == null) {
      return 0;
    }
    // The result stays boxed so that a missing key, returned as null, can be told apart from a
    // real id before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home"
    // without the suffix finds no key and gives 0. Unboxing a null directly would throw a
    // NullPointerException, which is why the null case is handled first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable variable by its small integer id. Only ids 0, 1 and 2 are
   * present in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Example: 2 gives "viewModel", while
    // 5 gives null, which is returned to the caller as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Multi-root overload: returns null for every input. None of the layouts here is built from an
   * array of root views, and the single-view overload above handles all of them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * A nested holder class runs its static initializer only when sKeys is first read. The JVM
   * performs that class initialization once, before any thread can see the field.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 3 matches the three puts below, so the array never has to grow while
     * it is being filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all". The other two ids map to the variable names of the view models bound
      // in layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Static table from tag string to layout id, shared by getDataBinder, which tests membership
   * with containsValue, and getLayoutId, which does a keyed get. It is filled once when first
   * touched and is only read after that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 84, HashMap rounds its table up to 128 slots, giving a resize
     * threshold of 96 at the default 0.75 load factor. The 67 entries below therefore fit without
     * a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Every key has the form "layout/<layout name>_0" and must match, character for character,
      // the literal checked in the corresponding switch case of getDataBinder.
      sKeys.put("layout/ac_change_name_0", R.layout.ac_change_name);
      sKeys.put("layout/ac_charging_0", R.layout.ac_charging);
      sKeys.put("layout/ac_charging_order_detail_0", R.layout.ac_charging_order_detail);
      sKeys.put("layout/ac_charging_pile_detail_0", R.layout.ac_charging_pile_detail);
      sKeys.put("layout/ac_electricity_prices_detail_0", R.layout.ac_electricity_prices_detail);
      sKeys.put("layout/ac_end_charging_0", R.layout.ac_end_charging);
      sKeys.put("layout/ac_generated_bills_0", R.layout.ac_generated_bills);
      sKeys.put("layout/ac_income_or_spending_detail_0", R.layout.ac_income_or_spending_detail);
      sKeys.put("layout/ac_my_order_0", R.layout.ac_my_order);
      sKeys.put("layout/ac_operator_info_0", R.layout.ac_operator_info);
      sKeys.put("layout/ac_scaner_code_0", R.layout.ac_scaner_code);
      sKeys.put("layout/ac_updata_app_dialog_0", R.layout.ac_updata_app_dialog);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_vehicle_0", R.layout.activity_add_vehicle);
      sKeys.put("layout/activity_after_sales_service_0", R.layout.activity_after_sales_service);
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_charging_stations_details_0", R.layout.activity_charging_stations_details);
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_electricity_fee_detail_0", R.layout.activity_electricity_fee_detail);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_home_dialog_0", R.layout.activity_home_dialog);
      sKeys.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_my_integral_0", R.layout.activity_my_integral);
      sKeys.put("layout/activity_my_vehicle_0", R.layout.activity_my_vehicle);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      // Keys must stay unique. A second put with the same tag string would overwrite the earlier
      // id, so getLayoutId would return only the later one.
      sKeys.put("layout/activity_top_up_0", R.layout.activity_top_up);
      sKeys.put("layout/activity_track_0", R.layout.activity_track);
      sKeys.put("layout/activity_trip_0", R.layout.activity_trip);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_vehicle_checkup_0", R.layout.activity_vehicle_checkup);
      sKeys.put("layout/activity_vehicle_position_0", R.layout.activity_vehicle_position);
      sKeys.put("layout/activity_violation_list_0", R.layout.activity_violation_list);
      sKeys.put("layout/activity_violation_query_0", R.layout.activity_violation_query);
      sKeys.put("layout/fragment_account_pwd_login_0", R.layout.fragment_account_pwd_login);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_charging_pile_list_0", R.layout.fragment_charging_pile_list);
      sKeys.put("layout/fragment_charging_stations_details_0", R.layout.fragment_charging_stations_details);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_list_0", R.layout.fragment_home_list);
      sKeys.put("layout/fragment_home_map_0", R.layout.fragment_home_map);
      sKeys.put("layout/fragment_loading_last_0", R.layout.fragment_loading_last);
      sKeys.put("layout/fragment_mobile_phone_login_0", R.layout.fragment_mobile_phone_login);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_records_0", R.layout.fragment_records);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/item_after_sales_service_0", R.layout.item_after_sales_service);
      sKeys.put("layout/item_balance_detail_0", R.layout.item_balance_detail);
      sKeys.put("layout/item_charging_pile_0", R.layout.item_charging_pile);
      sKeys.put("layout/item_charging_station_0", R.layout.item_charging_station);
      sKeys.put("layout/item_trip_0", R.layout.item_trip);
      sKeys.put("layout/item_trip_head_0", R.layout.item_trip_head);
      sKeys.put("layout/item_vehicle_checkup_0", R.layout.item_vehicle_checkup);
      // Sits out of alphabetical order, as does its switch case. HashMap ignores insertion order,
      // so position in this list changes nothing.
      sKeys.put("layout/item_electricity_fee_0", R.layout.item_electricity_fee);
      sKeys.put("layout/item_my_vehicle_0", R.layout.item_my_vehicle);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/layout_charging_pile_info_0", R.layout.layout_charging_pile_info);
      // Last entry. A layout added here without a matching switch case would pass the membership
      // test in getDataBinder and then come back as null.
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }
  }
}
