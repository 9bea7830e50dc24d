/*
 * Turns an inflated layout's root view into its matching data-binding object, and answers the
 * reverse lookups that go with it. A request for a binding starts from an Android layout resource
 * id. INTERNAL_LAYOUT_ID_LOOKUP translates that id into a local code from 1 to 30. The switch in
 * getDataBinder then checks that the root view's tag names the same layout before it constructs
 * the binding class for that code. getLayoutId runs the other way, from tag string to resource id,
 * and convertBrIdToString maps small variable ids to names. The three static tables are filled
 * once during class initialization and are only read after that.
 */
package com.fleeksoft.camsight;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fleeksoft.camsight.databinding.ActivityCelebrityListBindingImpl;
import com.fleeksoft.camsight.databinding.ActivityFaceListBindingImpl;
import com.fleeksoft.camsight.databinding.ActivityFullScreenImageBindingImpl;
import com.fleeksoft.camsight.databinding.ActivityHomeBindingImpl;
import com.fleeksoft.camsight.databinding.ActivityImagesListBindingImpl;
import com.fleeksoft.camsight.databinding.ActivityRelatedVideoBindingImpl;
import com.fleeksoft.camsight.databinding.ActivitySearchPictureBindingImpl;
import com.fleeksoft.camsight.databinding.ActivitySettingsBindingImpl;
import com.fleeksoft.camsight.databinding.ActivityTrendingVideosBindingImpl;
import com.fleeksoft.camsight.databinding.ActivityWelcomeBindingImpl;
import com.fleeksoft.camsight.databinding.CameraActivityBindingImpl;
import com.fleeksoft.camsight.databinding.ContentSettingsBindingImpl;
import com.fleeksoft.camsight.databinding.FaceItemLayoutUpdatedBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentCelebrityImagesBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentDetailBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentFilterBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentFilterLayoutBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentHistoryBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentHomeBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentProfileBindingImpl;
import com.fleeksoft.camsight.databinding.FragmentStreamBindingImpl;
import com.fleeksoft.camsight.databinding.HistoryItemBindingImpl;
import com.fleeksoft.camsight.databinding.HorizontalFilterItemLayoutBindingImpl;
import com.fleeksoft.camsight.databinding.ImageResultItemLayoutBindingImpl;
import com.fleeksoft.camsight.databinding.LayoutAdContainerBindingImpl;
import com.fleeksoft.camsight.databinding.LayoutVideoThumbItemBindingImpl;
import com.fleeksoft.camsight.databinding.RelateItemBindingImpl;
import com.fleeksoft.camsight.databinding.VideoPlayerActivityBindingImpl;
import com.fleeksoft.camsight.databinding.WebLinksBindingImpl;
import com.fleeksoft.camsight.databinding.YoutubeVideoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override returns null or 0 when the requested id, tag or view array is unknown or empty,
 * rather than throwing. The exceptions are the tag checks in the two getDataBinder methods, which
 * throw for a known layout whose view carries a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value that is not above 0 as an unknown layout. A new layout
   * therefore needs a distinct nonzero code, a put in the static block below and a case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCELEBRITYLIST = 2;

  private static final int LAYOUT_ACTIVITYFACELIST = 3;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYIMAGESLIST = 6;

  private static final int LAYOUT_ACTIVITYRELATEDVIDEO = 7;

  private static final int LAYOUT_ACTIVITYSEARCHPICTURE = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYTRENDINGVIDEOS = 10;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 11;

  private static final int LAYOUT_ACTIVITYWEBLINKS = 12;

  private static final int LAYOUT_ACTIVITYWELCOME = 13;

  private static final int LAYOUT_CONTENTSETTINGS = 14;

  private static final int LAYOUT_FACEITEMLAYOUTUPDATED = 15;

  private static final int LAYOUT_FRAGMENTCELEBRITYIMAGES = 16;

  private static final int LAYOUT_FRAGMENTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTFILTER = 18;

  private static final int LAYOUT_FRAGMENTFILTERLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTHISTORY = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTPROFILE = 22;

  private static final int LAYOUT_FRAGMENTSTREAM = 23;

  private static final int LAYOUT_FRAGMENTYOUTUBEVIDEO = 24;

  private static final int LAYOUT_HISTORYITEMLAYOUT = 25;

  private static final int LAYOUT_HORIZONTALFILTERITEMLAYOUT = 26;

  private static final int LAYOUT_IMAGERESULTITEMLAYOUT = 27;

  private static final int LAYOUT_LAYOUTADCONTAINER = 28;

  private static final int LAYOUT_LAYOUTVIDEOTHUMBITEM = 29;

  private static final int LAYOUT_RELATEDIMGLAYOUT = 30;

  /**
   * The keys are R.layout resource ids and the values are the local codes declared above. The
   * capacity of 30 equals the number of puts in the static block, so filling it should not require
   * the array to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // A layout left out of this block is never recognized. getDataBinder returns null for it even
    // though a case for its code exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celebrity_list, LAYOUT_ACTIVITYCELEBRITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_list, LAYOUT_ACTIVITYFACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_images_list, LAYOUT_ACTIVITYIMAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_related_video, LAYOUT_ACTIVITYRELATEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_picture, LAYOUT_ACTIVITYSEARCHPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trending_videos, LAYOUT_ACTIVITYTRENDINGVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_links, LAYOUT_ACTIVITYWEBLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_settings, LAYOUT_CONTENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_item_layout_updated, LAYOUT_FACEITEMLAYOUTUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_celebrity_images, LAYOUT_FRAGMENTCELEBRITYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_layout, LAYOUT_FRAGMENTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream, LAYOUT_FRAGMENTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_video, LAYOUT_FRAGMENTYOUTUBEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item_layout, LAYOUT_HISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_filter_item_layout, LAYOUT_HORIZONTALFILTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_result_item_layout, LAYOUT_IMAGERESULTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_container, LAYOUT_LAYOUTADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_thumb_item, LAYOUT_LAYOUTVIDEOTHUMBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_img_layout, LAYOUT_RELATEDIMGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Say the layout is R.layout.activity_home: the lookup yields 5, which selects the
    // LAYOUT_ACTIVITYHOME case. A resource id that is not in the table yields 0, so the whole
    // block is skipped and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The check for a missing tag runs before the switch, so a known layout whose root view has
      // no tag fails here with a RuntimeException. It never reaches a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 30 local codes have a case, and each case either returns or throws. Once the table
      // lookup succeeds, control never leaves the switch normally. Each case compares the tag with
      // one string of the form "layout/<name>_0". The same strings are keys in
      // InnerLayoutIdLookup, so editing one spelling without the other breaks the pairing between
      // the two lookups.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison. It then reaches the IllegalArgumentException below instead of causing a
          // ClassCastException.
          if("layout/activity_camera_0".equals(tag)) {
            // Binding class names do not always follow the layout name. Here activity_camera
            // builds CameraActivityBindingImpl. Likewise activity_video_player builds
            // VideoPlayerActivityBindingImpl, activity_web_links builds WebLinksBindingImpl,
            // fragment_youtube_video builds YoutubeVideoFragmentBindingImpl, history_item_layout
            // builds HistoryItemBindingImpl and related_img_layout builds RelateItemBindingImpl.
            return new CameraActivityBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was received, so a view inflated from a different
          // layout than the one requested can be identified from the log.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCELEBRITYLIST: {
          if("layout/activity_celebrity_list_0".equals(tag)) {
            return new ActivityCelebrityListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_celebrity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACELIST: {
          if("layout/activity_face_list_0".equals(tag)) {
            return new ActivityFaceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if("layout/activity_full_screen_image_0".equals(tag)) {
            return new ActivityFullScreenImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESLIST: {
          if("layout/activity_images_list_0".equals(tag)) {
            return new ActivityImagesListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_images_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATEDVIDEO: {
          if("layout/activity_related_video_0".equals(tag)) {
            return new ActivityRelatedVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_related_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPICTURE: {
          if("layout/activity_search_picture_0".equals(tag)) {
            return new ActivitySearchPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRENDINGVIDEOS: {
          if("layout/activity_trending_videos_0".equals(tag)) {
            return new ActivityTrendingVideosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_trending_videos is invalid. Received: " + tag);
        }
        // The layout activity_video_player maps to VideoPlayerActivityBindingImpl, which has the
        // word order reversed, so searching by layout name will not find this class.
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if("layout/activity_video_player_0".equals(tag)) {
            return new VideoPlayerActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLINKS: {
          if("layout/activity_web_links_0".equals(tag)) {
            return new WebLinksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_links is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSETTINGS: {
          if("layout/content_settings_0".equals(tag)) {
            return new ContentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEITEMLAYOUTUPDATED: {
          if("layout/face_item_layout_updated_0".equals(tag)) {
            return new FaceItemLayoutUpdatedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for face_item_layout_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCELEBRITYIMAGES: {
          if("layout/fragment_celebrity_images_0".equals(tag)) {
            return new FragmentCelebrityImagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_celebrity_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLAYOUT: {
          if("layout/fragment_filter_layout_0".equals(tag)) {
            return new FragmentFilterLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTREAM: {
          if("layout/fragment_stream_0".equals(tag)) {
            return new FragmentStreamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBEVIDEO: {
          if("layout/fragment_youtube_video_0".equals(tag)) {
            return new YoutubeVideoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube_video is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYITEMLAYOUT: {
          if("layout/history_item_layout_0".equals(tag)) {
            return new HistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALFILTERITEMLAYOUT: {
          if("layout/horizontal_filter_item_layout_0".equals(tag)) {
            return new HorizontalFilterItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_filter_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGERESULTITEMLAYOUT: {
          if("layout/image_result_item_layout_0".equals(tag)) {
            return new ImageResultItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_result_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADCONTAINER: {
          if("layout/layout_ad_container_0".equals(tag)) {
            return new LayoutAdContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOTHUMBITEM: {
          if("layout/layout_video_thumb_item_0".equals(tag)) {
            return new LayoutVideoThumbItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_thumb_item is invalid. Received: " + tag);
        }
        // The last code, 30, pairs the layout related_img_layout with the class
        // RelateItemBindingImpl. Neither name can be derived from the other.
        case  LAYOUT_RELATEDIMGLAYOUT: {
          if("layout/related_img_layout_0".equals(tag)) {
            return new RelateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for related_img_layout is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the table lookup returned 0, meaning the resource id is not
    // one of the 30 layouts listed above.
    return null;
  }

  /**
   * This variant takes several root views. A null or empty array returns null at once. For a known
   * layout it checks only that the first view has a tag, throwing if it does not, and otherwise
   * returns null on every path. No binding object is ever constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The explicit null test is needed because
    // unboxing null into the int return value would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Id 0 gives "_all", 3 gives "picture",
    // and 4 or any larger id gives null, which is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, from the base adapters library. A new instance is created
    // on every call rather than cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is initialized by the JVM only on first access to sKeys. Its table is
   * therefore built the first time convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity is 5 but only four entries are stored, at ids 0 to 3, so the array never needs
     * to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "user");
      sKeys.put(2, "webPost");
      sKeys.put(3, "picture");
    }
  }

  /**
   * This table is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of by
   * resource id. It holds the same 30 layouts. As a nested holder, it is built only on the first
   * call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 30 equals the entry count. The map may still resize once it passes
     * the default load factor, but that affects speed only, not the results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must match character for character the literal tested in the corresponding
      // getDataBinder case, including the trailing "_0". The value must be the same R.layout
      // constant that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's local code.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_celebrity_list_0", R.layout.activity_celebrity_list);
      sKeys.put("layout/activity_face_list_0", R.layout.activity_face_list);
      sKeys.put("layout/activity_full_screen_image_0", R.layout.activity_full_screen_image);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_images_list_0", R.layout.activity_images_list);
      sKeys.put("layout/activity_related_video_0", R.layout.activity_related_video);
      sKeys.put("layout/activity_search_picture_0", R.layout.activity_search_picture);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_trending_videos_0", R.layout.activity_trending_videos);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_web_links_0", R.layout.activity_web_links);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/content_settings_0", R.layout.content_settings);
      sKeys.put("layout/face_item_layout_updated_0", R.layout.face_item_layout_updated);
      sKeys.put("layout/fragment_celebrity_images_0", R.layout.fragment_celebrity_images);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_layout_0", R.layout.fragment_filter_layout);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_stream_0", R.layout.fragment_stream);
      sKeys.put("layout/fragment_youtube_video_0", R.layout.fragment_youtube_video);
      sKeys.put("layout/history_item_layout_0", R.layout.history_item_layout);
      sKeys.put("layout/horizontal_filter_item_layout_0", R.layout.horizontal_filter_item_layout);
      sKeys.put("layout/image_result_item_layout_0", R.layout.image_result_item_layout);
      sKeys.put("layout/layout_ad_container_0", R.layout.layout_ad_container);
      sKeys.put("layout/layout_video_thumb_item_0", R.layout.layout_video_thumb_item);
      // This is the last of the 30 entries. A layout added to the switch needs a key here as well,
      // or getLayoutId returns 0 for its tag.
      sKeys.put("layout/related_img_layout_0", R.layout.related_img_layout);
    }
  }
}
