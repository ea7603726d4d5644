package com.zalletra.main;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource IDs as static final int fields, so each value is a compile-time constant. That
 * lets it appear where Java demands constants, such as annotation arguments and switch case
 * labels. The flip side is that javac inlines the number into every class that reads it. A changed
 * value only takes effect in classes that are recompiled; a stale class keeps the old number and
 * resolves a different resource, or none.
 */
public final class R2 {

    /**
     * Each value packs three parts as 0xPPTTEEEE: package byte, type byte and 16-bit entry index.
     * Every field here shares package 0x7f and type 0x0a. For example, 0x7f0a0003 is package 0x7f,
     * type 0x0a, entry 3. A new field in this class must keep type 0x0a and use an entry not
     * already taken here.
     */
    public static final class integer {
        @IntegerRes public static final int abc_config_activityDefaultDur=0x7f0a0000;
        @IntegerRes public static final int abc_config_activityShortDur=0x7f0a0001;
        @IntegerRes public static final int app_bar_elevation_anim_duration=0x7f0a0002;
        @IntegerRes public static final int bottom_sheet_slide_duration=0x7f0a0003;
        @IntegerRes public static final int cancel_button_image_alpha=0x7f0a0004;
        @IntegerRes public static final int config_tooltipAnimTime=0x7f0a0005;
        @IntegerRes public static final int default_circle_indicator_orientation=0x7f0a0006;
        @IntegerRes public static final int default_title_indicator_footer_indicator_style=0x7f0a0007;
        @IntegerRes public static final int default_title_indicator_line_position=0x7f0a0008;
        @IntegerRes public static final int default_underline_indicator_fade_delay=0x7f0a0009;
        @IntegerRes public static final int default_underline_indicator_fade_length=0x7f0a000a;
        @IntegerRes public static final int design_snackbar_text_max_lines=0x7f0a000b;
        @IntegerRes public static final int google_play_services_version=0x7f0a000c;
        @IntegerRes public static final int hide_password_duration=0x7f0a000d;
        @IntegerRes public static final int show_password_duration=0x7f0a000e;
        @IntegerRes public static final int status_bar_notification_info_maxnum=0x7f0a000f;
        @IntegerRes public static final int ucrop_progress_loading_anim_time=0x7f0a0010;
    }

