/*
 * Maps layout resource ids to the binding classes that wrap inflated views, and maps between tag
 * strings, layout ids and binding property names for the data binding runtime that calls these
 * overrides. INTERNAL_LAYOUT_ID_LOOKUP, filled when the class loads, first turns a resource id
 * into a small local number. getDataBinder then switches on that number, checks the root view's
 * tag against the one exact string for that layout and constructs the matching binding.
 * getLayoutId works the other way, from a tag string back to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. The layout tables
 * and the switch must list the same 56 layouts for the lookups to agree.
 */
package tech.quatabex.blackhawk;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.quatabex.blackhawk.databinding.ActivityAboutYouBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityForgetPwdBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityLoginBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityMainBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityOfficialWebsiteBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityPairDeviceBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityPairingBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityRealtimeFreetrainBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityRecordsBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityReportWebBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityScanBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivitySettingsBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivitySignUpBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivitySimpleWebBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivitySplashBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityUserBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityVerificationBindingImpl;
import tech.quatabex.blackhawk.databinding.ActivityVo2maxBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogDeviceNonAllConnectBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogDeviceRebootBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogFirmwareUpgradeBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogLastUnfinishBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogLoadingBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogLogoutBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogOpenGpsBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogReLoginBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogRequestPermissionBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogSelectPhotoBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogSelectTargetBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogSportLessTimeBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogTrainLabBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogUploadFailBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogVo2maxErrorBindingImpl;
import tech.quatabex.blackhawk.databinding.DialogVo2maxRestBindingImpl;
import tech.quatabex.blackhawk.databinding.FragmentDataTrainingBindingImpl;
import tech.quatabex.blackhawk.databinding.FragmentMainInsightBindingImpl;
import tech.quatabex.blackhawk.databinding.FragmentMainTrainingBindingImpl;
import tech.quatabex.blackhawk.databinding.FragmentMainVo2maxBindingImpl;
import tech.quatabex.blackhawk.databinding.FragmentMapTrainingBindingImpl;
import tech.quatabex.blackhawk.databinding.ItemDevicePairBindingImpl;
import tech.quatabex.blackhawk.databinding.ItemMouthBindingImpl;
import tech.quatabex.blackhawk.databinding.ItemRecordsBindingImpl;
import tech.quatabex.blackhawk.databinding.ItemTrainningTypeInfoBindingImpl;
import tech.quatabex.blackhawk.databinding.ItemYearBindingImpl;
import tech.quatabex.blackhawk.databinding.RefusePermissionDialogBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewGaodeMapBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewGoogleMapBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewJdToastBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewJdWhiteToastBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewMainBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewMainDrawerBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewMapBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewSuspensionBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewTrainDataBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewTrainingBottomBindingImpl;
import tech.quatabex.blackhawk.databinding.ViewTrainingImagesBindingImpl;

