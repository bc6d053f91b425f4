/*
 * Maps the app's data-bound layouts to their binding classes and back. A layout resource id is
 * first turned into a private number from 1 to 81 through INTERNAL_LAYOUT_ID_LOOKUP. That number
 * then selects a switch case, which checks the root view's tag against one exact string before it
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a BR number into a name through
 * InnerBrLookup. Both lookup tables are static and filled once, when their class loads.
 * collectDependencies hands back the mappers of other modules whose layouts this class does not
 * know.
 */
package com.selrevik.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.awesome.R;
import com.selrevik.video.databinding.ActivityDownloadPathBindingImpl;
import com.selrevik.video.databinding.ActivityEpisodeDownloadBindingImpl;
import com.selrevik.video.databinding.ActivityFeedbackBindingImpl;
import com.selrevik.video.databinding.ActivityFilterBindingImpl;
import com.selrevik.video.databinding.ActivityMainBindingImpl;
import com.selrevik.video.databinding.ActivityMovieRoomBindingImpl;
import com.selrevik.video.databinding.ActivitySearchBindingImpl;
import com.selrevik.video.databinding.ActivitySettingBindingImpl;
import com.selrevik.video.databinding.ActivityVideoDownloadBindingImpl;
import com.selrevik.video.databinding.ActivityVideoFavoriteBindingImpl;
import com.selrevik.video.databinding.ActivityVideoHistoryBindingImpl;
import com.selrevik.video.databinding.ActivityWebviewBindingImpl;
import com.selrevik.video.databinding.DialogDownloadSeriesBindingImpl;
import com.selrevik.video.databinding.DialogEmailLoginBindingImpl;
import com.selrevik.video.databinding.DialogEmailRegisterBindingImpl;
import com.selrevik.video.databinding.DialogPlayListBindingImpl;
import com.selrevik.video.databinding.DialogSelectListBindingImpl;
import com.selrevik.video.databinding.DialogUpnpSearchBindingImpl;
import com.selrevik.video.databinding.FooterPagingBindingImpl;
import com.selrevik.video.databinding.FragmentCommentBindingImpl;
import com.selrevik.video.databinding.FragmentCommentDetailBindingImpl;
import com.selrevik.video.databinding.FragmentEpisodeDetailBindingImpl;
import com.selrevik.video.databinding.FragmentHomeHolderBindingImpl;
import com.selrevik.video.databinding.FragmentHomeRecommendBindingImpl;
import com.selrevik.video.databinding.FragmentIntroductionBindingImpl;
import com.selrevik.video.databinding.FragmentListWithTopbarBindingImpl;
import com.selrevik.video.databinding.FragmentProfileListBindingImpl;
import com.selrevik.video.databinding.FragmentRecommendListBindingImpl;
import com.selrevik.video.databinding.FragmentSwipeListWithTopbarBindingImpl;
import com.selrevik.video.databinding.FragmentUserBindingImpl;
import com.selrevik.video.databinding.FragmentUserMedalBindingImpl;
import com.selrevik.video.databinding.FragmentUserStoryBindingImpl;
import com.selrevik.video.databinding.IncludeDataLoadingBindingImpl;
import com.selrevik.video.databinding.IncludeSeekTimeBindingImpl;
import com.selrevik.video.databinding.IncludeSmallHorizontalImageBindingImpl;
import com.selrevik.video.databinding.IncludeSmallVerticalImage2BindingImpl;
import com.selrevik.video.databinding.IncludeSmallVerticalImageBindingImpl;
import com.selrevik.video.databinding.ItemCommentStoryBindingImpl;
import com.selrevik.video.databinding.ItemDailyTaskBindingImpl;
import com.selrevik.video.databinding.ItemDialogSelectBindingImpl;
import com.selrevik.video.databinding.ItemDownloadBindingImpl;
import com.selrevik.video.databinding.ItemDownloadEpBindingImpl;
import com.selrevik.video.databinding.ItemDownloadPathBindingImpl;
import com.selrevik.video.databinding.ItemDownloadSeriesBindingImpl;
import com.selrevik.video.databinding.ItemEpisodeCommentBindingImpl;
import com.selrevik.video.databinding.ItemEpisodeCommentDetailBindingImpl;
import com.selrevik.video.databinding.ItemEpisodeCommentDetailHeaderBindingImpl;
import com.selrevik.video.databinding.ItemEpisodeCommentHeaderBindingImpl;
import com.selrevik.video.databinding.ItemFollowersBindingImpl;
import com.selrevik.video.databinding.ItemMedalBindingImpl;
import com.selrevik.video.databinding.ItemMedalSmallBindingImpl;
import com.selrevik.video.databinding.ItemMessageCommentBindingImpl;
import com.selrevik.video.databinding.ItemMessageFollowBindingImpl;
import com.selrevik.video.databinding.ItemMessageLikeCommentBindingImpl;
import com.selrevik.video.databinding.ItemMessageMedalBindingImpl;
import com.selrevik.video.databinding.ItemPlayBindingImpl;
import com.selrevik.video.databinding.ItemProfileBindingImpl;
import com.selrevik.video.databinding.ItemProfileEditBindingImpl;
import com.selrevik.video.databinding.ItemProfileFooterBindingImpl;
import com.selrevik.video.databinding.ItemProfileGridBindingImpl;
import com.selrevik.video.databinding.ItemProfileHeaderBindingImpl;
import com.selrevik.video.databinding.ItemProfileSplitBindingImpl;
import com.selrevik.video.databinding.ItemRecommendBannerBindingImpl;
import com.selrevik.video.databinding.ItemRecommendBigImageBindingImpl;
import com.selrevik.video.databinding.ItemRecommendSmallHorizontalImageBindingImpl;
import com.selrevik.video.databinding.ItemRecommendSmallVerticalImageBindingImpl;
import com.selrevik.video.databinding.ItemRecommendTitleBindingImpl;
import com.selrevik.video.databinding.ItemRegionBindingImpl;
import com.selrevik.video.databinding.ItemSearchBindingImpl;
import com.selrevik.video.databinding.ItemSearchHistoryBindingImpl;
import com.selrevik.video.databinding.ItemSearchHotBindingImpl;
import com.selrevik.video.databinding.ItemUpnpDeviceBindingImpl;
import com.selrevik.video.databinding.LayoutMedalListBindingImpl;
import com.selrevik.video.databinding.LayoutSearchBindingImpl;
import com.selrevik.video.databinding.SheetsRegionBindingImpl;
import com.selrevik.video.databinding.UserMedalHeadBindingImpl;
import com.selrevik.video.databinding.ViewPageLoadingBindingImpl;
import com.selrevik.video.databinding.ViewVcPlayDetailBindingImpl;
import com.selrevik.video.databinding.ViewVcTopicFullScreenBindingImpl;
import com.selrevik.video.databinding.ViewVcTopicItemBindingImpl;
import com.selrevik.video.databinding.ViewVideoSpeedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding requests only for the 81 layouts listed below. For any other layout id, both
 * getDataBinder overloads return null rather than throw, which tells the caller the layout is not
 * one of this mapper's own. The three parallel lists have to agree name for name: the private
 * constants, the static put calls and the switch cases. InnerLayoutIdLookup must also hold the
 * same tag strings that the cases compare against. Adding or removing a layout means editing all
 * four places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The private layout numbers run from 1 to 81 with no gaps, in alphabetical order of the layout
   * file names. They are read only by the lookup table and the switch statements in this class, so
   * they can be renumbered freely. Each value must stay unique, and none may be 0, because 0 is
   * what SparseIntArray.get returns for a missing key.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADPATH = 1;

  private static final int LAYOUT_ACTIVITYEPISODEDOWNLOAD = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYFILTER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMOVIEROOM = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYVIDEODOWNLOAD = 9;

  private static final int LAYOUT_ACTIVITYVIDEOFAVORITE = 10;

  private static final int LAYOUT_ACTIVITYVIDEOHISTORY = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_DIALOGDOWNLOADSERIES = 13;

  private static final int LAYOUT_DIALOGEMAILLOGIN = 14;

  private static final int LAYOUT_DIALOGEMAILREGISTER = 15;

  private static final int LAYOUT_DIALOGPLAYLIST = 16;

  private static final int LAYOUT_DIALOGSELECTLIST = 17;

  private static final int LAYOUT_DIALOGUPNPSEARCH = 18;

  private static final int LAYOUT_FOOTERPAGING = 19;

  private static final int LAYOUT_FRAGMENTCOMMENT = 20;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 21;

  private static final int LAYOUT_FRAGMENTEPISODEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTHOMEHOLDER = 23;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 24;

  private static final int LAYOUT_FRAGMENTINTRODUCTION = 25;

  private static final int LAYOUT_FRAGMENTLISTWITHTOPBAR = 26;

  private static final int LAYOUT_FRAGMENTPROFILELIST = 27;

  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 28;

  private static final int LAYOUT_FRAGMENTSWIPELISTWITHTOPBAR = 29;

  private static final int LAYOUT_FRAGMENTUSER = 30;

  private static final int LAYOUT_FRAGMENTUSERMEDAL = 31;

  private static final int LAYOUT_FRAGMENTUSERSTORY = 32;

  private static final int LAYOUT_INCLUDEDATALOADING = 33;

  private static final int LAYOUT_INCLUDESEEKTIME = 34;

  private static final int LAYOUT_INCLUDESMALLHORIZONTALIMAGE = 35;

  private static final int LAYOUT_INCLUDESMALLVERTICALIMAGE = 36;

  /**
   * Gets the number after LAYOUT_INCLUDESMALLVERTICALIMAGE because the names keep alphabetical
   * order, and "image" sorts before "image2". The order itself carries no meaning, as the lookup
   * never depends on adjacent numbers.
   */
  private static final int LAYOUT_INCLUDESMALLVERTICALIMAGE2 = 37;

  private static final int LAYOUT_ITEMCOMMENTSTORY = 38;

  private static final int LAYOUT_ITEMDAILYTASK = 39;

  private static final int LAYOUT_ITEMDIALOGSELECT = 40;

  private static final int LAYOUT_ITEMDOWNLOAD = 41;

  private static final int LAYOUT_ITEMDOWNLOADEP = 42;

  private static final int LAYOUT_ITEMDOWNLOADPATH = 43;

  private static final int LAYOUT_ITEMDOWNLOADSERIES = 44;

  private static final int LAYOUT_ITEMEPISODECOMMENT = 45;

  private static final int LAYOUT_ITEMEPISODECOMMENTDETAIL = 46;

  private static final int LAYOUT_ITEMEPISODECOMMENTDETAILHEADER = 47;

  private static final int LAYOUT_ITEMEPISODECOMMENTHEADER = 48;

  private static final int LAYOUT_ITEMFOLLOWERS = 49;

  private static final int LAYOUT_ITEMMEDAL = 50;

  private static final int LAYOUT_ITEMMEDALSMALL = 51;

  private static final int LAYOUT_ITEMMESSAGECOMMENT = 52;

  private static final int LAYOUT_ITEMMESSAGEFOLLOW = 53;

  private static final int LAYOUT_ITEMMESSAGELIKECOMMENT = 54;

  private static final int LAYOUT_ITEMMESSAGEMEDAL = 55;

  private static final int LAYOUT_ITEMPLAY = 56;

  private static final int LAYOUT_ITEMPROFILE = 57;

  private static final int LAYOUT_ITEMPROFILEEDIT = 58;

  private static final int LAYOUT_ITEMPROFILEFOOTER = 59;

  private static final int LAYOUT_ITEMPROFILEGRID = 60;

  private static final int LAYOUT_ITEMPROFILEHEADER = 61;

  private static final int LAYOUT_ITEMPROFILESPLIT = 62;

  private static final int LAYOUT_ITEMRECOMMENDBANNER = 63;

  private static final int LAYOUT_ITEMRECOMMENDBIGIMAGE = 64;

  private static final int LAYOUT_ITEMRECOMMENDSMALLHORIZONTALIMAGE = 65;

  private static final int LAYOUT_ITEMRECOMMENDSMALLVERTICALIMAGE = 66;

  private static final int LAYOUT_ITEMRECOMMENDTITLE = 67;

  private static final int LAYOUT_ITEMREGION = 68;

  private static final int LAYOUT_ITEMSEARCH = 69;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 70;

  private static final int LAYOUT_ITEMSEARCHHOT = 71;

  private static final int LAYOUT_ITEMUPNPDEVICE = 72;

  /**
   * One of only two layouts whose binding constructor takes a View array instead of a single View.
   * So it appears in both getDataBinder overloads, while every other layout appears only in the
   * single-view one.
   */
  private static final int LAYOUT_LAYOUTMEDALLIST = 73;

  private static final int LAYOUT_LAYOUTSEARCH = 74;

  private static final int LAYOUT_SHEETSREGION = 75;

  private static final int LAYOUT_USERMEDALHEAD = 76;

  /**
   * The second of the two array-constructed layouts, alongside LAYOUT_LAYOUTMEDALLIST. Both cases
   * in the View[] overload depend on this number matching the put made for
   * R.layout.view_page_loading.
   */
  private static final int LAYOUT_VIEWPAGELOADING = 77;

  private static final int LAYOUT_VIEWVCPLAYDETAIL = 78;

  private static final int LAYOUT_VIEWVCTOPICFULLSCREEN = 79;

  private static final int LAYOUT_VIEWVCTOPICITEM = 80;

  /**
   * The highest number, 81, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. Those sizes should be raised together with this one when a layout
   * is added, or the tables will just grow on demand.
   */
  private static final int LAYOUT_VIEWVIDEOSPEED = 81;

  /**
   * Keys are the app's R.layout resource ids and values are the private numbers above. The field
   * is public and mutable, so any code in the process can add or overwrite entries, and every
   * getDataBinder call reads it. A lookup for an unknown id yields 0 instead of an exception,
   * which both overloads treat as "not mine". The initial capacity of 81 matches the number of
   * puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Runs once, when the class is initialised, so the table is full before either getDataBinder
    // overload can read it. The order of the puts does not matter, because SparseIntArray keeps
    // its keys sorted and finds them by binary search. For example,
    // R.layout.activity_download_path is stored with value 1, and a later get for that id returns
    // 1, which selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_path, LAYOUT_ACTIVITYDOWNLOADPATH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_episode_download, LAYOUT_ACTIVITYEPISODEDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        // Worked path: getDataBinder called with R.layout.activity_main reads 5 here. The code
        // then checks that 5 > 0, requires the tag "layout/activity_main_0", and returns a new
        // ActivityMainBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_room, LAYOUT_ACTIVITYMOVIEROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_download, LAYOUT_ACTIVITYVIDEODOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_favorite, LAYOUT_ACTIVITYVIDEOFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_history, LAYOUT_ACTIVITYVIDEOHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_series, LAYOUT_DIALOGDOWNLOADSERIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_email_login, LAYOUT_DIALOGEMAILLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_email_register, LAYOUT_DIALOGEMAILREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_list, LAYOUT_DIALOGPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_list, LAYOUT_DIALOGSELECTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upnp_search, LAYOUT_DIALOGUPNPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_paging, LAYOUT_FOOTERPAGING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode_detail, LAYOUT_FRAGMENTEPISODEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_holder, LAYOUT_FRAGMENTHOMEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduction, LAYOUT_FRAGMENTINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_with_topbar, LAYOUT_FRAGMENTLISTWITHTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_list, LAYOUT_FRAGMENTPROFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_list, LAYOUT_FRAGMENTRECOMMENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swipe_list_with_topbar, LAYOUT_FRAGMENTSWIPELISTWITHTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_medal, LAYOUT_FRAGMENTUSERMEDAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_story, LAYOUT_FRAGMENTUSERSTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_data_loading, LAYOUT_INCLUDEDATALOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_seek_time, LAYOUT_INCLUDESEEKTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_small_horizontal_image, LAYOUT_INCLUDESMALLHORIZONTALIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_small_vertical_image, LAYOUT_INCLUDESMALLVERTICALIMAGE);
        // Kept separate from the include_small_vertical_image entry on the line before. Both
        // resource ids are distinct keys, so neither put overwrites the other and each maps to its
        // own number, 36 and 37.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_small_vertical_image2, LAYOUT_INCLUDESMALLVERTICALIMAGE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_story, LAYOUT_ITEMCOMMENTSTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_task, LAYOUT_ITEMDAILYTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_select, LAYOUT_ITEMDIALOGSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_ep, LAYOUT_ITEMDOWNLOADEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_path, LAYOUT_ITEMDOWNLOADPATH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_series, LAYOUT_ITEMDOWNLOADSERIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_comment, LAYOUT_ITEMEPISODECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_comment_detail, LAYOUT_ITEMEPISODECOMMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_comment_detail_header, LAYOUT_ITEMEPISODECOMMENTDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_comment_header, LAYOUT_ITEMEPISODECOMMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_followers, LAYOUT_ITEMFOLLOWERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal, LAYOUT_ITEMMEDAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal_small, LAYOUT_ITEMMEDALSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_comment, LAYOUT_ITEMMESSAGECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_follow, LAYOUT_ITEMMESSAGEFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_like_comment, LAYOUT_ITEMMESSAGELIKECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_medal, LAYOUT_ITEMMESSAGEMEDAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play, LAYOUT_ITEMPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_edit, LAYOUT_ITEMPROFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_footer, LAYOUT_ITEMPROFILEFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_grid, LAYOUT_ITEMPROFILEGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_header, LAYOUT_ITEMPROFILEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_split, LAYOUT_ITEMPROFILESPLIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_banner, LAYOUT_ITEMRECOMMENDBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_big_image, LAYOUT_ITEMRECOMMENDBIGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_small_horizontal_image, LAYOUT_ITEMRECOMMENDSMALLHORIZONTALIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_small_vertical_image, LAYOUT_ITEMRECOMMENDSMALLVERTICALIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_title, LAYOUT_ITEMRECOMMENDTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region, LAYOUT_ITEMREGION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upnp_device, LAYOUT_ITEMUPNPDEVICE);
        // Maps to 73, one of the two numbers that the View[] overload also has a case for. If this
        // put were dropped, both overloads would return null for the layout instead of building
        // LayoutMedalListBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_medal_list, LAYOUT_LAYOUTMEDALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheets_region, LAYOUT_SHEETSREGION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_medal_head, LAYOUT_USERMEDALHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_loading, LAYOUT_VIEWPAGELOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vc_play_detail, LAYOUT_VIEWVCPLAYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vc_topic_full_screen, LAYOUT_VIEWVCTOPICFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vc_topic_item, LAYOUT_VIEWVCTOPICITEM);
        // Last of the 81 puts. A layout with no put here is never bound by this class, even when
        // its constant and switch case exist, because the lookup returns 0 and the method returns
        // null before the switch is reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_speed, LAYOUT_VIEWVIDEOSPEED);
  }

  /**
   * Builds the binding for one inflated root view, in three steps. First it translates layoutId
   * through INTERNAL_LAYOUT_ID_LOOKUP. Then it requires a non-null tag on the view. Finally it
   * lets the switch pick the binding class whose tag string matches exactly. It returns null only
   * when layoutId is not in the lookup, and throws for a missing or wrong tag on a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, not as an exception. For example, a layout id from another
    // module, or one with no binding, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards the tag check and the switch. This works because no private number is 0, so 0 can
    // only mean the layout is unknown. For such ids the tag is never read, so an untagged view of
    // a foreign layout does not throw.
    if(localizedLayoutId > 0) {
      // Read only after the layout is known to be one of this mapper's own. The tag is an Object,
      // and every case below compares it to a String literal of the form "layout/<layout name>_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is an unchecked failure, not a null result. The caller
        // gets a RuntimeException with a fixed message, and no binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // Every private number from 1 to 81 has its own case. Each case either returns a new binding
      // or throws, so control never falls from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADPATH: {
          // Calling equals on the literal, not on the tag, means a tag that is not a String (for
          // example an Integer) makes equals return false. It then reaches the
          // IllegalArgumentException below instead of failing with a ClassCastException.
          if ("layout/activity_download_path_0".equals(tag)) {
            return new ActivityDownloadPathBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls the tag's toString. Every case follows this pattern, so a
          // wrong tag always fails loudly and never falls back to null.
          throw new IllegalArgumentException("The tag for activity_download_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPISODEDOWNLOAD: {
          if ("layout/activity_episode_download_0".equals(tag)) {
            return new ActivityEpisodeDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episode_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // The check is exact, with no prefix match. A view tagged "layout/activity_main_1" or
          // "layout/activity_main" would throw here even though its layout id resolved to 5.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEROOM: {
          if ("layout/activity_movie_room_0".equals(tag)) {
            return new ActivityMovieRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODOWNLOAD: {
          if ("layout/activity_video_download_0".equals(tag)) {
            return new ActivityVideoDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFAVORITE: {
          if ("layout/activity_video_favorite_0".equals(tag)) {
            return new ActivityVideoFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOHISTORY: {
          if ("layout/activity_video_history_0".equals(tag)) {
            return new ActivityVideoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADSERIES: {
          // Dialog layouts, numbered 13 to 18, use the same contract as the activities: one tag
          // string, one constructor taking the component and the single root view.
          if ("layout/dialog_download_series_0".equals(tag)) {
            return new DialogDownloadSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_series is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILLOGIN: {
          if ("layout/dialog_email_login_0".equals(tag)) {
            return new DialogEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILREGISTER: {
          if ("layout/dialog_email_register_0".equals(tag)) {
            return new DialogEmailRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYLIST: {
          if ("layout/dialog_play_list_0".equals(tag)) {
            return new DialogPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLIST: {
          if ("layout/dialog_select_list_0".equals(tag)) {
            return new DialogSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPNPSEARCH: {
          if ("layout/dialog_upnp_search_0".equals(tag)) {
            return new DialogUpnpSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upnp_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERPAGING: {
          // Number 19 sits alone between the dialogs and the fragments only because of
          // alphabetical order. The case behaves like every other single-view case.
          if ("layout/footer_paging_0".equals(tag)) {
            return new FooterPagingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_paging is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENT: {
          // Fragment layouts, numbered 20 to 32, start here. The constructor receives whatever
          // DataBindingComponent the caller passed, including null, because this method passes it
          // through without checking it.
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new FragmentCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODEDETAIL: {
          if ("layout/fragment_episode_detail_0".equals(tag)) {
            return new FragmentEpisodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHOLDER: {
          if ("layout/fragment_home_holder_0".equals(tag)) {
            return new FragmentHomeHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new FragmentHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRODUCTION: {
          if ("layout/fragment_introduction_0".equals(tag)) {
            return new FragmentIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTWITHTOPBAR: {
          if ("layout/fragment_list_with_topbar_0".equals(tag)) {
            return new FragmentListWithTopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_with_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELIST: {
          if ("layout/fragment_profile_list_0".equals(tag)) {
            return new FragmentProfileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDLIST: {
          if ("layout/fragment_recommend_list_0".equals(tag)) {
            return new FragmentRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWIPELISTWITHTOPBAR: {
          if ("layout/fragment_swipe_list_with_topbar_0".equals(tag)) {
            return new FragmentSwipeListWithTopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swipe_list_with_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMEDAL: {
          if ("layout/fragment_user_medal_0".equals(tag)) {
            return new FragmentUserMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSTORY: {
          if ("layout/fragment_user_story_0".equals(tag)) {
            return new FragmentUserStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_story is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDATALOADING: {
          // Include layouts, numbered 33 to 37. They are bound through this same method when their
          // view carries the expected tag, in the same way as whole-screen layouts.
          if ("layout/include_data_loading_0".equals(tag)) {
            return new IncludeDataLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_data_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEEKTIME: {
          if ("layout/include_seek_time_0".equals(tag)) {
            return new IncludeSeekTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_seek_time is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMALLHORIZONTALIMAGE: {
          if ("layout/include_small_horizontal_image_0".equals(tag)) {
            return new IncludeSmallHorizontalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_small_horizontal_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMALLVERTICALIMAGE: {
          if ("layout/include_small_vertical_image_0".equals(tag)) {
            return new IncludeSmallVerticalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_small_vertical_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMALLVERTICALIMAGE2: {
          // Because the match is exact, a view tagged "layout/include_small_vertical_image_0" that
          // reached this case would throw rather than match. The same holds the other way round in
          // case 36. The near-identical names cannot be confused.
          if ("layout/include_small_vertical_image2_0".equals(tag)) {
            return new IncludeSmallVerticalImage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_small_vertical_image2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSTORY: {
          // Item layouts take numbers 38 to 72, the largest group. Each one still gets its own
          // case, tag literal and error message.
          if ("layout/item_comment_story_0".equals(tag)) {
            return new ItemCommentStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYTASK: {
          if ("layout/item_daily_task_0".equals(tag)) {
            return new ItemDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSELECT: {
          if ("layout/item_dialog_select_0".equals(tag)) {
            return new ItemDialogSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADEP: {
          if ("layout/item_download_ep_0".equals(tag)) {
            return new ItemDownloadEpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_ep is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADPATH: {
          if ("layout/item_download_path_0".equals(tag)) {
            return new ItemDownloadPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADSERIES: {
          if ("layout/item_download_series_0".equals(tag)) {
            return new ItemDownloadSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODECOMMENT: {
          if ("layout/item_episode_comment_0".equals(tag)) {
            return new ItemEpisodeCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODECOMMENTDETAIL: {
          if ("layout/item_episode_comment_detail_0".equals(tag)) {
            return new ItemEpisodeCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODECOMMENTDETAILHEADER: {
          // Compared as a whole string, so the tags of item_episode_comment_detail (46),
          // item_episode_comment_detail_header (47) and item_episode_comment_header (48) never
          // match one another's cases, even though their names overlap.
          if ("layout/item_episode_comment_detail_header_0".equals(tag)) {
            return new ItemEpisodeCommentDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_comment_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODECOMMENTHEADER: {
          if ("layout/item_episode_comment_header_0".equals(tag)) {
            return new ItemEpisodeCommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWERS: {
          if ("layout/item_followers_0".equals(tag)) {
            return new ItemFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDAL: {
          if ("layout/item_medal_0".equals(tag)) {
            return new ItemMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDALSMALL: {
          if ("layout/item_medal_small_0".equals(tag)) {
            return new ItemMedalSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECOMMENT: {
          if ("layout/item_message_comment_0".equals(tag)) {
            return new ItemMessageCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEFOLLOW: {
          if ("layout/item_message_follow_0".equals(tag)) {
            return new ItemMessageFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGELIKECOMMENT: {
          if ("layout/item_message_like_comment_0".equals(tag)) {
            return new ItemMessageLikeCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_like_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEMEDAL: {
          if ("layout/item_message_medal_0".equals(tag)) {
            return new ItemMessageMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAY: {
          // Worked path: R.layout.item_play maps to 56. A view tagged "layout/item_play_0" yields
          // ItemPlayBindingImpl. A view tagged "layout/item_search_0" but passed with this layout
          // id throws, and the message reports item_play and the received tag.
          if ("layout/item_play_0".equals(tag)) {
            return new ItemPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEEDIT: {
          if ("layout/item_profile_edit_0".equals(tag)) {
            return new ItemProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEFOOTER: {
          if ("layout/item_profile_footer_0".equals(tag)) {
            return new ItemProfileFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEGRID: {
          if ("layout/item_profile_grid_0".equals(tag)) {
            return new ItemProfileGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEHEADER: {
          if ("layout/item_profile_header_0".equals(tag)) {
            return new ItemProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILESPLIT: {
          if ("layout/item_profile_split_0".equals(tag)) {
            return new ItemProfileSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDBANNER: {
          if ("layout/item_recommend_banner_0".equals(tag)) {
            return new ItemRecommendBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDBIGIMAGE: {
          if ("layout/item_recommend_big_image_0".equals(tag)) {
            return new ItemRecommendBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSMALLHORIZONTALIMAGE: {
          if ("layout/item_recommend_small_horizontal_image_0".equals(tag)) {
            return new ItemRecommendSmallHorizontalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_small_horizontal_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSMALLVERTICALIMAGE: {
          if ("layout/item_recommend_small_vertical_image_0".equals(tag)) {
            return new ItemRecommendSmallVerticalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_small_vertical_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDTITLE: {
          if ("layout/item_recommend_title_0".equals(tag)) {
            return new ItemRecommendTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGION: {
          if ("layout/item_region_0".equals(tag)) {
            return new ItemRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOT: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new ItemSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPNPDEVICE: {
          if ("layout/item_upnp_device_0".equals(tag)) {
            return new ItemUpnpDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upnp_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEDALLIST: {
          if ("layout/layout_medal_list_0".equals(tag)) {
            // LayoutMedalListBindingImpl is constructed from a View array here, so the single root
            // view is wrapped in a one-element array. The result is the same as calling the View[]
            // overload with that one view.
            return new LayoutMedalListBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            // Shares the word "search" with item_search (69) and activity_search (7). The full tag
            // string, not the word, decides which binding is built.
            return new LayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETSREGION: {
          if ("layout/sheets_region_0".equals(tag)) {
            return new SheetsRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheets_region is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMEDALHEAD: {
          if ("layout/user_medal_head_0".equals(tag)) {
            return new UserMedalHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_medal_head is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGELOADING: {
          if ("layout/view_page_loading_0".equals(tag)) {
            // Like case 73, wraps the single view in a one-element array, because
            // ViewPageLoadingBindingImpl is built from a View array in both overloads.
            return new ViewPageLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVCPLAYDETAIL: {
          if ("layout/view_vc_play_detail_0".equals(tag)) {
            return new ViewVcPlayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vc_play_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVCTOPICFULLSCREEN: {
          if ("layout/view_vc_topic_full_screen_0".equals(tag)) {
            return new ViewVcTopicFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vc_topic_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVCTOPICITEM: {
          if ("layout/view_vc_topic_item_0".equals(tag)) {
            return new ViewVcTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vc_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOSPEED: {
          if ("layout/view_video_speed_0".equals(tag)) {
            // Last case, number 81. Together with the 80 cases above, it covers every value put
            // into INTERNAL_LAYOUT_ID_LOOKUP.
            return new ViewVideoSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_speed is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every nonzero value has a case that returns
    // or throws. So null here always means the layout id is not one of the 81 listed.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. Only layout_medal_list and
   * view_page_loading have cases here. Any other layout that is in the lookup still passes the tag
   * check and then returns null, so it is not built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup is read. This also keeps views[0] below
    // from being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout id unknown there is unknown
    // here as well and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to the
      // constructor unexamined.
      final Object tag = views[0].getTag();
      // The null-tag check comes before the switch. So a known layout with no case in this
      // overload (for example item_play, number 56) still throws if views[0] has no tag, and
      // returns null only when a tag is present.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Just numbers 73 and 77 are handled. Every other nonzero number leaves the switch without a
      // match and reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMEDALLIST: {
          if ("layout/layout_medal_list_0".equals(tag)) {
            // Unlike case 73 in the single-view overload, the caller's whole array is passed on as
            // given, with all its roots.
            return new LayoutMedalListBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGELOADING: {
          if ("layout/view_page_loading_0".equals(tag)) {
            // Same tag literal as case 77 in the other overload. Both places, and the key in
            // InnerLayoutIdLookup, must change together if the tag format changes.
            return new ViewPageLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_page_loading is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown layout id, or for a known one that has no multi-view case, as long
    // as the tag check above passed.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string into the app's R.layout id. It
   * returns 0 for null or for any string not in InnerLayoutIdLookup. For example,
   * "layout/item_play_0" gives R.layout.item_play, which INTERNAL_LAYOUT_ID_LOOKUP then turns into
   * 56.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag, so the map is never asked about a null key.
    if (tag == null) {
      return 0;
    }
    // Exact, case-sensitive key match. A tag that differs only in its suffix or letter case is not
    // found and yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come first, because auto-unboxing a null Integer would throw a
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field number into its property name through InnerBrLookup. It returns null for any
   * number outside 0 to 19, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is made. A negative or too-large id simply finds no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules, so that layouts not known to this class can be looked up
   * elsewhere.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These are the base adapters from androidx data binding, followed by the two flexibleadapter
    // mappers. To drop or add a dependency module, change this list and the capacity above together.
    // (The framework and bean packages are built into this module here and have no layouts.)
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new eu.davidea.flexibleadapter.DataBinderMapperImpl());
    result.add(new eu.davidea.flexibleadapter.helpers.DataBinderMapperImpl());
    // A new list holding new mapper instances is built on each call. Nothing is cached in this
    // class, so callers that call repeatedly get separate objects each time.
    return result;
  }

  /**
   * Static table from BR field number to property name, filled once when the nested class loads.
   * It is public and mutable, so entries can be changed from outside, and convertBrIdToString
   * would return the changed values.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 20 equals the 20 puts below, for keys 0 through 19 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 holds "_all". The remaining names follow in alphabetical order from key 1, so adding
      // a property that sorts in the middle shifts the numbers of everything after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "comment");
      sKeys.put(2, "delete");
      sKeys.put(3, "edit");
      sKeys.put(4, "editItem");
      sKeys.put(5, "empty");
      sKeys.put(6, "emptyHistory");
      sKeys.put(7, "enable");
      sKeys.put(8, "fullscreen");
      sKeys.put(9, "haveClear");
      // For example, convertBrIdToString(10) returns "page" and convertBrIdToString(20) returns
      // null.
      sKeys.put(10, "page");
      sKeys.put(11, "profile");
      sKeys.put(12, "selectModel");
      sKeys.put(13, "selected");
      sKeys.put(14, "showController");
      sKeys.put(15, "showHistory");
      sKeys.put(16, "state");
      sKeys.put(17, "task");
      sKeys.put(18, "user");
      // Highest key, 19. Numbers above it are not in the table.
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Static table from tag string to R.layout id, used only by getLayoutId. It holds the same 81
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact strings the switch cases compare
   * against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 81, HashMap rounds its table up to 128 buckets. At the default
     * 0.75 load factor that gives a threshold of 96, so the 81 puts fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // The fully qualified com.selrevik.video.awesome.R is the same class as the imported R, so
      // each value here equals the key used for that layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_download_path_0", com.selrevik.video.awesome.R.layout.activity_download_path);
      sKeys.put("layout/activity_episode_download_0", com.selrevik.video.awesome.R.layout.activity_episode_download);
      sKeys.put("layout/activity_feedback_0", com.selrevik.video.awesome.R.layout.activity_feedback);
      sKeys.put("layout/activity_filter_0", com.selrevik.video.awesome.R.layout.activity_filter);
      sKeys.put("layout/activity_main_0", com.selrevik.video.awesome.R.layout.activity_main);
      sKeys.put("layout/activity_movie_room_0", com.selrevik.video.awesome.R.layout.activity_movie_room);
      sKeys.put("layout/activity_search_0", com.selrevik.video.awesome.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.selrevik.video.awesome.R.layout.activity_setting);
      sKeys.put("layout/activity_video_download_0", com.selrevik.video.awesome.R.layout.activity_video_download);
      sKeys.put("layout/activity_video_favorite_0", com.selrevik.video.awesome.R.layout.activity_video_favorite);
      sKeys.put("layout/activity_video_history_0", com.selrevik.video.awesome.R.layout.activity_video_history);
      sKeys.put("layout/activity_webview_0", com.selrevik.video.awesome.R.layout.activity_webview);
      sKeys.put("layout/dialog_download_series_0", com.selrevik.video.awesome.R.layout.dialog_download_series);
      sKeys.put("layout/dialog_email_login_0", com.selrevik.video.awesome.R.layout.dialog_email_login);
      sKeys.put("layout/dialog_email_register_0", com.selrevik.video.awesome.R.layout.dialog_email_register);
      sKeys.put("layout/dialog_play_list_0", com.selrevik.video.awesome.R.layout.dialog_play_list);
      sKeys.put("layout/dialog_select_list_0", com.selrevik.video.awesome.R.layout.dialog_select_list);
      sKeys.put("layout/dialog_upnp_search_0", com.selrevik.video.awesome.R.layout.dialog_upnp_search);
      sKeys.put("layout/footer_paging_0", com.selrevik.video.awesome.R.layout.footer_paging);
      sKeys.put("layout/fragment_comment_0", com.selrevik.video.awesome.R.layout.fragment_comment);
      sKeys.put("layout/fragment_comment_detail_0", com.selrevik.video.awesome.R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_episode_detail_0", com.selrevik.video.awesome.R.layout.fragment_episode_detail);
      sKeys.put("layout/fragment_home_holder_0", com.selrevik.video.awesome.R.layout.fragment_home_holder);
      sKeys.put("layout/fragment_home_recommend_0", com.selrevik.video.awesome.R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_introduction_0", com.selrevik.video.awesome.R.layout.fragment_introduction);
      sKeys.put("layout/fragment_list_with_topbar_0", com.selrevik.video.awesome.R.layout.fragment_list_with_topbar);
      sKeys.put("layout/fragment_profile_list_0", com.selrevik.video.awesome.R.layout.fragment_profile_list);
      sKeys.put("layout/fragment_recommend_list_0", com.selrevik.video.awesome.R.layout.fragment_recommend_list);
      sKeys.put("layout/fragment_swipe_list_with_topbar_0", com.selrevik.video.awesome.R.layout.fragment_swipe_list_with_topbar);
      sKeys.put("layout/fragment_user_0", com.selrevik.video.awesome.R.layout.fragment_user);
      sKeys.put("layout/fragment_user_medal_0", com.selrevik.video.awesome.R.layout.fragment_user_medal);
      sKeys.put("layout/fragment_user_story_0", com.selrevik.video.awesome.R.layout.fragment_user_story);
      sKeys.put("layout/include_data_loading_0", com.selrevik.video.awesome.R.layout.include_data_loading);
      sKeys.put("layout/include_seek_time_0", com.selrevik.video.awesome.R.layout.include_seek_time);
      sKeys.put("layout/include_small_horizontal_image_0", com.selrevik.video.awesome.R.layout.include_small_horizontal_image);
      sKeys.put("layout/include_small_vertical_image_0", com.selrevik.video.awesome.R.layout.include_small_vertical_image);
      sKeys.put("layout/include_small_vertical_image2_0", com.selrevik.video.awesome.R.layout.include_small_vertical_image2);
      sKeys.put("layout/item_comment_story_0", com.selrevik.video.awesome.R.layout.item_comment_story);
      sKeys.put("layout/item_daily_task_0", com.selrevik.video.awesome.R.layout.item_daily_task);
      sKeys.put("layout/item_dialog_select_0", com.selrevik.video.awesome.R.layout.item_dialog_select);
      sKeys.put("layout/item_download_0", com.selrevik.video.awesome.R.layout.item_download);
      sKeys.put("layout/item_download_ep_0", com.selrevik.video.awesome.R.layout.item_download_ep);
      sKeys.put("layout/item_download_path_0", com.selrevik.video.awesome.R.layout.item_download_path);
      sKeys.put("layout/item_download_series_0", com.selrevik.video.awesome.R.layout.item_download_series);
      sKeys.put("layout/item_episode_comment_0", com.selrevik.video.awesome.R.layout.item_episode_comment);
      sKeys.put("layout/item_episode_comment_detail_0", com.selrevik.video.awesome.R.layout.item_episode_comment_detail);
      sKeys.put("layout/item_episode_comment_detail_header_0", com.selrevik.video.awesome.R.layout.item_episode_comment_detail_header);
      sKeys.put("layout/item_episode_comment_header_0", com.selrevik.video.awesome.R.layout.item_episode_comment_header);
      sKeys.put("layout/item_followers_0", com.selrevik.video.awesome.R.layout.item_followers);
      sKeys.put("layout/item_medal_0", com.selrevik.video.awesome.R.layout.item_medal);
      sKeys.put("layout/item_medal_small_0", com.selrevik.video.awesome.R.layout.item_medal_small);
      sKeys.put("layout/item_message_comment_0", com.selrevik.video.awesome.R.layout.item_message_comment);
      sKeys.put("layout/item_message_follow_0", com.selrevik.video.awesome.R.layout.item_message_follow);
      sKeys.put("layout/item_message_like_comment_0", com.selrevik.video.awesome.R.layout.item_message_like_comment);
      sKeys.put("layout/item_message_medal_0", com.selrevik.video.awesome.R.layout.item_message_medal);
      sKeys.put("layout/item_play_0", com.selrevik.video.awesome.R.layout.item_play);
      sKeys.put("layout/item_profile_0", com.selrevik.video.awesome.R.layout.item_profile);
      sKeys.put("layout/item_profile_edit_0", com.selrevik.video.awesome.R.layout.item_profile_edit);
      sKeys.put("layout/item_profile_footer_0", com.selrevik.video.awesome.R.layout.item_profile_footer);
      sKeys.put("layout/item_profile_grid_0", com.selrevik.video.awesome.R.layout.item_profile_grid);
      sKeys.put("layout/item_profile_header_0", com.selrevik.video.awesome.R.layout.item_profile_header);
      sKeys.put("layout/item_profile_split_0", com.selrevik.video.awesome.R.layout.item_profile_split);
      sKeys.put("layout/item_recommend_banner_0", com.selrevik.video.awesome.R.layout.item_recommend_banner);
      sKeys.put("layout/item_recommend_big_image_0", com.selrevik.video.awesome.R.layout.item_recommend_big_image);
      sKeys.put("layout/item_recommend_small_horizontal_image_0", com.selrevik.video.awesome.R.layout.item_recommend_small_horizontal_image);
      sKeys.put("layout/item_recommend_small_vertical_image_0", com.selrevik.video.awesome.R.layout.item_recommend_small_vertical_image);
      sKeys.put("layout/item_recommend_title_0", com.selrevik.video.awesome.R.layout.item_recommend_title);
      sKeys.put("layout/item_region_0", com.selrevik.video.awesome.R.layout.item_region);
      sKeys.put("layout/item_search_0", com.selrevik.video.awesome.R.layout.item_search);
      sKeys.put("layout/item_search_history_0", com.selrevik.video.awesome.R.layout.item_search_history);
      sKeys.put("layout/item_search_hot_0", com.selrevik.video.awesome.R.layout.item_search_hot);
      sKeys.put("layout/item_upnp_device_0", com.selrevik.video.awesome.R.layout.item_upnp_device);
      // Key and value must match case 73 in both getDataBinder overloads. Otherwise getLayoutId
      // could return an id whose binding then fails its tag check.
      sKeys.put("layout/layout_medal_list_0", com.selrevik.video.awesome.R.layout.layout_medal_list);
      sKeys.put("layout/layout_search_0", com.selrevik.video.awesome.R.layout.layout_search);
      sKeys.put("layout/sheets_region_0", com.selrevik.video.awesome.R.layout.sheets_region);
      sKeys.put("layout/user_medal_head_0", com.selrevik.video.awesome.R.layout.user_medal_head);
      sKeys.put("layout/view_page_loading_0", com.selrevik.video.awesome.R.layout.view_page_loading);
      sKeys.put("layout/view_vc_play_detail_0", com.selrevik.video.awesome.R.layout.view_vc_play_detail);
      sKeys.put("layout/view_vc_topic_full_screen_0", com.selrevik.video.awesome.R.layout.view_vc_topic_full_screen);
      sKeys.put("layout/view_vc_topic_item_0", com.selrevik.video.awesome.R.layout.view_vc_topic_item);
      // Last of the 81 entries. A layout added elsewhere but missing here would still bind through
      // getDataBinder, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_video_speed_0", com.selrevik.video.awesome.R.layout.view_video_speed);
    }
  }
}
