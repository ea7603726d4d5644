package com.zalletra.main;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as static final int fields with literal values, which makes each one
 * a compile-time constant. Only such constants can be used as annotation arguments and as switch
 * case labels. Java copies their values into every class that reads them, so a class compiled
 * against an older value keeps that value until it is recompiled.
 */
public final class R2 {

    /**
     * Each id here has to equal the id of the same-named drawable in the resource table the app is
     * packaged with. If they differ, a lookup loads a different drawable, or fails when no
     * drawable has that id. No two fields may share a value, or a lookup could not tell those
     * drawables apart. The values go up by one in the same order as the names, for example
     * 0x7f080110, then 0x7f080111, then 0x7f080112.
     */
    public static final class drawable {
        @DrawableRes
        public static final int bg_rc_booklist_progress_thum_shape= 0x7f080110;

        @DrawableRes
        public static final int bg_rc_booklistnew_add_weixin_guize_shape_layout= 0x7f080111;

        @DrawableRes
        public static final int bg_rc_booklistnew_addweixin_buzhou_num_shape= 0x7f080112;

        @DrawableRes
        public static final int bg_rc_booklistnew_gotocard_iscard_shape= 0x7f080113;

        @DrawableRes
        public static final int bg_rc_booklistnew_head_introduce_line_shape= 0x7f080114;

        @DrawableRes
        public static final int bg_rc_booklistnew_notpunchcard_dialog_w= 0x7f080115;

        @DrawableRes
        public static final int bg_rc_booklistnew_what_reward_tv_shape= 0x7f080116;

        @DrawableRes
        public static final int bg_rc_booksubmit_hint_dialog_cutline_view= 0x7f080117;

        @DrawableRes
        public static final int bg_rc_booksubmit_hint_dialog_ok_btn= 0x7f080118;

        @DrawableRes
        public static final int bg_rc_detail_learn_nomal= 0x7f080119;

        @DrawableRes
        public static final int bg_rc_detail_text_nomal= 0x7f08011a;

        @DrawableRes
        public static final int bg_rc_detail_text_nomal_cepin= 0x7f08011b;

        @DrawableRes
        public static final int bg_rc_detail_text_select= 0x7f08011c;

        @DrawableRes
        public static final int bg_rc_dialog_booklistnew_not_puchcard= 0x7f08011d;

        @DrawableRes
        public static final int bg_rc_more_data_head_award= 0x7f08011e;

        @DrawableRes
        public static final int bg_rc_moredata_calendar_day_nomal_shape= 0x7f08011f;

        @DrawableRes
        public static final int bg_rc_moredata_calendar_day_sel_shape= 0x7f080120;

        @DrawableRes
        public static final int bg_rc_moredata_calendar_day_third_shape= 0x7f080121;

        @DrawableRes
        public static final int bg_rc_moredata_calendar_day_white_shape= 0x7f080122;

        @DrawableRes
        public static final int bg_rc_moredata_calendar_today_nomal_shape= 0x7f080123;

        @DrawableRes
        public static final int bg_rc_onebook_detail_dialog_line_shape= 0x7f080124;

        @DrawableRes
        public static final int bg_rc_onebook_detail_dialog_rel_shape= 0x7f080125;

        @DrawableRes
        public static final int bg_rc_plan_bg_text= 0x7f080126;

        @DrawableRes
        public static final int bg_rc_plan_type_amend_job_text= 0x7f080127;

        @DrawableRes
        public static final int bg_rc_plan_type_card_text= 0x7f080128;

        @DrawableRes
        public static final int bg_rc_plan_type_job_text= 0x7f080129;

        @DrawableRes
        public static final int bg_rc_plan_type_sharedialog_text= 0x7f08012a;

        @DrawableRes
        public static final int bg_rc_plan_type_text= 0x7f08012b;

        @DrawableRes
        public static final int bg_rc_plan_type_text_dialog= 0x7f08012c;

        @DrawableRes
        public static final int bg_rc_plan_type_text_finish= 0x7f08012d;

        @DrawableRes
        public static final int bg_rc_plan_type_text_new= 0x7f08012e;

        @DrawableRes
        public static final int bg_rc_plan_type_text_success= 0x7f08012f;

        @DrawableRes
        public static final int bg_rc_sel_class_dialog_rel_shape= 0x7f080130;

        @DrawableRes
        public static final int bg_rc_selbook_change_book_tv_shape= 0x7f080131;

        @DrawableRes
        public static final int bg_rc_select_class_dialog_ok_btn_selector= 0x7f080132;

