package com.zalletra.main;

import android.support.annotation.ColorRes;

/**
 * Holds color resource ids as static final int fields with constant initializers. That makes each
 * one a compile-time constant, so it can be used in annotation attributes and switch case labels,
 * which only accept constant expressions. The value is also copied into every class that reads it
 * when that class is compiled, so changing a number here does not reach callers that are not
 * recompiled.
 */
public final class R2 {
    public static final class color {
        @ColorRes
        public static final int colorPrimary = 0x7f060062;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f060063;
        @ColorRes
        public static final int color_555555 = 0x7f060064;
        @ColorRes
        public static final int color_999999 = 0x7f060065;
        @ColorRes
        public static final int color_F4F4F4 = 0x7f060066;
        @ColorRes
        public static final int color_animation = 0x7f060067;
        @ColorRes
        public static final int color_bbbbbb = 0x7f060068;
        @ColorRes
        public static final int color_blue_main = 0x7f060069;

        @ColorRes
        public static final int color_btn_blue = 0x7f06006a;
        @ColorRes
        public static final int color_btn_green = 0x7f06006b;

        @ColorRes
        public static final int color_btn_red = 0x7f06006c;
        @ColorRes
        public static final int color_btn_red_1 = 0x7f06006d;
        @ColorRes
        public static final int color_dialog_not_allow_change = 0x7f06006e;
        @ColorRes
        public static final int color_edt_stroke = 0x7f06006f;
        @ColorRes
        public static final int color_ffbb45 = 0x7f060070;
        @ColorRes
        public static final int color_help_center = 0x7f060071;
        @ColorRes
        public static final int color_login_get_code_selector = 0x7f060072;
        @ColorRes
        public static final int color_main_dao = 0x7f060073;

        @ColorRes
        public static final int color_main_green = 0x7f060074;
        @ColorRes
        public static final int color_main_green_shade = 0x7f060075;

        @ColorRes
        public static final int color_main_greybg = 0x7f060076;
        @ColorRes
        public static final int color_pic_background = 0x7f060077;
        @ColorRes
        public static final int color_school_list_exit = 0x7f060078;
        @ColorRes
        public static final int color_school_list_jion_time = 0x7f060079;
        @ColorRes
        public static final int color_text_777777 = 0x7f06007a;
        @ColorRes
        public static final int color_text_999999 = 0x7f06007b;
        @ColorRes
        public static final int color_text_A2A2A2 = 0x7f06007c;
        @ColorRes
        public static final int comference_black_text = 0x7f06007d;
        @ColorRes
        public static final int comference_black_text2 = 0x7f06007e;
        @ColorRes
        public static final int comference_black_text_n = 0x7f06007f;
        @ColorRes
        public static final int comference_black_text_n1 = 0x7f060080;
        @ColorRes
        public static final int comference_line_bg = 0x7f060081;
        @ColorRes
        public static final int commom_click_color_gray = 0x7f060082;
        @ColorRes
        public static final int commom_dialog_color_gray = 0x7f060083;
        @ColorRes
        public static final int common_action_bar_splitter = 0x7f060084;
        @ColorRes
        public static final int common_bg = 0x7f060085;

        @ColorRes
        public static final int common_botton_false = 0x7f060086;
        /**
         * The base name and each _default, _disabled, _focused and _pressed variant are separate
         * ids one apart. Nothing in this class ties a variant to its base, so code must name each
         * one it needs.
         */
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 0x7f060087;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 0x7f060088;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060089;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 0x7f06008a;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f06008b;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 0x7f06008c;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 0x7f06008d;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06008e;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 0x7f06008f;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060090;
        /**
         * This group mirrors the common_google_signin block above with the same five suffixes, at
         * ids 0x7f060091 to 0x7f06009a.
         */
        @ColorRes
        public static final int common_plus_signin_btn_text_dark = 0x7f060091;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_default = 0x7f060092;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f060093;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f060094;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f060095;
        @ColorRes
        public static final int common_plus_signin_btn_text_light = 0x7f060096;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_default = 0x7f060097;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f060098;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_focused = 0x7f060099;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f06009a;
        @ColorRes
        public static final int common_renew_bule = 0x7f06009b;

        @ColorRes
        public static final int corner_line = 0x7f06009c;
        @ColorRes
        public static final int correct_optimize_theme_color = 0x7f06009d;
        @ColorRes
        public static final int custom_sch_five = 0x7f06009e;
        @ColorRes
        public static final int custom_sch_four = 0x7f06009f;
        @ColorRes
        public static final int custom_sch_one = 0x7f0600a0;
        @ColorRes
        public static final int custom_sch_seven = 0x7f0600a1;
        @ColorRes
        public static final int custom_sch_six = 0x7f0600a2;
        @ColorRes
        public static final int custom_sch_three = 0x7f0600a3;
        @ColorRes
        public static final int custom_sch_two = 0x7f0600a4;
        @ColorRes
        public static final int cut_off_rule_color = 0x7f0600a5;