    /**
     * View IDs in this class all use type byte 0x09. The type byte differs from the integer (0x0a)
     * and string (0x0f) classes, so an ID here can never equal an integer or string resource
     * value. Within this class the entry index must stay unique. If two names shared a value,
     * findViewById on either name would return whichever view with that ID it meets first.
     */
    public static final class id {
        /**
         * The field is named after its enclosing class and is reached as R2.id.id. Java allows a
         * member to share the nested class's name because fields and types live in separate
         * namespaces. Its entry, 0x02ed, breaks the otherwise rising run that starts at 0x0000.
         * Entry order in this file has no effect; only the numeric value ties the name to a view.
         */
        @IdRes public static final int id=0x7f0902ed;
        /**
         * Entries below step by exactly one from 0x0000 in listing order. So the entry part of
         * each value equals the field's position in the sequence; for example, the fifth field,
         * CTRL, has entry 0x0005.
         */
        @IdRes public static final int ALT=0x7f090000;
        @IdRes public static final int BaseQuickAdapter_databinding_support=0x7f090001;
        @IdRes public static final int BaseQuickAdapter_dragging_support=0x7f090002;
        @IdRes public static final int BaseQuickAdapter_swiping_support=0x7f090003;
        @IdRes public static final int BaseQuickAdapter_viewholder_support=0x7f090004;
        @IdRes public static final int CTRL=0x7f090005;
        @IdRes public static final int ExpandableListView01=0x7f090006;
        @IdRes public static final int FUNCTION=0x7f090007;
        @IdRes public static final int FixedBehind=0x7f090008;
        @IdRes public static final int FixedFront=0x7f090009;
        @IdRes public static final int GroupMemTitle=0x7f09000a;
        @IdRes public static final int Layout_pi=0x7f09000b;
        @IdRes public static final int META=0x7f09000c;
        @IdRes public static final int MatchLayout=0x7f09000d;
        @IdRes public static final int SHIFT=0x7f09000e;
        @IdRes public static final int SYM=0x7f09000f;
        @IdRes public static final int Scale=0x7f090010;
        @IdRes public static final int SecondaryProgress=0x7f090011;
        @IdRes public static final int TextViewInfo=0x7f090012;
        @IdRes public static final int Translate=0x7f090013;
        /**
         * A leading underscore is legal at the start of a Java identifier. These names must match
         * the view IDs declared in layouts character for character. Renaming one here without the
         * matching layout change leaves the ID resolving to nothing in those layouts.
         */
        @IdRes public static final int _btn_login_login=0x7f090014;
        @IdRes public static final int _btn_mob_modif=0x7f090015;
        @IdRes public static final int _btn_modifMob_otp=0x7f090016;
        @IdRes public static final int _btn_parentreg_otp=0x7f090017;
        @IdRes public static final int _btn_parentreg_reg=0x7f090018;
        @IdRes public static final int _btn_protocol_confim=0x7f090019;
        @IdRes public static final int _btn_pwdfb_otp=0x7f09001a;
        @IdRes public static final int _btn_pwdfb_submit=0x7f09001b;
        @IdRes public static final int _btn_pwdreset_confirm=0x7f09001c;
        @IdRes public static final int _btn_regest_next=0x7f09001d;
        @IdRes public static final int _chb_parentreg_agree=0x7f09001e;
        @IdRes public static final int _edt_bindemail=0x7f09001f;
        @IdRes public static final int _edt_class_pad=0x7f090020;
        @IdRes public static final int _edt_login_num=0x7f090021;
        @IdRes public static final int _edt_login_pwd=0x7f090022;
        @IdRes public static final int _edt_new_mobile=0x7f090023;
        @IdRes public static final int _edt_otp=0x7f090024;
        @IdRes public static final int _edt_parentreg_mobile=0x7f090025;
        @IdRes public static final int _edt_parentreg_otp=0x7f090026;
        @IdRes public static final int _edt_parentreg_pwd1=0x7f090027;
        @IdRes public static final int _edt_pwdfb_mobile=0x7f090028;
        @IdRes public static final int _edt_pwdfb_new=0x7f090029;
        @IdRes public static final int _edt_pwdfb_new_retype=0x7f09002a;
        @IdRes public static final int _edt_pwdfb_old=0x7f09002b;
        @IdRes public static final int _edt_pwdfb_otp=0x7f09002c;
        @IdRes public static final int _edt_pwdreset_pwd1=0x7f09002d;
        @IdRes public static final int _edt_pwdreset_pwd2=0x7f09002e;
        @IdRes public static final int _edt_qun_name=0x7f09002f;
        @IdRes public static final int _guide_btn_login=0x7f090030;
        @IdRes public static final int _guide_one_yuan=0x7f090031;
        @IdRes public static final int _img_login_icon=0x7f090032;
        @IdRes public static final int _rl_otp=0x7f090033;
        @IdRes public static final int _rl_protocol=0x7f090034;
        @IdRes public static final int _sl_proto=0x7f090035;
        @IdRes public static final int _txv_login_fbpwd=0x7f090036;
        @IdRes public static final int _txv_login_reg=0x7f090037;
        @IdRes public static final int _txv_parreg_proto=0x7f090038;
        @IdRes public static final int _txv_protocol_content=0x7f090039;
        @IdRes public static final int _txv_pwdfb_help=0x7f09003a;
        @IdRes public static final int about=0x7f09003b;
        @IdRes public static final int above=0x7f09003c;
        @IdRes public static final int accountLogin=0x7f09003d;
        @IdRes public static final int action0=0x7f09003e;
        @IdRes public static final int action_bar=0x7f09003f;
        @IdRes public static final int action_bar_activity_content=0x7f090040;
        @IdRes public static final int action_bar_container=0x7f090041;
        @IdRes public static final int action_bar_root=0x7f090042;
        @IdRes public static final int action_bar_spinner=0x7f090043;
        @IdRes public static final int action_bar_subtitle=0x7f090044;
        @IdRes public static final int action_bar_title=0x7f090045;
        @IdRes public static final int action_container=0x7f090046;
        @IdRes public static final int action_context_bar=0x7f090047;
        @IdRes public static final int action_divider=0x7f090048;
        @IdRes public static final int action_image=0x7f090049;
        @IdRes public static final int action_menu_divider=0x7f09004a;
        @IdRes public static final int action_menu_presenter=0x7f09004b;
        @IdRes public static final int action_mode_bar=0x7f09004c;
        @IdRes public static final int action_mode_bar_stub=0x7f09004d;
        @IdRes public static final int action_mode_close_button=0x7f09004e;
        @IdRes public static final int action_text=0x7f09004f;
        @IdRes public static final int actionbarLayoutId=0x7f090050;
        @IdRes public static final int actions=0x7f090051;
        @IdRes public static final int activity_chooser_view_content=0x7f090052;
        @IdRes public static final int activity_join_code_menu=0x7f090053;
        @IdRes public static final int activity_join_code_ppt=0x7f090054;
        @IdRes public static final int activity_join_code_remote_video=0x7f090055;
        @IdRes public static final int activity_join_code_video=0x7f090056;
        @IdRes public static final int activity_login_text_area=0x7f090057;
        @IdRes public static final int activity_login_text_et=0x7f090058;
        @IdRes public static final int activity_login_text_send=0x7f090059;
        @IdRes public static final int activity_main=0x7f09005a;
        @IdRes public static final int adapter_item_tag_key=0x7f09005b;
        @IdRes public static final int add=0x7f09005c;
        @IdRes public static final int addOpt=0x7f09005d;
        @IdRes public static final int add_friend=0x7f09005e;
        @IdRes public static final int add_group=0x7f09005f;
        @IdRes public static final int add_pic_but=0x7f090060;
        @IdRes public static final int add_to_blacklist=0x7f090061;
        @IdRes public static final int adjust_height=0x7f090062;
        @IdRes public static final int adjust_width=0x7f090063;
        @IdRes public static final int alertTitle=0x7f090064;
        @IdRes public static final int alert_message=0x7f090065;
        @IdRes public static final int all=0x7f090066;
        @IdRes public static final int allbook_img=0x7f090067;
        @IdRes public static final int allbook_listview=0x7f090068;

