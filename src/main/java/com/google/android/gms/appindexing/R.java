package com.google.android.gms.appindexing;

public final class R {

    public static final class attr {
        public static final int buttonSize = 0x7f04005b;
        public static final int circleCrop = 0x7f04006d;
        public static final int colorScheme = 0x7f040084;
        public static final int imageAspectRatio = 0x7f040129;
        public static final int imageAspectRatioAdjust = 0x7f04012a;
        public static final int scopeUris = 0x7f0401fc;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 0x7f060084;
        public static final int common_google_signin_btn_text_dark = 0x7f060087;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060088;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060089;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f06008a;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f06008b;
        public static final int common_google_signin_btn_text_light = 0x7f06008c;
        public static final int common_google_signin_btn_text_light_default = 0x7f06008d;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06008e;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06008f;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060090;
        public static final int common_plus_signin_btn_text_dark = 0x7f060091;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f060092;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f060093;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f060094;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f060095;
        public static final int common_plus_signin_btn_text_light = 0x7f060096;
        public static final int common_plus_signin_btn_text_light_default = 0x7f060097;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f060098;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f060099;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f06009a;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f0802be;
        public static final int common_google_signin_btn_icon_dark = 0x7f0802bf;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0802c0;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f0802c1;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f0802c2;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f0802c3;
        public static final int common_google_signin_btn_icon_light = 0x7f0802c4;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f0802c5;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f0802c6;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f0802c7;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f0802c8;
        public static final int common_google_signin_btn_text_dark = 0x7f0802c9;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0802ca;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0802cb;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f0802cc;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0802cd;
        public static final int common_google_signin_btn_text_light = 0x7f0802ce;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0802cf;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0802d0;
        public static final int common_google_signin_btn_text_light_normal = 0x7f0802d1;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0802d2;
        public static final int common_ic_googleplayservices = 0x7f0802d3;
        public static final int common_plus_signin_btn_icon_dark = 0x7f0802d4;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f0802d5;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f0802d6;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f0802d7;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f0802d8;
        public static final int common_plus_signin_btn_icon_light = 0x7f0802d9;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f0802da;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f0802db;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f0802dc;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f0802dd;
        public static final int common_plus_signin_btn_text_dark = 0x7f0802de;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0802df;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f0802e0;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f0802e1;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0802e2;
        public static final int common_plus_signin_btn_text_light = 0x7f0802e3;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f0802e4;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f0802e5;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f0802e6;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f0802e7;
    }

    public static final class id {
        public static final int adjust_height = 0x7f090062;
        public static final int adjust_width = 0x7f090063;
        public static final int auto = 0x7f090071;
        public static final int classic = 0x7f090198;
        public static final int dark = 0x7f0901ca;
        public static final int icon_only = 0x7f0902ec;
        public static final int light = 0x7f0904df;
        public static final int match_parent = 0x7f09063f;
        public static final int none = 0x7f09067f;
        public static final int normal = 0x7f090680;
        public static final int standard = 0x7f0908de;
        public static final int wide = 0x7f090e36;
        public static final int wrap_content = 0x7f090e3d;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0a000c;
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f0f00cb;
        public static final int auth_google_play_services_client_google_display_name = 0x7f0f00cc;
        public static final int common_google_play_services_api_unavailable_text = 0x7f0f0146;
        public static final int common_google_play_services_enable_button = 0x7f0f0147;
        public static final int common_google_play_services_enable_text = 0x7f0f0148;
        public static final int common_google_play_services_enable_title = 0x7f0f0149;
        public static final int common_google_play_services_install_button = 0x7f0f014a;
        public static final int common_google_play_services_install_text_phone = 0x7f0f014b;
        public static final int common_google_play_services_install_text_tablet = 0x7f0f014c;
        public static final int common_google_play_services_install_title = 0x7f0f014d;
        public static final int common_google_play_services_invalid_account_text = 0x7f0f014e;
        public static final int common_google_play_services_invalid_account_title = 0x7f0f014f;
        public static final int common_google_play_services_network_error_text = 0x7f0f0150;
        public static final int common_google_play_services_network_error_title = 0x7f0f0151;
        public static final int common_google_play_services_notification_ticker = 0x7f0f0152;
        public static final int common_google_play_services_restricted_profile_text = 0x7f0f0153;
        public static final int common_google_play_services_restricted_profile_title = 0x7f0f0154;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f0f0155;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f0f0156;
        public static final int common_google_play_services_unknown_issue = 0x7f0f0157;
        public static final int common_google_play_services_unsupported_text = 0x7f0f0158;
        public static final int common_google_play_services_unsupported_title = 0x7f0f0159;
        public static final int common_google_play_services_update_button = 0x7f0f015a;
        public static final int common_google_play_services_update_text = 0x7f0f015b;
        public static final int common_google_play_services_update_title = 0x7f0f015c;
        public static final int common_google_play_services_updating_text = 0x7f0f015d;
        public static final int common_google_play_services_updating_title = 0x7f0f015e;
        public static final int common_google_play_services_wear_update_text = 0x7f0f015f;
        public static final int common_open_on_phone = 0x7f0f0160;
        public static final int common_signin_button_text = 0x7f0f0161;
        public static final int common_signin_button_text_long = 0x7f0f0162;
    }

    public static final class styleable {
        public static final int[] LoadingImageView;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        static {
            int[] iArr = new int[3];
            iArr[0] = R.attr.circleCrop;
            iArr[1] = R.attr.imageAspectRatio;
            iArr[2] = R.attr.imageAspectRatioAdjust;
            LoadingImageView = iArr;
            int[] iArr2 = new int[3];
            iArr2[0] = R.attr.buttonSize;
            iArr2[1] = R.attr.colorScheme;
            iArr2[2] = R.attr.scopeUris;
            SignInButton = iArr2;
        }

        public styleable() {
        }
    }

    public R() {
    }
}