        @ColorRes
        public static final int daily_detail__study_list_normalmouth_btn_slide_color = 0x7f0600a6;
        @ColorRes
        public static final int daily_detail__study_list_normalmouth_btn_stroke_color = 0x7f0600a7;
        @ColorRes
        public static final int daily_detail__study_list_selmouth_btn_stroke_color = 0x7f0600a8;
        @ColorRes
        public static final int daily_detail_oneday_study_content_tv_color = 0x7f0600a9;
        @ColorRes
        public static final int daily_detail_oneday_study_nohave_content_tv_color = 0x7f0600aa;
        @ColorRes
        public static final int daily_detail_oneday_study_share_btn_slide_color = 0x7f0600ab;
        @ColorRes
        public static final int daily_detail_oneday_study_share_btn_stroke_color = 0x7f0600ac;
        @ColorRes
        public static final int daily_detail_play_voice_animation_shape_bg_slide_color = 0x7f0600ad;
        @ColorRes
        public static final int daily_detail_play_voice_animation_shape_bg_stroke_color = 0x7f0600ae;
        @ColorRes
        public static final int daily_detail_rb_tv_color_normal = 0x7f0600af;
        @ColorRes
        public static final int daily_detail_rb_tv_color_sel = 0x7f0600b0;
        @ColorRes
        public static final int daily_detail_read_voice_item_time_coler = 0x7f0600b1;
        @ColorRes
        public static final int daily_detail_seek_bar_bg_normal = 0x7f0600b2;
        @ColorRes
        public static final int daily_detail_tag_title_tv_color = 0x7f0600b3;
        @ColorRes
        public static final int daily_detail_voice_time_tv_sel_color = 0x7f0600b4;
        @ColorRes
        public static final int daily_dialog_go_punchcard_clear_bg_color = 0x7f0600b5;
        @ColorRes
        public static final int daily_dialog_go_punchcard_hinttxt_color = 0x7f0600b6;
        @ColorRes
        public static final int daily_dialog_go_punchcard_punchcard_bg_color = 0x7f0600b7;
        @ColorRes
        public static final int daily_dialog_go_punchcard_txt_color = 0x7f0600b8;
        @ColorRes
        public static final int daily_dialog_study_finish_punchcard_bg_color = 0x7f0600b9;
        @ColorRes
        public static final int daily_dialog_study_finish_reading_bg_color = 0x7f0600ba;
        @ColorRes
        public static final int daily_dialog_study_finish_txt_color = 0x7f0600bb;
        @ColorRes
        public static final int daily_download_detail_edit_selbtn_color = 0x7f0600bc;
        @ColorRes
        public static final int daily_download_detail_edit_selbtn_sel_color = 0x7f0600bd;
        @ColorRes
        public static final int daily_oneday_read_zan_tv_no = 0x7f0600be;
        @ColorRes
        public static final int daily_oneday_read_zan_tv_ok = 0x7f0600bf;
        @ColorRes
        public static final int daily_study_detail_learning_textcolor_selecter = 0x7f0600c0;
        @ColorRes
        public static final int darkgrey = 0x7f0600c1;
        /**
         * These indicator defaults are plain ids like the rest. Reading one as a color value
         * without resolving it gives a large positive int, not the intended color.
         */
        @ColorRes
        public static final int default_circle_indicator_fill_color = 0x7f0600c2;
        @ColorRes
        public static final int default_circle_indicator_page_color = 0x7f0600c3;
        @ColorRes
        public static final int default_circle_indicator_stroke_color = 0x7f0600c4;
        @ColorRes
        public static final int default_line_indicator_selected_color = 0x7f0600c5;
        @ColorRes
        public static final int default_line_indicator_unselected_color = 0x7f0600c6;
        @ColorRes
        public static final int default_title_indicator_footer_color = 0x7f0600c7;
        @ColorRes
        public static final int default_title_indicator_selected_color = 0x7f0600c8;
        @ColorRes
        public static final int default_title_indicator_text_color = 0x7f0600c9;
        @ColorRes
        public static final int default_underline_indicator_selected_color = 0x7f0600ca;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f0600cb;
        @ColorRes
        public static final int design_error = 0x7f0600cc;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f0600cd;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f0600ce;

        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f0600cf;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f0600d0;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f0600d1;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f0600d2;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f0600d3;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f0600d4;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f0600d5;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f0600d6;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f0600d7;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f0600d8;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f0600d9;
        @ColorRes
        public static final int divider = 0x7f0600da;