/**
 * Every public method overrides DataBinderMapper, so callers reach it through the base type. The
 * class keeps no instance state and every lookup reads static tables, so separate instances share
 * the same data and behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats any value above 0 as a known layout, so a constant of 0 could not be
   * told apart from an unknown resource id. The numbers run from 1 to 56 in the alphabetical order
   * of the layout names and are used only as table values and switch labels inside this class.
   */
  private static final int LAYOUT_ACTIVITYABOUTYOU = 1;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYOFFICIALWEBSITE = 5;

  private static final int LAYOUT_ACTIVITYPAIRDEVICE = 6;

  private static final int LAYOUT_ACTIVITYPAIRING = 7;

  private static final int LAYOUT_ACTIVITYREALTIMEFREETRAIN = 8;

  private static final int LAYOUT_ACTIVITYRECORDS = 9;

  private static final int LAYOUT_ACTIVITYREPORTWEB = 10;

  private static final int LAYOUT_ACTIVITYSCAN = 11;

  private static final int LAYOUT_ACTIVITYSETTINGS = 12;

  private static final int LAYOUT_ACTIVITYSIGNUP = 13;

  private static final int LAYOUT_ACTIVITYSIMPLEWEB = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYUSER = 16;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 17;

  private static final int LAYOUT_ACTIVITYVO2MAX = 18;

  /**
   * Dialog layouts take 19 through 34, continuing without gaps from the activity block. These
   * values are private and never leave this class, so inserting a layout in the middle means
   * renumbering every constant after it and nothing more.
   */
  private static final int LAYOUT_DIALOGDEVICENONALLCONNECT = 19;

  private static final int LAYOUT_DIALOGDEVICEREBOOT = 20;

  private static final int LAYOUT_DIALOGFIRMWAREUPGRADE = 21;

  private static final int LAYOUT_DIALOGLASTUNFINISH = 22;

  private static final int LAYOUT_DIALOGLOADING = 23;

  private static final int LAYOUT_DIALOGLOGOUT = 24;

  private static final int LAYOUT_DIALOGOPENGPS = 25;

  private static final int LAYOUT_DIALOGRELOGIN = 26;

  private static final int LAYOUT_DIALOGREQUESTPERMISSION = 27;

  private static final int LAYOUT_DIALOGSELECTPHOTO = 28;

  private static final int LAYOUT_DIALOGSELECTTARGET = 29;

  private static final int LAYOUT_DIALOGSPORTLESSTIME = 30;

  private static final int LAYOUT_DIALOGTRAINLAB = 31;

  private static final int LAYOUT_DIALOGUPLOADFAIL = 32;

  private static final int LAYOUT_DIALOGVO2MAXERROR = 33;

  private static final int LAYOUT_DIALOGVO2MAXREST = 34;

  /**
   * Fragment layouts occupy 35 through 39.
   */
  private static final int LAYOUT_FRAGMENTDATATRAINING = 35;

  private static final int LAYOUT_FRAGMENTMAININSIGHT = 36;

  private static final int LAYOUT_FRAGMENTMAINTRAINING = 37;

  private static final int LAYOUT_FRAGMENTMAINVO2MAX = 38;

  private static final int LAYOUT_FRAGMENTMAPTRAINING = 39;

  /**
   * List item layouts take 40 through 44. They are followed by one dialog-named layout at 45,
   * which sorts under its own name rather than with the other dialogs.
   */
  private static final int LAYOUT_ITEMDEVICEPAIR = 40;

  private static final int LAYOUT_ITEMMOUTH = 41;

  private static final int LAYOUT_ITEMRECORDS = 42;

  private static final int LAYOUT_ITEMTRAINNINGTYPEINFO = 43;

  private static final int LAYOUT_ITEMYEAR = 44;

  private static final int LAYOUT_REFUSEPERMISSIONDIALOG = 45;

  /**
   * The remaining view layouts run from 46 up to 56.
   */
  private static final int LAYOUT_VIEWGAODEMAP = 46;

  private static final int LAYOUT_VIEWGOOGLEMAP = 47;

  private static final int LAYOUT_VIEWJDTOAST = 48;

  private static final int LAYOUT_VIEWJDWHITETOAST = 49;

  private static final int LAYOUT_VIEWMAIN = 50;

  private static final int LAYOUT_VIEWMAINDRAWER = 51;

  private static final int LAYOUT_VIEWMAP = 52;

  private static final int LAYOUT_VIEWSUSPENSION = 53;

  private static final int LAYOUT_VIEWTRAINDATA = 54;

  private static final int LAYOUT_VIEWTRAININGBOTTOM = 55;

  /**
   * 56 is both the highest number and the count of layouts, and it is the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWTRAININGIMAGES = 56;

  /**
   * Translates an R.layout resource id into a local number from 1 to 56. On a miss it returns the
   * default 0, which is how getDataBinder recognises a resource id this mapper does not own. The
   * capacity hint of 56 matches the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Filled once when the class is initialised, before any method can run, so getDataBinder never
    // sees a partly built table. For example, R.layout.activity_login is put with 3 on the third
    // line here, and a later get with that resource id yields 3. A new layout needs a line here, a
    // constant above, a case in getDataBinder and a tag in InnerLayoutIdLookup. If only this line
    // is missing, getDataBinder returns null for that layout without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_you, LAYOUT_ACTIVITYABOUTYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_website, LAYOUT_ACTIVITYOFFICIALWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pair_device, LAYOUT_ACTIVITYPAIRDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pairing, LAYOUT_ACTIVITYPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_realtime_freetrain, LAYOUT_ACTIVITYREALTIMEFREETRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_records, LAYOUT_ACTIVITYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_web, LAYOUT_ACTIVITYREPORTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_web, LAYOUT_ACTIVITYSIMPLEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vo2max, LAYOUT_ACTIVITYVO2MAX);
    // Dialog entries follow the activity entries. SparseIntArray keeps its keys sorted internally,
    // so the order of these puts does not change any lookup result; keeping them in numbering
    // order only makes a missing entry easier to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_non_all_connect, LAYOUT_DIALOGDEVICENONALLCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_reboot, LAYOUT_DIALOGDEVICEREBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_firmware_upgrade, LAYOUT_DIALOGFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_last_unfinish, LAYOUT_DIALOGLASTUNFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_gps, LAYOUT_DIALOGOPENGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_re_login, LAYOUT_DIALOGRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_permission, LAYOUT_DIALOGREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_photo, LAYOUT_DIALOGSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_target, LAYOUT_DIALOGSELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sport_less_time, LAYOUT_DIALOGSPORTLESSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_train_lab, LAYOUT_DIALOGTRAINLAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_fail, LAYOUT_DIALOGUPLOADFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vo2max_error, LAYOUT_DIALOGVO2MAXERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vo2max_rest, LAYOUT_DIALOGVO2MAXREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_training, LAYOUT_FRAGMENTDATATRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_insight, LAYOUT_FRAGMENTMAININSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_training, LAYOUT_FRAGMENTMAINTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_vo2max, LAYOUT_FRAGMENTMAINVO2MAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_training, LAYOUT_FRAGMENTMAPTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_pair, LAYOUT_ITEMDEVICEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mouth, LAYOUT_ITEMMOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_records, LAYOUT_ITEMRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trainning_type_info, LAYOUT_ITEMTRAINNINGTYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year, LAYOUT_ITEMYEAR);
    // refuse_permission_dialog maps to 45 even though its name does not begin with dialog_. Only
    // the constant's value decides which case in getDataBinder handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refuse_permission_dialog, LAYOUT_REFUSEPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gaode_map, LAYOUT_VIEWGAODEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_google_map, LAYOUT_VIEWGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_jd_toast, LAYOUT_VIEWJDTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_jd_white_toast, LAYOUT_VIEWJDWHITETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main, LAYOUT_VIEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_drawer, LAYOUT_VIEWMAINDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map, LAYOUT_VIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suspension, LAYOUT_VIEWSUSPENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_train_data, LAYOUT_VIEWTRAINDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_bottom, LAYOUT_VIEWTRAININGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_images, LAYOUT_VIEWTRAININGIMAGES);
  }

  /**
   * Creates the binding object for a single root view whose layout resource id is layoutId. The
   * path runs from resource id to local number, then to a switch case, then to an exact tag
   * comparison before the binding is constructed. An unknown id gives null, while a known id with
   * a missing or unexpected tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id absent from the table yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are known layouts. For 0 the method skips the tag check entirely and
    // returns null, so an unknown layout whose view has no tag does not throw.
    if(localizedLayoutId > 0) {
      // The root view's tag must hold the expected string for its layout. It is read once and then
      // used by whichever case matches.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException before the
      // switch runs. As a result, the per-layout IllegalArgumentException messages only ever
      // report a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag to one literal, construct the binding on a
      // match, and throw otherwise. No case falls through or breaks, so for numbers 1 to 56 the
      // switch exits only by return or throw.
      switch(localizedLayoutId) {
        // Case labels use the same named constants as the static table, so changing a constant's
        // value moves the table entry and the case together.
        case  LAYOUT_ACTIVITYABOUTYOU: {
          // The literal is on the left of equals, so the comparison works for any tag object
          // without a null check of its own. A tag that is not a String, or a String that differs
          // in any way such as letter case, does not match. For example, layoutId
          // R.layout.activity_about_you with tag "layout/activity_about_you_0" returns a new
          // ActivityAboutYouBindingImpl.
          if ("layout/activity_about_you_0".equals(tag)) {
            return new ActivityAboutYouBindingImpl(component, view);
          }
          // For example, layoutId R.layout.activity_about_you with a view tagged
          // "layout/activity_login_0" lands here. The message then ends with "Received:
          // layout/activity_login_0", built from the tag's toString.
          throw new IllegalArgumentException("The tag for activity_about_you is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Nothing in this method caches bindings, so repeated calls for the same view each
        // construct a fresh ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALWEBSITE: {
          if ("layout/activity_official_website_0".equals(tag)) {
            return new ActivityOfficialWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_website is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAIRDEVICE: {
          if ("layout/activity_pair_device_0".equals(tag)) {
            return new ActivityPairDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pair_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAIRING: {
          if ("layout/activity_pairing_0".equals(tag)) {
            return new ActivityPairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALTIMEFREETRAIN: {
          if ("layout/activity_realtime_freetrain_0".equals(tag)) {
            return new ActivityRealtimeFreetrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_realtime_freetrain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDS: {
          if ("layout/activity_records_0".equals(tag)) {
            return new ActivityRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTWEB: {
          if ("layout/activity_report_web_0".equals(tag)) {
            return new ActivityReportWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEWEB: {
          if ("layout/activity_simple_web_0".equals(tag)) {
            return new ActivitySimpleWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVO2MAX: {
          if ("layout/activity_vo2max_0".equals(tag)) {
            return new ActivityVo2maxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vo2max is invalid. Received: " + tag);
        }
        // Dialog cases follow the same rule. Each expected tag is "layout/" plus the layout name
        // plus "_0", the same strings used as keys in InnerLayoutIdLookup.
        case  LAYOUT_DIALOGDEVICENONALLCONNECT: {
          if ("layout/dialog_device_non_all_connect_0".equals(tag)) {
            return new DialogDeviceNonAllConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_non_all_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEREBOOT: {
          if ("layout/dialog_device_reboot_0".equals(tag)) {
            return new DialogDeviceRebootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_reboot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRMWAREUPGRADE: {
          if ("layout/dialog_firmware_upgrade_0".equals(tag)) {
            return new DialogFirmwareUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_firmware_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLASTUNFINISH: {
          if ("layout/dialog_last_unfinish_0".equals(tag)) {
            return new DialogLastUnfinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_last_unfinish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENGPS: {
          if ("layout/dialog_open_gps_0".equals(tag)) {
            return new DialogOpenGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRELOGIN: {
          if ("layout/dialog_re_login_0".equals(tag)) {
            return new DialogReLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_re_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTPERMISSION: {
          if ("layout/dialog_request_permission_0".equals(tag)) {
            return new DialogRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPHOTO: {
          if ("layout/dialog_select_photo_0".equals(tag)) {
            return new DialogSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTARGET: {
          if ("layout/dialog_select_target_0".equals(tag)) {
            return new DialogSelectTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_target is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPORTLESSTIME: {
          if ("layout/dialog_sport_less_time_0".equals(tag)) {
            return new DialogSportLessTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sport_less_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRAINLAB: {
          if ("layout/dialog_train_lab_0".equals(tag)) {
            return new DialogTrainLabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_train_lab is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADFAIL: {
          if ("layout/dialog_upload_fail_0".equals(tag)) {
            return new DialogUploadFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVO2MAXERROR: {
          if ("layout/dialog_vo2max_error_0".equals(tag)) {
            return new DialogVo2maxErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vo2max_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVO2MAXREST: {
          if ("layout/dialog_vo2max_rest_0".equals(tag)) {
            return new DialogVo2maxRestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vo2max_rest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATATRAINING: {
          if ("layout/fragment_data_training_0".equals(tag)) {
            return new FragmentDataTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_training is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAININSIGHT: {
          if ("layout/fragment_main_insight_0".equals(tag)) {
            return new FragmentMainInsightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_insight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTRAINING: {
          if ("layout/fragment_main_training_0".equals(tag)) {
            return new FragmentMainTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_training is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINVO2MAX: {
          if ("layout/fragment_main_vo2max_0".equals(tag)) {
            return new FragmentMainVo2maxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_vo2max is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPTRAINING: {
          if ("layout/fragment_map_training_0".equals(tag)) {
            return new FragmentMapTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_training is invalid. Received: " + tag);
        }
        // Each case accepts exactly one string. A tag taken from a different layout, even one with
        // a similar name, throws instead of falling back to another binding.
        case  LAYOUT_ITEMDEVICEPAIR: {
          if ("layout/item_device_pair_0".equals(tag)) {
            return new ItemDevicePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_pair is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOUTH: {
          if ("layout/item_mouth_0".equals(tag)) {
            return new ItemMouthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mouth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDS: {
          if ("layout/item_records_0".equals(tag)) {
            return new ItemRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINNINGTYPEINFO: {
          if ("layout/item_trainning_type_info_0".equals(tag)) {
            return new ItemTrainningTypeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trainning_type_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYEAR: {
          if ("layout/item_year_0".equals(tag)) {
            return new ItemYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_year is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUSEPERMISSIONDIALOG: {
          if ("layout/refuse_permission_dialog_0".equals(tag)) {
            return new RefusePermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refuse_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAODEMAP: {
          if ("layout/view_gaode_map_0".equals(tag)) {
            return new ViewGaodeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gaode_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOOGLEMAP: {
          if ("layout/view_google_map_0".equals(tag)) {
            return new ViewGoogleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_google_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJDTOAST: {
          if ("layout/view_jd_toast_0".equals(tag)) {
            return new ViewJdToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jd_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJDWHITETOAST: {
          if ("layout/view_jd_white_toast_0".equals(tag)) {
            return new ViewJdWhiteToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jd_white_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAIN: {
          if ("layout/view_main_0".equals(tag)) {
            return new ViewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINDRAWER: {
          if ("layout/view_main_drawer_0".equals(tag)) {
            return new ViewMainDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAP: {
          if ("layout/view_map_0".equals(tag)) {
            return new ViewMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUSPENSION: {
          if ("layout/view_suspension_0".equals(tag)) {
            return new ViewSuspensionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_suspension is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRAINDATA: {
          if ("layout/view_train_data_0".equals(tag)) {
            return new ViewTrainDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_train_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRAININGBOTTOM: {
          if ("layout/view_training_bottom_0".equals(tag)) {
            return new ViewTrainingBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_training_bottom is invalid. Received: " + tag);
        }
        // This is the last case, number 56. A layout numbered after it needs a new constant, a
        // table entry and a case added here.
        case  LAYOUT_VIEWTRAININGIMAGES: {
          if ("layout/view_training_images_0".equals(tag)) {
            return new ViewTrainingImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_training_images is invalid. Received: " + tag);
        }
      }
    }
    // Every number from 1 to 56 returns or throws inside the switch, so this line is reached only
    // when the resource id was not in INTERNAL_LAYOUT_ID_LOOKUP. In that case callers get null
    // rather than an exception.
    return null;
  }

  /**
   * Variant for layouts whose root is several views, with views[0] standing for the group. It
   * returns null for a null or empty array and for every resource id. Before returning, it throws
   * a RuntimeException if the id is known and the first view has no tag. None of the 56 layouts
   * gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that reading views[0] below cannot fail on a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not one of the 56
    // known to this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null both when the tag check passes and when the id is unknown. A caller that
    // needs a binding for any of these layouts must use the single-view overload.
    return null;
  }

  /**
   * Converts a root view tag string back into its R.layout resource id, the reverse of the tag
   * check in getDataBinder. For example, "layout/item_year_0" returns R.layout.item_year, while
   * "layout/item_year_1" or any other unlisted string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers initialisation of InnerLayoutIdLookup, so its map is
    // filled on the first call to getLayoutId and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing; returning tmpVal directly would throw
    // NullPointerException for any missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered for a numeric binding id, or null when the id has no
   * entry. For example, 13 gives "msg", 0 gives "_all", and 73 or any negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call initialises InnerBrLookup. The result is passed back
    // without a null check, so callers must handle null themselves.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three mappers for the caller to consult alongside this one. Each call builds a new
   * list holding new mapper instances, so a caller can modify the returned list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The order is fixed: the data binding library's base adapters mapper comes first, then the
    // two mappers from library packages. A caller that walks the list in order queries them in
    // that sequence.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wz.libs.core.DataBinderMapperImpl());
    result.add(new com.wz.libs.views.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for numeric binding property ids and is read only by convertBrIdToString.
   * Because it is a separate nested class, its table is built on first use rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the ids 0 to 72, with no gaps and each put once. Every id in that range therefore
     * has exactly one name, and any id outside it reads as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(74);

    static {
      // Id 0 holds the name "_all"; the individual property names start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "photoDir");
      sKeys.put(2, "titleName");
      sKeys.put(3, "adapter");
      sKeys.put(4, "layoutManager");
      sKeys.put(5, "onListener");
      sKeys.put(6, "curCount");
      sKeys.put(7, "photo");
      sKeys.put(8, "position");
      sKeys.put(9, "showPhotoDirectory");
      sKeys.put(10, "maxCount");
      sKeys.put(11, "selected");
      sKeys.put(12, "photoDirectory");
      sKeys.put(13, "msg");
      sKeys.put(14, "needUpgrade");
      sKeys.put(15, "isUsLanguage");
      sKeys.put(16, "listener");
      sKeys.put(17, "hr");
      sKeys.put(18, "mapListener");
      sKeys.put(19, "mode");
      sKeys.put(20, "hrMax");
      sKeys.put(21, "loginModel");
      sKeys.put(22, "hasSmoDevice");
      sKeys.put(23, "model");
      sKeys.put(24, "statusBarHeight");
      sKeys.put(25, "bean");
      sKeys.put(26, "height");
      sKeys.put(27, "isUnitUs");
      sKeys.put(28, "hasHrDevice");
      sKeys.put(29, "userModel");
      sKeys.put(30, "imageId");
      sKeys.put(31, "unitName");
      sKeys.put(32, "weight");
      sKeys.put(33, "defaultSmo2");
      sKeys.put(34, "isStart");
      sKeys.put(35, "loading");
      sKeys.put(36, "pause");
      sKeys.put(37, "marginLeft");
      sKeys.put(38, "isLoading");
      sKeys.put(39, "voiceImage");
      sKeys.put(40, "exerciseName");
      sKeys.put(41, "selectedPosition");
      sKeys.put(42, "name");
      sKeys.put(43, "isNotPermissions");
      sKeys.put(44, "totalGroup");
      sKeys.put(45, "device");
      // Names are stored exactly as spelled. "selctedPosition" at 46 and "selectedPosition" at 41
      // are separate entries, and renaming either one changes what convertBrIdToString returns for
      // that id.
      sKeys.put(46, "selctedPosition");
      sKeys.put(47, "isEnglish");
      sKeys.put(48, "reportName");
      sKeys.put(49, "smo2");
      sKeys.put(50, "tvCenter");
      sKeys.put(51, "title");
      sKeys.put(52, "content");
      sKeys.put(53, "pageWidth");
      sKeys.put(54, "progressBottonListener");
      sKeys.put(55, "stageName");
      sKeys.put(56, "share");
      sKeys.put(57, "showLine");
      sKeys.put(58, "value");
      sKeys.put(59, "selectPage");
      sKeys.put(60, "isEN");
      sKeys.put(61, "mainListener");
      sKeys.put(62, "hasMap");
      sKeys.put(63, "isMuscle");
      sKeys.put(64, "curGroup");
      sKeys.put(65, "mouth");
      sKeys.put(66, "mapVisiable");
      sKeys.put(67, "signUpModel");
      sKeys.put(68, "typeAdapter");
      sKeys.put(69, "isNull");
      sKeys.put(70, "menuListener");
      sKeys.put(71, "isSportPage");
      sKeys.put(72, "user");
    }
  }

  /**
   * Maps each expected root view tag to its R.layout resource id for getLayoutId. Its 56 keys are
   * exactly the literals tested in getDataBinder, so a tag accepted there resolves here to the
   * same resource id that reached the switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Nothing in this class writes to the map after the static initializer below. Java's class
     * initialisation rules make that initializer finish before any caller reads sKeys, even when
     * getLayoutId is first called from several threads at once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // For example, the tag "layout/activity_about_you_0" maps to R.layout.activity_about_you,
      // which INTERNAL_LAYOUT_ID_LOOKUP in turn maps to local number 1. Keys must stay unique,
      // because a second put with the same tag would replace the earlier resource id.
      sKeys.put("layout/activity_about_you_0", R.layout.activity_about_you);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_official_website_0", R.layout.activity_official_website);
      sKeys.put("layout/activity_pair_device_0", R.layout.activity_pair_device);
      sKeys.put("layout/activity_pairing_0", R.layout.activity_pairing);
      sKeys.put("layout/activity_realtime_freetrain_0", R.layout.activity_realtime_freetrain);
      sKeys.put("layout/activity_records_0", R.layout.activity_records);
      sKeys.put("layout/activity_report_web_0", R.layout.activity_report_web);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_simple_web_0", R.layout.activity_simple_web);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_verification_0", R.layout.activity_verification);
      sKeys.put("layout/activity_vo2max_0", R.layout.activity_vo2max);
      sKeys.put("layout/dialog_device_non_all_connect_0", R.layout.dialog_device_non_all_connect);
      sKeys.put("layout/dialog_device_reboot_0", R.layout.dialog_device_reboot);
      sKeys.put("layout/dialog_firmware_upgrade_0", R.layout.dialog_firmware_upgrade);
      sKeys.put("layout/dialog_last_unfinish_0", R.layout.dialog_last_unfinish);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_open_gps_0", R.layout.dialog_open_gps);
      sKeys.put("layout/dialog_re_login_0", R.layout.dialog_re_login);
      sKeys.put("layout/dialog_request_permission_0", R.layout.dialog_request_permission);
      sKeys.put("layout/dialog_select_photo_0", R.layout.dialog_select_photo);
      sKeys.put("layout/dialog_select_target_0", R.layout.dialog_select_target);
      sKeys.put("layout/dialog_sport_less_time_0", R.layout.dialog_sport_less_time);
      sKeys.put("layout/dialog_train_lab_0", R.layout.dialog_train_lab);
      sKeys.put("layout/dialog_upload_fail_0", R.layout.dialog_upload_fail);
      sKeys.put("layout/dialog_vo2max_error_0", R.layout.dialog_vo2max_error);
      sKeys.put("layout/dialog_vo2max_rest_0", R.layout.dialog_vo2max_rest);
      sKeys.put("layout/fragment_data_training_0", R.layout.fragment_data_training);
      sKeys.put("layout/fragment_main_insight_0", R.layout.fragment_main_insight);
      sKeys.put("layout/fragment_main_training_0", R.layout.fragment_main_training);
      sKeys.put("layout/fragment_main_vo2max_0", R.layout.fragment_main_vo2max);
      sKeys.put("layout/fragment_map_training_0", R.layout.fragment_map_training);
      sKeys.put("layout/item_device_pair_0", R.layout.item_device_pair);
      sKeys.put("layout/item_mouth_0", R.layout.item_mouth);
      sKeys.put("layout/item_records_0", R.layout.item_records);
      sKeys.put("layout/item_trainning_type_info_0", R.layout.item_trainning_type_info);
      sKeys.put("layout/item_year_0", R.layout.item_year);
      sKeys.put("layout/refuse_permission_dialog_0", R.layout.refuse_permission_dialog);
      sKeys.put("layout/view_gaode_map_0", R.layout.view_gaode_map);
      sKeys.put("layout/view_google_map_0", R.layout.view_google_map);
      sKeys.put("layout/view_jd_toast_0", R.layout.view_jd_toast);
      sKeys.put("layout/view_jd_white_toast_0", R.layout.view_jd_white_toast);
      sKeys.put("layout/view_main_0", R.layout.view_main);
      sKeys.put("layout/view_main_drawer_0", R.layout.view_main_drawer);
      sKeys.put("layout/view_map_0", R.layout.view_map);
      sKeys.put("layout/view_suspension_0", R.layout.view_suspension);
      sKeys.put("layout/view_train_data_0", R.layout.view_train_data);
      sKeys.put("layout/view_training_bottom_0", R.layout.view_training_bottom);
      sKeys.put("layout/view_training_images_0", R.layout.view_training_images);
    }
  }
}