        @DrawableRes
        public static final int bg_rc_select_class_dialog_ok_btn_shape= 0x7f080133;

        @DrawableRes
        public static final int bg_rc_select_class_dialog_ok_noendble_btn_shape= 0x7f080134;

        @DrawableRes
        public static final int bg_rc_select_class_dialog_tv_nor_shape= 0x7f080135;

        @DrawableRes
        public static final int bg_rc_select_class_dialog_tv_sel_shape= 0x7f080136;

        @DrawableRes
        public static final int bg_rc_select_class_rb_selector= 0x7f080137;

        @DrawableRes
        public static final int bg_rc_select_class_tv_selector= 0x7f080138;

        @DrawableRes
        public static final int bg_rc_study_plan_start_rel_shape= 0x7f080139;

        @DrawableRes
        public static final int bg_rc_study_plan_start_tv_shape= 0x7f08013a;

        @DrawableRes
        public static final int bg_rc_three_type_nomle= 0x7f08013b;

        @DrawableRes
        public static final int bg_rcjob_btn_submit_nomal= 0x7f08013c;

        @DrawableRes
        public static final int bg_rcjob_btn_submit_select= 0x7f08013d;

        @DrawableRes
        public static final int bg_rcy_dk_statistics_read_data_layout= 0x7f08013e;

        @DrawableRes
        public static final int bg_rcy_integralmall_head_text= 0x7f08013f;

        @DrawableRes
        public static final int bg_rcy_live_nomal= 0x7f080140;

        @DrawableRes
        public static final int bg_rcy_live_select= 0x7f080141;

        /**
         * Shares the bg_rcy_live_ prefix with the _nomal and _select entries just above it, but it
         * has its own id. Code that chooses one of the three has to pass the constant it means,
         * because nothing here links the three values to each other.
         */
        @DrawableRes
        public static final int bg_rcy_live_selector= 0x7f080142;

        @DrawableRes
        public static final int bg_rcy_onebook_detail_bottom_gobooklist_btn= 0x7f080143;

        @DrawableRes
        public static final int bg_rcy_onebook_detail_bottom_study_btn= 0x7f080144;

        @DrawableRes
        public static final int bg_rcy_renew_hint_all_shape= 0x7f080145;

        @DrawableRes
        public static final int bg_rcy_renew_hint_close_shape= 0x7f080146;

        @DrawableRes
        public static final int bg_rcy_renew_hint_dot_shape= 0x7f080147;

        @DrawableRes
        public static final int bg_rcy_renew_hint_ok_shape= 0x7f080148;

        @DrawableRes
        public static final int bg_rcy_review_answer_nomal= 0x7f080149;

        @DrawableRes
        public static final int bg_rcy_review_answer_nomal_again= 0x7f08014a;

        @DrawableRes
        public static final int bg_rcy_review_answer_resolve_view= 0x7f08014b;

        @DrawableRes
        public static final int bg_rcy_review_answer_select= 0x7f08014c;

        @DrawableRes
        public static final int bg_rcy_review_daka_cuccess= 0x7f08014d;

        @DrawableRes
        public static final int bg_rcy_review_rule= 0x7f08014e;

        @DrawableRes
        public static final int bg_rcy_review_submit_answer= 0x7f08014f;

        @DrawableRes
        public static final int bg_rcy_search_hot_book_list_item_tv= 0x7f080150;

        @DrawableRes
        public static final int bg_rcy_stack_room_class_category_layout= 0x7f080151;

        @DrawableRes
        public static final int bg_rcy_stack_room_class_grade_layout= 0x7f080152;

        @DrawableRes
        public static final int bg_rcy_stackroom_head_search_btn= 0x7f080153;

        @DrawableRes
        public static final int bg_rcy_transp_black= 0x7f080154;

        @DrawableRes
        public static final int bg_read_live_audio= 0x7f080155;

        @DrawableRes
        public static final int bg_read_live_course_detail= 0x7f080156;

        @DrawableRes
        public static final int bg_read_live_course_detail_nomal= 0x7f080157;

        @DrawableRes
        public static final int bg_read_live_course_nomal= 0x7f080158;

        @DrawableRes
        public static final int bg_read_live_course_playback= 0x7f080159;

        @DrawableRes
        public static final int bg_read_live_title= 0x7f08015a;

        @DrawableRes
        public static final int bg_readcourse_living_yellow= 0x7f08015b;

        @DrawableRes
        public static final int bg_relay_idioms_challenge_countdown_tv= 0x7f08015c;