        /**
         * The Java keyword check does not apply to field names like always, android or auto, since
         * none is a reserved word. Only reserved words such as default or class would fail to
         * compile as names here.
         */
        @IdRes public static final int always=0x7f090069;
        @IdRes public static final int android=0x7f09006a;
        @IdRes public static final int appay_btn=0x7f09006b;
        @IdRes public static final int appay_pre_btn=0x7f09006c;
        @IdRes public static final int apply_group_title=0x7f09006d;
        @IdRes public static final int arc=0x7f09006e;
        @IdRes public static final int arrow=0x7f09006f;
        @IdRes public static final int async=0x7f090070;
        @IdRes public static final int auto=0x7f090071;
        @IdRes public static final int avatar=0x7f090072;
        @IdRes public static final int background=0x7f090073;
        @IdRes public static final int badge_add=0x7f090074;
        @IdRes public static final int badge_delete=0x7f090075;
        @IdRes public static final int banji=0x7f090076;
        @IdRes public static final int banqun=0x7f090077;
        @IdRes public static final int bar_paint_mode=0x7f090078;
        @IdRes public static final int bar_shape_mode=0x7f090079;
        @IdRes public static final int basic=0x7f09007a;
        @IdRes public static final int bd_item_five_listView=0x7f09007b;
        @IdRes public static final int bd_item_four_listView=0x7f09007c;
        @IdRes public static final int bd_item_listView=0x7f09007d;
        @IdRes public static final int bd_item_ten_listView=0x7f09007e;
        @IdRes public static final int bd_item_three_listView=0x7f09007f;
        @IdRes public static final int beauty_seekbar=0x7f090080;
        @IdRes public static final int beginning=0x7f090081;
        @IdRes public static final int bigeye_seekbar=0x7f090082;
        @IdRes public static final int bitrate_linear=0x7f090083;
        @IdRes public static final int bitrate_linear_layout=0x7f090084;
        @IdRes public static final int bjplayer_center_controller_volume_dialog_ll=0x7f090085;
        @IdRes public static final int bjplayer_center_controller_volume_ic_iv=0x7f090086;
        @IdRes public static final int bjplayer_center_controller_volume_tv=0x7f090087;
        @IdRes public static final int bjplayer_center_video_functions_frame_tv=0x7f090088;
        @IdRes public static final int bjplayer_center_video_functions_ll=0x7f090089;
        @IdRes public static final int bjplayer_center_video_functions_rate_tv=0x7f09008a;
        @IdRes public static final int bjplayer_center_video_functions_segments_tv=0x7f09008b;
        @IdRes public static final int bjplayer_center_video_progress_dialog_button1_tv=0x7f09008c;
        @IdRes public static final int bjplayer_center_video_progress_dialog_button2_tv=0x7f09008d;
        @IdRes public static final int bjplayer_center_video_progress_dialog_buttons_ll=0x7f09008e;
        @IdRes public static final int bjplayer_center_video_progress_dialog_ll=0x7f09008f;
        @IdRes public static final int bjplayer_center_video_progress_dialog_loading_pb=0x7f090090;
        @IdRes public static final int bjplayer_center_video_progress_dialog_message_tv=0x7f090091;
        @IdRes public static final int bjplayer_center_video_progress_dialog_title_iv=0x7f090092;
        @IdRes public static final int bjplayer_course_item_text=0x7f090093;
        @IdRes public static final int bjplayer_current_pos_duration_tx=0x7f090094;
        @IdRes public static final int bjplayer_current_pos_tx=0x7f090095;
        @IdRes public static final int bjplayer_duration_tx=0x7f090096;
        @IdRes public static final int bjplayer_layout_center_video_functions_frame_ll=0x7f090097;
        /**
         * Digits after underscores are part of the identifier and carry no numeric meaning for the
         * compiler. Each of these five constants is a separate entry, 0x0098 through 0x009c.
         */
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_0_7_btn=0x7f090098;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_1_2_btn=0x7f090099;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_1_5_btn=0x7f09009a;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_1_btn=0x7f09009b;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_2_btn=0x7f09009c;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_ll=0x7f09009d;
        @IdRes public static final int bjplayer_layout_center_video_functions_segments_list_rv=0x7f09009e;
        @IdRes public static final int bjplayer_layout_center_video_functions_segments_ll=0x7f09009f;
    }

