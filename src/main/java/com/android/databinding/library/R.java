package com.android.databinding.library;

public final class R {
  private R() {}

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = {
      2130968820, 2130968821, 2130968822, 2130968823,
      2130968824, 2130968825
    };
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130968817, 2130968826, 2130968827,
      2130968828, 2130969167
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 2131886419;
    public static final int TextAppearance_Compat_Notification_Info = 2131886420;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886422;
    public static final int TextAppearance_Compat_Notification_Time = 2131886425;
    public static final int TextAppearance_Compat_Notification_Title = 2131886427;
    public static final int Widget_Compat_NotificationActionContainer = 2131886596;
    public static final int Widget_Compat_NotificationActionText = 2131886597;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 2131820754;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 2131558504;
    public static final int notification_action_tombstone = 2131558505;
    public static final int notification_template_custom_big = 2131558512;
    public static final int notification_template_icon_group = 2131558513;
    public static final int notification_template_part_chronometer = 2131558517;
    public static final int notification_template_part_time = 2131558518;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 2131427344;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 2131361809;
    public static final int action_divider = 2131361811;
    public static final int action_image = 2131361812;
    public static final int action_text = 2131361819;
    public static final int actions = 2131361820;
    public static final int async = 2131361837;
    public static final int blocking = 2131361850;
    public static final int chronometer = 2131361892;
    public static final int forever = 2131361981;
    public static final int icon = 2131362003;
    public static final int icon_group = 2131362004;
    public static final int info = 2131362025;
    public static final int italic = 2131362028;
    public static final int line1 = 2131362049;
    public static final int line3 = 2131362050;
    public static final int normal = 2131362080;
    public static final int notification_background = 2131362081;
    public static final int notification_main_column = 2131362082;
    public static final int notification_main_column_container = 2131362083;
    public static final int right_icon = 2131362128;
    public static final int right_side = 2131362129;
    public static final int text = 2131362201;
    public static final int text2 = 2131362202;
    public static final int time = 2131362217;
    public static final int title = 2131362218;

    public static final int dataBinding;

    static {
      dataBinding = 2131361921;
    }
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 2131230954;
    public static final int notification_bg = 2131230955;
    public static final int notification_bg_low = 2131230956;
    public static final int notification_bg_low_normal = 2131230957;
    public static final int notification_bg_low_pressed = 2131230958;
    public static final int notification_bg_normal = 2131230959;
    public static final int notification_bg_normal_pressed = 2131230960;
    public static final int notification_icon_background = 2131230961;
    public static final int notification_template_icon_bg = 2131230962;
    public static final int notification_template_icon_low_bg = 2131230963;
    public static final int notification_tile_bg = 2131230964;
    public static final int notify_panel_notification_icon_bg = 2131230965;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131165268;
    public static final int compat_button_inset_vertical_material = 2131165269;
    public static final int compat_button_padding_horizontal_material = 2131165270;
    public static final int compat_button_padding_vertical_material = 2131165271;
    public static final int compat_control_corner_material = 2131165272;
    public static final int notification_action_icon_size = 2131165408;
    public static final int notification_action_text_size = 2131165409;
    public static final int notification_big_circle_margin = 2131165410;
    public static final int notification_content_margin_start = 2131165411;
    public static final int notification_large_icon_height = 2131165412;
    public static final int notification_large_icon_width = 2131165413;
    public static final int notification_main_column_padding_top = 2131165414;
    public static final int notification_media_narrow_margin = 2131165415;
    public static final int notification_right_icon_size = 2131165416;
    public static final int notification_right_side_padding_top = 2131165417;
    public static final int notification_small_icon_background_padding = 2131165418;
    public static final int notification_small_icon_size_as_large = 2131165419;
    public static final int notification_subtext_size = 2131165420;
    public static final int notification_top_pad = 2131165421;
    public static final int notification_top_pad_large_text = 2131165422;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 2131099801;
    public static final int notification_icon_bg_color = 2131099802;
    public static final int ripple_material_light = 2131099813;
    public static final int secondary_text_default_material_light = 2131099815;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class attr {
    private attr() {}

    public static final int font = 2130968817;
    public static final int fontProviderAuthority = 2130968820;
    public static final int fontProviderCerts = 2130968821;
    public static final int fontProviderFetchStrategy = 2130968822;
    public static final int fontProviderFetchTimeout = 2130968823;
    public static final int fontProviderPackage = 2130968824;
    public static final int fontProviderQuery = 2130968825;
    public static final int fontStyle = 2130968826;
    public static final int fontWeight = 2130968828;
  }
}