        @DrawableRes
        public static final int bg_relay_idioms_challenge_headpic_shadow_left= 0x7f08015d;

        @DrawableRes
        public static final int bg_relay_idioms_challenge_headpic_shadow_right= 0x7f08015e;

        @DrawableRes
        public static final int bg_relay_idioms_home_activity= 0x7f08015f;

        @DrawableRes
        public static final int bg_relay_idioms_home_headpic_shadow= 0x7f080160;

        @DrawableRes
        public static final int bg_relay_idioms_home_sel_item= 0x7f080161;

        @DrawableRes
        public static final int bg_relay_idioms_ranking_headpic_shadow= 0x7f080162;

        @DrawableRes
        public static final int bg_relay_idioms_rel_editor= 0x7f080163;

        @DrawableRes
        public static final int bg_school= 0x7f080164;

        @DrawableRes
        public static final int bg_school1= 0x7f080165;

        @DrawableRes
        public static final int bg_search_inputbox= 0x7f080166;

        @DrawableRes
        public static final int bg_select_booklist_choice_state_img_sel= 0x7f080167;

        @DrawableRes
        public static final int bg_select_booklist_ok_tv_sel= 0x7f080168;

        @DrawableRes
        public static final int bg_selector_rcjob_submit_btn= 0x7f080169;

        @DrawableRes
        public static final int bg_selector_sign_queren_btn= 0x7f08016a;

        @DrawableRes
        public static final int bg_shadow= 0x7f08016b;

        @DrawableRes
        public static final int bg_shape_achievement_detail_download_btn= 0x7f08016c;

        @DrawableRes
        public static final int bg_shape_achievement_detail_share_btn= 0x7f08016d;

        @DrawableRes
        public static final int bg_shape_achievement_dialog_edit_layout= 0x7f08016e;

        @DrawableRes
        public static final int bg_shape_add_nomal= 0x7f08016f;

        @DrawableRes
        public static final int bg_shape_add_select= 0x7f080170;

        @DrawableRes
        public static final int bg_shape_banner_checked_dot= 0x7f080171;

        @DrawableRes
        public static final int bg_shape_banner_nochecked_dot= 0x7f080172;

        @DrawableRes
        public static final int bg_shape_dialog_integral_tip= 0x7f080173;

        @DrawableRes
        public static final int bg_shape_dialog_select= 0x7f080174;

        @DrawableRes
        public static final int bg_shape_edit_image_next_finish_btn= 0x7f080175;

        @DrawableRes
        public static final int bg_shape_fusion_commit_hint_btn= 0x7f080176;

        @DrawableRes
        public static final int bg_shape_login_getsms= 0x7f080177;

        @DrawableRes
        public static final int bg_shape_login_getsms_light= 0x7f080178;

        @DrawableRes
        public static final int bg_shape_login_nomal= 0x7f080179;

        @DrawableRes
        public static final int bg_shape_login_select= 0x7f08017a;

        @DrawableRes
        public static final int bg_shape_notime_yinying_dot= 0x7f08017b;

        @DrawableRes
        public static final int bg_shape_personage_course_detail= 0x7f08017c;

        @DrawableRes
        public static final int bg_shape_personage_course_detail_consult_btn= 0x7f08017d;

        @DrawableRes
        public static final int bg_shape_shiguanzhou_yuyinpinglun= 0x7f08017e;

        @DrawableRes
        public static final int bg_shape_talktime= 0x7f08017f;

        @DrawableRes
        public static final int bg_shape_xclusive_tacher_nomal= 0x7f080180;

        @DrawableRes
        public static final int bg_share_report= 0x7f080181;

        @DrawableRes
        public static final int bg_shuoming_item_six= 0x7f080182;

        @DrawableRes
        public static final int bg_sign_btn_queren_no= 0x7f080183;

        @DrawableRes
        public static final int bg_sign_btn_queren_yes= 0x7f080184;

        @DrawableRes
        public static final int bg_statistical_class_akeytocall_shape= 0x7f080185;

        @DrawableRes
        public static final int bg_statistical_class_akeytocall_shape_no= 0x7f080186;

        @DrawableRes
        public static final int bg_statistical_class_list_item= 0x7f080187;

        @DrawableRes
        public static final int bg_submit_tutu= 0x7f080188;

        @DrawableRes
        public static final int bg_tab= 0x7f080189;

        @DrawableRes
        public static final int bg_tab_text= 0x7f08018a;