        @ColorRes
        public static final int download_listheader_introduce_tv_color = 0x7f0600db;
        @ColorRes
        public static final int ececf0 = 0x7f0600dc;
        @ColorRes
        public static final int edit_layout_all_background_color = 0x7f0600dd;
        @ColorRes
        public static final int edit_layout_largen_image_background_color = 0x7f0600de;
        @ColorRes
        public static final int edit_layout_paint_selbtn_bg_color = 0x7f0600df;
        @ColorRes
        public static final int edit_layout_paint_selbtn_bg_color_two = 0x7f0600e0;
        /**
         * The palette slots sort as text, so _10 and _11 sit between _1 and _2. Code that picks a
         * slot by number cannot add the number to selcolor_0. For example, 0x7f0600e1 + 2 gives
         * 0x7f0600e3, which is selcolor_10, while selcolor_2 is 0x7f0600e5. Map slot numbers to
         * fields by name instead.
         */
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_0 = 0x7f0600e1;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_1 = 0x7f0600e2;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_10 = 0x7f0600e3;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_11 = 0x7f0600e4;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_2 = 0x7f0600e5;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_3 = 0x7f0600e6;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_4 = 0x7f0600e7;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_5 = 0x7f0600e8;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_6 = 0x7f0600e9;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_7 = 0x7f0600ea;
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_8 = 0x7f0600eb;
        /**
         * Slot 9 is the last id of this palette block, 0x7f0600ec. The twelve slots, 0 through 11,
         * take twelve consecutive ids, 0x7f0600e1 to 0x7f0600ec, but not in slot order.
         */
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_9 = 0x7f0600ec;
        @ColorRes
        public static final int edt_text_color = 0x7f0600ed;
        @ColorRes
        public static final int error_color_material = 0x7f0600ee;
        @ColorRes
        public static final int error_hint = 0x7f0600ef;
        /**
         * This is one id like every other field here. Its place between the error_ and first_
         * names follows only from character order.
         */
        @ColorRes
        public static final int exo_edit_mode_background_color = 0x7f0600f0;

        @ColorRes
        public static final int first_navigation_title_tv_c = 0x7f0600f1;
        @ColorRes
        public static final int foreground_material_dark = 0x7f0600f2;
        @ColorRes
        public static final int foreground_material_light = 0x7f0600f3;
        @ColorRes
        public static final int fusion_bg_color_rank_bg = 0x7f0600f4;
        @ColorRes
        public static final int fusion_gpcog_dialog_set_type_text_color = 0x7f0600f5;
        @ColorRes
        public static final int fusion_msg_list_item_divider = 0x7f0600f6;
        @ColorRes
        public static final int fusion_msg_listitem_book = 0x7f0600f7;
        @ColorRes
        public static final int fusion_msg_listitem_content = 0x7f0600f8;
        @ColorRes
        public static final int fusion_msg_listitem_name = 0x7f0600f9;
        @ColorRes
        public static final int fusion_msg_listitem_time = 0x7f0600fa;
        @ColorRes
        public static final int fusion_msg_shuyouquan_tishi_bg = 0x7f0600fb;
        @ColorRes
        public static final int fusion_sel_type_text_color = 0x7f0600fc;
        @ColorRes
        public static final int fusion_zan_num_no = 0x7f0600fd;
        @ColorRes
        public static final int fusion_zan_num_ok = 0x7f0600fe;

        @ColorRes
        public static final int gallery_background = 0x7f0600ff;
        @ColorRes
        public static final int gallery_black = 0x7f060100;
        @ColorRes
        public static final int gallery_blue = 0x7f060101;
        @ColorRes
        public static final int gallery_dark_gray = 0x7f060102;
        @ColorRes
        public static final int gallery_folder_bg = 0x7f060103;
        @ColorRes
        public static final int gallery_green = 0x7f060104;
        @ColorRes
        public static final int gallery_orange = 0x7f060105;
        @ColorRes
        public static final int gallery_photo_mask = 0x7f060106;
        @ColorRes
        public static final int gallery_red = 0x7f060107;
        @ColorRes
        public static final int gallery_separation = 0x7f060108;
        @ColorRes
        public static final int gallery_text_black = 0x7f060109;
        @ColorRes
        public static final int gallery_text_gray = 0x7f06010a;
        @ColorRes
        public static final int gallery_white = 0x7f06010b;
        @ColorRes
        public static final int gallery_yellow = 0x7f06010c;
        @ColorRes
        public static final int graffiti_btn_pressed_color = 0x7f06010d;
        @ColorRes
        public static final int graffiti_btn_text = 0x7f06010e;

