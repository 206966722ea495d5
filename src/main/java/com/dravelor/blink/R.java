package com.dravelor.blink;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 0x7f02009e;
        public static final int fontProviderAuthority = 0x7f0200a0;
        public static final int fontProviderCerts = 0x7f0200a1;
        public static final int fontProviderFetchStrategy = 0x7f0200a2;
        public static final int fontProviderFetchTimeout = 0x7f0200a3;
        public static final int fontProviderPackage = 0x7f0200a4;
        public static final int fontProviderQuery = 0x7f0200a5;
        public static final int fontStyle = 0x7f0200a6;
        public static final int fontWeight = 0x7f0200a8;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 0x7f030000;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 0x7f04003f;
        public static final int notification_icon_bg_color = 0x7f040040;
        public static final int notification_material_background_media_default_color = 0x7f040041;
        public static final int primary_text_default_material_dark = 0x7f040046;
        public static final int ripple_material_light = 0x7f04004b;
        public static final int secondary_text_default_material_dark = 0x7f04004c;
        public static final int secondary_text_default_material_light = 0x7f04004d;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 0x7f05004b;
        public static final int compat_button_inset_vertical_material = 0x7f05004c;
        public static final int compat_button_padding_horizontal_material = 0x7f05004d;
        public static final int compat_button_padding_vertical_material = 0x7f05004e;
        public static final int compat_control_corner_material = 0x7f05004f;
        public static final int notification_action_icon_size = 0x7f050061;
        public static final int notification_action_text_size = 0x7f050062;
        public static final int notification_big_circle_margin = 0x7f050063;
        public static final int notification_content_margin_start = 0x7f050064;
        public static final int notification_large_icon_height = 0x7f050065;
        public static final int notification_large_icon_width = 0x7f050066;
        public static final int notification_main_column_padding_top = 0x7f050067;
        public static final int notification_media_narrow_margin = 0x7f050068;
        public static final int notification_right_icon_size = 0x7f050069;
        public static final int notification_right_side_padding_top = 0x7f05006a;
        public static final int notification_small_icon_background_padding = 0x7f05006b;
        public static final int notification_small_icon_size_as_large = 0x7f05006c;
        public static final int notification_subtext_size = 0x7f05006d;
        public static final int notification_top_pad = 0x7f05006e;
        public static final int notification_top_pad_large_text = 0x7f05006f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher = 0x7f060071;
        public static final int notification_action_background = 0x7f060077;
        public static final int notification_bg = 0x7f060078;
        public static final int notification_bg_low = 0x7f060079;
        public static final int notification_bg_low_normal = 0x7f06007a;
        public static final int notification_bg_low_pressed = 0x7f06007b;
        public static final int notification_bg_normal = 0x7f06007c;
        public static final int notification_bg_normal_pressed = 0x7f06007d;
        public static final int notification_icon_background = 0x7f06007e;
        public static final int notification_template_icon_bg = 0x7f06007f;
        public static final int notification_template_icon_low_bg = 0x7f060080;
        public static final int notification_tile_bg = 0x7f060081;
        public static final int notify_panel_notification_icon_bg = 0x7f060082;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 0x7f070006;
        public static final int action_container = 0x7f07000e;
        public static final int action_divider = 0x7f070010;
        public static final int action_image = 0x7f070011;
        public static final int action_text = 0x7f070017;
        public static final int actions = 0x7f070018;
        public static final int async = 0x7f070028;
        public static final int blocking = 0x7f07002e;
        public static final int cancel_action = 0x7f070033;
        public static final int chronometer = 0x7f07003b;
        public static final int end_padder = 0x7f070050;
        public static final int forever = 0x7f07005c;
        public static final int icon = 0x7f070068;
        public static final int icon_group = 0x7f070069;
        public static final int info = 0x7f070070;
        public static final int italic = 0x7f070072;
        public static final int line1 = 0x7f070079;
        public static final int line3 = 0x7f07007a;
        public static final int media_actions = 0x7f070083;
        public static final int normal = 0x7f070089;
        public static final int notification_background = 0x7f07008a;
        public static final int notification_main_column = 0x7f07008b;
        public static final int notification_main_column_container = 0x7f07008c;
        public static final int right_icon = 0x7f070098;
        public static final int right_side = 0x7f070099;
        public static final int status_bar_latest_event_content = 0x7f0700b8;
        public static final int text = 0x7f0700c1;
        public static final int text2 = 0x7f0700c2;
        public static final int time = 0x7f0700c6;
        public static final int title = 0x7f0700c7;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 0x7f080002;
        public static final int status_bar_notification_info_maxnum = 0x7f080005;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 0x7f090026;
        public static final int notification_action_tombstone = 0x7f090027;
        public static final int notification_media_action = 0x7f090028;
        public static final int notification_media_cancel_action = 0x7f090029;
        public static final int notification_template_big_media = 0x7f09002a;
        public static final int notification_template_big_media_custom = 0x7f09002b;
        public static final int notification_template_big_media_narrow = 0x7f09002c;
        public static final int notification_template_big_media_narrow_custom = 0x7f09002d;
        public static final int notification_template_custom_big = 0x7f09002e;
        public static final int notification_template_icon_group = 0x7f09002f;
        public static final int notification_template_lines_media = 0x7f090030;
        public static final int notification_template_media = 0x7f090031;
        public static final int notification_template_media_custom = 0x7f090032;
        public static final int notification_template_part_chronometer = 0x7f090033;
        public static final int notification_template_part_time = 0x7f090034;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0b0027;
        public static final int status_bar_notification_info_overflow = 0x7f0b0031;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 0x7f0c0005;
        public static final int AppTheme = 0x7f0c0006;
        public static final int TextAppearance_Compat_Notification = 0x7f0c00ed;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0c00ee;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0c00ef;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c00f0;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0c00f1;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0c00f2;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0c00f3;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0c00f4;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0c00f5;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0c00f6;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0c0160;
        public static final int Widget_Compat_NotificationActionText = 0x7f0c0161;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {
                0x7f0200a0, 0x7f0200a1, 0x7f0200a2, 0x7f0200a3,
                0x7f0200a4, 0x7f0200a5
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f02009e, 0x7f0200a6, 0x7f0200a7,
                0x7f0200a8, 0x7f020164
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
    }
}
