package com.zalletra.main;

import android.support.annotation.DrawableRes;

/**
 * Holds integer identifiers for drawable resources. Every value is a static final int, so the
 * compiler copies it into each class that reads it instead of loading it from here. After any
 * value changes, every referencing class must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Every entry shares the upper half 0x7f08, following Android's 0xPPTTEEEE resource id layout.
     * Only the low 16 bits tell entries apart. They rise by exactly one per line, in the order of
     * the names. For example, ease_appitem_del_btn_normal is 0x0327 (807) and
     * ic_zpdp_change_image_right is 0x044e (1102), so 1102 - 807 + 1 = 296 entries, with no gaps
     * and no repeats.
     */
    public static final class drawable {
        /**
         * The annotation lets Android lint flag these values when they are passed where a
         * different resource type, such as a string or layout id, is expected. It changes nothing
         * at run time, and each field carries its own copy.
         */
        @DrawableRes
        public static final int ease_appitem_del_btn_normal = 0x7f080327;
        @DrawableRes
        public static final int ease_appitem_del_btn_pressed = 0x7f080328;
        @DrawableRes
        public static final int ease_gag_hint_bg = 0x7f080329;
        @DrawableRes
        public static final int ease_gag_nomal_bg = 0x7f08032a;
        @DrawableRes
        public static final int ease_unread_count_bg = 0x7f08032b;
        @DrawableRes
        public static final int ease_voice_unread = 0x7f08032c;
        @DrawableRes
        public static final int edit_text_bg = 0x7f08032d;
        @DrawableRes
        public static final int edittext_back = 0x7f08032e;
        @DrawableRes
        public static final int edt_xiuaddtitle_shape = 0x7f08032f;
        @DrawableRes
        public static final int edtshape = 0x7f080330;
        @DrawableRes
        public static final int em_appitem_del_btn = 0x7f080331;
        @DrawableRes
        public static final int em_btn_gray_pressed_shape = 0x7f080332;
        @DrawableRes
        public static final int em_group_icon = 0x7f080333;
        @DrawableRes
        public static final int em_groups_icon = 0x7f080334;
        @DrawableRes
        public static final int em_icon_mute_normal = 0x7f080335;
        @DrawableRes
        public static final int em_icon_mute_on = 0x7f080336;
        @DrawableRes
        public static final int em_icon_speaker_normal = 0x7f080337;
        @DrawableRes
        public static final int em_icon_speaker_on = 0x7f080338;
        @DrawableRes
        public static final int em_msg_state_fail_resend = 0x7f080339;
        @DrawableRes
        public static final int em_unread_count_bg = 0x7f08033a;
        @DrawableRes
        public static final int empty = 0x7f08033b;
        @DrawableRes
        public static final int et_black_stroke_shape = 0x7f08033c;
        @DrawableRes
        public static final int exo_controls_fastforward = 0x7f08033d;
        @DrawableRes
        public static final int exo_controls_fullscreen_enter = 0x7f08033e;
        @DrawableRes
        public static final int exo_controls_fullscreen_exit = 0x7f08033f;
        @DrawableRes
        public static final int exo_controls_next = 0x7f080340;
        @DrawableRes
        public static final int exo_controls_pause = 0x7f080341;
        @DrawableRes
        public static final int exo_controls_play = 0x7f080342;
        @DrawableRes
        public static final int exo_controls_previous = 0x7f080343;
        @DrawableRes
        public static final int exo_controls_repeat_all = 0x7f080344;
        @DrawableRes
        public static final int exo_controls_repeat_off = 0x7f080345;
        @DrawableRes
        public static final int exo_controls_repeat_one = 0x7f080346;
        @DrawableRes
        public static final int exo_controls_rewind = 0x7f080347;
        @DrawableRes
        public static final int exo_controls_shuffle = 0x7f080348;
        @DrawableRes
        public static final int exo_edit_mode_logo = 0x7f080349;
        @DrawableRes
        public static final int f001 = 0x7f08034a;
        @DrawableRes
        public static final int f002 = 0x7f08034b;
        @DrawableRes
        public static final int f003 = 0x7f08034c;
        @DrawableRes
        public static final int f004 = 0x7f08034d;
        @DrawableRes
        public static final int f005 = 0x7f08034e;
        @DrawableRes
        public static final int f006 = 0x7f08034f;
        @DrawableRes
        public static final int f007 = 0x7f080350;
        @DrawableRes
        public static final int f008 = 0x7f080351;
        @DrawableRes
        public static final int f009 = 0x7f080352;
        @DrawableRes
        public static final int f010 = 0x7f080353;
        @DrawableRes
        public static final int f011 = 0x7f080354;
        @DrawableRes
        public static final int f012 = 0x7f080355;
        @DrawableRes
        public static final int f013 = 0x7f080356;
        @DrawableRes
        public static final int f014 = 0x7f080357;
        @DrawableRes
        public static final int f015 = 0x7f080358;
        @DrawableRes
        public static final int f016 = 0x7f080359;
        @DrawableRes
        public static final int f017 = 0x7f08035a;
        @DrawableRes
        public static final int f018 = 0x7f08035b;
        @DrawableRes
        public static final int fennen = 0x7f08035c;
        @DrawableRes
        public static final int fill_box = 0x7f08035d;
        @DrawableRes
        public static final int filled = 0x7f08035e;
        @DrawableRes
        public static final int filter = 0x7f08035f;
        @DrawableRes
        public static final int filter_fennen = 0x7f080360;
        @DrawableRes
        public static final int filter_huaijiu = 0x7f080361;
        @DrawableRes
        public static final int filter_landiao = 0x7f080362;
        @DrawableRes
        public static final int filter_langman = 0x7f080363;
        @DrawableRes
        public static final int filter_press = 0x7f080364;
        @DrawableRes
        public static final int filter_qingliang = 0x7f080365;
        @DrawableRes
        public static final int filter_qingxin = 0x7f080366;
        @DrawableRes
        public static final int filter_rixi = 0x7f080367;
        @DrawableRes
        public static final int filter_selected = 0x7f080368;
        @DrawableRes
        public static final int filter_weimei = 0x7f080369;
        @DrawableRes
        public static final int floating_layer = 0x7f08036a;
        @DrawableRes
        public static final int friend = 0x7f08036b;
        @DrawableRes
        public static final int fusion_voice_anim = 0x7f08036c;
        @DrawableRes
        public static final int gannimeide = 0x7f08036d;
        @DrawableRes
        public static final int gb_nicheng = 0x7f08036e;
        @DrawableRes
        public static final int gb_nicheng_pad = 0x7f08036f;
        @DrawableRes
        public static final int gf_ic_preview = 0x7f080370;
        @DrawableRes
        public static final int gl_btn_gray_click = 0x7f080371;
        @DrawableRes
        public static final int gl_btn_gray_normal = 0x7f080372;
        @DrawableRes
        public static final int gl_btn_green_click = 0x7f080373;
        @DrawableRes
        public static final int gl_btn_green_normal = 0x7f080374;
        @DrawableRes
        public static final int gl_indicator_autocrop = 0x7f080375;
        @DrawableRes
        public static final int gl_indicator_autocrop2 = 0x7f080376;
        @DrawableRes
        public static final int graffiti_bar_dn = 0x7f080377;
        @DrawableRes
        public static final int graffiti_bar_up = 0x7f080378;
        @DrawableRes
        public static final int graffiti_btn_add = 0x7f080379;
        @DrawableRes
        public static final int graffiti_btn_effect_rect_line = 0x7f08037a;
        @DrawableRes
        public static final int graffiti_btn_effect_rect_pressed_black = 0x7f08037b;
        @DrawableRes
        public static final int graffiti_btn_effect_round = 0x7f08037c;
        @DrawableRes
        public static final int graffiti_btn_effect_round_pressed_yellow = 0x7f08037d;
        @DrawableRes
        public static final int graffiti_btn_finish = 0x7f08037e;
        @DrawableRes
        public static final int graffiti_btn_sub = 0x7f08037f;
        @DrawableRes
        public static final int graffiti_hide_panel = 0x7f080380;
        @DrawableRes
        public static final int graffiti_rotate = 0x7f080381;
        @DrawableRes
        public static final int graffiti_seekbar_bg = 0x7f080382;
        @DrawableRes
        public static final int graffiti_shader1 = 0x7f080383;
        @DrawableRes
        public static final int graffiti_shader2 = 0x7f080384;
        @DrawableRes
        public static final int graffiti_shader3 = 0x7f080385;
        @DrawableRes
        public static final int graffiti_shader4 = 0x7f080386;
        @DrawableRes
        public static final int graffiti_shader5 = 0x7f080387;
        @DrawableRes
        public static final int graffiti_shape_circle_normal = 0x7f080388;
        @DrawableRes
        public static final int graffiti_shape_circle_pressed = 0x7f080389;
        @DrawableRes
        public static final int graffiti_shape_rect_pressed_black = 0x7f08038a;
        @DrawableRes
        public static final int graffiti_shape_rect_stroke_normal = 0x7f08038b;
        @DrawableRes
        public static final int graffiti_shape_rect_stroke_pressed = 0x7f08038c;
        @DrawableRes
        public static final int graffiti_thumb_dn = 0x7f08038d;
        @DrawableRes
        public static final int graffiti_thumb_seekbarr = 0x7f08038e;
        @DrawableRes
        public static final int graffiti_thumb_up = 0x7f08038f;
        @DrawableRes
        public static final int group = 0x7f080390;
        @DrawableRes
        public static final int guanyuwomen_logo = 0x7f080391;
        @DrawableRes
        public static final int guide_choice_free = 0x7f080392;
        @DrawableRes
        public static final int guide_dot_normal = 0x7f080393;
        @DrawableRes
        public static final int guide_dot_sel = 0x7f080394;
        @DrawableRes
        public static final int head = 0x7f080395;
        @DrawableRes
        public static final int head_group = 0x7f080396;
        @DrawableRes
        public static final int head_me = 0x7f080397;
        @DrawableRes
        public static final int head_other = 0x7f080398;
        @DrawableRes
        public static final int huaijiu = 0x7f080399;
        @DrawableRes
        public static final int ic_action_camera = 0x7f08039a;
        @DrawableRes
        public static final int ic_action_crop = 0x7f08039b;
        @DrawableRes
        public static final int ic_action_previous_item = 0x7f08039c;
        @DrawableRes
        public static final int ic_action_repeat = 0x7f08039d;
        @DrawableRes
        public static final int ic_add = 0x7f08039e;
        @DrawableRes
        public static final int ic_add_input = 0x7f08039f;
        @DrawableRes
        public static final int ic_add_more = 0x7f0803a0;
        @DrawableRes
        public static final int ic_c32_dakagb = 0x7f0803a1;
        @DrawableRes
        public static final int ic_c32_dakatc2 = 0x7f0803a2;
        @DrawableRes
        public static final int ic_c32_main_huojian = 0x7f0803a3;
        @DrawableRes
        public static final int ic_c32_main_tongji = 0x7f0803a4;
        @DrawableRes
        public static final int ic_c32_main_weixin = 0x7f0803a5;
        @DrawableRes
        public static final int ic_c32_main_weixinjia = 0x7f0803a6;
        @DrawableRes
        public static final int ic_c32_mian_daka = 0x7f0803a7;
        @DrawableRes
        public static final int ic_cancel_black_24dp = 0x7f0803a8;
        @DrawableRes
        public static final int ic_contact = 0x7f0803a9;
        @DrawableRes
        public static final int ic_contact_hover = 0x7f0803aa;
        @DrawableRes
        public static final int ic_conversation = 0x7f0803ab;
        @DrawableRes
        public static final int ic_conversation_hover = 0x7f0803ac;
        @DrawableRes
        public static final int ic_correct_tea_modify_not = 0x7f0803ad;
        @DrawableRes
        public static final int ic_correct_tea_modify_ok = 0x7f0803ae;
        @DrawableRes
        public static final int ic_course_book_tiaozhan = 0x7f0803af;
        @DrawableRes
        public static final int ic_course_main_ljbj = 0x7f0803b0;
        @DrawableRes
        public static final int ic_course_main_ljjt = 0x7f0803b1;
        @DrawableRes
        public static final int ic_course_more_shouqi = 0x7f0803b2;
        @DrawableRes
        public static final int ic_course_more_zhankai = 0x7f0803b3;
        @DrawableRes
        public static final int ic_course_yuedutc_close = 0x7f0803b4;
        @DrawableRes
        public static final int ic_delete_photo = 0x7f0803b5;
        @DrawableRes
        public static final int ic_djj_zhifu_djj = 0x7f0803b6;
        @DrawableRes
        public static final int ic_djj_zhifu_djjliebiao = 0x7f0803b7;
        @DrawableRes
        public static final int ic_djj_zhifu_shudanliebiao = 0x7f0803b8;
        @DrawableRes
        public static final int ic_djj_zhifu_weixin = 0x7f0803b9;
        @DrawableRes
        public static final int ic_djj_zhifu_weixuanze = 0x7f0803ba;
        @DrawableRes
        public static final int ic_djj_zhifu_xuanze = 0x7f0803bb;
        @DrawableRes
        public static final int ic_djj_zhifu_zfb = 0x7f0803bc;
        @DrawableRes
        public static final int ic_djjliebiao_guizeshouqi = 0x7f0803bd;
        @DrawableRes
        public static final int ic_djjliebiao_guizezhankai = 0x7f0803be;
        @DrawableRes
        public static final int ic_djjliebiao_guoqi = 0x7f0803bf;
        @DrawableRes
        public static final int ic_djjliebiao_help = 0x7f0803c0;
        @DrawableRes
        public static final int ic_djjliebiao_shiyong = 0x7f0803c1;
        @DrawableRes
        public static final int ic_error = 0x7f0803c2;
        @DrawableRes
        public static final int ic_everyday_ok = 0x7f0803c3;
        @DrawableRes
        public static final int ic_expression = 0x7f0803c4;
        @DrawableRes
        public static final int ic_expression_hover = 0x7f0803c5;
        @DrawableRes
        public static final int ic_face_input = 0x7f0803c6;
        @DrawableRes
        public static final int ic_file = 0x7f0803c7;
        @DrawableRes
        public static final int ic_folder_check = 0x7f0803c8;
        @DrawableRes
        public static final int ic_fork = 0x7f0803c9;
        @DrawableRes
        public static final int ic_fusion_arrow_drop_up_vector1 = 0x7f0803ca;
        @DrawableRes
        public static final int ic_gf_back = 0x7f0803cb;
        @DrawableRes
        public static final int ic_gf_camera = 0x7f0803cc;
        @DrawableRes
        public static final int ic_gf_clear = 0x7f0803cd;
        @DrawableRes
        public static final int ic_gf_crop = 0x7f0803ce;
        @DrawableRes
        public static final int ic_gf_crop_tile = 0x7f0803cf;
        @DrawableRes
        public static final int ic_gf_default_photo = 0x7f0803d0;
        @DrawableRes
        public static final int ic_gf_done = 0x7f0803d1;
        @DrawableRes
        public static final int ic_gf_preview = 0x7f0803d2;
        @DrawableRes
        public static final int ic_gf_rotate = 0x7f0803d3;
        @DrawableRes
        public static final int ic_gf_triangle_arrow = 0x7f0803d4;
        @DrawableRes
        public static final int ic_group = 0x7f0803d5;
        @DrawableRes
        public static final int ic_group_hover = 0x7f0803d6;
        @DrawableRes
        public static final int ic_image = 0x7f0803d7;
        @DrawableRes
        public static final int ic_invitefriends_1 = 0x7f0803d8;
        @DrawableRes
        public static final int ic_invitefriends_2 = 0x7f0803d9;
        @DrawableRes
        public static final int ic_kecheng_jieshao = 0x7f0803da;
        @DrawableRes
        public static final int ic_kecheng_jieshao_new = 0x7f0803db;
        @DrawableRes
        public static final int ic_kecheng_jieshao_rcy_new = 0x7f0803dc;
        @DrawableRes
        public static final int ic_kecheng_jihua = 0x7f0803dd;
        @DrawableRes
        public static final int ic_kehceng_spxq1 = 0x7f0803de;
        @DrawableRes
        public static final int ic_kehceng_spxq2 = 0x7f0803df;
        @DrawableRes
        public static final int ic_kehceng_spxq3 = 0x7f0803e0;
        @DrawableRes
        public static final int ic_keyboard = 0x7f0803e1;
        @DrawableRes
        public static final int ic_keyboard_hover = 0x7f0803e2;
        @DrawableRes
        public static final int ic_keyboard_input = 0x7f0803e3;
        @DrawableRes
        public static final int ic_launcher = 0x7f0803e4;
        @DrawableRes
        public static final int ic_media_ff = 0x7f0803e5;
        @DrawableRes
        public static final int ic_media_fullscreen = 0x7f0803e6;
        @DrawableRes
        public static final int ic_media_next = 0x7f0803e7;
        @DrawableRes
        public static final int ic_media_previous = 0x7f0803e8;
        @DrawableRes
        public static final int ic_media_rew = 0x7f0803e9;
        @DrawableRes
        public static final int ic_mine_yaoqingfanxian = 0x7f0803ea;
        @DrawableRes
        public static final int ic_mine_zuoyedianping = 0x7f0803eb;
        @DrawableRes
        public static final int ic_more = 0x7f0803ec;
        @DrawableRes
        public static final int ic_more_hover = 0x7f0803ed;
        @DrawableRes
        public static final int ic_mryj_cp = 0x7f0803ee;
        @DrawableRes
        public static final int ic_mryj_dk = 0x7f0803ef;
        @DrawableRes
        public static final int ic_mryj_lb_danci = 0x7f0803f0;
        @DrawableRes
        public static final int ic_mryj_lb_lianxu = 0x7f0803f1;
        @DrawableRes
        public static final int ic_mryj_lb_qbxz = 0x7f0803f2;
        @DrawableRes
        public static final int ic_mryj_lb_xiazai = 0x7f0803f3;
        @DrawableRes
        public static final int ic_mryj_lb_xiazaizhong = 0x7f0803f4;
        @DrawableRes
        public static final int ic_mryj_lb_yixiazai = 0x7f0803f5;
        @DrawableRes
        public static final int ic_mryj_sd = 0x7f0803f6;
        @DrawableRes
        public static final int ic_mryj_wdk = 0x7f0803f7;
        @DrawableRes
        public static final int ic_news = 0x7f0803f8;
        @DrawableRes
        public static final int ic_nianka_dakatc = 0x7f0803f9;
        @DrawableRes
        public static final int ic_nianka_jifen = 0x7f0803fa;
        @DrawableRes
        public static final int ic_nianka_jifengg = 0x7f0803fb;
        @DrawableRes
        public static final int ic_nianka_main_1 = 0x7f0803fc;
        @DrawableRes
        public static final int ic_nianka_main_2 = 0x7f0803fd;
        @DrawableRes
        public static final int ic_nianka_main_3 = 0x7f0803fe;
        @DrawableRes
        public static final int ic_nianka_main_jt = 0x7f0803ff;
        @DrawableRes
        public static final int ic_nianka_main_tcbg = 0x7f080400;
        @DrawableRes
        public static final int ic_nianka_main_tcbg_big = 0x7f080401;
        @DrawableRes
        public static final int ic_nianka_main_tz1 = 0x7f080402;
        @DrawableRes
        public static final int ic_nianka_main_tz2 = 0x7f080403;
        @DrawableRes
        public static final int ic_nianka_main_tz3 = 0x7f080404;
        @DrawableRes
        public static final int ic_nianka_main_tzwc = 0x7f080405;
        @DrawableRes
        public static final int ic_nianka_main_yq = 0x7f080406;
        @DrawableRes
        public static final int ic_nianka_mainbg = 0x7f080407;
        @DrawableRes
        public static final int ic_nianka_mian_daka = 0x7f080408;
        @DrawableRes
        public static final int ic_nianka_mian_yidaka = 0x7f080409;
        @DrawableRes
        public static final int ic_nianka_tjmx = 0x7f08040a;
        @DrawableRes
        public static final int ic_nianka_tjsc = 0x7f08040b;
        @DrawableRes
        public static final int ic_nianka_tongjibg = 0x7f08040c;
        @DrawableRes
        public static final int ic_nianka_yq_bendi = 0x7f08040d;
        @DrawableRes
        public static final int ic_nianka_yq_xuanzhong = 0x7f08040e;
        @DrawableRes
        public static final int ic_nianka_yqtc_yiny = 0x7f08040f;
        @DrawableRes
        public static final int ic_nk_play_year_turn = 0x7f080410;
        @DrawableRes
        public static final int ic_pengyouquan = 0x7f080411;
        @DrawableRes
        public static final int ic_person = 0x7f080412;
        @DrawableRes
        public static final int ic_person_hover = 0x7f080413;
        @DrawableRes
        public static final int ic_photography = 0x7f080414;
        @DrawableRes
        public static final int ic_pjtc_bg = 0x7f080415;
        @DrawableRes
        public static final int ic_porfile_1 = 0x7f080416;
        @DrawableRes
        public static final int ic_porfile_2 = 0x7f080417;
        @DrawableRes
        public static final int ic_porfile_3 = 0x7f080418;
        @DrawableRes
        public static final int ic_porfile_4 = 0x7f080419;
        @DrawableRes
        public static final int ic_pulltorefresh_arrow = 0x7f08041a;
        @DrawableRes
        public static final int ic_pulltorefresh_arrow_up = 0x7f08041b;
        @DrawableRes
        public static final int ic_return = 0x7f08041c;
        @DrawableRes
        public static final int ic_richpush_actionbar_back = 0x7f08041d;
        @DrawableRes
        public static final int ic_richpush_actionbar_divider = 0x7f08041e;
        @DrawableRes
        public static final int ic_right = 0x7f08041f;
        @DrawableRes
        public static final int ic_right_arrow = 0x7f080420;
        @DrawableRes
        public static final int ic_setting = 0x7f080421;
        @DrawableRes
        public static final int ic_setting_hover = 0x7f080422;
        @DrawableRes
        public static final int ic_share_pyq = 0x7f080423;
        @DrawableRes
        public static final int ic_share_qq = 0x7f080424;
        @DrawableRes
        public static final int ic_share_wechat = 0x7f080425;
        @DrawableRes
        public static final int ic_show_yuyin_1 = 0x7f080426;
        @DrawableRes
        public static final int ic_show_yuyin_2 = 0x7f080427;
        @DrawableRes
        public static final int ic_show_yuyin_3 = 0x7f080428;
        @DrawableRes
        public static final int ic_tab_main_n2 = 0x7f080429;
        @DrawableRes
        public static final int ic_tab_main_p2 = 0x7f08042a;
        @DrawableRes
        public static final int ic_tc_wenan = 0x7f08042b;
        @DrawableRes
        public static final int ic_tzjl_blue = 0x7f08042c;
        @DrawableRes
        public static final int ic_tzjl_blue1 = 0x7f08042d;
        @DrawableRes
        public static final int ic_tzjl_grey = 0x7f08042e;
        @DrawableRes
        public static final int ic_tzjl_red = 0x7f08042f;
        @DrawableRes
        public static final int ic_tzjl_red1 = 0x7f080430;
        @DrawableRes
        public static final int ic_tzjl_tital = 0x7f080431;
        @DrawableRes
        public static final int ic_video = 0x7f080432;
        @DrawableRes
        public static final int ic_video_back_fullscreen = 0x7f080433;
        @DrawableRes
        public static final int ic_video_back_huanyuan = 0x7f080434;
        @DrawableRes
        public static final int ic_video_back_pause = 0x7f080435;
        @DrawableRes
        public static final int ic_video_back_play = 0x7f080436;
        @DrawableRes
        public static final int ic_voice = 0x7f080437;
        @DrawableRes
        public static final int ic_voice_hover = 0x7f080438;
        @DrawableRes
        public static final int ic_voice_input = 0x7f080439;
        @DrawableRes
        public static final int ic_weixin = 0x7f08043a;
        @DrawableRes
        public static final int ic_writing_study_1 = 0x7f08043b;
        @DrawableRes
        public static final int ic_writing_study_10 = 0x7f08043c;
        @DrawableRes
        public static final int ic_writing_study_12 = 0x7f08043d;
        @DrawableRes
        public static final int ic_writing_study_12_gif = 0x7f08043e;
        @DrawableRes
        public static final int ic_writing_study_13 = 0x7f08043f;
        @DrawableRes
        public static final int ic_writing_study_14 = 0x7f080440;
        @DrawableRes
        public static final int ic_writing_study_2 = 0x7f080441;
        @DrawableRes
        public static final int ic_writing_study_3 = 0x7f080442;
        @DrawableRes
        public static final int ic_writing_study_4 = 0x7f080443;
        @DrawableRes
        public static final int ic_writing_study_5 = 0x7f080444;
        @DrawableRes
        public static final int ic_writing_study_6 = 0x7f080445;
        @DrawableRes
        public static final int ic_writing_study_7 = 0x7f080446;
        @DrawableRes
        public static final int ic_writing_study_8 = 0x7f080447;
        @DrawableRes
        public static final int ic_writing_study_88 = 0x7f080448;
        @DrawableRes
        public static final int ic_writing_study_9 = 0x7f080449;
        @DrawableRes
        public static final int ic_xiazai = 0x7f08044a;
        @DrawableRes
        public static final int ic_xufei_news = 0x7f08044b;
        @DrawableRes
        public static final int ic_yaoqingfanxian_wenhao = 0x7f08044c;
        @DrawableRes
        public static final int ic_zpdp_change_image_left = 0x7f08044d;
        @DrawableRes
        public static final int ic_zpdp_change_image_right = 0x7f08044e;
    }
}
