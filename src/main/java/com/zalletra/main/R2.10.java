package com.zalletra.main;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Every field is a static final int set from a literal, so each one is a compile-time constant.
 * javac copies the number into any class that uses it, which lets these ids appear in annotation
 * arguments and switch case labels. Editing a value here does not reach callers that were already
 * compiled until they are rebuilt too.
 */
public final class R2 {

    /**
     * Ids are handed out in ascending code-point order of the name, with no gaps. Adding or
     * removing a name shifts the id of every entry that sorts after it in this class. Capitals
     * sort before lower case, so SwipeBackLayoutStyle takes entry 0, ahead of actionBarDivider at
     * entry 1.
     */
    public static final class attr {
        @AttrRes
        public static final int SwipeBackLayoutStyle = 2130968576;
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int ad_marker_color = 2130968611;
        @AttrRes
        public static final int ad_marker_width = 2130968612;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968613;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968614;
        @AttrRes
        public static final int alertDialogStyle = 2130968615;
        @AttrRes
        public static final int alertDialogTheme = 2130968616;
        @AttrRes
        public static final int allowStacking = 2130968617;
        @AttrRes
        public static final int alpha = 2130968618;
        @AttrRes
        public static final int alphabeticModifiers = 2130968619;
        @AttrRes
        public static final int animationDuration = 2130968620;
        /**
         * Because sorting is by code point, 'B' (0x42) < 'C' < 'H' (0x48) < 'b' (0x62). That puts
         * arcBgColor at entry 45, arcCapRound at 46, arcHight at 47 and arcbgColor at 48.
         * arcBgColor and arcbgColor differ only in case and are separate attributes, so setting
         * one in a layout leaves the other unset.
         */
        @AttrRes
        public static final int arcBgColor = 2130968621;
        @AttrRes
        public static final int arcCapRound = 2130968622;
        @AttrRes
        public static final int arcHight = 2130968623;
        @AttrRes
        public static final int arcbgColor = 2130968624;
        @AttrRes
        public static final int arrowHeadLength = 2130968625;
        @AttrRes
        public static final int arrowShaftLength = 2130968626;
        @AttrRes
        public static final int aspect_ratio = 2130968627;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968628;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968629;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968630;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968631;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968632;
        @AttrRes
        public static final int autoSizeTextType = 2130968633;
        /**
         * '_' (0x5F) sorts after 'S' (0x53), so auto_play (entry 58) comes right after
         * autoSizeTextType (entry 57) and ahead of backText.
         */
        @AttrRes
        public static final int auto_play = 2130968634;
        @AttrRes
        public static final int auto_show = 2130968635;
        @AttrRes
        public static final int backText = 2130968636;
        @AttrRes
        public static final int background = 2130968637;
        @AttrRes
        public static final int backgroundSplit = 2130968638;
        @AttrRes
        public static final int backgroundStacked = 2130968639;
        @AttrRes
        public static final int backgroundTint = 2130968640;
        @AttrRes
        public static final int backgroundTintMode = 2130968641;
        @AttrRes
        public static final int barLength = 2130968642;
        @AttrRes
        public static final int bar_height = 2130968643;
        @AttrRes
        public static final int behavior_autoHide = 2130968644;
        @AttrRes
        public static final int behavior_hideable = 2130968645;
        @AttrRes
        public static final int behavior_overlapTop = 2130968646;
        @AttrRes
        public static final int behavior_peekHeight = 2130968647;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968648;
        @AttrRes
        public static final int bgShow = 2130968649;
        @AttrRes
        public static final int bjplayer_type = 2130968650;
        /**
         * borderWidth (entry 75) and border_width (entry 77) are two distinct attributes with
         * different ids. Values written under one name are never seen through the other.
         */
        @AttrRes
        public static final int borderWidth = 2130968651;
        @AttrRes
        public static final int border_color = 2130968652;
        @AttrRes
        public static final int border_width = 2130968653;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968654;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968655;
        @AttrRes
        public static final int bottomSheetStyle = 2130968656;
        @AttrRes
        public static final int bottomSpace = 2130968657;
        @AttrRes
        public static final int bottom_controller = 2130968658;
        @AttrRes
        public static final int buffered_color = 2130968659;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968660;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968661;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968662;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968663;
        @AttrRes
        public static final int buttonBarStyle = 2130968664;
        @AttrRes
        public static final int buttonGravity = 2130968665;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968666;
        @AttrRes
        public static final int buttonSize = 2130968667;
        @AttrRes
        public static final int buttonStyle = 2130968668;
        @AttrRes
        public static final int buttonStyleSmall = 2130968669;
        @AttrRes
        public static final int buttonTint = 2130968670;
        @AttrRes
        public static final int buttonTintMode = 2130968671;
        @AttrRes
        public static final int canBack = 2130968672;
        @AttrRes
        public static final int canNav = 2130968673;
        @AttrRes
        public static final int cardBackgroundColor = 2130968674;
        @AttrRes
        public static final int cardCornerRadius = 2130968675;
        @AttrRes
        public static final int cardElevation = 2130968676;
        @AttrRes
        public static final int cardMaxElevation = 2130968677;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968678;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968679;
        @AttrRes
        public static final int center_controller = 2130968680;
        @AttrRes
        public static final int centered = 2130968681;
        @AttrRes
        public static final int checkboxStyle = 2130968682;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968683;
        @AttrRes
        public static final int childSize = 2130968684;
        @AttrRes
        public static final int circleCrop = 2130968685;
        @AttrRes
        public static final int circle_duration = 2130968686;
        @AttrRes
        public static final int civ_border_color = 2130968687;
        @AttrRes
        public static final int civ_border_overlay = 2130968688;
        @AttrRes
        public static final int civ_border_width = 2130968689;
        @AttrRes
        public static final int civ_fill_color = 2130968690;
        @AttrRes
        public static final int clipPadding = 2130968691;
        @AttrRes
        public static final int closeIcon = 2130968692;
        @AttrRes
        public static final int closeItemLayout = 2130968693;
        @AttrRes
        public static final int collapseContentDescription = 2130968694;
        @AttrRes
        public static final int collapseIcon = 2130968695;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968696;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968697;
        @AttrRes
        public static final int color = 2130968698;
        @AttrRes
        public static final int colorAccent = 2130968699;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968700;
        @AttrRes
        public static final int colorButtonNormal = 2130968701;
        @AttrRes
        public static final int colorControlActivated = 2130968702;
        @AttrRes
        public static final int colorControlHighlight = 2130968703;
        @AttrRes
        public static final int colorControlNormal = 2130968704;
        @AttrRes
        public static final int colorError = 2130968705;
        @AttrRes
        public static final int colorPrimary = 2130968706;
        @AttrRes
        public static final int colorPrimaryDark = 2130968707;
        @AttrRes
        public static final int colorScheme = 2130968708;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968709;
        @AttrRes
        public static final int commitIcon = 2130968710;
        @AttrRes
        public static final int constraintSet = 2130968711;
        @AttrRes
        public static final int content = 2130968712;
        @AttrRes
        public static final int contentDescription = 2130968713;
        @AttrRes
        public static final int contentInsetEnd = 2130968714;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968715;
        @AttrRes
        public static final int contentInsetLeft = 2130968716;
        @AttrRes
        public static final int contentInsetRight = 2130968717;
        @AttrRes
        public static final int contentInsetStart = 2130968718;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968719;
        @AttrRes
        public static final int contentPadding = 2130968720;
        @AttrRes
        public static final int contentPaddingBottom = 2130968721;
        @AttrRes
        public static final int contentPaddingLeft = 2130968722;
        @AttrRes
        public static final int contentPaddingRight = 2130968723;
        @AttrRes
        public static final int contentPaddingTop = 2130968724;
        @AttrRes
        public static final int contentScrim = 2130968725;
        @AttrRes
        public static final int controlBackground = 2130968726;
        @AttrRes
        public static final int controller_layout_id = 2130968727;
        @AttrRes
        public static final int counterEnabled = 2130968728;
        @AttrRes
        public static final int counterMaxLength = 2130968729;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968730;
        @AttrRes
        public static final int counterTextAppearance = 2130968731;
        @AttrRes
        public static final int customNavigationLayout = 2130968732;
        @AttrRes
        public static final int defaultQueryHint = 2130968733;
        @AttrRes
        public static final int default_artwork = 2130968734;
        @AttrRes
        public static final int default_to_loading_more_scrolling_duration = 2130968735;
        @AttrRes
        public static final int default_to_refreshing_scrolling_duration = 2130968736;
        @AttrRes
        public static final int degree = 2130968737;
        @AttrRes
        public static final int descColor = 2130968738;
        @AttrRes
        public static final int descSize = 2130968739;
        @AttrRes
        public static final int descText = 2130968740;
        @AttrRes
        public static final int descZoomRows = 2130968741;
        @AttrRes
        public static final int dhDrawable1 = 2130968742;
        @AttrRes
        public static final int dhDrawable2 = 2130968743;
        @AttrRes
        public static final int dhDrawable3 = 2130968744;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968745;
        @AttrRes
        public static final int dialogTheme = 2130968746;
        @AttrRes
        public static final int displayOptions = 2130968747;
        @AttrRes
        public static final int divider = 2130968748;
        @AttrRes
        public static final int dividerHorizontal = 2130968749;
        @AttrRes
        public static final int dividerPadding = 2130968750;
        @AttrRes
        public static final int dividerVertical = 2130968751;
        @AttrRes
        public static final int dividerWidth = 2130968752;
        @AttrRes
        public static final int drawableSize = 2130968753;
        @AttrRes
        public static final int drawerArrowStyle = 2130968754;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968755;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968756;
        @AttrRes
        public static final int edge_flag = 2130968757;
        @AttrRes
        public static final int edge_size = 2130968758;
        @AttrRes
        public static final int editTextBackground = 2130968759;
        @AttrRes
        public static final int editTextColor = 2130968760;
        @AttrRes
        public static final int editTextStyle = 2130968761;
        @AttrRes
        public static final int elevation = 2130968762;
        @AttrRes
        public static final int emojiconSize = 2130968763;
        @AttrRes
        public static final int emojiconTextLength = 2130968764;
        @AttrRes
        public static final int emojiconTextStart = 2130968765;
        @AttrRes
        public static final int end_color = 2130968766;
        @AttrRes
        public static final int entries = 2130968767;
        @AttrRes
        public static final int errorEnabled = 2130968768;
        /**
         * This is the last attr entry: 2130968769 is 0x7F0400C1, entry 193. A new name that sorts
         * after it would take 194 without moving any earlier id.
         */
        @AttrRes
        public static final int errorTextAppearance = 2130968769;
    }