    /**
     * String IDs in this class all use type byte 0x0f. In the shown run, entries rise by one from
     * 0x03cb. For example, summary_agree is 0x03cb + 1 = 0x03cc. They are read with
     * Resources.getString or Context.getString, which pick the text for the active locale. An ID
     * with no matching string resource makes those calls throw Resources.NotFoundException.
     */
    public static final class string {
        @StringRes public static final int subtitle_owner_private_group=0x7f0f03cb;
        @StringRes public static final int summary_agree=0x7f0f03cc;
        @StringRes public static final int summary_disagree=0x7f0f03cd;
        @StringRes public static final int summary_file=0x7f0f03ce;
        @StringRes public static final int summary_friend_add=0x7f0f03cf;
        @StringRes public static final int summary_friend_add_me=0x7f0f03d0;
        @StringRes public static final int summary_friend_added=0x7f0f03d1;
        @StringRes public static final int summary_friend_recommend=0x7f0f03d2;
        @StringRes public static final int summary_group_add=0x7f0f03d3;
        @StringRes public static final int summary_group_admin_change=0x7f0f03d4;
        @StringRes public static final int summary_group_apply=0x7f0f03d5;
        @StringRes public static final int summary_group_info_change=0x7f0f03d6;
        @StringRes public static final int summary_group_invite=0x7f0f03d7;
        @StringRes public static final int summary_group_mem_add=0x7f0f03d8;
        @StringRes public static final int summary_group_mem_change=0x7f0f03d9;
        @StringRes public static final int summary_group_mem_kick=0x7f0f03da;
        @StringRes public static final int summary_group_mem_modify=0x7f0f03db;
        @StringRes public static final int summary_group_mem_quit=0x7f0f03dc;
        @StringRes public static final int summary_handle_person=0x7f0f03dd;
        @StringRes public static final int summary_image=0x7f0f03de;
        @StringRes public static final int summary_invite_person=0x7f0f03df;
        @StringRes public static final int summary_me=0x7f0f03e0;
        @StringRes public static final int summary_video=0x7f0f03e1;
        @StringRes public static final int summary_voice=0x7f0f03e2;
        @StringRes public static final int sun=0x7f0f03e3;
        @StringRes public static final int sure_to_empty_this=0x7f0f03e4;
        @StringRes public static final int switch_camera=0x7f0f03e5;
        @StringRes public static final int take_photo_fail=0x7f0f03e6;
        @StringRes public static final int tb_munion_tip_download_prefix=0x7f0f03e7;
        @StringRes public static final int temporary_does_not=0x7f0f03e8;
        @StringRes public static final int tencent_tls_ui_app_name=0x7f0f03e9;
        @StringRes public static final int tencent_tls_ui_hostLoginTitle=0x7f0f03ea;
        @StringRes public static final int tencent_tls_ui_hostRegisterTitle=0x7f0f03eb;
        @StringRes public static final int tencent_tls_ui_independentLoginTitle=0x7f0f03ec;
        @StringRes public static final int tencent_tls_ui_independentRegisterTitle=0x7f0f03ed;
        @StringRes public static final int tencent_tls_ui_phonepwdLoginTitle=0x7f0f03ee;
        @StringRes public static final int tencent_tls_ui_phonepwdRegisterTitle=0x7f0f03ef;
        @StringRes public static final int tencent_tls_ui_title_activity_host_register=0x7f0f03f0;
        @StringRes public static final int tencent_tls_ui_title_activity_imgcode=0x7f0f03f1;
        @StringRes public static final int tencent_tls_ui_title_activity_independent_login=0x7f0f03f2;
        @StringRes public static final int tencent_tls_ui_title_activity_independent_register=0x7f0f03f3;
        @StringRes public static final int tencent_tls_ui_title_activity_phone_pwd=0x7f0f03f4;
        @StringRes public static final int tencent_tls_ui_title_activity_phone_pwd_register=0x7f0f03f5;
        @StringRes public static final int tencent_tls_ui_title_activity_reset_phone_pwd=0x7f0f03f6;
        @StringRes public static final int tencent_tls_ui_title_activity_user_sig=0x7f0f03f7;
        @StringRes public static final int tencent_tls_ui_title_activity_wxentry=0x7f0f03f8;
        @StringRes public static final int text_ack_msg=0x7f0f03f9;
        @StringRes public static final int text_delivered_msg=0x7f0f03fa;
        @StringRes public static final int textsize=0x7f0f03fb;
        @StringRes public static final int textsizeX=0x7f0f03fc;
        @StringRes public static final int textsizesmall=0x7f0f03fd;
        @StringRes public static final int the_current_group=0x7f0f03fe;
        @StringRes public static final int the_current_network=0x7f0f03ff;
        @StringRes public static final int thu=0x7f0f0400;
        @StringRes public static final int time_day=0x7f0f0401;
        @StringRes public static final int time_month=0x7f0f0402;
        @StringRes public static final int time_more=0x7f0f0403;
        @StringRes public static final int time_year=0x7f0f0404;
        @StringRes public static final int time_yesterday=0x7f0f0405;
        @StringRes public static final int tip_bind_parent_num=0x7f0f0406;
        @StringRes public static final int tip_bind_parent_remind=0x7f0f0407;
        @StringRes public static final int tip_bind_stu_num=0x7f0f0408;
        @StringRes public static final int tip_bind_stu_remind=0x7f0f0409;
        @StringRes public static final int tip_dlg_wait=0x7f0f040a;
        @StringRes public static final int tip_help_center=0x7f0f040b;
        @StringRes public static final int tip_identity_select=0x7f0f040c;
        @StringRes public static final int tip_login_fail=0x7f0f040d;
        @StringRes public static final int tip_otp=0x7f0f040e;
        @StringRes public static final int tip_parent_bind_stu=0x7f0f040f;
        @StringRes public static final int tip_pwd_back=0x7f0f0410;
        @StringRes public static final int tip_reg_protocol=0x7f0f0411;
        @StringRes public static final int tip_regiest_tips=0x7f0f0412;
        @StringRes public static final int tip_regiest_tips1=0x7f0f0413;
        @StringRes public static final int tip_resetpwd_success=0x7f0f0414;
        @StringRes public static final int tip_setpwd_fail=0x7f0f0415;
        @StringRes public static final int tip_stu_bind_class=0x7f0f0416;
        @StringRes public static final int title_activity_group_chat_setting=0x7f0f0417;
        @StringRes public static final int title_addfri=0x7f0f0418;
        @StringRes public static final int title_bind_fail=0x7f0f0419;
        @StringRes public static final int title_bind_success=0x7f0f041a;
        @StringRes public static final int title_chatroom=0x7f0f041b;
        @StringRes public static final int title_choose_group_members=0x7f0f041c;
        @StringRes public static final int title_confirm_delete_group=0x7f0f041d;
        @StringRes public static final int title_create_group=0x7f0f041e;
        @StringRes public static final int title_enter=0x7f0f041f;
        @StringRes public static final int title_findback_pwd=0x7f0f0420;
        @StringRes public static final int title_login=0x7f0f0421;
        @StringRes public static final int title_login_fail=0x7f0f0422;
        @StringRes public static final int title_manager_group=0x7f0f0423;
        @StringRes public static final int title_my_work=0x7f0f0424;
        @StringRes public static final int title_new_fri=0x7f0f0425;
        @StringRes public static final int title_private_group=0x7f0f0426;
        @StringRes public static final int title_public_group=0x7f0f0427;
        @StringRes public static final int title_reg=0x7f0f0428;
        @StringRes public static final int title_reg_fail=0x7f0f0429;
        @StringRes public static final int title_reg_success=0x7f0f042a;
        @StringRes public static final int title_reset_pwd=0x7f0f042b;
        @StringRes public static final int title_setpwd_fail=0x7f0f042c;
        @StringRes public static final int title_setpwd_success=0x7f0f042d;
        @StringRes public static final int title_user_profile=0x7f0f042e;
        @StringRes public static final int tls_expire=0x7f0f042f;
        @StringRes public static final int toast_nick_not_isnull=0x7f0f0430;
        @StringRes public static final int toast_no_support=0x7f0f0431;
        @StringRes public static final int toast_updatenick_fail=0x7f0f0432;
        @StringRes public static final int toast_updatenick_success=0x7f0f0433;
        @StringRes public static final int toast_updatephoto_fail=0x7f0f0434;
        @StringRes public static final int toast_updatephoto_success=0x7f0f0435;
        /**
         * The shown weekday names sit between neighbouring names in plain alphabetical order, like
         * every other field here. Their values follow that same one-step sequence, so their
         * entries do not reflect any calendar order.
         */
        @StringRes public static final int tue=0x7f0f0436;
        @StringRes public static final int ucrop_error_input_data_is_absent=0x7f0f0437;
        @StringRes public static final int ucrop_label_edit_photo=0x7f0f0438;
        @StringRes public static final int ucrop_label_original=0x7f0f0439;
        @StringRes public static final int ucrop_menu_crop=0x7f0f043a;
        @StringRes public static final int ucrop_mutate_exception_hint=0x7f0f043b;
        @StringRes public static final int unable_to_connect=0x7f0f043c;
        @StringRes public static final int unable_to_get_loaction=0x7f0f043d;
        @StringRes public static final int unifiedorder_v3_wx=0x7f0f043e;
        @StringRes public static final int update_black_list=0x7f0f043f;
        @StringRes public static final int update_black_list_failed=0x7f0f0440;
        @StringRes public static final int update_contact_list=0x7f0f0441;
        @StringRes public static final int update_contact_list_failed=0x7f0f0442;
        @StringRes public static final int update_groups=0x7f0f0443;
        @StringRes public static final int update_groups_failed=0x7f0f0444;
        @StringRes public static final int user_already_in_contactlist=0x7f0f0445;
        @StringRes public static final int user_card=0x7f0f0446;
        @StringRes public static final int user_name=0x7f0f0447;
        @StringRes public static final int video=0x7f0f0448;
        @StringRes public static final int video_data_loading=0x7f0f0449;
        @StringRes public static final int voice=0x7f0f044a;
        @StringRes public static final int voice_call=0x7f0f044b;
        @StringRes public static final int vp_brightness=0x7f0f044c;
        @StringRes public static final int vp_clarity=0x7f0f044d;
        @StringRes public static final int vp_continue_play=0x7f0f044e;
        @StringRes public static final int vp_volume=0x7f0f044f;
        @StringRes public static final int waiting=0x7f0f0450;
        @StringRes public static final int wed=0x7f0f0451;
        @StringRes public static final int xsearch_loading=0x7f0f0452;
        @StringRes public static final int yangshengqi=0x7f0f0453;
        @StringRes public static final int you_are_group=0x7f0f0454;
        @StringRes public static final int zhexiantu=0x7f0f0455;
        @StringRes public static final int zhuzhuangtu=0x7f0f0456;
    }
}
