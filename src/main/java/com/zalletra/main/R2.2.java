package com.zalletra.main;

import android.support.annotation.DrawableRes;

/**
 * Holds the nested drawable resource identifiers, a run of constants that name
 * drawable resources from the abc_ prefixed assets through the bg_ prefixed assets.
 */
public final class R2 {

	/**
	 * Each constant is a compile-time constant int. Java copies its value into every class that
	 * reads it, so a changed value only takes effect in callers after they are recompiled. Because
	 * they are constants, these fields can also be used as case labels in a switch statement. The
	 * nested class only groups the fields: its members are static, and no instance is needed to
	 * read them.
	 */
	public static final class drawable {
		@DrawableRes
		public static final int abc_cab_background_top_material=0x7f070014;
		/**
		 * Values follow Android's 0xPPTTEEEE resource id layout: package byte 0x7f, type byte
		 * 0x07, then a 16-bit entry index. For example, 0x7f070014 splits into package 0x7f, type
		 * 0x07 and entry 0x0014, which is 20. Every field in this class shares the 0x7f07 prefix,
		 * so only the low 16 bits tell them apart.
		 */
		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha=0x7f070015;
		@DrawableRes
		public static final int abc_control_background_material=0x7f070016;
		@DrawableRes
		public static final int abc_dialog_material_background=0x7f070017;
		@DrawableRes
		public static final int abc_edit_text_material=0x7f070018;
		@DrawableRes
		public static final int abc_ic_ab_back_material=0x7f070019;
		@DrawableRes
		public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001a;
		@DrawableRes
		public static final int abc_ic_clear_material=0x7f07001b;
		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001c;
		@DrawableRes
		public static final int abc_ic_go_search_api_material=0x7f07001d;
		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07001e;
		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07001f;
		@DrawableRes
		public static final int abc_ic_menu_overflow_material=0x7f070020;
		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070021;
		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070022;
		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha=0x7f070023;
		@DrawableRes
		public static final int abc_ic_search_api_material=0x7f070024;
		@DrawableRes
		public static final int abc_ic_star_black_16dp=0x7f070025;
		@DrawableRes
		public static final int abc_ic_star_black_36dp=0x7f070026;
		@DrawableRes
		public static final int abc_ic_star_black_48dp=0x7f070027;
		@DrawableRes
		public static final int abc_ic_star_half_black_16dp=0x7f070028;
		@DrawableRes
		public static final int abc_ic_star_half_black_36dp=0x7f070029;
		@DrawableRes
		public static final int abc_ic_star_half_black_48dp=0x7f07002a;
		@DrawableRes
		public static final int abc_ic_voice_search_api_material=0x7f07002b;
		@DrawableRes
		public static final int abc_item_background_holo_dark=0x7f07002c;
		@DrawableRes
		public static final int abc_item_background_holo_light=0x7f07002d;
		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha=0x7f07002e;
		@DrawableRes
		public static final int abc_list_focused_holo=0x7f07002f;
		@DrawableRes
		public static final int abc_list_longpressed_holo=0x7f070030;
		@DrawableRes
		public static final int abc_list_pressed_holo_dark=0x7f070031;
		@DrawableRes
		public static final int abc_list_pressed_holo_light=0x7f070032;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark=0x7f070033;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light=0x7f070034;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark=0x7f070035;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light=0x7f070036;
		@DrawableRes
		public static final int abc_list_selector_holo_dark=0x7f070037;
		@DrawableRes
		public static final int abc_list_selector_holo_light=0x7f070038;
		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070039;
		@DrawableRes
		public static final int abc_popup_background_mtrl_mult=0x7f07003a;
		@DrawableRes
		public static final int abc_ratingbar_indicator_material=0x7f07003b;
		@DrawableRes
		public static final int abc_ratingbar_material=0x7f07003c;
		@DrawableRes
		public static final int abc_ratingbar_small_material=0x7f07003d;
		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003e;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003f;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070040;
		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha=0x7f070041;
		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha=0x7f070042;
		@DrawableRes
		public static final int abc_seekbar_thumb_material=0x7f070043;
		@DrawableRes
		public static final int abc_seekbar_tick_mark_material=0x7f070044;
		@DrawableRes
		public static final int abc_seekbar_track_material=0x7f070045;
		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha=0x7f070046;
		@DrawableRes
		public static final int abc_spinner_textfield_background_material=0x7f070047;
		@DrawableRes
		public static final int abc_switch_thumb_material=0x7f070048;
		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha=0x7f070049;
		@DrawableRes
		public static final int abc_tab_indicator_material=0x7f07004a;
		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha=0x7f07004b;
		@DrawableRes
		public static final int abc_text_cursor_material=0x7f07004c;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_dark=0x7f07004d;
		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_light=0x7f07004e;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_dark=0x7f07004f;
		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_light=0x7f070050;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_dark=0x7f070051;
		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_light=0x7f070052;
		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha=0x7f070053;
		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha=0x7f070054;
		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070055;
		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha=0x7f070056;
		@DrawableRes
		public static final int abc_textfield_search_material=0x7f070057;
		@DrawableRes
		public static final int abc_vector_test=0x7f070058;
		/**
		 * Entries stay in ascending name order across the change of prefix. This field follows the
		 * last abc_ entry at 0x7f070058 with 0x7f070059, so the ids rise by exactly one per field
		 * in name order. A field added or removed in the middle would shift every id after it by
		 * one, and any copy of the old values would point at the wrong drawable.
		 */
		@DrawableRes
		public static final int actionbar_camera_icon=0x7f070059;
		@DrawableRes
		public static final int actionsheet_bottom_selector=0x7f07005a;
		@DrawableRes
		public static final int actionsheet_middle_selector=0x7f07005b;
		@DrawableRes
		public static final int actionsheet_single_selector=0x7f07005c;
		@DrawableRes
		public static final int actionsheet_top_selector=0x7f07005d;
		@DrawableRes
		public static final int add=0x7f07005e;
		@DrawableRes
		public static final int add_pic_bg=0x7f07005f;
		@DrawableRes
		public static final int add_public_group=0x7f070060;
		@DrawableRes
		public static final int animation_voice=0x7f070061;
		@DrawableRes
		public static final int app_panel_video_icon=0x7f070062;
		@DrawableRes
		public static final int app_pref_bg=0x7f070063;
		@DrawableRes
		public static final int appitem_del_btn_normal=0x7f070064;
		@DrawableRes
		public static final int appitem_del_btn_pressed=0x7f070065;
		@DrawableRes
		public static final int assignment_piyue=0x7f070066;
		@DrawableRes
		public static final int auth_follow_cb_unc=0x7f070067;
		@DrawableRes
		public static final int auth_title_back=0x7f070068;
		@DrawableRes
		public static final int avd_hide_password=0x7f070069;
		@DrawableRes
		public static final int avd_show_password=0x7f07006a;
		@DrawableRes
		public static final int bang=0x7f07006b;
		@DrawableRes
		public static final int bang2=0x7f07006c;
		@DrawableRes
		public static final int bang3=0x7f07006d;
		@DrawableRes
		public static final int beautiful=0x7f07006e;
		@DrawableRes
		public static final int beautiful_press=0x7f07006f;
		@DrawableRes
		public static final int beijign_yuandian=0x7f070070;
		/**
		 * This name is kept as written. Its id is 0x7f070071, the next number after 0x7f070070, so
		 * it keeps the one-per-field sequence like its neighbours. The bg_ entries that follow
		 * keep sorting in plain character order. The underscore-only name sorts before the names
		 * with a digit after the prefix, and those sort before the names with letters.
		 */
		@DrawableRes
		public static final int bg_=0x7f070071;
		@DrawableRes
		public static final int bg_121_apply_urgent_dialog_ok_tv_shape=0x7f070072;
		@DrawableRes
		public static final int bg_121_fbc_student_error_jobhint_dialog_ok_btn_shape=0x7f070073;
		@DrawableRes
		public static final int bg_121_fbc_student_job_ismodify_dialog_shape=0x7f070074;
		@DrawableRes
		public static final int bg_121_fbc_teacher_joblist_tag_again_submit_shape=0x7f070075;
		@DrawableRes
		public static final int bg_121_fbc_teacher_joblist_tag_overtime_15_shape=0x7f070076;
		@DrawableRes
		public static final int bg_121_fbc_teacher_joblist_tag_service_due_shape=0x7f070077;
		@DrawableRes
		public static final int bg_121_fine_batch_change_student_job_no_change_btn_shape=0x7f070078;
		@DrawableRes
		public static final int bg_121_fine_batch_change_student_joblist_foot_text_shape=0x7f070079;
		@DrawableRes
		public static final int bg_121_fine_batch_change_student_jobnum_txt_shape=0x7f07007a;
		@DrawableRes
		public static final int bg_121_fine_batch_change_student_jobstate_rel_shape=0x7f07007b;
		@DrawableRes
		public static final int bg_121_fine_batch_change_student_lookchange_btn_shape=0x7f07007c;
		@DrawableRes
		public static final int bg_121_fine_batch_change_student_lookjob_btn_shape=0x7f07007d;
		@DrawableRes
		public static final int bg_121_fine_batch_change_student_no_submit_btn_shape=0x7f07007e;
		@DrawableRes
		public static final int bg_121_student_cancel_urgent_dialog_colse_shape=0x7f07007f;
		@DrawableRes
		public static final int bg_121_student_cancel_urgent_dialog_ok_shape=0x7f070080;
		@DrawableRes
		public static final int bg_121_student_joblist_urgent_apply_btn_shape=0x7f070081;
		@DrawableRes
		public static final int bg_121_student_joblist_urgent_cancel_btn_shape=0x7f070082;
		@DrawableRes
		public static final int bg_121_student_joblist_urgent_finish_btn_shape=0x7f070083;
		@DrawableRes
		public static final int bg_accredit=0x7f070084;
		@DrawableRes
		public static final int bg_allbook_excellent_booklist_new_item_grade_shape=0x7f070085;
		@DrawableRes
		public static final int bg_allbook_excellent_list_item_grade_tv_shape=0x7f070086;
		@DrawableRes
		public static final int bg_apply_change_class_nomal=0x7f070087;
		@DrawableRes
		public static final int bg_apply_change_class_press=0x7f070088;
		@DrawableRes
		public static final int bg_banned_post_cancel_btn_shape=0x7f070089;
		@DrawableRes
		public static final int bg_banned_post_dialog_layout_shape=0x7f07008a;
		@DrawableRes
		public static final int bg_banned_post_ok_btn_shape=0x7f07008b;
		@DrawableRes
		public static final int bg_bind_email_dialog_edit_shape=0x7f07008c;
		@DrawableRes
		public static final int bg_bind_email_dialog_ok_shape=0x7f07008d;
		@DrawableRes
		public static final int bg_btn_fusion_gpcog_amend_shape=0x7f07008e;
		@DrawableRes
		public static final int bg_btn_rc_plan_shape=0x7f07008f;
		@DrawableRes
		public static final int bg_bubble_blue=0x7f070090;
		@DrawableRes
		public static final int bg_bubble_gray=0x7f070091;
		@DrawableRes
		public static final int bg_center_exit_btn_shape=0x7f070092;
		@DrawableRes
		public static final int bg_challege_detail=0x7f070093;
		@DrawableRes
		public static final int bg_challege_detail_look_certificate=0x7f070094;
		@DrawableRes
		public static final int bg_challege_detail_look_reward=0x7f070095;
		@DrawableRes
		public static final int bg_challege_detail_type_finished=0x7f070096;
		@DrawableRes
		public static final int bg_challege_detail_type_finishing=0x7f070097;
		@DrawableRes
		public static final int bg_challege_detail_type_villfinish=0x7f070098;
		@DrawableRes
		public static final int bg_chengjiu_zhengshu_tanchuang=0x7f070099;
		@DrawableRes
		public static final int bg_choice_detail=0x7f07009a;
		@DrawableRes
		public static final int bg_choice_ornament=0x7f07009b;
		@DrawableRes
		public static final int bg_class_tanchaung=0x7f07009c;
		@DrawableRes
		public static final int bg_course_challege_detail=0x7f07009d;
		@DrawableRes
		public static final int bg_course_main=0x7f07009e;
		@DrawableRes
		public static final int bg_course_tc=0x7f07009f;
		@DrawableRes
		public static final int bg_course_yinzhang=0x7f0700a0;
		@DrawableRes
		public static final int bg_daily_dailog_study_finish_punchcard_bg=0x7f0700a1;
		@DrawableRes
		public static final int bg_daily_dailog_study_finish_reading_bg=0x7f0700a2;
		@DrawableRes
		public static final int bg_daily_daka_hint_layout=0x7f0700a3;
		@DrawableRes
		public static final int bg_daily_daka_hint_subset_layout=0x7f0700a4;
		@DrawableRes
		public static final int bg_daily_dialog_go_reading_bottom_layout=0x7f0700a5;
		@DrawableRes
		public static final int bg_daily_dialog_go_reading_clearbtn_bg=0x7f0700a6;
		@DrawableRes
		public static final int bg_daily_dialog_go_reading_punchcardbtn_bg=0x7f0700a7;
		@DrawableRes
		public static final int bg_daily_dialog_go_reading_top_layout=0x7f0700a8;
		@DrawableRes
		public static final int bg_daily_show_headimg_indicate_num_shape=0x7f0700a9;
		@DrawableRes
		public static final int bg_daka_chenggongtanchuang=0x7f0700aa;
		@DrawableRes
		public static final int bg_dialog_general=0x7f0700ab;
		@DrawableRes
		public static final int bg_djjliebiao1=0x7f0700ac;
		@DrawableRes
		public static final int bg_djjliebiao2=0x7f0700ad;
		@DrawableRes
		public static final int bg_editimage_filter_selected_item_border=0x7f0700ae;
		@DrawableRes
		public static final int bg_fanxian_course=0x7f0700af;
		@DrawableRes
		public static final int bg_fusion_commit_item_teacher_shape_linear=0x7f0700b0;
		@DrawableRes
		public static final int bg_fusion_gpcog_dialog_ok_btn=0x7f0700b1;
		@DrawableRes
		public static final int bg_fusion_list_item_vic_shape=0x7f0700b2;
		@DrawableRes
		public static final int bg_fusion_msg_tishi=0x7f0700b3;
		@DrawableRes
		public static final int bg_fusion_msg_tishi_pic=0x7f0700b4;
		@DrawableRes
		public static final int bg_fusion_teacher_pl_tag_shape=0x7f0700b5;
		@DrawableRes
		public static final int bg_gendu=0x7f0700b6;
		@DrawableRes
		public static final int bg_gf_crop_texture=0x7f0700b7;
		@DrawableRes
		public static final int bg_goto_punchcard_btn=0x7f0700b8;
		@DrawableRes
		public static final int bg_goto_punchcard_btn_xwz=0x7f0700b9;
		@DrawableRes
		public static final int bg_goto_punchcard_shade_btn=0x7f0700ba;
		@DrawableRes
		public static final int bg_goto_punchcard_shade_btn_xwz=0x7f0700bb;
		@DrawableRes
		public static final int bg_home_daily_shop_btn_tv_shape=0x7f0700bc;
		@DrawableRes
		public static final int bg_home_daily_shop_renew_btn_tv_shape=0x7f0700bd;
		@DrawableRes
		public static final int bg_home_updatehint_dailog_imgdot_shape=0x7f0700be;
		@DrawableRes
		public static final int bg_home_updatehint_dailog_okbtn_shape=0x7f0700bf;
		@DrawableRes
		public static final int bg_home_updatehint_dailog_shape=0x7f0700c0;
		@DrawableRes
		public static final int bg_home_updatehint_dailog_tvversion_shape=0x7f0700c1;
		@DrawableRes
		public static final int bg_idioms_daka_hint_layout=0x7f0700c2;
		@DrawableRes
		public static final int bg_idioms_daka_hint_subset_layout=0x7f0700c3;
		@DrawableRes
		public static final int bg_idioms_discuss_list_item_shape=0x7f0700c4;
		@DrawableRes
		public static final int bg_idioms_fodder_collect_star_shape=0x7f0700c5;
		@DrawableRes
		public static final int bg_idioms_fodder_listitem_tag_1_shape=0x7f0700c6;
		@DrawableRes
		public static final int bg_idioms_fodder_listitem_tag_2_shape=0x7f0700c7;
		@DrawableRes
		public static final int bg_idioms_moredata_calendar_day_nomal_shape=0x7f0700c8;
		@DrawableRes
		public static final int bg_idioms_moredata_calendar_day_sel_shape=0x7f0700c9;
		@DrawableRes
		public static final int bg_idioms_share_rule_btn=0x7f0700ca;
		@DrawableRes
		public static final int bg_idioms_study_close_discuss_voice_hint_ok_shape=0x7f0700cb;
		@DrawableRes
		public static final int bg_inputbox=0x7f0700cc;
		@DrawableRes
		public static final int bg_invite=0x7f0700cd;
		@DrawableRes
		public static final int bg_jingdian_newyear_xiao=0x7f0700ce;
		@DrawableRes
		public static final int bg_job_comment_detail_item_dot_shape_blue=0x7f0700cf;
		@DrawableRes
		public static final int bg_job_comment_detail_item_dot_shape_red=0x7f0700d0;
		@DrawableRes
		public static final int bg_job_comment_detail_popowindow_line_shape=0x7f0700d1;
		@DrawableRes
		public static final int bg_jobdetail_teacher_comment_list_pop_item_btn_no_shape=0x7f0700d2;
		@DrawableRes
		public static final int bg_jobdetail_teacher_comment_list_pop_item_btn_sel_shape=0x7f0700d3;
		@DrawableRes
		public static final int bg_live_answer_oval_fail=0x7f0700d4;
		@DrawableRes
		public static final int bg_live_answer_oval_nomal=0x7f0700d5;
		@DrawableRes
		public static final int bg_live_answer_oval_select=0x7f0700d6;
		@DrawableRes
		public static final int bg_live_answer_oval_success=0x7f0700d7;
		@DrawableRes
		public static final int bg_live_join_detail=0x7f0700d8;
		@DrawableRes
		public static final int bg_live_join_detail_nomal=0x7f0700d9;
		@DrawableRes
		public static final int bg_live_send_chat=0x7f0700da;
		@DrawableRes
		public static final int bg_live_send_chat_nomal=0x7f0700db;
		@DrawableRes
		public static final int bg_live_send_chat_select=0x7f0700dc;
		@DrawableRes
		public static final int bg_loading=0x7f0700dd;
		@DrawableRes
		public static final int bg_login_model_rb_checked_only_bottom=0x7f0700de;
		@DrawableRes
		public static final int bg_login_model_rb_nomal_only_bottom=0x7f0700df;
		@DrawableRes
		public static final int bg_login_model_selector=0x7f0700e0;
		@DrawableRes
		public static final int bg_main_card_s2_shape=0x7f0700e1;
		@DrawableRes
		public static final int bg_mc=0x7f0700e2;
		@DrawableRes
		public static final int bg_meiriyiju_tanchuang=0x7f0700e3;
		@DrawableRes
		public static final int bg_meread_book1_p=0x7f0700e4;
		@DrawableRes
		public static final int bg_meshow_top=0x7f0700e5;
		@DrawableRes
		public static final int bg_msg_goto_detail_btn=0x7f0700e6;
		@DrawableRes
		public static final int bg_mybook_fragment_bottom_line_shape=0x7f0700e7;
		@DrawableRes
		public static final int bg_mybook_fragment_title_line_shape=0x7f0700e8;
		@DrawableRes
		public static final int bg_negative_btn=0x7f0700e9;
		@DrawableRes
		public static final int bg_nianka_cp=0x7f0700ea;
		@DrawableRes
		public static final int bg_nk_play_hint=0x7f0700eb;
		@DrawableRes
		public static final int bg_nk_play_list_bottom=0x7f0700ec;
		@DrawableRes
		public static final int bg_nk_play_list_top=0x7f0700ed;
		@DrawableRes
		public static final int bg_notime_bookdetail_btn_apply=0x7f0700ee;
		@DrawableRes
		public static final int bg_notime_bookdetail_share=0x7f0700ef;
		@DrawableRes
		public static final int bg_notime_bookdetail_shuoming_item=0x7f0700f0;
		@DrawableRes
		public static final int bg_perfect=0x7f0700f1;
		@DrawableRes
		public static final int bg_perfect1=0x7f0700f2;
		@DrawableRes
		public static final int bg_personal1_book=0x7f0700f3;
		@DrawableRes
		public static final int bg_plandetail_vedio=0x7f0700f4;
		@DrawableRes
		public static final int bg_poetry_play_control_selector=0x7f0700f5;
		@DrawableRes
		public static final int bg_poetry_pop_item_grade_normal=0x7f0700f6;
		@DrawableRes
		public static final int bg_poetry_pop_item_grade_sel=0x7f0700f7;
		@DrawableRes
		public static final int bg_poetry_pop_sel_grade_shape=0x7f0700f8;
		@DrawableRes
		public static final int bg_poetry_select_class_rel_shape=0x7f0700f9;
		@DrawableRes
		public static final int bg_popup=0x7f0700fa;
		@DrawableRes
		public static final int bg_positive_btn=0x7f0700fb;
		@DrawableRes
		public static final int bg_priew_photo=0x7f0700fc;
		@DrawableRes
		public static final int bg_product_download_nomal=0x7f0700fd;
		@DrawableRes
		public static final int bg_punchcard_dialog_close_hint=0x7f0700fe;
		@DrawableRes
		public static final int bg_punchcard_dialog_close_hint_no_btn=0x7f0700ff;
		/**
		 * The low 16 bits are a full halfword rather than a byte. The id before this one is
		 * 0x7f0700ff and this one is 0x7f070100. The count rolls from entry 255 to 256 and carries
		 * into the third hex digit, while the 0x7f07 prefix stays the same. Code that masks these
		 * ids must keep all 16 low bits; taking only the low byte would make this id read as 0x00,
		 * which is also the low byte of 0x7f070000.
		 */
		@DrawableRes
		public static final int bg_punchcard_dialog_close_hint_ok_btn=0x7f070100;
		@DrawableRes
		public static final int bg_punchcard_dialog_close_hint_title=0x7f070101;
		@DrawableRes
		public static final int bg_punchcard_share_img=0x7f070102;
		@DrawableRes
		public static final int bg_pw_discuss=0x7f070103;
		@DrawableRes
		public static final int bg_pw_idioms_plan_item_gostudy_shape=0x7f070104;
		@DrawableRes
		public static final int bg_pw_planlist_head_data_shape=0x7f070105;
		@DrawableRes
		public static final int bg_pw_planlist_head_shape=0x7f070106;
		@DrawableRes
		public static final int bg_qiangaojilu_tu=0x7f070107;
		@DrawableRes
		public static final int bg_quntiao_tanchaung=0x7f070108;
		@DrawableRes
		public static final int bg_rank_title=0x7f070109;
		@DrawableRes
		public static final int bg_rc_booklist_head_add_weixin=0x7f07010a;
		@DrawableRes
		public static final int bg_rc_booklist_head_gradient_shape=0x7f07010b;
		@DrawableRes
		public static final int bg_rc_booklist_head_introduce_hint=0x7f07010c;
		@DrawableRes
		public static final int bg_rc_booklist_head_more_data=0x7f07010d;
		@DrawableRes
		public static final int bg_rc_booklist_item_shape_layout=0x7f07010e;
		/**
		 * This is the highest id in the class, with entry 0x010f, which is 271. Counting from
		 * entry 20 at the top, the class holds 271 - 20 + 1 = 252 fields, and no two of them share
		 * a value. A new field must not reuse an existing number: two names with one id would make
		 * lint and switch statements treat different drawables as the same one, and a switch with
		 * both as case labels would not compile.
		 */
		@DrawableRes
		public static final int bg_rc_booklist_progress_outline_shape=0x7f07010f;
	}
}