        @ColorRes
        public static final int gray_pressed = 0x7f06010f;
        @ColorRes
        public static final int grey = 0x7f060110;
        @ColorRes
        public static final int guide_blue = 0x7f060111;
        @ColorRes
        public static final int guide_function_bg = 0x7f060112;
        @ColorRes
        public static final int guide_function_bg_two = 0x7f060113;
        @ColorRes
        public static final int guide_pink = 0x7f060114;
        @ColorRes
        public static final int half_white = 0x7f060115;

        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f060116;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060117;
        @ColorRes
        public static final int holo_red_light = 0x7f060118;
        @ColorRes
        public static final int idioms_main_color = 0x7f060119;
        @ColorRes
        public static final int item_fusion_gpcog_dialog_gridview_txt_color = 0x7f06011a;
        @ColorRes
        public static final int jsweb_recorder_del_amr = 0x7f06011b;
        @ColorRes
        public static final int jsweb_recorder_hint_light_tv = 0x7f06011c;
        @ColorRes
        public static final int jsweb_recorder_hint_nolight_tv = 0x7f06011d;
        @ColorRes
        public static final int jsweb_recorder_time_nolight = 0x7f06011e;
        @ColorRes
        public static final int jsweb_recorder_upload_amr = 0x7f06011f;
        @ColorRes
        public static final int left_et_color_gray = 0x7f060120;
        @ColorRes
        public static final int light_pink = 0x7f060121;
        @ColorRes
        public static final int lightgrey = 0x7f060122;
        @ColorRes
        public static final int lightransparent = 0x7f060123;
        @ColorRes
        public static final int line = 0x7f060124;
        @ColorRes
        public static final int line_btn = 0x7f060125;

        @ColorRes
        public static final int list_item_tv_c = 0x7f060126;
        @ColorRes
        public static final int live_blue = 0x7f060127;
        @ColorRes
        public static final int live_course_text_color = 0x7f060128;
        @ColorRes
        public static final int live_fail = 0x7f060129;
        @ColorRes
        public static final int live_half_transparent = 0x7f06012a;
        @ColorRes
        public static final int live_half_transparent_mask = 0x7f06012b;
        @ColorRes
        public static final int live_half_transparent_white = 0x7f06012c;
        @ColorRes
        public static final int live_red = 0x7f06012d;
        @ColorRes
        public static final int live_text_color = 0x7f06012e;
        @ColorRes
        public static final int live_text_color_mid_light = 0x7f06012f;
        @ColorRes
        public static final int lp_ppt_arrow = 0x7f060130;
        @ColorRes
        public static final int lp_ppt_bg = 0x7f060131;
        @ColorRes
        public static final int lp_ppt_pagetv_bg = 0x7f060132;
        @ColorRes
        public static final int lp_ppt_photo_chooser_default = 0x7f060133;
        @ColorRes
        public static final int lp_ppt_transparent = 0x7f060134;
        @ColorRes
        public static final int lp_ppt_white = 0x7f060135;
        @ColorRes
        public static final int main_bg_color = 0x7f060136;
        @ColorRes
        public static final int main_botton_text_color = 0x7f060137;
        @ColorRes
        public static final int main_color_1 = 0x7f060138;
        @ColorRes
        public static final int main_color_2 = 0x7f060139;
        @ColorRes
        public static final int main_common_botton_bar_pressed = 0x7f06013a;
        @ColorRes
        public static final int main_cut_off_rule = 0x7f06013b;
        @ColorRes
        public static final int mainui_botton_text_color = 0x7f06013c;
        /**
         * The number in each material_ name is part of the name only. material_grey_50 sorts after
         * material_grey_300 and gets the higher id, 0x7f060144 against 0x7f060143.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f06013d;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f06013e;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f06013f;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060140;

        @ColorRes
        public static final int material_deep_teal_500 = 0x7f060141;
        @ColorRes
        public static final int material_grey_100 = 0x7f060142;
        @ColorRes
        public static final int material_grey_300 = 0x7f060143;
        @ColorRes
        public static final int material_grey_50 = 0x7f060144;
        @ColorRes
        public static final int material_grey_600 = 0x7f060145;
        @ColorRes
        public static final int material_grey_800 = 0x7f060146;
        @ColorRes
        public static final int material_grey_850 = 0x7f060147;
        @ColorRes
        public static final int material_grey_900 = 0x7f060148;
        @ColorRes
        public static final int menu_bg_normal = 0x7f060149;
        @ColorRes
        public static final int menu_bg_press = 0x7f06014a;
        @ColorRes
        public static final int menu_list_item_press = 0x7f06014b;
        @ColorRes
        public static final int mm_btn_text = 0x7f06014c;
        @ColorRes
        public static final int mm_style_one_btn_text = 0x7f06014d;
        @ColorRes
        public static final int mm_style_one_chx_text = 0x7f06014e;
        @ColorRes
        public static final int mm_style_two_btn_text = 0x7f06014f;
        @ColorRes
        public static final int module_title_tv_c = 0x7f060150;
        @ColorRes
        public static final int my_course_end_tv_title = 0x7f060151;
        @ColorRes
        public static final int my_course_ing_tv_title = 0x7f060152;
        /**
         * Names keep their mixed case as written. Lower-case letters sort after the underscore, so
         * this name still falls between my_course_ and navpage.
         */
        @ColorRes
        public static final int navigation_tab_notsSel_tv_c = 0x7f060153;
        @ColorRes
        public static final int navpage = 0x7f060154;