        @DrawableRes
        public static final int bg_tanchaung= 0x7f08018b;

        @DrawableRes
        public static final int bg_text_green= 0x7f08018c;

        @DrawableRes
        public static final int bg_tranlate= 0x7f08018d;

        @DrawableRes
        public static final int bg_transp_black= 0x7f08018e;

        @DrawableRes
        public static final int bg_view_jianbian= 0x7f08018f;

        @DrawableRes
        public static final int bg_voice_sending= 0x7f080190;

        @DrawableRes
        public static final int bg_wm_renew= 0x7f080191;

        @DrawableRes
        public static final int bg_wm_renew_end= 0x7f080192;

        @DrawableRes
        public static final int bg_wm_renew_text= 0x7f080193;

        @DrawableRes
        public static final int bg_write_btype_student_look_postil_img_shape= 0x7f080194;

        @DrawableRes
        public static final int bg_write_class_rangking= 0x7f080195;

        @DrawableRes
        public static final int bg_write_invitefriend= 0x7f080196;

        @DrawableRes
        public static final int bg_write_manster_more= 0x7f080197;

        @DrawableRes
        public static final int bg_write_manster_more_rank= 0x7f080198;

        @DrawableRes
        public static final int bg_write_mine= 0x7f080199;

        @DrawableRes
        public static final int bg_write_rangking_nomal= 0x7f08019a;

        @DrawableRes
        public static final int bg_write_rangking_select= 0x7f08019b;

        /**
         * Like the bg_write_rangking_ entries above it, this is a separate constant with its own
         * id. Renaming any one of them does not rename the others, and every reference must still
         * name an id that exists here.
         */
        @DrawableRes
        public static final int bg_write_ranking_selector= 0x7f08019c;

        @DrawableRes
        public static final int bg_write_share= 0x7f08019d;

        @DrawableRes
        public static final int bg_write_sys_btype_close_error_job_hint_ok_shape= 0x7f08019e;

        @DrawableRes
        public static final int bg_write_sys_btype_imgshow_num_shape= 0x7f08019f;

        @DrawableRes
        public static final int bg_write_system_b_tv_addsubmit_shape= 0x7f0801a0;

        @DrawableRes
        public static final int bg_write_system_b_tv_godetail_shape= 0x7f0801a1;

        @DrawableRes
        public static final int bg_write_system_b_tv_gomodify_shape= 0x7f0801a2;

        @DrawableRes
        public static final int bg_write_system_btype_modify_detail_voice__list_item_shape= 0x7f0801a3;

        @DrawableRes
        public static final int bg_write_system_btype_teacher_job_commit_list_shape= 0x7f0801a4;

        @DrawableRes
        public static final int bg_write_system_btype_teacher_job_commit_list_title_shape= 0x7f0801a5;

        @DrawableRes
        public static final int bg_write_system_btype_teacher_job_detail_bottom_btn_shape= 0x7f0801a6;

        /**
         * A long name does not affect the value. Each field is just one int, so name length adds
         * no cost when the app runs, and callers compare by value, never by name.
         */
        @DrawableRes
        public static final int bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_btn_shape= 0x7f0801a7;

        @DrawableRes
        public static final int bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_noendble_btn_shape= 0x7f0801a8;

        @DrawableRes
        public static final int bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_state_btn_shape= 0x7f0801a9;

        @DrawableRes
        public static final int bg_write_system_modify_detail_head_selbtn_not_shape= 0x7f0801aa;

        @DrawableRes
        public static final int bg_write_system_modify_detail_head_selbtn_shape= 0x7f0801ab;

        @DrawableRes
        public static final int bg_write_system_up_videodetail_dec_title_icon_shape= 0x7f0801ac;

        @DrawableRes
        public static final int bg_writing_fodder_all_list_item_shadpw= 0x7f0801ad;

        @DrawableRes
        public static final int bg_writing_fodder_home_banner_num_shape= 0x7f0801ae;

        @DrawableRes
        public static final int bg_writing_fodder_home_nostart_shape= 0x7f0801af;

        @DrawableRes
        public static final int bg_writing_fodder_plan_head_course_popupwindow= 0x7f0801b0;

        @DrawableRes
        public static final int bg_writing_fodder_plan_head_deta_shape= 0x7f0801b1;

        @DrawableRes
        public static final int bg_writing_fodder_plan_item_gostudy_shape= 0x7f0801b2;

        @DrawableRes
        public static final int bg_writing_fodder_punchcard_activity_selbtn_shape= 0x7f0801b3;

