/*
 * Picks the data-binding object for an inflated layout in this app module. A layout resource id is
 * first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 55. A switch on that
 * number then checks that the root view's tag is the matching "layout/<name>_0" string and
 * constructs that layout's binding class. getLayoutId runs the other way, from a tag string back
 * to the resource id, and convertBrIdToString turns a small numeric variable id into its name. All
 * three tables are static, filled once in static initializers and only read after that, so the
 * mapper instances carry no state of their own.
 */
package com.renralin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.databinding.ActivityDevSettingsBindingImpl;
import com.renralin.databinding.AlertFromServerBindingImpl;
import com.renralin.databinding.BottomDialogDropdownBindingImpl;
import com.renralin.databinding.FragmentCollectionObjectBindingImpl;
import com.renralin.databinding.FragmentCustomBindingImpl;
import com.renralin.databinding.FragmentCustomDialogBindingImpl;
import com.renralin.databinding.FragmentDialogBindingImpl;
import com.renralin.databinding.FragmentDialogRearFrontBindingImpl;
import com.renralin.databinding.FragmentTabsBindingImpl;
import com.renralin.databinding.ItemBaseEmptyBindingImpl;
import com.renralin.databinding.ItemBaseErrorBindingImpl;
import com.renralin.databinding.ItemBaseExceptionBindingImpl;
import com.renralin.databinding.ItemBaseNoInternetBindingImpl;
import com.renralin.databinding.ItemBaseTimeoutBindingImpl;
import com.renralin.databinding.ItemButton144BindingImpl;
import com.renralin.databinding.ItemCircleicons161BindingImpl;
import com.renralin.databinding.ItemContainerBindingImpl;
import com.renralin.databinding.ItemContainerFlexBindingImpl;
import com.renralin.databinding.ItemContainerFlexWithShadowBindingImpl;
import com.renralin.databinding.ItemContentBindingImpl;
import com.renralin.databinding.ItemContentWithShadowBindingImpl;
import com.renralin.databinding.ItemDropdown149BindingImpl;
import com.renralin.databinding.ItemDynamicContainer156BindingImpl;
import com.renralin.databinding.ItemEdittext146BindingImpl;
import com.renralin.databinding.ItemEmptyBindingImpl;
import com.renralin.databinding.ItemErrorBindingImpl;
import com.renralin.databinding.ItemFlexTabsItemBindingImpl;
import com.renralin.databinding.ItemFlexWebView150BindingImpl;
import com.renralin.databinding.ItemFlextab152BindingImpl;
import com.renralin.databinding.ItemFlextabs149BindingImpl;
import com.renralin.databinding.ItemInlineAd166BindingImpl;
import com.renralin.databinding.ItemLoading151BindingImpl;
import com.renralin.databinding.ItemMarsImage170BindingImpl;
import com.renralin.databinding.ItemMedia142BindingImpl;
import com.renralin.databinding.ItemMedia142WithShadowBindingImpl;
import com.renralin.databinding.ItemNoInternetBindingImpl;
import com.renralin.databinding.ItemPhoneCode165BindingImpl;
import com.renralin.databinding.ItemPhonenamber164BindingImpl;
import com.renralin.databinding.ItemProgress158BindingImpl;
import com.renralin.databinding.ItemRateControl162BindingImpl;
import com.renralin.databinding.ItemRealBindingImpl;
import com.renralin.databinding.ItemReals169BindingImpl;
import com.renralin.databinding.ItemScrolllist148BindingImpl;
import com.renralin.databinding.ItemScrollview140BindingImpl;
import com.renralin.databinding.ItemSearchLoadBindingImpl;
import com.renralin.databinding.ItemSkeletonLoaderContainer159BindingImpl;
import com.renralin.databinding.ItemSlides160BindingImpl;
import com.renralin.databinding.ItemStoryBindingImpl;
import com.renralin.databinding.ItemSwitch147BindingImpl;
import com.renralin.databinding.ItemTimeoutBindingImpl;
import com.renralin.databinding.ItemUnknownBindingImpl;
import com.renralin.databinding.ItemView139BindingImpl;
import com.renralin.databinding.ItemWalletButton167BindingImpl;
import com.renralin.databinding.ItemZStackContainer157BindingImpl;
import com.renralin.databinding.ViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding's mapper for this module, reached through the overridden DataBinderMapper methods.
 * It returns null or 0 for layouts and tags it does not know, and leaves those to other mappers
 * such as the one returned by collectDependencies. Adding a layout means keeping five places in
 * step: a LAYOUT_ constant, an import, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in
 * getDataBinder and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of this module's layouts". A constant set to 0 could
   * therefore never be reached.
   */
  private static final int LAYOUT_ACTIVITYDEVSETTINGS = 1;

  private static final int LAYOUT_ALERTFROMSERVER = 2;

  private static final int LAYOUT_BOTTOMDIALOGDROPDOWN = 3;

  private static final int LAYOUT_FRAGMENTCOLLECTIONOBJECT = 4;

  private static final int LAYOUT_FRAGMENTCUSTOM = 5;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOG = 6;

  private static final int LAYOUT_FRAGMENTDIALOG = 7;

  private static final int LAYOUT_FRAGMENTDIALOGREARFRONT = 8;

  private static final int LAYOUT_FRAGMENTTABS = 9;

  private static final int LAYOUT_ITEMBASEEMPTY = 10;

  private static final int LAYOUT_ITEMBASEERROR = 11;

  private static final int LAYOUT_ITEMBASEEXCEPTION = 12;

  private static final int LAYOUT_ITEMBASENOINTERNET = 13;

  private static final int LAYOUT_ITEMBASETIMEOUT = 14;

  private static final int LAYOUT_ITEMBUTTON144 = 15;

  private static final int LAYOUT_ITEMCIRCLEICONS161 = 16;

  private static final int LAYOUT_ITEMCONTAINER = 17;

  private static final int LAYOUT_ITEMCONTAINERFLEX = 18;

  private static final int LAYOUT_ITEMCONTAINERFLEXWITHSHADOW = 19;

  private static final int LAYOUT_ITEMCONTENT = 20;

  private static final int LAYOUT_ITEMCONTENTWITHSHADOW = 21;

  private static final int LAYOUT_ITEMDROPDOWN149 = 22;

  private static final int LAYOUT_ITEMDYNAMICCONTAINER156 = 23;

  private static final int LAYOUT_ITEMEDITTEXT146 = 24;

  private static final int LAYOUT_ITEMEMPTY = 25;

  private static final int LAYOUT_ITEMERROR = 26;

  /**
   * These four values follow the order of the layout file names (item_flex_tabs_item,
   * item_flex_web_view_150, item_flextab_152, item_flextabs_149 give 27, 28, 29, 30). The
   * declarations are sorted by constant name instead, which is why 29 and 30 come first. Only
   * uniqueness and a value above zero matter for the lookup.
   */
  private static final int LAYOUT_ITEMFLEXTAB152 = 29;

  private static final int LAYOUT_ITEMFLEXTABS149 = 30;

  private static final int LAYOUT_ITEMFLEXTABSITEM = 27;

  private static final int LAYOUT_ITEMFLEXWEBVIEW150 = 28;

  private static final int LAYOUT_ITEMINLINEAD166 = 31;

  private static final int LAYOUT_ITEMLOADING151 = 32;

  private static final int LAYOUT_ITEMMARSIMAGE170 = 33;

  private static final int LAYOUT_ITEMMEDIA142 = 34;

  private static final int LAYOUT_ITEMMEDIA142WITHSHADOW = 35;

  private static final int LAYOUT_ITEMNOINTERNET = 36;

  private static final int LAYOUT_ITEMPHONECODE165 = 37;

  private static final int LAYOUT_ITEMPHONENAMBER164 = 38;

  private static final int LAYOUT_ITEMPROGRESS158 = 39;

  private static final int LAYOUT_ITEMRATECONTROL162 = 40;

  private static final int LAYOUT_ITEMREAL = 41;

  private static final int LAYOUT_ITEMREALS169 = 42;

  private static final int LAYOUT_ITEMSCROLLLIST148 = 43;

  private static final int LAYOUT_ITEMSCROLLVIEW140 = 44;

  private static final int LAYOUT_ITEMSEARCHLOAD = 45;

  private static final int LAYOUT_ITEMSKELETONLOADERCONTAINER159 = 46;

  private static final int LAYOUT_ITEMSLIDES160 = 47;

  private static final int LAYOUT_ITEMSTORY = 48;

  private static final int LAYOUT_ITEMSWITCH147 = 49;

  private static final int LAYOUT_ITEMTIMEOUT = 50;

  private static final int LAYOUT_ITEMUNKNOWN = 51;

  private static final int LAYOUT_ITEMVIEW139 = 52;

  private static final int LAYOUT_ITEMWALLETBUTTON167 = 53;

  private static final int LAYOUT_ITEMZSTACKCONTAINER157 = 54;

  /**
   * Highest local number. It equals the count of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_VIEWPAGER = 55;

  /**
   * Maps each R.layout id from the app's resources to the local constant that the switch in
   * getDataBinder uses. Keys that are absent read as 0, so a layout from another module falls
   * through to the null return.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs once, when the class is first initialized, before any getDataBinder call can read the
    // table. A layout whose put is left out here is never matched, even if it has a switch case
    // and a tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.activity_dev_settings, LAYOUT_ACTIVITYDEVSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.alert_from_server, LAYOUT_ALERTFROMSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.bottom_dialog_dropdown, LAYOUT_BOTTOMDIALOGDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.fragment_collection_object, LAYOUT_FRAGMENTCOLLECTIONOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.fragment_custom, LAYOUT_FRAGMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.fragment_custom_dialog, LAYOUT_FRAGMENTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.fragment_dialog, LAYOUT_FRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.fragment_dialog_rear_front, LAYOUT_FRAGMENTDIALOGREARFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_base_empty, LAYOUT_ITEMBASEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_base_error, LAYOUT_ITEMBASEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_base_exception, LAYOUT_ITEMBASEEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_base_no_internet, LAYOUT_ITEMBASENOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_base_timeout, LAYOUT_ITEMBASETIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_button_144, LAYOUT_ITEMBUTTON144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_circleicons_161, LAYOUT_ITEMCIRCLEICONS161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_container, LAYOUT_ITEMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_container_flex, LAYOUT_ITEMCONTAINERFLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_container_flex_with_shadow, LAYOUT_ITEMCONTAINERFLEXWITHSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_content_with_shadow, LAYOUT_ITEMCONTENTWITHSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_dropdown_149, LAYOUT_ITEMDROPDOWN149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_dynamic_container_156, LAYOUT_ITEMDYNAMICCONTAINER156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_edittext_146, LAYOUT_ITEMEDITTEXT146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_error, LAYOUT_ITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_flex_tabs_item, LAYOUT_ITEMFLEXTABSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_flex_web_view_150, LAYOUT_ITEMFLEXWEBVIEW150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_flextab_152, LAYOUT_ITEMFLEXTAB152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_flextabs_149, LAYOUT_ITEMFLEXTABS149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_inline_ad_166, LAYOUT_ITEMINLINEAD166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_loading_151, LAYOUT_ITEMLOADING151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_mars_image_170, LAYOUT_ITEMMARSIMAGE170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_media_142, LAYOUT_ITEMMEDIA142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_media_142_with_shadow, LAYOUT_ITEMMEDIA142WITHSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_no_internet, LAYOUT_ITEMNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_phone_code_165, LAYOUT_ITEMPHONECODE165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_phonenamber_164, LAYOUT_ITEMPHONENAMBER164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_progress_158, LAYOUT_ITEMPROGRESS158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_rate_control_162, LAYOUT_ITEMRATECONTROL162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_real, LAYOUT_ITEMREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_reals_169, LAYOUT_ITEMREALS169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_scrolllist_148, LAYOUT_ITEMSCROLLLIST148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_scrollview_140, LAYOUT_ITEMSCROLLVIEW140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_search_load, LAYOUT_ITEMSEARCHLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_skeleton_loader_container_159, LAYOUT_ITEMSKELETONLOADERCONTAINER159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_slides_160, LAYOUT_ITEMSLIDES160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_story, LAYOUT_ITEMSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_switch_147, LAYOUT_ITEMSWITCH147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_timeout, LAYOUT_ITEMTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_unknown, LAYOUT_ITEMUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_view_139, LAYOUT_ITEMVIEW139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_wallet_button_167, LAYOUT_ITEMWALLETBUTTON167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.item_z_stack_container_157, LAYOUT_ITEMZSTACKCONTAINER157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renralin.R.layout.view_pager, LAYOUT_VIEWPAGER);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.item_story gives 48, the
   * tag must be exactly "layout/item_story_0", and the result is a new ItemStoryBindingImpl. An
   * unknown layoutId gives null. A known layout with a missing or different tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the app-wide resource id into the local number 1..55, or 0 when this module has no
    // such layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after this check, so a view from a layout this mapper does not own is
    // never examined and returns null even without a tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, which is taken to be the layout's root, and it is
      // compared as an Object. A tag that is not a String can never equal the expected text and
      // ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected name, so this
      // fails with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 55 local numbers has exactly one case, and every case either returns a binding
      // or throws. Because of that, the null at the end is reached only when the lookup gave 0.
      // The cases run in alphabetical layout order, not numeric order, which a switch does not
      // depend on.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVSETTINGS: {
          // The "_0" suffix is part of the expected tag, and equals needs an exact match. For
          // example, the tag "layout/activity_dev_settings" without the suffix is rejected.
          if ("layout/activity_dev_settings_0".equals(tag)) {
            return new ActivityDevSettingsBindingImpl(component, view);
          }
          // The message carries the tag actually received, so a view inflated from a different
          // layout than the layoutId claims can be identified from the exception.
          throw new IllegalArgumentException("The tag for activity_dev_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTFROMSERVER: {
          if ("layout/alert_from_server_0".equals(tag)) {
            return new AlertFromServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_from_server is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDIALOGDROPDOWN: {
          if ("layout/bottom_dialog_dropdown_0".equals(tag)) {
            return new BottomDialogDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONOBJECT: {
          if ("layout/fragment_collection_object_0".equals(tag)) {
            return new FragmentCollectionObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_object is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOM: {
          if ("layout/fragment_custom_0".equals(tag)) {
            return new FragmentCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMDIALOG: {
          if ("layout/fragment_custom_dialog_0".equals(tag)) {
            return new FragmentCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOG: {
          if ("layout/fragment_dialog_0".equals(tag)) {
            return new FragmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREARFRONT: {
          if ("layout/fragment_dialog_rear_front_0".equals(tag)) {
            return new FragmentDialogRearFrontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_rear_front is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABS: {
          if ("layout/fragment_tabs_0".equals(tag)) {
            return new FragmentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
        }
        // item_base_empty and item_empty (case 25) are separate layouts with separate binding
        // classes. Passing R.layout.item_base_empty with a view tagged "layout/item_empty_0"
        // throws here rather than building the other binding.
        case  LAYOUT_ITEMBASEEMPTY: {
          if ("layout/item_base_empty_0".equals(tag)) {
            return new ItemBaseEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASEERROR: {
          if ("layout/item_base_error_0".equals(tag)) {
            return new ItemBaseErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASEEXCEPTION: {
          if ("layout/item_base_exception_0".equals(tag)) {
            return new ItemBaseExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_exception is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASENOINTERNET: {
          if ("layout/item_base_no_internet_0".equals(tag)) {
            return new ItemBaseNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASETIMEOUT: {
          if ("layout/item_base_timeout_0".equals(tag)) {
            return new ItemBaseTimeoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_timeout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTON144: {
          if ("layout/item_button_144_0".equals(tag)) {
            return new ItemButton144BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_144 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEICONS161: {
          if ("layout/item_circleicons_161_0".equals(tag)) {
            return new ItemCircleicons161BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circleicons_161 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINER: {
          if ("layout/item_container_0".equals(tag)) {
            return new ItemContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERFLEX: {
          if ("layout/item_container_flex_0".equals(tag)) {
            return new ItemContainerFlexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_flex is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERFLEXWITHSHADOW: {
          if ("layout/item_container_flex_with_shadow_0".equals(tag)) {
            return new ItemContainerFlexWithShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_flex_with_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENTWITHSHADOW: {
          if ("layout/item_content_with_shadow_0".equals(tag)) {
            return new ItemContentWithShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_with_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWN149: {
          if ("layout/item_dropdown_149_0".equals(tag)) {
            return new ItemDropdown149BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown_149 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCONTAINER156: {
          if ("layout/item_dynamic_container_156_0".equals(tag)) {
            return new ItemDynamicContainer156BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_container_156 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITTEXT146: {
          if ("layout/item_edittext_146_0".equals(tag)) {
            return new ItemEdittext146BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edittext_146 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERROR: {
          if ("layout/item_error_0".equals(tag)) {
            return new ItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
        }
        // Constant 27 sits before 29 and 30 in the switch even though it is declared after them.
        // Case position has no effect on which case is chosen.
        case  LAYOUT_ITEMFLEXTABSITEM: {
          if ("layout/item_flex_tabs_item_0".equals(tag)) {
            return new ItemFlexTabsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flex_tabs_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLEXWEBVIEW150: {
          if ("layout/item_flex_web_view_150_0".equals(tag)) {
            return new ItemFlexWebView150BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flex_web_view_150 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLEXTAB152: {
          if ("layout/item_flextab_152_0".equals(tag)) {
            return new ItemFlextab152BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flextab_152 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLEXTABS149: {
          if ("layout/item_flextabs_149_0".equals(tag)) {
            return new ItemFlextabs149BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flextabs_149 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINLINEAD166: {
          if ("layout/item_inline_ad_166_0".equals(tag)) {
            return new ItemInlineAd166BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inline_ad_166 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING151: {
          if ("layout/item_loading_151_0".equals(tag)) {
            return new ItemLoading151BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_151 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARSIMAGE170: {
          if ("layout/item_mars_image_170_0".equals(tag)) {
            return new ItemMarsImage170BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mars_image_170 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA142: {
          if ("layout/item_media_142_0".equals(tag)) {
            return new ItemMedia142BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_142 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA142WITHSHADOW: {
          if ("layout/item_media_142_with_shadow_0".equals(tag)) {
            return new ItemMedia142WithShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_142_with_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOINTERNET: {
          if ("layout/item_no_internet_0".equals(tag)) {
            return new ItemNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONECODE165: {
          if ("layout/item_phone_code_165_0".equals(tag)) {
            return new ItemPhoneCode165BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_code_165 is invalid. Received: " + tag);
        }
        // The expected tag must keep the same spelling as the layout name item_phonenamber_164.
        // Correcting it in only one of the places (this case, the lookup, the tag map) would break
        // the match.
        case  LAYOUT_ITEMPHONENAMBER164: {
          if ("layout/item_phonenamber_164_0".equals(tag)) {
            return new ItemPhonenamber164BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phonenamber_164 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESS158: {
          if ("layout/item_progress_158_0".equals(tag)) {
            return new ItemProgress158BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress_158 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATECONTROL162: {
          if ("layout/item_rate_control_162_0".equals(tag)) {
            return new ItemRateControl162BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rate_control_162 is invalid. Received: " + tag);
        }
        // item_real and item_reals_169 share a prefix, but the exact equals check keeps them
        // apart. The tag "layout/item_reals_169_0" reaching this case would throw instead of
        // building ItemRealBindingImpl.
        case  LAYOUT_ITEMREAL: {
          if ("layout/item_real_0".equals(tag)) {
            return new ItemRealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_real is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREALS169: {
          if ("layout/item_reals_169_0".equals(tag)) {
            return new ItemReals169BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reals_169 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCROLLLIST148: {
          if ("layout/item_scrolllist_148_0".equals(tag)) {
            return new ItemScrolllist148BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scrolllist_148 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCROLLVIEW140: {
          if ("layout/item_scrollview_140_0".equals(tag)) {
            return new ItemScrollview140BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scrollview_140 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLOAD: {
          if ("layout/item_search_load_0".equals(tag)) {
            return new ItemSearchLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONLOADERCONTAINER159: {
          if ("layout/item_skeleton_loader_container_159_0".equals(tag)) {
            return new ItemSkeletonLoaderContainer159BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_loader_container_159 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDES160: {
          if ("layout/item_slides_160_0".equals(tag)) {
            return new ItemSlides160BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slides_160 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORY: {
          if ("layout/item_story_0".equals(tag)) {
            return new ItemStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCH147: {
          if ("layout/item_switch_147_0".equals(tag)) {
            return new ItemSwitch147BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_147 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEOUT: {
          if ("layout/item_timeout_0".equals(tag)) {
            return new ItemTimeoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeout is invalid. Received: " + tag);
        }
        // Handled like any other entry: the layout is known, so its root must carry the
        // "layout/item_unknown_0" tag or this case throws.
        case  LAYOUT_ITEMUNKNOWN: {
          if ("layout/item_unknown_0".equals(tag)) {
            return new ItemUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEW139: {
          if ("layout/item_view_139_0".equals(tag)) {
            return new ItemView139BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_139 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETBUTTON167: {
          if ("layout/item_wallet_button_167_0".equals(tag)) {
            return new ItemWalletButton167BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_button_167 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZSTACKCONTAINER157: {
          if ("layout/item_z_stack_container_157_0".equals(tag)) {
            return new ItemZStackContainer157BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_z_stack_container_157 is invalid. Received: " + tag);
        }
        // Last and highest local number (55), the final entry in both the switch and
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_VIEWPAGER: {
          if ("layout/view_pager_0".equals(tag)) {
            return new ViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout that inflates into several root views. Only views[0] supplies the tag,
   * and the same lookup decides whether the layout belongs to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is touched, which avoids an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown id gives 0 and ends at the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reading views[0] is safe here because the length check above guarantees at least one
      // element. A null element, however, is not guarded against.
      final Object tag = views[0].getTag();
      // As with the single view, a known layout whose first view lacks a tag fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module is listed in this switch, so after the tag check control always
      // continues to the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Null for unknown layouts, and for known ones that have a tag, since no case above returns a
    // binding.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag such as "layout/item_real_0" into
   * R.layout.item_real. Null and unknown tags both give 0, the same "not found" value that
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check keeps the return value at 0 and never passes a null key to the map lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and fills its map, so
    // the table is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a missing entry's null Integer
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name using InnerBrLookup, for example 7 gives "viewModel"
   * and 0 gives "_all". Ids outside 0..7 give null, because SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and its table. Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. Here that is only the mapper from the
   * data binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. A new list and a new mapper instance are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class shares the simple name DataBinderMapperImpl with this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. It is a nested class so that the table is
   * built on first use by convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids 0..7 below. A SparseArray avoids boxing the int keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all". Ids 1 to 7 run in alphabetical order of the variable names, from leftLoad
      // to viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "leftLoad");
      sKeys.put(2, "leftText");
      sKeys.put(3, "rightLoad");
      sKeys.put(4, "rightText");
      sKeys.put(5, "subtitle");
      sKeys.put(6, "title");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId and, like InnerBrLookup, is built only on first
   * access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same root-view tag strings that the switch in getDataBinder compares against.
     * Values are the R.layout ids, which are also the keys of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key must match its switch case in getDataBinder character for character, including
      // the "layout/" prefix and the "_0" suffix. Otherwise getLayoutId and getDataBinder would
      // disagree about the same layout.
      sKeys.put("layout/activity_dev_settings_0", com.renralin.R.layout.activity_dev_settings);
      sKeys.put("layout/alert_from_server_0", com.renralin.R.layout.alert_from_server);
      sKeys.put("layout/bottom_dialog_dropdown_0", com.renralin.R.layout.bottom_dialog_dropdown);
      sKeys.put("layout/fragment_collection_object_0", com.renralin.R.layout.fragment_collection_object);
      sKeys.put("layout/fragment_custom_0", com.renralin.R.layout.fragment_custom);
      sKeys.put("layout/fragment_custom_dialog_0", com.renralin.R.layout.fragment_custom_dialog);
      sKeys.put("layout/fragment_dialog_0", com.renralin.R.layout.fragment_dialog);
      sKeys.put("layout/fragment_dialog_rear_front_0", com.renralin.R.layout.fragment_dialog_rear_front);
      sKeys.put("layout/fragment_tabs_0", com.renralin.R.layout.fragment_tabs);
      sKeys.put("layout/item_base_empty_0", com.renralin.R.layout.item_base_empty);
      sKeys.put("layout/item_base_error_0", com.renralin.R.layout.item_base_error);
      sKeys.put("layout/item_base_exception_0", com.renralin.R.layout.item_base_exception);
      sKeys.put("layout/item_base_no_internet_0", com.renralin.R.layout.item_base_no_internet);
      sKeys.put("layout/item_base_timeout_0", com.renralin.R.layout.item_base_timeout);
      sKeys.put("layout/item_button_144_0", com.renralin.R.layout.item_button_144);
      sKeys.put("layout/item_circleicons_161_0", com.renralin.R.layout.item_circleicons_161);
      sKeys.put("layout/item_container_0", com.renralin.R.layout.item_container);
      sKeys.put("layout/item_container_flex_0", com.renralin.R.layout.item_container_flex);
      sKeys.put("layout/item_container_flex_with_shadow_0", com.renralin.R.layout.item_container_flex_with_shadow);
      sKeys.put("layout/item_content_0", com.renralin.R.layout.item_content);
      sKeys.put("layout/item_content_with_shadow_0", com.renralin.R.layout.item_content_with_shadow);
      sKeys.put("layout/item_dropdown_149_0", com.renralin.R.layout.item_dropdown_149);
      sKeys.put("layout/item_dynamic_container_156_0", com.renralin.R.layout.item_dynamic_container_156);
      sKeys.put("layout/item_edittext_146_0", com.renralin.R.layout.item_edittext_146);
      sKeys.put("layout/item_empty_0", com.renralin.R.layout.item_empty);
      sKeys.put("layout/item_error_0", com.renralin.R.layout.item_error);
      sKeys.put("layout/item_flex_tabs_item_0", com.renralin.R.layout.item_flex_tabs_item);
      sKeys.put("layout/item_flex_web_view_150_0", com.renralin.R.layout.item_flex_web_view_150);
      sKeys.put("layout/item_flextab_152_0", com.renralin.R.layout.item_flextab_152);
      sKeys.put("layout/item_flextabs_149_0", com.renralin.R.layout.item_flextabs_149);
      sKeys.put("layout/item_inline_ad_166_0", com.renralin.R.layout.item_inline_ad_166);
      sKeys.put("layout/item_loading_151_0", com.renralin.R.layout.item_loading_151);
      sKeys.put("layout/item_mars_image_170_0", com.renralin.R.layout.item_mars_image_170);
      sKeys.put("layout/item_media_142_0", com.renralin.R.layout.item_media_142);
      sKeys.put("layout/item_media_142_with_shadow_0", com.renralin.R.layout.item_media_142_with_shadow);
      sKeys.put("layout/item_no_internet_0", com.renralin.R.layout.item_no_internet);
      sKeys.put("layout/item_phone_code_165_0", com.renralin.R.layout.item_phone_code_165);
      sKeys.put("layout/item_phonenamber_164_0", com.renralin.R.layout.item_phonenamber_164);
      sKeys.put("layout/item_progress_158_0", com.renralin.R.layout.item_progress_158);
      sKeys.put("layout/item_rate_control_162_0", com.renralin.R.layout.item_rate_control_162);
      sKeys.put("layout/item_real_0", com.renralin.R.layout.item_real);
      sKeys.put("layout/item_reals_169_0", com.renralin.R.layout.item_reals_169);
      sKeys.put("layout/item_scrolllist_148_0", com.renralin.R.layout.item_scrolllist_148);
      sKeys.put("layout/item_scrollview_140_0", com.renralin.R.layout.item_scrollview_140);
      sKeys.put("layout/item_search_load_0", com.renralin.R.layout.item_search_load);
      sKeys.put("layout/item_skeleton_loader_container_159_0", com.renralin.R.layout.item_skeleton_loader_container_159);
      sKeys.put("layout/item_slides_160_0", com.renralin.R.layout.item_slides_160);
      sKeys.put("layout/item_story_0", com.renralin.R.layout.item_story);
      sKeys.put("layout/item_switch_147_0", com.renralin.R.layout.item_switch_147);
      sKeys.put("layout/item_timeout_0", com.renralin.R.layout.item_timeout);
      sKeys.put("layout/item_unknown_0", com.renralin.R.layout.item_unknown);
      sKeys.put("layout/item_view_139_0", com.renralin.R.layout.item_view_139);
      sKeys.put("layout/item_wallet_button_167_0", com.renralin.R.layout.item_wallet_button_167);
      sKeys.put("layout/item_z_stack_container_157_0", com.renralin.R.layout.item_z_stack_container_157);
      // Final entry. Together with the other puts it gives 55 keys, one for every layout in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_pager_0", com.renralin.R.layout.view_pager);
    }
  }
}