        @ColorRes
        public static final int notification_action_color_filter = 0x7f060155;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f060156;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f060157;
        @ColorRes
        public static final int orange = 0x7f060158;
        @ColorRes
        public static final int panel_black = 0x7f060159;
        @ColorRes
        public static final int pb_live_blue = 0x7f06015a;
        @ColorRes
        public static final int pb_ppt_photo_chooser_default = 0x7f06015b;
        /**
         * These camel-case names sort by character like the rest. They land after pb_ and before
         * primary_ because 'o' comes before 'r'.
         */
        @ColorRes
        public static final int polygonViewCircleBackground = 0x7f06015c;
        @ColorRes
        public static final int polygonViewCircleStrokeColor = 0x7f06015d;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f06015e;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f06015f;
        @ColorRes
        public static final int primary_material_dark = 0x7f060160;
        @ColorRes
        public static final int primary_material_light = 0x7f060161;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f060162;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f060163;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f060164;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f060165;

        @ColorRes
        public static final int progressbar_download_stop_color = 0x7f060166;
        /**
         * rb_color and rb_color_n are separate ids one apart. The shorter name sorts first because
         * it is a prefix of the longer one.
         */
        @ColorRes
        public static final int rb_color = 0x7f060167;
        @ColorRes
        public static final int rb_color_n = 0x7f060168;
        @ColorRes
        public static final int rb_daily_oneday_read_zan_tv = 0x7f060169;
        @ColorRes
        public static final int rb_download_title = 0x7f06016a;
        @ColorRes
        public static final int rb_fusion_zan_tv = 0x7f06016b;
        @ColorRes
        public static final int rb_fusion_zan_tv_imgshow = 0x7f06016c;
        @ColorRes
        public static final int rb_idioms_collect_star_tv = 0x7f06016d;
        @ColorRes
        public static final int rb_idioms_zan_tv = 0x7f06016e;
        @ColorRes
        public static final int rb_selbook = 0x7f06016f;
        @ColorRes
        public static final int rb_writing_materials_collect_star_tv = 0x7f060170;
        @ColorRes
        public static final int rb_writing_materials_zan_tv = 0x7f060171;
        @ColorRes
        public static final int rc_booklist_bg_color = 0x7f060172;
        @ColorRes
        public static final int rc_booklist_introduce_detail_tv_btn = 0x7f060173;
        @ColorRes
        public static final int rc_bookplan_text_color = 0x7f060174;
        @ColorRes
        public static final int rc_sel_class_dialog_grid_rb_sel = 0x7f060175;
        @ColorRes
        public static final int rc_sel_class_dialog_grid_tv_sel = 0x7f060176;
        @ColorRes
        public static final int read_live_sendmessage_text = 0x7f060177;

        @ColorRes
        public static final int right_hint = 0x7f060178;
        @ColorRes
        public static final int ripple_material_dark = 0x7f060179;
        @ColorRes
        public static final int ripple_material_light = 0x7f06017a;
        @ColorRes
        public static final int second_navigation_title_tv_c = 0x7f06017b;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f06017c;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f06017d;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f06017e;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f06017f;
        @ColorRes
        public static final int sel_writing_materials_dialog_grade_item_tv = 0x7f060180;
        /**
         * This is the highest id in the class. Every field lies in the range 0x7f060062 to
         * 0x7f060181, so a value outside that range did not come from here.
         */
        @ColorRes
        public static final int selbook_y = 0x7f060181;
    }
}