        @DrawableRes
        public static final int bg_writing_materails_fodder_collect_star_shape= 0x7f0801b4;

        @DrawableRes
        public static final int bg_writing_materials_discuss_list_item_shape= 0x7f0801b5;

        @DrawableRes
        public static final int bg_writing_materials_item_shadow= 0x7f0801b6;

        @DrawableRes
        public static final int bg_writing_materials_plan_head_data_layout= 0x7f0801b7;

        @DrawableRes
        public static final int bg_writing_materials_update_grade= 0x7f0801b8;

        @DrawableRes
        public static final int bg_writing_materials_update_grade_btn= 0x7f0801b9;

        @DrawableRes
        public static final int bg_writing_materials_update_grade_btn_nor= 0x7f0801ba;

        @DrawableRes
        public static final int bg_writing_study_close_discuss_voice_hint_ok_shape= 0x7f0801bb;

        @DrawableRes
        public static final int bg_writing_study_detail_rb_bottom_line_shape= 0x7f0801bc;

        @DrawableRes
        public static final int bg_writing_study_discuss_edit_cursor_shape= 0x7f0801bd;

        @DrawableRes
        public static final int bg_writing_study_discuss_text_edit_shape= 0x7f0801be;

        @DrawableRes
        public static final int bg_writing_study_discuss_txt_rel_shape= 0x7f0801bf;

        @DrawableRes
        public static final int bg_writing_study_share_dialog_finish_btn_shape= 0x7f0801c0;

        @DrawableRes
        public static final int bg_yueli_all_item_tag_blue= 0x7f0801c1;

        @DrawableRes
        public static final int bg_yueli_all_item_tag_green= 0x7f0801c2;

        @DrawableRes
        public static final int bg_yueli_all_item_tag_yellow= 0x7f0801c3;

        @DrawableRes
        public static final int bg_yueli_all_jianbian= 0x7f0801c4;

        @DrawableRes
        public static final int bg_yueli_one_jianbian= 0x7f0801c5;

        @DrawableRes
        public static final int bg_yueli_one_type_bg= 0x7f0801c6;

        @DrawableRes
        public static final int bg_yueli_only_bottom= 0x7f0801c7;

        @DrawableRes
        public static final int bg_zhibo_people= 0x7f0801c8;

        @DrawableRes
        public static final int biaoqian_zuoyepingfen= 0x7f0801c9;

        @DrawableRes
        public static final int bindarea_down_left= 0x7f0801ca;

        @DrawableRes
        public static final int bindarea_down_right= 0x7f0801cb;

        @DrawableRes
        public static final int bindarea_up_shape= 0x7f0801cc;

        @DrawableRes
        public static final int bindemail_btn_dialog= 0x7f0801cd;

        @DrawableRes
        public static final int binding_line= 0x7f0801ce;

        @DrawableRes
        public static final int biz_news_list_ad_video_close_btn= 0x7f0801cf;

        @DrawableRes
        public static final int biz_video_bar_bg= 0x7f0801d0;

        @DrawableRes
        public static final int biz_video_expand= 0x7f0801d1;

        @DrawableRes
        public static final int biz_video_shrink= 0x7f0801d2;

        @DrawableRes
        public static final int bjplayer_bg_primary_radius_12= 0x7f0801d3;

        /**
         * The bjplayer_bg_radius_ entries come in two sizes, _12 and _8, and each has its own id.
         * Code that uses one of them has to name the constant it means. The digits in a name have
         * no effect on the value here.
         */
        @DrawableRes
        public static final int bjplayer_bg_radius_12= 0x7f0801d4;

        @DrawableRes
        public static final int bjplayer_bg_radius_8= 0x7f0801d5;

        @DrawableRes
        public static final int bjplayer_btn_next_section= 0x7f0801d6;

        @DrawableRes
        public static final int bjplayer_ic_back= 0x7f0801d7;

        @DrawableRes
        public static final int bjplayer_ic_back_circle= 0x7f0801d8;

        @DrawableRes
        public static final int bjplayer_ic_brightness= 0x7f0801d9;

        @DrawableRes
        public static final int bjplayer_ic_circles= 0x7f0801da;

        @DrawableRes
        public static final int bjplayer_ic_full_screen= 0x7f0801db;

        @DrawableRes
        public static final int bjplayer_ic_huitui= 0x7f0801dc;

        @DrawableRes
        public static final int bjplayer_ic_kuaijin= 0x7f0801dd;

        @DrawableRes
        public static final int bjplayer_ic_next_section= 0x7f0801de;

