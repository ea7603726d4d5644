package com.zalletra.main;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds the app's resource ids as static final int fields with literal values. That makes each one
 * a compile-time constant, usable as an annotation argument or a switch case label. Every value
 * must equal the id the packaged resource table gives the resource of the same name and type. A
 * value that drifts from that table makes lookups return a different resource or throw
 * Resources.NotFoundException.
 */
public final class R2 {

	/**
	 * Drawable ids. Each value follows the Android resource id layout 0xPPTTEEEE: package byte,
	 * type byte, 16-bit entry index. Here the package is 0x7f and the type is 0x08, so 0x7f0809e2
	 * is entry 0x09e2 of type 0x08. No value in this class may reuse another's type and entry
	 * pair.
	 */
	public static final class drawable {
		@DrawableRes
		public static final int tu_text_yuanqi = 0x7f0809e2;
		@DrawableRes
		public static final int tu_textover_good = 0x7f0809e3;
		@DrawableRes
		public static final int tu_textover_sad = 0x7f0809e4;
		@DrawableRes
		public static final int tu_tourist_baoming_login = 0x7f0809e5;
		@DrawableRes
		public static final int tu_tourist_huihua_login = 0x7f0809e6;
		@DrawableRes
		public static final int tu_tourist_mebook_login = 0x7f0809e7;
		@DrawableRes
		public static final int tu_tourist_zuoping_login = 0x7f0809e8;
		@DrawableRes
		public static final int tu_tuozhan_moren_gray = 0x7f0809e9;
		@DrawableRes
		public static final int tu_tzjl_bg1 = 0x7f0809ea;
		@DrawableRes
		public static final int tu_tzjl_tital = 0x7f0809eb;
		@DrawableRes
		public static final int tu_tzjl_tongzhi = 0x7f0809ec;
		@DrawableRes
		public static final int tu_weipigai = 0x7f0809ed;
		@DrawableRes
		public static final int tu_wode_zhanwei = 0x7f0809ee;
		@DrawableRes
		public static final int tu_woxiu2_text = 0x7f0809ef;
		@DrawableRes
		public static final int tu_woxiu_zhanwei = 0x7f0809f0;
		@DrawableRes
		public static final int tu_writing_study_1 = 0x7f0809f1;
		@DrawableRes
		public static final int tu_xiazai_daily_fengmian = 0x7f0809f2;
		@DrawableRes
		public static final int tu_xufei_tishi = 0x7f0809f3;
		@DrawableRes
		public static final int tu_yixiazai_meiriyiju_liebiao = 0x7f0809f4;
		@DrawableRes
		public static final int tu_yueli_blank = 0x7f0809f5;
		@DrawableRes
		public static final int tu_yueli_wave = 0x7f0809f6;
		@DrawableRes
		public static final int tu_yuelibook_wave_one = 0x7f0809f7;
		@DrawableRes
		public static final int tu_zdpj_tishi = 0x7f0809f8;
		@DrawableRes
		public static final int tu_zhangjie_remind0 = 0x7f0809f9;
		@DrawableRes
		public static final int tu_zhangjie_remind1 = 0x7f0809fa;
		@DrawableRes
		public static final int tu_zhangjie_weikaishi = 0x7f0809fb;
		@DrawableRes
		public static final int tu_zhanwei_lesson = 0x7f0809fc;
		@DrawableRes
		public static final int tu_zhanweitu = 0x7f0809fd;
		@DrawableRes
		public static final int tu_zhanweitu_houzi_gray = 0x7f0809fe;
		@DrawableRes
		public static final int tu_zhanweitu_houzi_houzi_2 = 0x7f0809ff;
		@DrawableRes
		public static final int tu_zhifu_bg = 0x7f080a00;
		@DrawableRes
		public static final int tu_zhifu_fuiled = 0x7f080a01;
		@DrawableRes
		public static final int tu_zuopin_have = 0x7f080a02;
		@DrawableRes
		public static final int tu_zuopin_without = 0x7f080a03;
		@DrawableRes
		public static final int tu_zuopinxiu_charenwu = 0x7f080a04;
		@DrawableRes
		public static final int tu_zuopinzhanshi_biaoqain = 0x7f080a05;
		@DrawableRes
		public static final int tu_zuopinzhanshi_t1 = 0x7f080a06;
		/**
		 * Entries are numbered one apart in byte-wise name order, with no gaps, across every name
		 * prefix. tu_zuopinzhanshi_t1 is 0x0a06 and tv_selb_host_item is 0x0a07. Adding, removing
		 * or renaming a drawable shifts the index of every later name, so these literals are only
		 * valid as a full set.
		 */
		@DrawableRes
		public static final int tv_selb_host_item = 0x7f080a07;
		@DrawableRes
		public static final int txt_login_model_selector = 0x7f080a08;
		@DrawableRes
		public static final int type_select_btn = 0x7f080a09;
		@DrawableRes
		public static final int type_select_btn_nor = 0x7f080a0a;
		@DrawableRes
		public static final int type_select_btn_pressed = 0x7f080a0b;
		@DrawableRes
		public static final int ucrop_ic_angle = 0x7f080a0c;
		@DrawableRes
		public static final int ucrop_ic_crop = 0x7f080a0d;
		@DrawableRes
		public static final int ucrop_ic_cross = 0x7f080a0e;
		@DrawableRes
		public static final int ucrop_ic_done = 0x7f080a0f;
		@DrawableRes
		public static final int ucrop_ic_next = 0x7f080a10;
		@DrawableRes
		public static final int ucrop_ic_reset = 0x7f080a11;
		@DrawableRes
		public static final int ucrop_ic_rotate = 0x7f080a12;
		@DrawableRes
		public static final int ucrop_ic_scale = 0x7f080a13;
		@DrawableRes
		public static final int ucrop_shadow_upside = 0x7f080a14;
		@DrawableRes
		public static final int ucrop_vector_ic_crop = 0x7f080a15;
		@DrawableRes
		public static final int ucrop_vector_loader = 0x7f080a16;
		@DrawableRes
		public static final int ucrop_vector_loader_animated = 0x7f080a17;
		/**
		 * Names keep their library prefixes as they stand. A field renamed here no longer matches
		 * the resource it stands for.
		 */
		@DrawableRes
		public static final int umeng_common_gradient_green = 0x7f080a18;
		@DrawableRes
		public static final int umeng_common_gradient_orange = 0x7f080a19;
		@DrawableRes
		public static final int umeng_common_gradient_red = 0x7f080a1a;
		@DrawableRes
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f080a1b;
		@DrawableRes
		public static final int umeng_update_btn_check_off_holo_light = 0x7f080a1c;
		@DrawableRes
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f080a1d;
		@DrawableRes
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f080a1e;
		@DrawableRes
		public static final int umeng_update_btn_check_on_holo_light = 0x7f080a1f;
		@DrawableRes
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f080a20;
		/**
		 * Simple names are ordered with the rest of the drawables, not grouped apart. unread_dot
		 * (0x0a21) falls between umeng_update_btn_check_on_pressed_holo_light (0x0a20) and
		 * unselected (0x0a22).
		 */
		@DrawableRes
		public static final int unread_dot = 0x7f080a21;
		@DrawableRes
		public static final int unselected = 0x7f080a22;
		@DrawableRes
		public static final int userfeed_radiobutton_class = 0x7f080a23;
		@DrawableRes
		public static final int userfeed_rb_tvselect = 0x7f080a24;
		@DrawableRes
		public static final int userfeed_rb_tvselect_fen = 0x7f080a25;
		@DrawableRes
		public static final int video_download_btn_nor = 0x7f080a26;
		@DrawableRes
		public static final int video_frequency = 0x7f080a27;
		@DrawableRes
		public static final int video_recorder_start_btn = 0x7f080a28;
		@DrawableRes
		public static final int video_recorder_stop_btn = 0x7f080a29;
		@DrawableRes
		public static final int voice_job_anim = 0x7f080a2a;
		@DrawableRes
		public static final int voice_job_anim_new = 0x7f080a2b;
		@DrawableRes
		public static final int voice_unread = 0x7f080a2c;
		@DrawableRes
		public static final int vp_back = 0x7f080a2d;
		@DrawableRes
		public static final int vp_bottom = 0x7f080a2e;
		@DrawableRes
		public static final int vp_fullscreen = 0x7f080a2f;
		@DrawableRes
		public static final int vp_loading = 0x7f080a30;
		@DrawableRes
		public static final int vp_logo = 0x7f080a31;
		@DrawableRes
		public static final int vp_play_click = 0x7f080a32;
		@DrawableRes
		public static final int vp_play_normal = 0x7f080a33;
		@DrawableRes
		public static final int vp_top = 0x7f080a34;
		@DrawableRes
		public static final int wave = 0x7f080a35;
		@DrawableRes
		public static final int weibo = 0x7f080a36;
		@DrawableRes
		public static final int weimei = 0x7f080a37;
		@DrawableRes
		public static final int weitijiao_blank_page = 0x7f080a38;
		@DrawableRes
		public static final int weixin = 0x7f080a39;
		@DrawableRes
		public static final int weixin_logo = 0x7f080a3a;
		@DrawableRes
		public static final int wheel_bg = 0x7f080a3b;
		@DrawableRes
		public static final int wheel_val = 0x7f080a3c;
		@DrawableRes
		public static final int workcenter_title_person_selector = 0x7f080a3d;
		@DrawableRes
		public static final int write_ranking_seekbar = 0x7f080a3e;
		@DrawableRes
		public static final int xinwen_toutiao_item = 0x7f080a3f;
		@DrawableRes
		public static final int xsearch_loading = 0x7f080a40;
		@DrawableRes
		public static final int xsearch_msg_pull_arrow_down = 0x7f080a41;
		@DrawableRes
		public static final int xz_01 = 0x7f080a42;
		@DrawableRes
		public static final int xz_02 = 0x7f080a43;
		@DrawableRes
		public static final int zhifubao_logo = 0x7f080a44;
		@DrawableRes
		public static final int ziliaobao_music = 0x7f080a45;
		@DrawableRes
		public static final int ziliaobao_pdf = 0x7f080a46;
		@DrawableRes
		public static final int ziliaobao_vodio = 0x7f080a47;
		@DrawableRes
		public static final int zuopinji_blank_page = 0x7f080a48;
		/**
		 * Last drawable entry shown: 0x0a49. Names that sort after zuopinji_blank_page1 would take
		 * higher indices.
		 */
		@DrawableRes
		public static final int zuopinji_blank_page1 = 0x7f080a49;
	}
	/**
	 * Dimension ids use type byte 0x07, so they never share a value with the drawables above,
	 * which use 0x08. Entry numbering restarts at 0x0000 for each type: BasicTextSize is
	 * 0x7f070000.
	 */
	public static final class dimen {
		@DimenRes
		public static final int BasicTextSize = 0x7f070000;
		/**
		 * Uppercase names come first because ordering is by character code. 'A' to 'Z' (0x41 to
		 * 0x5A) sort before 'a' (0x61), so TitleTextSize (0x000a) comes before
		 * abc_action_bar_content_inset_material (0x000b).
		 */
		@DimenRes
		public static final int ChattingContentMinHeight = 0x7f070001;
		@DimenRes
		public static final int ChattingTextSize = 0x7f070002;
		@DimenRes
		public static final int ConversationItemHeight = 0x7f070003;
		@DimenRes
		public static final int LargeAvatarSize = 0x7f070004;
		@DimenRes
		public static final int LargeTextSize = 0x7f070005;
		@DimenRes
		public static final int LargestTextSize = 0x7f070006;
		@DimenRes
		public static final int PreferenceItemHeight = 0x7f070007;
		@DimenRes
		public static final int SmallTextSize = 0x7f070008;
		@DimenRes
		public static final int SmallerTextSize = 0x7f070009;
		@DimenRes
		public static final int TitleTextSize = 0x7f07000a;
		@DimenRes
		public static final int abc_action_bar_content_inset_material = 0x7f07000b;
		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 0x7f07000c;
		@DimenRes
		public static final int abc_action_bar_default_height_material = 0x7f07000d;
		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 0x7f07000e;
		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 0x7f07000f;
		@DimenRes
		public static final int abc_action_bar_elevation_material = 0x7f070010;
		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070011;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 0x7f070012;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 0x7f070013;
		@DimenRes
		public static final int abc_action_bar_progress_bar_size = 0x7f070014;
		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 0x7f070015;
		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f070016;
		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070017;
		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070018;
		@DimenRes
		public static final int abc_action_button_min_height_material = 0x7f070019;
		@DimenRes
		public static final int abc_action_button_min_width_material = 0x7f07001a;
		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 0x7f07001b;
		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 0x7f07001c;
		@DimenRes
		public static final int abc_button_inset_horizontal_material = 0x7f07001d;
		@DimenRes
		public static final int abc_button_inset_vertical_material = 0x7f07001e;
		@DimenRes
		public static final int abc_button_padding_horizontal_material = 0x7f07001f;
		@DimenRes
		public static final int abc_button_padding_vertical_material = 0x7f070020;
		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 0x7f070021;
		@DimenRes
		public static final int abc_config_prefDialogWidth = 0x7f070022;
		@DimenRes
		public static final int abc_control_corner_material = 0x7f070023;
		@DimenRes
		public static final int abc_control_inset_material = 0x7f070024;
		@DimenRes
		public static final int abc_control_padding_material = 0x7f070025;
		@DimenRes
		public static final int abc_dialog_fixed_height_major = 0x7f070026;
		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 0x7f070027;
		@DimenRes
		public static final int abc_dialog_fixed_width_major = 0x7f070028;
		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 0x7f070029;
		@DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07002a;
		@DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 0x7f07002b;
		@DimenRes
		public static final int abc_dialog_min_width_major = 0x7f07002c;
		@DimenRes
		public static final int abc_dialog_min_width_minor = 0x7f07002d;
		@DimenRes
		public static final int abc_dialog_padding_material = 0x7f07002e;
		@DimenRes
		public static final int abc_dialog_padding_top_material = 0x7f07002f;
		@DimenRes
		public static final int abc_dialog_title_divider_material = 0x7f070030;
		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 0x7f070031;
		@DimenRes
		public static final int abc_disabled_alpha_material_light = 0x7f070032;
		@DimenRes
		public static final int abc_dropdownitem_icon_width = 0x7f070033;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 0x7f070034;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 0x7f070035;
		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 0x7f070036;
		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 0x7f070037;
		@DimenRes
		public static final int abc_edit_text_inset_top_material = 0x7f070038;
		@DimenRes
		public static final int abc_floating_window_z = 0x7f070039;
		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 0x7f07003a;
		@DimenRes
		public static final int abc_panel_menu_list_width = 0x7f07003b;
		@DimenRes
		public static final int abc_progress_bar_height_material = 0x7f07003c;
		@DimenRes
		public static final int abc_search_view_preferred_height = 0x7f07003d;
		@DimenRes
		public static final int abc_search_view_preferred_width = 0x7f07003e;
		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 0x7f07003f;
		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 0x7f070040;
		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 0x7f070041;
		@DimenRes
		public static final int abc_switch_padding = 0x7f070042;
		@DimenRes
		public static final int abc_text_size_body_1_material = 0x7f070043;
		@DimenRes
		public static final int abc_text_size_body_2_material = 0x7f070044;
		@DimenRes
		public static final int abc_text_size_button_material = 0x7f070045;
		@DimenRes
		public static final int abc_text_size_caption_material = 0x7f070046;
		@DimenRes
		public static final int abc_text_size_display_1_material = 0x7f070047;
		@DimenRes
		public static final int abc_text_size_display_2_material = 0x7f070048;
		@DimenRes
		public static final int abc_text_size_display_3_material = 0x7f070049;
		@DimenRes
		public static final int abc_text_size_display_4_material = 0x7f07004a;
		@DimenRes
		public static final int abc_text_size_headline_material = 0x7f07004b;
		@DimenRes
		public static final int abc_text_size_large_material = 0x7f07004c;
		@DimenRes
		public static final int abc_text_size_medium_material = 0x7f07004d;
		@DimenRes
		public static final int abc_text_size_menu_header_material = 0x7f07004e;
		@DimenRes
		public static final int abc_text_size_menu_material = 0x7f07004f;
		@DimenRes
		public static final int abc_text_size_small_material = 0x7f070050;
		@DimenRes
		public static final int abc_text_size_subhead_material = 0x7f070051;
		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 0x7f070052;
		@DimenRes
		public static final int abc_text_size_title_material = 0x7f070053;
		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 0x7f070054;
		@DimenRes
		public static final int activity_horizontal_margin = 0x7f070055;
		@DimenRes
		public static final int activity_live_room_dialog_margin = 0x7f070056;
		@DimenRes
		public static final int activity_vertical_margin = 0x7f070057;
		@DimenRes
		public static final int base_dpi = 0x7f070058;
		@DimenRes
		public static final int base_ui_dpi = 0x7f070059;
		@DimenRes
		public static final int bottom_layout_height = 0x7f07005a;
		@DimenRes
		public static final int btn_select_length = 0x7f07005b;
		@DimenRes
		public static final int btn_short_length = 0x7f07005c;
		@DimenRes
		public static final int btn_text_size = 0x7f07005d;
		@DimenRes
		public static final int btn_usual_height = 0x7f07005e;
		@DimenRes
		public static final int cardview_compat_inset_shadow = 0x7f07005f;
		@DimenRes
		public static final int cardview_default_elevation = 0x7f070060;
		@DimenRes
		public static final int cardview_default_radius = 0x7f070061;
		@DimenRes
		public static final int compat_button_inset_horizontal_material = 0x7f070062;
		@DimenRes
		public static final int compat_button_inset_vertical_material = 0x7f070063;
		@DimenRes
		public static final int compat_button_padding_horizontal_material = 0x7f070064;
		@DimenRes
		public static final int compat_button_padding_vertical_material = 0x7f070065;
		@DimenRes
		public static final int compat_control_corner_material = 0x7f070066;
		@DimenRes
		public static final int corner_radius = 0x7f070067;
		@DimenRes
		public static final int corners_common = 0x7f070068;
		@DimenRes
		public static final int corners_common_m = 0x7f070069;
		@DimenRes
		public static final int cursor_common_width = 0x7f07006a;
		@DimenRes
		public static final int daily_study_and_download_daylist_item_left_right_space = 0x7f07006b;
		@DimenRes
		public static final int def_height = 0x7f07006c;
		@DimenRes
		public static final int default_circle_indicator_radius = 0x7f07006d;
		@DimenRes
		public static final int default_circle_indicator_stroke_width = 0x7f07006e;
		@DimenRes
		public static final int default_line_indicator_gap_width = 0x7f07006f;
		@DimenRes
		public static final int default_line_indicator_line_width = 0x7f070070;
		@DimenRes
		public static final int default_line_indicator_stroke_width = 0x7f070071;
		@DimenRes
		public static final int default_title_indicator_clip_padding = 0x7f070072;
		@DimenRes
		public static final int default_title_indicator_footer_indicator_height = 0x7f070073;
		@DimenRes
		public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f070074;
		@DimenRes
		public static final int default_title_indicator_footer_line_height = 0x7f070075;
		@DimenRes
		public static final int default_title_indicator_footer_padding = 0x7f070076;
		@DimenRes
		public static final int default_title_indicator_text_size = 0x7f070077;
		@DimenRes
		public static final int default_title_indicator_title_padding = 0x7f070078;
		@DimenRes
		public static final int default_title_indicator_top_padding = 0x7f070079;
		@DimenRes
		public static final int design_appbar_elevation = 0x7f07007a;
		@DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 0x7f07007b;
		@DimenRes
		public static final int design_bottom_navigation_active_text_size = 0x7f07007c;
		@DimenRes
		public static final int design_bottom_navigation_elevation = 0x7f07007d;
		@DimenRes
		public static final int design_bottom_navigation_height = 0x7f07007e;
		@DimenRes
		public static final int design_bottom_navigation_item_max_width = 0x7f07007f;
		@DimenRes
		public static final int design_bottom_navigation_item_min_width = 0x7f070080;
		@DimenRes
		public static final int design_bottom_navigation_margin = 0x7f070081;
		@DimenRes
		public static final int design_bottom_navigation_shadow_height = 0x7f070082;
		@DimenRes
		public static final int design_bottom_navigation_text_size = 0x7f070083;
		@DimenRes
		public static final int design_bottom_sheet_modal_elevation = 0x7f070084;
		@DimenRes
		public static final int design_bottom_sheet_peek_height_min = 0x7f070085;
		@DimenRes
		public static final int design_fab_border_width = 0x7f070086;
		@DimenRes
		public static final int design_fab_elevation = 0x7f070087;
		@DimenRes
		public static final int design_fab_image_size = 0x7f070088;
		@DimenRes
		public static final int design_fab_size_mini = 0x7f070089;
		@DimenRes
		public static final int design_fab_size_normal = 0x7f07008a;
		@DimenRes
		public static final int design_fab_translation_z_pressed = 0x7f07008b;
		@DimenRes
		public static final int design_navigation_elevation = 0x7f07008c;
		@DimenRes
		public static final int design_navigation_icon_padding = 0x7f07008d;
		@DimenRes
		public static final int design_navigation_icon_size = 0x7f07008e;
		@DimenRes
		public static final int design_navigation_max_width = 0x7f07008f;
		@DimenRes
		public static final int design_navigation_padding_bottom = 0x7f070090;
		@DimenRes
		public static final int design_navigation_separator_vertical_padding = 0x7f070091;
		@DimenRes
		public static final int design_snackbar_action_inline_max_width = 0x7f070092;
		@DimenRes
		public static final int design_snackbar_background_corner_radius = 0x7f070093;
		@DimenRes
		public static final int design_snackbar_elevation = 0x7f070094;
		@DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f070095;
		@DimenRes
		public static final int design_snackbar_max_width = 0x7f070096;
		@DimenRes
		public static final int design_snackbar_min_width = 0x7f070097;
		@DimenRes
		public static final int design_snackbar_padding_horizontal = 0x7f070098;
		@DimenRes
		public static final int design_snackbar_padding_vertical = 0x7f070099;
		@DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 0x7f07009a;
		@DimenRes
		public static final int design_snackbar_text_size = 0x7f07009b;
		@DimenRes
		public static final int design_tab_max_width = 0x7f07009c;
		@DimenRes
		public static final int design_tab_scrollable_min_width = 0x7f07009d;
		@DimenRes
		public static final int design_tab_text_size = 0x7f07009e;
		@DimenRes
		public static final int design_tab_text_size_2line = 0x7f07009f;
		/**
		 * A number inside a name is text to the ordering, not a value. dimen_100dp (0x00a0) comes
		 * before dimen_12dp (0x00a3) because '0' (0x30) sorts before '2' (0x32).
		 */
		@DimenRes
		public static final int dimen_100dp = 0x7f0700a0;
		@DimenRes
		public static final int dimen_120dp = 0x7f0700a1;
		/**
		 * '_' (0x5F) sorts after every digit but before 'd' (0x64). So dimen_12_7dp gets 0x00a2,
		 * just before dimen_12dp at 0x00a3.
		 */
		@DimenRes
		public static final int dimen_12_7dp = 0x7f0700a2;
		@DimenRes
		public static final int dimen_12dp = 0x7f0700a3;
		@DimenRes
		public static final int dimen_12sp = 0x7f0700a4;
		@DimenRes
		public static final int dimen_13_3dp = 0x7f0700a5;
		@DimenRes
		public static final int dimen_16sp = 0x7f0700a6;
		@DimenRes
		public static final int dimen_18dp = 0x7f0700a7;
		@DimenRes
		public static final int dimen_18sp = 0x7f0700a8;
		@DimenRes
		public static final int dimen_200dp = 0x7f0700a9;
		@DimenRes
		public static final int dimen_204dp = 0x7f0700aa;
		@DimenRes
		public static final int dimen_25dp = 0x7f0700ab;
		@DimenRes
		public static final int dimen_280dp = 0x7f0700ac;
		/**
		 * The same rule puts dimen_280dp (0x00ac) before dimen_2_66dp (0x00ad): after "dimen_2"
		 * the next characters compare as '8' (0x38) against '_' (0x5F).
		 */
		@DimenRes
		public static final int dimen_2_66dp = 0x7f0700ad;
		@DimenRes
		public static final int dimen_30dp = 0x7f0700ae;
		@DimenRes
		public static final int dimen_36_6dp = 0x7f0700af;
		@DimenRes
		public static final int dimen_40dp = 0x7f0700b0;
		@DimenRes
		public static final int dimen_50dp = 0x7f0700b1;
		@DimenRes
		public static final int dimen_51_3dp = 0x7f0700b2;
		@DimenRes
		public static final int dimen_5dp = 0x7f0700b3;
		/**
		 * Last dimension entry shown: 0x00b4, with entries 0x0000 through 0x00b4 all taken. A new
		 * dimension changes the value of every name that sorts after it.
		 */
		@DimenRes
		public static final int dimen_6_5dp = 0x7f0700b4;
	}
}