    /**
     * Bool ids use type byte 0x05. For example, 2131034112 is 0x7F050000, entry 0, and the eleven
     * entries here run 0 through 10 in name order.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034112;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034113;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034115;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034116;
        @BoolRes
        public static final int default_circle_indicator_centered = 2131034117;
        @BoolRes
        public static final int default_circle_indicator_snap = 2131034118;
        @BoolRes
        public static final int default_line_indicator_centered = 2131034119;
        @BoolRes
        public static final int default_title_indicator_selected_bold = 2131034120;
        @BoolRes
        public static final int default_underline_indicator_fades = 2131034121;
        /**
         * This constant is the resource id, not the flag itself. The boolean has to be read
         * through Resources at runtime, and testing the id against zero or true tells nothing
         * about the device.
         */
        @BoolRes
        public static final int isTablet = 2131034122;
    }

    /**
     * Color ids use type byte 0x06. For example, 2131100034 is 0x7F060182, so
     * select_bookcar_selnum_text_color sits at entry 386. The last field,
     * yueli_one_type_content_textcolor, is 2131100138, which is 0x7F0601EA, entry 490.
     */
    public static final class color {
        @ColorRes
        public static final int select_bookcar_selnum_text_color = 2131100034;
        @ColorRes
        public static final int select_bookcar_shortnum_text_color = 2131100035;
        @ColorRes
        public static final int select_booklist_book_nametext_color = 2131100036;
        @ColorRes
        public static final int selector_poetry_list_item_sel_tv = 2131100037;
        @ColorRes
        public static final int semitransparent = 2131100038;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131100039;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131100040;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131100041;
        @ColorRes
        public static final int switch_thumb_material_light = 2131100042;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131100043;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131100044;
        @ColorRes
        public static final int tab_idimos_tv_color = 2131100045;
        @ColorRes
        public static final int tab_wrting_fodder_tv_color = 2131100046;
        @ColorRes
        public static final int tb_munion_item_force = 2131100047;
        @ColorRes
        public static final int tencent_tls_ui_background = 2131100048;
        @ColorRes
        public static final int tencent_tls_ui_black = 2131100049;
        @ColorRes
        public static final int tencent_tls_ui_countryCodeColor = 2131100050;
        @ColorRes
        public static final int tencent_tls_ui_deepgray = 2131100051;
        @ColorRes
        public static final int tencent_tls_ui_defaultButtonColor = 2131100052;
        @ColorRes
        public static final int tencent_tls_ui_gray = 2131100053;
        @ColorRes
        public static final int tencent_tls_ui_pressedButtonColor = 2131100054;
        @ColorRes
        public static final int tencent_tls_ui_shadowgray = 2131100055;
        @ColorRes
        public static final int tencent_tls_ui_titleBackground = 2131100056;
        @ColorRes
        public static final int tencent_tls_ui_titleFontColor = 2131100057;
        @ColorRes
        public static final int tencent_tls_ui_transparent = 2131100058;
        @ColorRes
        public static final int tencent_tls_ui_txt_color = 2131100059;
        @ColorRes
        public static final int tencent_tls_ui_white = 2131100060;
        @ColorRes
        public static final int text_blue1 = 2131100061;
        @ColorRes
        public static final int text_blue2 = 2131100062;
        @ColorRes
        public static final int text_btn = 2131100063;
        @ColorRes
        public static final int text_color_ccc = 2131100064;
        @ColorRes
        public static final int text_color_money = 2131100065;
        @ColorRes
        public static final int text_color_time = 2131100066;
        @ColorRes
        public static final int text_gray1 = 2131100067;
        @ColorRes
        public static final int text_gray2 = 2131100068;
        @ColorRes
        public static final int text_part_emphasize_tv_c = 2131100069;
        @ColorRes
        public static final int text_part_tv_c = 2131100070;
        @ColorRes
        public static final int third_navigation_title_tv_c = 2131100071;
        @ColorRes
        public static final int toast_layout_bg = 2131100072;
        @ColorRes
        public static final int toasterro = 2131100073;
        @ColorRes
        public static final int tooltip_background_dark = 2131100074;
        @ColorRes
        public static final int tooltip_background_light = 2131100075;
        @ColorRes
        public static final int top_bar_normal_bg = 2131100076;
        @ColorRes
        public static final int top_edittext_color_gray = 2131100077;
        @ColorRes
        public static final int top_et_color_gray = 2131100078;
        @ColorRes
        public static final int top_left_layout_color_black = 2131100079;
        @ColorRes
        public static final int top_left_layout_color_black_alpha = 2131100080;
        @ColorRes
        public static final int top_right_text_color_black = 2131100081;
        @ColorRes
        public static final int top_sline_color_gray = 2131100082;
        @ColorRes
        public static final int top_tv_color_gray = 2131100083;
        /**
         * transparent holds an id like any other field here, not the value 0x00000000. Code that
         * compares a resolved colour with this constant is comparing against the id.
         */
        @ColorRes
        public static final int transparent = 2131100084;
        @ColorRes
        public static final int tv_downloadnew_video_size = 2131100085;
        @ColorRes
        public static final int ucrop_color_crop_background = 2131100086;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2131100087;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2131100088;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 2131100089;
        @ColorRes
        public static final int ucrop_color_default_logo = 2131100090;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2131100091;
        @ColorRes
        public static final int ucrop_color_statusbar = 2131100092;
        @ColorRes
        public static final int ucrop_color_toolbar = 2131100093;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2131100094;
        @ColorRes
        public static final int ucrop_color_widget = 2131100095;
        @ColorRes
        public static final int ucrop_color_widget_active = 2131100096;
        @ColorRes
        public static final int ucrop_color_widget_background = 2131100097;
        @ColorRes
        public static final int ucrop_color_widget_text = 2131100098;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2131100099;
        @ColorRes
        public static final int umeng_background_grey = 2131100100;
        @ColorRes
        public static final int voice_btn_bg = 2131100101;
        @ColorRes
        public static final int voice_btn_bg_stroke_line = 2131100102;
        @ColorRes
        public static final int vp_black = 2131100103;
        @ColorRes
        public static final int vp_color_text_gray = 2131100104;
        @ColorRes
        public static final int vp_color_text_graywhite = 2131100105;
        @ColorRes
        public static final int vp_color_text_lightgray = 2131100106;
        @ColorRes
        public static final int vp_color_text_lightwhite = 2131100107;
        @ColorRes
        public static final int vp_color_text_tips = 2131100108;
        @ColorRes
        public static final int vp_color_text_whitegray = 2131100109;
        @ColorRes
        public static final int vp_definition_bg_color = 2131100110;
        @ColorRes
        public static final int vp_progressbar_bg_color = 2131100111;
        @ColorRes
        public static final int vp_progressbar_second_color = 2131100112;
        @ColorRes
        public static final int vp_progressbar_seek_color = 2131100113;
        @ColorRes
        public static final int vp_text_default = 2131100114;
        @ColorRes
        public static final int weaken_hint_tv_c = 2131100115;
        /**
         * Shorter names sort before longer names that start with them. So white is entry 468,
         * white_75 is 469, white_light is 470 and white_light1 is 471, with white_pressed
         * following at 472.
         */
        @ColorRes
        public static final int white = 2131100116;
        @ColorRes
        public static final int white_75 = 2131100117;
        @ColorRes
        public static final int white_light = 2131100118;
        @ColorRes
        public static final int white_light1 = 2131100119;
        @ColorRes
        public static final int white_pressed = 2131100120;
        @ColorRes
        public static final int white_t = 2131100121;
        @ColorRes
        public static final int white_tran = 2131100122;
        @ColorRes
        public static final int write_ranking_textcolor = 2131100123;
        @ColorRes
        public static final int writing_fodder_plan_courselist_dialog_masking = 2131100124;
        @ColorRes
        public static final int writing_fodder_voice_tv_color = 2131100125;
        @ColorRes
        public static final int writing_materials_study_rb_nosel = 2131100126;
        @ColorRes
        public static final int writing_materials_study_rb_sel = 2131100127;
        @ColorRes
        public static final int yueli_all_item_read_num = 2131100128;
        @ColorRes
        public static final int yueli_all_item_tag_blue = 2131100129;
        @ColorRes
        public static final int yueli_all_item_tag_green = 2131100130;
        @ColorRes
        public static final int yueli_all_item_tag_yellow = 2131100131;
        @ColorRes
        public static final int yueli_all_titlejianbian_end = 2131100132;
        @ColorRes
        public static final int yueli_all_titlejianbian_star = 2131100133;
        @ColorRes
        public static final int yueli_one_stroke_bottom_bg = 2131100134;
        @ColorRes
        public static final int yueli_one_stroke_bottom_line = 2131100135;
        @ColorRes
        public static final int yueli_one_titlejianbian_end = 2131100136;
        @ColorRes
        public static final int yueli_one_titlejianbian_star = 2131100137;
        @ColorRes
        public static final int yueli_one_type_content_textcolor = 2131100138;
    }
}