        @DrawableRes
        public static final int bjplayer_ic_next_section_unenable= 0x7f0801df;

        @DrawableRes
        public static final int bjplayer_ic_pause= 0x7f0801e0;

        @DrawableRes
        public static final int bjplayer_ic_play= 0x7f0801e1;

        @DrawableRes
        public static final int bjplayer_ic_volume_off_white= 0x7f0801e2;

        @DrawableRes
        public static final int bjplayer_ic_volume_up_white= 0x7f0801e3;

        @DrawableRes
        public static final int bjplayer_progressbar= 0x7f0801e4;

        @DrawableRes
        public static final int bjplayer_shape_ad_counter_bg= 0x7f0801e5;

        @DrawableRes
        public static final int bjplayer_shape_ad_detail= 0x7f0801e6;

        @DrawableRes
        public static final int bl_nianka_search_none= 0x7f0801e7;

        @DrawableRes
        public static final int book_detail_item_black_stroke_shape= 0x7f0801e8;

        /**
         * A short name like this still has to stay unique within drawable. Two fields with the
         * same name in one class will not compile, which catches clashes before the app is built.
         */
        @DrawableRes
        public static final int box= 0x7f0801e9;

        @DrawableRes
        public static final int box_dingzhi_interest= 0x7f0801ea;

        @DrawableRes
        public static final int box_power_bg1= 0x7f0801eb;

        @DrawableRes
        public static final int box_power_bg3= 0x7f0801ec;

        @DrawableRes
        public static final int box_sanfanghou_confirm= 0x7f0801ed;

        @DrawableRes
        public static final int box_sanfanghou_white= 0x7f0801ee;

        @DrawableRes
        public static final int box_sanfanghou_yellow= 0x7f0801ef;

        @DrawableRes
        public static final int box_search_head= 0x7f0801f0;

        @DrawableRes
        public static final int box_system_xiangqing= 0x7f0801f1;

        @DrawableRes
        public static final int bt_meiri_woyaosongdu= 0x7f0801f2;

        @DrawableRes
        public static final int bt_meiri_woyaosongdu_fenxiang= 0x7f0801f3;

        @DrawableRes
        public static final int bt_meiri_woyaosongdu_songdu= 0x7f0801f4;

        @DrawableRes
        public static final int btn_5me_login= 0x7f0801f5;

        @DrawableRes
        public static final int btn_adjust_artwork= 0x7f0801f6;

        @DrawableRes
        public static final int btn_adjust_auto= 0x7f0801f7;

        @DrawableRes
        public static final int btn_adjust_blast= 0x7f0801f8;

        @DrawableRes
        public static final int btn_adjust_colourless= 0x7f0801f9;

        @DrawableRes
        public static final int btn_allbook_top= 0x7f0801fa;

        @DrawableRes
        public static final int btn_back_nor= 0x7f0801fb;

        @DrawableRes
        public static final int btn_baise= 0x7f0801fc;

        @DrawableRes
        public static final int btn_banyuan= 0x7f0801fd;

        @DrawableRes
        public static final int btn_black_shuaixuan_shape= 0x7f0801fe;

        @DrawableRes
        public static final int btn_black_stroke_shape= 0x7f0801ff;

        @DrawableRes
        public static final int btn_blue_nomal_shape= 0x7f080200;

        @DrawableRes
        public static final int btn_blue_pressed_shape= 0x7f080201;

        @DrawableRes
        public static final int btn_blue_pressed_shape_notime= 0x7f080202;

        @DrawableRes
        public static final int btn_bookdetail_blue_pop_nomal= 0x7f080203;

        @DrawableRes
        public static final int btn_bookdetail_blue_pop_select= 0x7f080204;

        @DrawableRes
        public static final int btn_bookdetail_blue_shape= 0x7f080205;

        @DrawableRes
        public static final int btn_bookdetail_blue_shape_two= 0x7f080206;

        @DrawableRes
        public static final int btn_bookdetail_blue_two_shape= 0x7f080207;

        @DrawableRes
        public static final int btn_bookdetail_red_shape= 0x7f080208;

        @DrawableRes
        public static final int btn_bookdetail_write_shape= 0x7f080209;

        /**
         * This is the last field in drawable, and its value is the highest in the class. A new
         * field placed after it would continue the sequence at the next value up, as long as that
         * value is the id its drawable really has.
         */
        @DrawableRes
        public static final int btn_bookdetail_write_success_shape= 0x7f08020a;
    }
}
