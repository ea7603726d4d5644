/*
 * Declares integer handles for Android resources, grouped by resource type into nested static
 * holder classes. Each field is a compile-time constant, and every holder keeps one type byte for
 * all its fields: 0x0a for integer, 0x09 for id, 0x0f for string, 0x08 for drawable, 0x07 for
 * dimen, 0x06 for color, 0x04 for attr and 0x05 for bool. Because each value is a literal assigned
 * to a static final int, code can use these fields as switch case labels and as annotation
 * arguments. There are no methods, no shared state and no call order. The support annotation on
 * each field lets lint check that an int is used as the kind of resource it names.
 */
package com.zalletra.main;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Serves only as a container: every member is a nested static class of int constants, so a
 * resource is named in two parts, holder then field, as R2.drawable.add or R2.id.add. The same
 * simple name can appear in several holders with different values: add is 0x7f08005e as a drawable
 * and 0x7f09005c as an id, and the holder, not the name, decides which one code gets. A constant
 * variable must be static, final, primitive or String, and set from a constant expression, and
 * each field here meets all four, which is what case labels require.
 */
public final class R2 {
    /**
    * Holds the nested drawable resource identifiers, a run of constants that name
    * drawable resources from the abc_ prefixed assets through the bg_ prefixed assets.
    */
    /**
    * Holds integer identifiers for drawable resources. Every value is a static final int, so the
    * compiler copies it into each class that reads it instead of loading it from here. After any
    * value changes, every referencing class must be recompiled, or it keeps the old number.
    */
// Drawable resource ID constants from safe_mode_drawable through tab_contact_list_bg.
    /**
    * 此类做为library工程resource id的代理id，以便在switch case语句中使用。
    */


    public static final class integer {
        /**
         * Integer resource ids use type byte 0x0a. The seventeen fields hold entries 0 through 16,
         * from 0x7f0a0000 to 0x7f0a0010, with each index used once and in name order. A field is
         * the id of an integer resource and not the integer itself, so the number it names has to
         * be read at run time through a resources lookup such as Resources.getInteger.
         */
        @IntegerRes public static final int abc_config_activityDefaultDur=0x7f0a0000;
        @IntegerRes public static final int abc_config_activityShortDur=0x7f0a0001;
        @IntegerRes public static final int app_bar_elevation_anim_duration=0x7f0a0002;
        @IntegerRes public static final int bottom_sheet_slide_duration=0x7f0a0003;
        @IntegerRes public static final int cancel_button_image_alpha=0x7f0a0004;
        @IntegerRes public static final int config_tooltipAnimTime=0x7f0a0005;
        /**
         * The five default_ names take entries 6 to 10. After the shared prefix the next word
         * decides the order, so circle comes before title, and title comes before underline.
         */
        @IntegerRes public static final int default_circle_indicator_orientation=0x7f0a0006;
        @IntegerRes public static final int default_title_indicator_footer_indicator_style=0x7f0a0007;
        @IntegerRes public static final int default_title_indicator_line_position=0x7f0a0008;
        @IntegerRes public static final int default_underline_indicator_fade_delay=0x7f0a0009;
        @IntegerRes public static final int default_underline_indicator_fade_length=0x7f0a000a;
        @IntegerRes public static final int design_snackbar_text_max_lines=0x7f0a000b;
        @IntegerRes public static final int google_play_services_version=0x7f0a000c;
        @IntegerRes public static final int hide_password_duration=0x7f0a000d;
        @IntegerRes public static final int show_password_duration=0x7f0a000e;
        /**
         * At 0x7f0a000f this is the last entry that fits in one hex digit. The field after it
         * takes 0x10, which is 16 in decimal.
         */
        @IntegerRes public static final int status_bar_notification_info_maxnum=0x7f0a000f;
        /**
         * This is the last integer id, entry 16. Holders do not share numbering: the id holder
         * below starts again at entry 0 under type 0x09. So 0x7f0a0000 and 0x7f090000 name
         * different resources, although both have entry index 0.
         */
        @IntegerRes public static final int ucrop_progress_loading_anim_time=0x7f0a0010;
    }


    /**
     * View ids use type byte 0x09. Apart from the first field, they run from entry 0 (ALT) to
     * entry 0x9f (159) in name order. The first field holds 0x7f0902ed, which is entry 749, so it
     * lies far beyond the rest even though it is listed first. Where a field sits in this listing
     * says nothing about its value.
     */
    public static final class id {
        /**
         * The field has the same name as its holder, so it is read as R2.id.id. Java allows this
         * because field names and type names are kept apart. Where a bare id is used as an
         * expression inside the holder, it means this field.
         */
        @IdRes public static final int id=0x7f0902ed;
        /**
         * Capitalised names come first because the order follows character codes: 'A' to 'Z' (0x41
         * to 0x5a) come before '_' (0x5f), which comes before 'a' to 'z' (0x61 to 0x7a). That is
         * why ALT at entry 0 and Translate at 0x13 both come before _btn_login_login at 0x14 and
         * about at 0x3b.
         */
        @IdRes public static final int ALT=0x7f090000;
        /**
         * Four names sharing the BaseQuickAdapter_ prefix take entries 1 to 4. After the prefix,
         * databinding, dragging, swiping and viewholder sort by their first differing letter: "da"
         * before "dr", then s, then v.
         */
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
        /**
         * Layout_pi (0x0b), META (0x0c) and MatchLayout (0x0d) show that the sort is
         * case-sensitive. META comes before MatchLayout because 'E' is 0x45 and 'a' is 0x61. A
         * case-blind sort would have put MatchLayout first, since 'a' comes before 'e'.
         */
        @IdRes public static final int META=0x7f09000c;
        @IdRes public static final int MatchLayout=0x7f09000d;
        @IdRes public static final int SHIFT=0x7f09000e;
        /**
         * SHIFT (0x0e), SYM (0x0f) and Scale (0x10) follow the same rule. 'Y' (0x59) is lower than
         * 'c' (0x63), so SYM comes before Scale, and Scale gets the first two-digit entry index,
         * 16.
         */
        @IdRes public static final int SYM=0x7f09000f;
        @IdRes public static final int Scale=0x7f090010;
        @IdRes public static final int SecondaryProgress=0x7f090011;
        @IdRes public static final int TextViewInfo=0x7f090012;
        @IdRes public static final int Translate=0x7f090013;
        /**
         * The names that start with an underscore form a block from 0x14 to 0x3a, placed between
         * the capitalised names and the lowercase ones. Inside it, _btn_ takes 0x14 to 0x1d, then
         * come _chb_ (0x1e), _edt_ (0x1f to 0x2f), _guide_ (0x30 and 0x31), _img_ (0x32), _rl_
         * (0x33 and 0x34), _sl_ (0x35) and _txv_ (0x36 to 0x3a).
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
        /**
         * _edt_pwdfb_new (0x29) comes before _edt_pwdfb_new_retype (0x2a) because a name that is a
         * prefix of another sorts first. _old (0x2b) and _otp (0x2c) follow, with 'l' before 't'.
         */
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
        /**
         * action0 (0x3e) comes before action_bar (0x3f) because the digit '0' (0x30) is lower than
         * '_' (0x5f). The action_bar_ and action_ names then run from 0x3f to 0x4f.
         */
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
        /**
         * actionbarLayoutId (0x50) follows action_text (0x4f) because the two names first differ
         * at their seventh character, '_' against 'b', and '_' is lower. actions (0x51) comes next
         * because 'b' is lower than 's'.
         */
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
        /**
         * addOpt (0x5d) sorts before add_friend (0x5e) because 'O' (0x4f) is lower than '_'
         * (0x5f). A capital letter inside a name can move it ahead of neighbours joined by
         * underscores.
         */
        @IdRes public static final int addOpt=0x7f09005d;
        @IdRes public static final int add_friend=0x7f09005e;
        @IdRes public static final int add_group=0x7f09005f;
        @IdRes public static final int add_pic_but=0x7f090060;
        @IdRes public static final int add_to_blacklist=0x7f090061;
        @IdRes public static final int adjust_height=0x7f090062;
        @IdRes public static final int adjust_width=0x7f090063;
        @IdRes public static final int alertTitle=0x7f090064;
        @IdRes public static final int alert_message=0x7f090065;
        /**
         * all (0x66) comes before allbook_img (0x67) because it is a prefix of it.
         * allbook_listview (0x68) follows, with 'i' before 'l'.
         */
        @IdRes public static final int all=0x7f090066;
        @IdRes public static final int allbook_img=0x7f090067;
        @IdRes public static final int allbook_listview=0x7f090068;

        /**
         * The blank line above does not affect numbering: always takes 0x69, right after
         * allbook_listview at 0x68.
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
        /**
         * Among the bd_item_ names, five (0x7b) comes before four (0x7c) because "fi" is lower
         * than "fo". bd_item_listView (0x7d) comes next, and then ten (0x7e) before three (0x7f),
         * because 'e' is lower than 'h'. The numbers in these names play no part in the order.
         */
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
         * The rate_ names take 0x98 to 0x9d in the order 0_7, 1_2, 1_5, 1_btn, 2_btn, ll. 1_2 and
         * 1_5 come before 1_btn because the digits '2' and '5' are lower than 'b', and all of
         * these come before ll because digits are lower than letters.
         */
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_0_7_btn=0x7f090098;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_1_2_btn=0x7f090099;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_1_5_btn=0x7f09009a;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_1_btn=0x7f09009b;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_2_btn=0x7f09009c;
        @IdRes public static final int bjplayer_layout_center_video_functions_rate_ll=0x7f09009d;
        @IdRes public static final int bjplayer_layout_center_video_functions_segments_list_rv=0x7f09009e;
        /**
         * This is the last id, entry 0x9f (159). Counting from ALT at entry 0, that is 160
         * consecutive ids, plus the one field listed first at entry 749.
         */
        @IdRes public static final int bjplayer_layout_center_video_functions_segments_ll=0x7f09009f;
    }


    /**
     * String ids use type byte 0x0f. They start at entry 0x03cb (971), not at 0, and every index
     * up to zhuzhuangtu at 0x0456 (1110) is used once: 140 fields in all. A field names a string
     * resource, and the text comes from a lookup with this id, such as Resources.getString or
     * Context.getString.
     */
    public static final class string {
        @StringRes public static final int subtitle_owner_private_group=0x7f0f03cb;
        /**
         * The summary_ names take entries 0x03cc to 0x03e2, which is twenty-three fields.
         * summary_friend_add (0x03cf) comes before summary_friend_add_me (0x03d0) and
         * summary_friend_added (0x03d1): the shorter name comes first as a prefix, and '_' is
         * lower than 'e'.
         */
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
        /**
         * Short names land wherever their letters put them. sun is 0x03e3, thu 0x0400, tue 0x0436
         * and wed 0x0451, so nearby ids are not grouped by any meaning the names might share.
         */
        @StringRes public static final int sun=0x7f0f03e3;
        @StringRes public static final int sure_to_empty_this=0x7f0f03e4;
        @StringRes public static final int switch_camera=0x7f0f03e5;
        @StringRes public static final int take_photo_fail=0x7f0f03e6;
        @StringRes public static final int tb_munion_tip_download_prefix=0x7f0f03e7;
        @StringRes public static final int temporary_does_not=0x7f0f03e8;
        /**
         * Sixteen fields from 0x7f0f03e9 to 0x7f0f03f8 share one long prefix. Inside it, the app
         * name, then the host, independent and phonepwd titles, and then the title_activity_ names
         * follow plain character order.
         */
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
        /**
         * textsize (0x03fb), textsizeX (0x03fc) and textsizesmall (0x03fd) show capital letters
         * sorting before lowercase again. 'X' (0x58) is lower than 's' (0x73), so textsizeX sits
         * between the bare name and textsizesmall.
         */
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
        /**
         * tip_regiest_tips (0x0412) and tip_regiest_tips1 (0x0413) differ only by a trailing
         * digit. The shorter name, being a prefix of the other, takes the lower index.
         */
        @StringRes public static final int tip_regiest_tips=0x7f0f0412;
        @StringRes public static final int tip_regiest_tips1=0x7f0f0413;
        @StringRes public static final int tip_resetpwd_success=0x7f0f0414;
        @StringRes public static final int tip_setpwd_fail=0x7f0f0415;
        @StringRes public static final int tip_stu_bind_class=0x7f0f0416;
        /**
         * The title_ names run from 0x0417 to 0x042e. title_login (0x0421) comes before
         * title_login_fail (0x0422), and title_reg (0x0428) comes before title_reg_fail (0x0429)
         * and title_reg_success (0x042a): in each case the shorter name comes before the ones that
         * extend it.
         */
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
        /**
         * xsearch_loading is also a drawable name. As a string it is 0x7f0f0452 and as a drawable
         * it is 0x7f080a40, so the two ids agree only in the package byte.
         */
        @StringRes public static final int xsearch_loading=0x7f0f0452;
        @StringRes public static final int yangshengqi=0x7f0f0453;
        @StringRes public static final int you_are_group=0x7f0f0454;
        @StringRes public static final int zhexiantu=0x7f0f0455;
        /**
         * This is the last string id, entry 0x0456 (1110). 1110 minus 971 plus one gives the 140
         * fields in this holder.
         */
        @StringRes public static final int zhuzhuangtu=0x7f0f0456;
    }


    /**
     * Drawable ids use type byte 0x08, but unlike the other holders the values do not form one
     * unbroken run. They step by one from 0x0014 to 0x020a, then from 0x0327 to 0x044e, from
     * 0x07b0 to 0x08c5, and from 0x09e2 to 0x0a49. Name order holds within and across the runs, so
     * a lookup by value works, but counting fields does not give an entry index past the first
     * run.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f080014;
        /**
        * Values follow Android's 0xPPTTEEEE resource id layout: package byte 0x7f, type byte
        * 0x08, then a 16-bit entry index. For example, 0x7f080014 splits into package 0x7f, type
        * 0x08 and entry 0x0014, which is 20. Every field in this class shares the 0x7f08 prefix,
        * so only the low 16 bits tell them apart.
        */
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f080015;
        /**
         * abc_control_background_material sits at 0x16 (22), two above the first field at 20. Each
         * abc_ drawable up to abc_vector_test is exactly one more than the one before it.
         */
        @DrawableRes
        public static final int abc_control_background_material=0x7f080016;
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f080017;
        @DrawableRes
        public static final int abc_edit_text_material=0x7f080018;
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f080019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001a;
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f08001b;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001c;
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f08001d;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001e;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08001f;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f080020;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080021;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080022;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f080023;
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f080024;
        /**
         * abc_ic_star_black_16dp, 36dp and 48dp (0x25 to 0x27) come before the star_half_ trio
         * (0x28 to 0x2a), because black sorts before half. Within each trio, 16, 36 and 48 sort
         * the same way as text and as numbers, because each has two digits.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp=0x7f080025;
        @DrawableRes
        public static final int abc_ic_star_black_36dp=0x7f080026;
        @DrawableRes
        public static final int abc_ic_star_black_48dp=0x7f080027;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp=0x7f080028;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp=0x7f080029;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp=0x7f08002a;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f08002b;
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f08002c;
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f08002d;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f08002e;
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f08002f;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f080030;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f080031;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f080032;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f080033;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f080034;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f080035;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f080036;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f080037;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f080038;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080039;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f08003a;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f08003b;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f08003c;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f08003d;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003e;
        /**
         * The _000 (0x3f) and _005 (0x40) names carry zero-padded numbers, so text order matches
         * numeric order. Compare the unpadded numbers in the dimen holder, where text order and
         * numeric order part ways.
         */
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003f;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080040;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f080041;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f080042;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f080043;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f080044;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f080045;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f080046;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f080047;
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f080048;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f080049;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f08004a;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f08004c;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004d;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f08004e;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f08004f;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f080050;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f080051;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f080052;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f080053;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f080054;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080055;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f080056;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f080057;
        @DrawableRes
        public static final int abc_vector_test=0x7f080058;
        /**
        * Entries stay in ascending name order across the change of prefix. This field follows the
        * last abc_ entry at 0x7f080058 with 0x7f080059, so the ids rise by exactly one per field
        * in name order. A field added or removed in the middle would shift every id after it by
        * one, and any copy of the old values would point at the wrong drawable.
        */
        @DrawableRes
        public static final int actionbar_camera_icon=0x7f080059;
        @DrawableRes
        public static final int actionsheet_bottom_selector=0x7f08005a;
        @DrawableRes
        public static final int actionsheet_middle_selector=0x7f08005b;
        @DrawableRes
        public static final int actionsheet_single_selector=0x7f08005c;
        @DrawableRes
        public static final int actionsheet_top_selector=0x7f08005d;
        @DrawableRes
        public static final int add=0x7f08005e;
        @DrawableRes
        public static final int add_pic_bg=0x7f08005f;
        @DrawableRes
        public static final int add_public_group=0x7f080060;
        @DrawableRes
        public static final int animation_voice=0x7f080061;
        @DrawableRes
        public static final int app_panel_video_icon=0x7f080062;
        @DrawableRes
        public static final int app_pref_bg=0x7f080063;
        @DrawableRes
        public static final int appitem_del_btn_normal=0x7f080064;
        @DrawableRes
        public static final int appitem_del_btn_pressed=0x7f080065;
        @DrawableRes
        public static final int assignment_piyue=0x7f080066;
        @DrawableRes
        public static final int auth_follow_cb_unc=0x7f080067;
        @DrawableRes
        public static final int auth_title_back=0x7f080068;
        @DrawableRes
        public static final int avd_hide_password=0x7f080069;
        @DrawableRes
        public static final int avd_show_password=0x7f08006a;
        /**
         * bang (0x6b), bang2 (0x6c) and bang3 (0x6d) are a bare name followed by numbered
         * variants. The bare name comes first because it is a prefix of the others.
         */
        @DrawableRes
        public static final int bang=0x7f08006b;
        @DrawableRes
        public static final int bang2=0x7f08006c;
        @DrawableRes
        public static final int bang3=0x7f08006d;
        @DrawableRes
        public static final int beautiful=0x7f08006e;
        @DrawableRes
        public static final int beautiful_press=0x7f08006f;
        @DrawableRes
        public static final int beijign_yuandian=0x7f080070;
        /**
        * This name is kept as written. Its id is 0x7f080071, the next number after 0x7f080070, so
        * it keeps the one-per-field sequence like its neighbours. The bg_ entries that follow
        * keep sorting in plain character order. The underscore-only name sorts before the names
        * with a digit after the prefix, and those sort before the names with letters.
        */
        @DrawableRes
        public static final int bg_=0x7f080071;
        @DrawableRes
        public static final int bg_121_apply_urgent_dialog_ok_tv_shape=0x7f080072;
        @DrawableRes
        public static final int bg_121_fbc_student_error_jobhint_dialog_ok_btn_shape=0x7f080073;
        @DrawableRes
        public static final int bg_121_fbc_student_job_ismodify_dialog_shape=0x7f080074;
        @DrawableRes
        public static final int bg_121_fbc_teacher_joblist_tag_again_submit_shape=0x7f080075;
        @DrawableRes
        public static final int bg_121_fbc_teacher_joblist_tag_overtime_15_shape=0x7f080076;
        @DrawableRes
        public static final int bg_121_fbc_teacher_joblist_tag_service_due_shape=0x7f080077;
        @DrawableRes
        public static final int bg_121_fine_batch_change_student_job_no_change_btn_shape=0x7f080078;
        @DrawableRes
        public static final int bg_121_fine_batch_change_student_joblist_foot_text_shape=0x7f080079;
        @DrawableRes
        public static final int bg_121_fine_batch_change_student_jobnum_txt_shape=0x7f08007a;
        @DrawableRes
        public static final int bg_121_fine_batch_change_student_jobstate_rel_shape=0x7f08007b;
        @DrawableRes
        public static final int bg_121_fine_batch_change_student_lookchange_btn_shape=0x7f08007c;
        @DrawableRes
        public static final int bg_121_fine_batch_change_student_lookjob_btn_shape=0x7f08007d;
        @DrawableRes
        public static final int bg_121_fine_batch_change_student_no_submit_btn_shape=0x7f08007e;
        @DrawableRes
        public static final int bg_121_student_cancel_urgent_dialog_colse_shape=0x7f08007f;
        @DrawableRes
        public static final int bg_121_student_cancel_urgent_dialog_ok_shape=0x7f080080;
        @DrawableRes
        public static final int bg_121_student_joblist_urgent_apply_btn_shape=0x7f080081;
        @DrawableRes
        public static final int bg_121_student_joblist_urgent_cancel_btn_shape=0x7f080082;
        @DrawableRes
        public static final int bg_121_student_joblist_urgent_finish_btn_shape=0x7f080083;
        @DrawableRes
        public static final int bg_accredit=0x7f080084;
        @DrawableRes
        public static final int bg_allbook_excellent_booklist_new_item_grade_shape=0x7f080085;
        @DrawableRes
        public static final int bg_allbook_excellent_list_item_grade_tv_shape=0x7f080086;
        @DrawableRes
        public static final int bg_apply_change_class_nomal=0x7f080087;
        @DrawableRes
        public static final int bg_apply_change_class_press=0x7f080088;
        @DrawableRes
        public static final int bg_banned_post_cancel_btn_shape=0x7f080089;
        @DrawableRes
        public static final int bg_banned_post_dialog_layout_shape=0x7f08008a;
        @DrawableRes
        public static final int bg_banned_post_ok_btn_shape=0x7f08008b;
        @DrawableRes
        public static final int bg_bind_email_dialog_edit_shape=0x7f08008c;
        @DrawableRes
        public static final int bg_bind_email_dialog_ok_shape=0x7f08008d;
        @DrawableRes
        public static final int bg_btn_fusion_gpcog_amend_shape=0x7f08008e;
        @DrawableRes
        public static final int bg_btn_rc_plan_shape=0x7f08008f;
        @DrawableRes
        public static final int bg_bubble_blue=0x7f080090;
        @DrawableRes
        public static final int bg_bubble_gray=0x7f080091;
        @DrawableRes
        public static final int bg_center_exit_btn_shape=0x7f080092;
        @DrawableRes
        public static final int bg_challege_detail=0x7f080093;
        @DrawableRes
        public static final int bg_challege_detail_look_certificate=0x7f080094;
        @DrawableRes
        public static final int bg_challege_detail_look_reward=0x7f080095;
        @DrawableRes
        public static final int bg_challege_detail_type_finished=0x7f080096;
        @DrawableRes
        public static final int bg_challege_detail_type_finishing=0x7f080097;
        @DrawableRes
        public static final int bg_challege_detail_type_villfinish=0x7f080098;
        @DrawableRes
        public static final int bg_chengjiu_zhengshu_tanchuang=0x7f080099;
        @DrawableRes
        public static final int bg_choice_detail=0x7f08009a;
        @DrawableRes
        public static final int bg_choice_ornament=0x7f08009b;
        @DrawableRes
        public static final int bg_class_tanchaung=0x7f08009c;
        @DrawableRes
        public static final int bg_course_challege_detail=0x7f08009d;
        @DrawableRes
        public static final int bg_course_main=0x7f08009e;
        @DrawableRes
        public static final int bg_course_tc=0x7f08009f;
        @DrawableRes
        public static final int bg_course_yinzhang=0x7f0800a0;
        @DrawableRes
        public static final int bg_daily_dailog_study_finish_punchcard_bg=0x7f0800a1;
        @DrawableRes
        public static final int bg_daily_dailog_study_finish_reading_bg=0x7f0800a2;
        @DrawableRes
        public static final int bg_daily_daka_hint_layout=0x7f0800a3;
        @DrawableRes
        public static final int bg_daily_daka_hint_subset_layout=0x7f0800a4;
        @DrawableRes
        public static final int bg_daily_dialog_go_reading_bottom_layout=0x7f0800a5;
        @DrawableRes
        public static final int bg_daily_dialog_go_reading_clearbtn_bg=0x7f0800a6;
        @DrawableRes
        public static final int bg_daily_dialog_go_reading_punchcardbtn_bg=0x7f0800a7;
        @DrawableRes
        public static final int bg_daily_dialog_go_reading_top_layout=0x7f0800a8;
        @DrawableRes
        public static final int bg_daily_show_headimg_indicate_num_shape=0x7f0800a9;
        @DrawableRes
        public static final int bg_daka_chenggongtanchuang=0x7f0800aa;
        @DrawableRes
        public static final int bg_dialog_general=0x7f0800ab;
        @DrawableRes
        public static final int bg_djjliebiao1=0x7f0800ac;
        @DrawableRes
        public static final int bg_djjliebiao2=0x7f0800ad;
        @DrawableRes
        public static final int bg_editimage_filter_selected_item_border=0x7f0800ae;
        @DrawableRes
        public static final int bg_fanxian_course=0x7f0800af;
        @DrawableRes
        public static final int bg_fusion_commit_item_teacher_shape_linear=0x7f0800b0;
        @DrawableRes
        public static final int bg_fusion_gpcog_dialog_ok_btn=0x7f0800b1;
        @DrawableRes
        public static final int bg_fusion_list_item_vic_shape=0x7f0800b2;
        @DrawableRes
        public static final int bg_fusion_msg_tishi=0x7f0800b3;
        @DrawableRes
        public static final int bg_fusion_msg_tishi_pic=0x7f0800b4;
        @DrawableRes
        public static final int bg_fusion_teacher_pl_tag_shape=0x7f0800b5;
        @DrawableRes
        public static final int bg_gendu=0x7f0800b6;
        @DrawableRes
        public static final int bg_gf_crop_texture=0x7f0800b7;
        @DrawableRes
        public static final int bg_goto_punchcard_btn=0x7f0800b8;
        @DrawableRes
        public static final int bg_goto_punchcard_btn_xwz=0x7f0800b9;
        @DrawableRes
        public static final int bg_goto_punchcard_shade_btn=0x7f0800ba;
        @DrawableRes
        public static final int bg_goto_punchcard_shade_btn_xwz=0x7f0800bb;
        @DrawableRes
        public static final int bg_home_daily_shop_btn_tv_shape=0x7f0800bc;
        @DrawableRes
        public static final int bg_home_daily_shop_renew_btn_tv_shape=0x7f0800bd;
        @DrawableRes
        public static final int bg_home_updatehint_dailog_imgdot_shape=0x7f0800be;
        @DrawableRes
        public static final int bg_home_updatehint_dailog_okbtn_shape=0x7f0800bf;
        @DrawableRes
        public static final int bg_home_updatehint_dailog_shape=0x7f0800c0;
        @DrawableRes
        public static final int bg_home_updatehint_dailog_tvversion_shape=0x7f0800c1;
        @DrawableRes
        public static final int bg_idioms_daka_hint_layout=0x7f0800c2;
        @DrawableRes
        public static final int bg_idioms_daka_hint_subset_layout=0x7f0800c3;
        @DrawableRes
        public static final int bg_idioms_discuss_list_item_shape=0x7f0800c4;
        @DrawableRes
        public static final int bg_idioms_fodder_collect_star_shape=0x7f0800c5;
        @DrawableRes
        public static final int bg_idioms_fodder_listitem_tag_1_shape=0x7f0800c6;
        @DrawableRes
        public static final int bg_idioms_fodder_listitem_tag_2_shape=0x7f0800c7;
        @DrawableRes
        public static final int bg_idioms_moredata_calendar_day_nomal_shape=0x7f0800c8;
        @DrawableRes
        public static final int bg_idioms_moredata_calendar_day_sel_shape=0x7f0800c9;
        @DrawableRes
        public static final int bg_idioms_share_rule_btn=0x7f0800ca;
        @DrawableRes
        public static final int bg_idioms_study_close_discuss_voice_hint_ok_shape=0x7f0800cb;
        @DrawableRes
        public static final int bg_inputbox=0x7f0800cc;
        @DrawableRes
        public static final int bg_invite=0x7f0800cd;
        @DrawableRes
        public static final int bg_jingdian_newyear_xiao=0x7f0800ce;
        @DrawableRes
        public static final int bg_job_comment_detail_item_dot_shape_blue=0x7f0800cf;
        @DrawableRes
        public static final int bg_job_comment_detail_item_dot_shape_red=0x7f0800d0;
        @DrawableRes
        public static final int bg_job_comment_detail_popowindow_line_shape=0x7f0800d1;
        @DrawableRes
        public static final int bg_jobdetail_teacher_comment_list_pop_item_btn_no_shape=0x7f0800d2;
        @DrawableRes
        public static final int bg_jobdetail_teacher_comment_list_pop_item_btn_sel_shape=0x7f0800d3;
        @DrawableRes
        public static final int bg_live_answer_oval_fail=0x7f0800d4;
        @DrawableRes
        public static final int bg_live_answer_oval_nomal=0x7f0800d5;
        @DrawableRes
        public static final int bg_live_answer_oval_select=0x7f0800d6;
        @DrawableRes
        public static final int bg_live_answer_oval_success=0x7f0800d7;
        @DrawableRes
        public static final int bg_live_join_detail=0x7f0800d8;
        @DrawableRes
        public static final int bg_live_join_detail_nomal=0x7f0800d9;
        @DrawableRes
        public static final int bg_live_send_chat=0x7f0800da;
        @DrawableRes
        public static final int bg_live_send_chat_nomal=0x7f0800db;
        @DrawableRes
        public static final int bg_live_send_chat_select=0x7f0800dc;
        @DrawableRes
        public static final int bg_loading=0x7f0800dd;
        @DrawableRes
        public static final int bg_login_model_rb_checked_only_bottom=0x7f0800de;
        @DrawableRes
        public static final int bg_login_model_rb_nomal_only_bottom=0x7f0800df;
        @DrawableRes
        public static final int bg_login_model_selector=0x7f0800e0;
        @DrawableRes
        public static final int bg_main_card_s2_shape=0x7f0800e1;
        @DrawableRes
        public static final int bg_mc=0x7f0800e2;
        @DrawableRes
        public static final int bg_meiriyiju_tanchuang=0x7f0800e3;
        @DrawableRes
        public static final int bg_meread_book1_p=0x7f0800e4;
        @DrawableRes
        public static final int bg_meshow_top=0x7f0800e5;
        @DrawableRes
        public static final int bg_msg_goto_detail_btn=0x7f0800e6;
        @DrawableRes
        public static final int bg_mybook_fragment_bottom_line_shape=0x7f0800e7;
        @DrawableRes
        public static final int bg_mybook_fragment_title_line_shape=0x7f0800e8;
        @DrawableRes
        public static final int bg_negative_btn=0x7f0800e9;
        @DrawableRes
        public static final int bg_nianka_cp=0x7f0800ea;
        @DrawableRes
        public static final int bg_nk_play_hint=0x7f0800eb;
        @DrawableRes
        public static final int bg_nk_play_list_bottom=0x7f0800ec;
        @DrawableRes
        public static final int bg_nk_play_list_top=0x7f0800ed;
        @DrawableRes
        public static final int bg_notime_bookdetail_btn_apply=0x7f0800ee;
        @DrawableRes
        public static final int bg_notime_bookdetail_share=0x7f0800ef;
        @DrawableRes
        public static final int bg_notime_bookdetail_shuoming_item=0x7f0800f0;
        @DrawableRes
        public static final int bg_perfect=0x7f0800f1;
        @DrawableRes
        public static final int bg_perfect1=0x7f0800f2;
        @DrawableRes
        public static final int bg_personal1_book=0x7f0800f3;
        @DrawableRes
        public static final int bg_plandetail_vedio=0x7f0800f4;
        @DrawableRes
        public static final int bg_poetry_play_control_selector=0x7f0800f5;
        @DrawableRes
        public static final int bg_poetry_pop_item_grade_normal=0x7f0800f6;
        @DrawableRes
        public static final int bg_poetry_pop_item_grade_sel=0x7f0800f7;
        @DrawableRes
        public static final int bg_poetry_pop_sel_grade_shape=0x7f0800f8;
        @DrawableRes
        public static final int bg_poetry_select_class_rel_shape=0x7f0800f9;
        @DrawableRes
        public static final int bg_popup=0x7f0800fa;
        @DrawableRes
        public static final int bg_positive_btn=0x7f0800fb;
        @DrawableRes
        public static final int bg_priew_photo=0x7f0800fc;
        @DrawableRes
        public static final int bg_product_download_nomal=0x7f0800fd;
        @DrawableRes
        public static final int bg_punchcard_dialog_close_hint=0x7f0800fe;
        @DrawableRes
        public static final int bg_punchcard_dialog_close_hint_no_btn=0x7f0800ff;
        /**
        * The low 16 bits are a full halfword rather than a byte. The id before this one is
        * 0x7f0800ff and this one is 0x7f080100. The count rolls from entry 255 to 256 and carries
        * into the third hex digit, while the 0x7f08 prefix stays the same. Code that masks these
        * ids must keep all 16 low bits; taking only the low byte would make this id read as 0x00,
        * which is also the low byte of 0x7f080000.
        */
        @DrawableRes
        public static final int bg_punchcard_dialog_close_hint_ok_btn=0x7f080100;
        @DrawableRes
        public static final int bg_punchcard_dialog_close_hint_title=0x7f080101;
        @DrawableRes
        public static final int bg_punchcard_share_img=0x7f080102;
        @DrawableRes
        public static final int bg_pw_discuss=0x7f080103;
        @DrawableRes
        public static final int bg_pw_idioms_plan_item_gostudy_shape=0x7f080104;
        @DrawableRes
        public static final int bg_pw_planlist_head_data_shape=0x7f080105;
        @DrawableRes
        public static final int bg_pw_planlist_head_shape=0x7f080106;
        @DrawableRes
        public static final int bg_qiangaojilu_tu=0x7f080107;
        @DrawableRes
        public static final int bg_quntiao_tanchaung=0x7f080108;
        @DrawableRes
        public static final int bg_rank_title=0x7f080109;
        @DrawableRes
        public static final int bg_rc_booklist_head_add_weixin=0x7f08010a;
        @DrawableRes
        public static final int bg_rc_booklist_head_gradient_shape=0x7f08010b;
        @DrawableRes
        public static final int bg_rc_booklist_head_introduce_hint=0x7f08010c;
        @DrawableRes
        public static final int bg_rc_booklist_head_more_data=0x7f08010d;
        @DrawableRes
        public static final int bg_rc_booklist_item_shape_layout=0x7f08010e;
        @DrawableRes
        public static final int bg_rc_booklist_progress_outline_shape=0x7f08010f;

        /**
         * From here to the end of the bg_ names the declarations put a space after the equals
         * sign. Spacing has no effect on the value, and 0x7f080110 continues directly from
         * 0x7f08010f above.
         */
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
         * The three modifyfinish_ names at 0x1a7, 0x1a8 and 0x1a9 sort as btn_, then noendble_,
         * then state_, by their letters b, n and s.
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

        /**
         * A color named yueli_all_item_tag_blue also exists, at 2131100129, which is 0x7f0601e1.
         * This drawable is 0x7f0801c1, so the two differ in type byte and in entry index, and
         * reading one through the other holder's lookup would point at an unrelated resource.
         */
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

        /**
         * btn_5me_login (0x1f5) follows bt_meiri_woyaosongdu_songdu (0x1f4) because "bt_" sorts
         * before "btn", with '_' lower than 'n'. Within the btn_ names the digit '5' then puts it
         * ahead of btn_adjust_artwork at 0x1f6.
         */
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
         * This is the end of the first run, at 0x20a (522). The next field in the listing is at
         * 0x327.
         */
        @DrawableRes
        public static final int btn_bookdetail_write_success_shape= 0x7f08020a;
        /**
         * The second run starts here, at 0x327 (807), even though the field listed before it is at
         * 0x20a (522). Moving from one field to the next here adds 285 to the entry index instead
         * of 1.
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
        /**
         * em_ names (0x331 on) follow the ease_ names (0x327 to 0x32c) because 'a' in "ease" is
         * lower than 'm'. edit_text_bg, edittext_back and the other "ed" names sit between them at
         * 0x32d to 0x330.
         */
        @DrawableRes
        public static final int em_appitem_del_btn = 0x7f080331;
        @DrawableRes
        public static final int em_btn_gray_pressed_shape = 0x7f080332;
        @DrawableRes
        public static final int em_group_icon = 0x7f080333;
        /**
         * em_group_icon (0x333) comes before em_groups_icon (0x334) because the names part at "_"
         * against "s", and '_' is lower.
         */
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
        /**
         * empty (0x33b) comes after em_unread_count_bg (0x33a) because, at the third character,
         * '_' (0x5f) is lower than 'p' (0x70).
         */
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
        /**
         * The eighteen names f001 to f018 take 0x34a to 0x35b with three-digit zero padding, so
         * each value equals 0x7f080349 plus the number in the name. For example, f010 is
         * 0x7f080349 + 10 = 0x7f080353.
         */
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
        /**
         * The graffiti_ names take twenty-five consecutive entries, from 0x377 to 0x38f. Pairs
         * such as bar_dn and bar_up, or thumb_dn and thumb_up, sort with dn first because 'd' is
         * lower than 'u'.
         */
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
        /**
         * The ic_ names run from 0x39a to 0x44e, which is 181 fields. 0x44e is the last entry of
         * the second run, and the field after it starts again at 0x7b0.
         */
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
        /**
         * The unpadded numbers in the ic_writing_study_ names sort as text: _1 (0x43b) is followed
         * by _10, _12, _12_gif, _13 and _14, and _2 only comes at 0x441.
         */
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
        /**
         * ic_writing_study_2 is at 0x441, six entries after _1 at 0x43b, because all the names
         * that begin with "1" come between them.
         */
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
        /**
         * _88 (0x448) sits between _8 (0x447) and _9 (0x449) because "8" is a prefix of "88".
         */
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
        /**
         * The third run starts here, at 0x7b0 (1968). The field listed before it is at 0x44e
         * (1102).
         */
        @DrawableRes
        public static final int safe_mode_drawable=0x7f0807b0;

        @DrawableRes
        public static final int sample_footer_loading=0x7f0807b1;

        @DrawableRes
        public static final int sample_footer_loading_progress=0x7f0807b2;

        @DrawableRes
        public static final int scan_line=0x7f0807b3;

        @DrawableRes
        public static final int search=0x7f0807b4;

        @DrawableRes
        public static final int search_bar_icon_normal=0x7f0807b5;

        @DrawableRes
        public static final int search_clear=0x7f0807b6;

        @DrawableRes
        public static final int search_clear_normal=0x7f0807b7;

        @DrawableRes
        public static final int search_clear_pressed=0x7f0807b8;

        @DrawableRes
        public static final int seek_bar_daily_play_voice=0x7f0807b9;

        @DrawableRes
        public static final int seek_bar_poetry_play_voice=0x7f0807ba;

        @DrawableRes
        public static final int seekbar_horizontal=0x7f0807bb;

        @DrawableRes
        public static final int seekbar_progress_drawable=0x7f0807bc;

        @DrawableRes
        public static final int seekbar_thumb=0x7f0807bd;

        @DrawableRes
        public static final int seekbar_thumb_normal=0x7f0807be;

        @DrawableRes
        public static final int seekbar_thumb_pressed=0x7f0807bf;

        @DrawableRes
        public static final int sel_btn_daily_play_model_selector=0x7f0807c0;

        @DrawableRes
        public static final int sel_correct_tea_modify_type_selector=0x7f0807c1;

        @DrawableRes
        public static final int sel_dialog_writing_materials_grade_item=0x7f0807c2;

        @DrawableRes
        public static final int sel_download_button=0x7f0807c3;

        @DrawableRes
        public static final int sel_download_checkbox=0x7f0807c4;

        @DrawableRes
        public static final int sel_fusiontype_class=0x7f0807c5;

        @DrawableRes
        public static final int sel_login_btn_bg=0x7f0807c6;

        @DrawableRes
        public static final int sel_login_getsms_btn_bg=0x7f0807c7;

        @DrawableRes
        public static final int sel_print_screen_circle=0x7f0807c8;

        @DrawableRes
        public static final int sel_statistical_class_detail_akeytocall_=0x7f0807c9;

        @DrawableRes
        public static final int sel_statistical_class_detail_arrow=0x7f0807ca;

        /**
         * selected (0x7cb) and unselected (0xa22) are far apart even though their names are
         * related, because the order goes by the first letter alone.
         */
        @DrawableRes
        public static final int selected=0x7f0807cb;

        @DrawableRes
        public static final int selector_btn_private_chat=0x7f0807cc;

        @DrawableRes
        public static final int selector_edit_select=0x7f0807cd;

        @DrawableRes
        public static final int selector_edit_selector_bookdetail=0x7f0807ce;

        @DrawableRes
        public static final int selector_edit_selector_bookdetail_baoman=0x7f0807cf;

        @DrawableRes
        public static final int selector_edit_selector_new_shuoming=0x7f0807d0;

        @DrawableRes
        public static final int selector_edit_selector_top=0x7f0807d1;

        @DrawableRes
        public static final int selector_edit_selector_top_text=0x7f0807d2;

        @DrawableRes
        public static final int selector_fusion_gpcog_dialog_gridview_item=0x7f0807d3;

        @DrawableRes
        public static final int selector_indicator=0x7f0807d4;

        @DrawableRes
        public static final int selector_indicator_mapcard=0x7f0807d5;

        @DrawableRes
        public static final int selector_item_background=0x7f0807d6;

        @DrawableRes
        public static final int send=0x7f0807d7;

        @DrawableRes
        public static final int send_btn=0x7f0807d8;

        @DrawableRes
        public static final int send_hover=0x7f0807d9;

        @DrawableRes
        public static final int service_phone=0x7f0807da;

        @DrawableRes
        public static final int setting_choice_button=0x7f0807db;

        @DrawableRes
        public static final int shadow=0x7f0807dc;

        @DrawableRes
        public static final int shadow_bottom=0x7f0807dd;

        @DrawableRes
        public static final int shadow_left=0x7f0807de;

        @DrawableRes
        public static final int shadow_nianka_book=0x7f0807df;

        @DrawableRes
        public static final int shadow_nianka_book1=0x7f0807e0;

        @DrawableRes
        public static final int shadow_right=0x7f0807e1;

        @DrawableRes
        public static final int shap_edit_frame=0x7f0807e2;

        @DrawableRes
        public static final int shap_edit_frame_book=0x7f0807e3;

        @DrawableRes
        public static final int shap_edit_frame_nomal=0x7f0807e4;

        @DrawableRes
        public static final int shap_edit_frame_vic=0x7f0807e5;

        /**
         * The seven shape_customs_dot_ names from 0x7e6 to 0x7ec sort alphabetically: five, four,
         * one, seven, six, three, two. The words in the names say nothing about their order.
         */
        @DrawableRes
        public static final int shape_customs_dot_five=0x7f0807e6;

        @DrawableRes
        public static final int shape_customs_dot_four=0x7f0807e7;

        @DrawableRes
        public static final int shape_customs_dot_one=0x7f0807e8;

        @DrawableRes
        public static final int shape_customs_dot_seven=0x7f0807e9;

        @DrawableRes
        public static final int shape_customs_dot_six=0x7f0807ea;

        @DrawableRes
        public static final int shape_customs_dot_three=0x7f0807eb;

        @DrawableRes
        public static final int shape_customs_dot_two=0x7f0807ec;

        @DrawableRes
        public static final int shape_daily_detail_bottom_learn_bac=0x7f0807ed;

        @DrawableRes
        public static final int shape_daily_detail_bottom_read_btn=0x7f0807ee;

        @DrawableRes
        public static final int shape_daily_float_btn_bg=0x7f0807ef;

        @DrawableRes
        public static final int shape_daily_seek_bar_progress_bg_normal=0x7f0807f0;

        @DrawableRes
        public static final int shape_daily_seek_bar_progress_bg_sel=0x7f0807f1;

        @DrawableRes
        public static final int shape_daily_seek_bar_thumb_bg=0x7f0807f2;

        @DrawableRes
        public static final int shape_definition_bg=0x7f0807f3;

        @DrawableRes
        public static final int shape_dot_selected=0x7f0807f4;

        @DrawableRes
        public static final int shape_dot_unselect=0x7f0807f5;

        @DrawableRes
        public static final int shape_editimg_filterexample_item_bg=0x7f0807f6;

        @DrawableRes
        public static final int shape_fusion_rank_item=0x7f0807f7;

        @DrawableRes
        public static final int shape_listview_scrollbar=0x7f0807f8;

        @DrawableRes
        public static final int shape_listview_scrollbg=0x7f0807f9;

        @DrawableRes
        public static final int shape_mapcard_dot_wh=0x7f0807fa;

        @DrawableRes
        public static final int shape_mapcard_dot_wl=0x7f0807fb;

        @DrawableRes
        public static final int shape_mapplan_card_bg_five=0x7f0807fc;

        @DrawableRes
        public static final int shape_mapplan_card_bg_four=0x7f0807fd;

        @DrawableRes
        public static final int shape_mapplan_card_bg_one=0x7f0807fe;

        @DrawableRes
        public static final int shape_mapplan_card_bg_three=0x7f0807ff;

        @DrawableRes
        public static final int shape_mapplan_card_bg_two=0x7f080800;

        @DrawableRes
        public static final int shape_mapplan_card_btn=0x7f080801;

        @DrawableRes
        public static final int shape_mapplan_dialog_bg_63cb4a=0x7f080802;

        @DrawableRes
        public static final int shape_mapplan_dialog_bg_fdedb8=0x7f080803;

        @DrawableRes
        public static final int shape_not_allow_change_class_bg=0x7f080804;

        @DrawableRes
        public static final int shape_oval_edit_image_paint_size_sel1=0x7f080805;

        @DrawableRes
        public static final int shape_oval_edit_image_paint_size_sel2=0x7f080806;

        @DrawableRes
        public static final int shape_oval_edit_image_paint_size_sel3=0x7f080807;

        @DrawableRes
        public static final int shape_poetry_seek_bar_progress_bg_normal=0x7f080808;

        @DrawableRes
        public static final int shape_poetry_seek_bar_progress_bg_sel=0x7f080809;

        @DrawableRes
        public static final int shape_poetry_seek_bar_thumb_bg=0x7f08080a;

        @DrawableRes
        public static final int shape_point_round_dot=0x7f08080b;

        @DrawableRes
        public static final int shape_point_select_center_nomal=0x7f08080c;

        @DrawableRes
        public static final int shape_point_select_five_nomal=0x7f08080d;

        @DrawableRes
        public static final int shape_point_select_five_press=0x7f08080e;

        @DrawableRes
        public static final int shape_point_select_four_nomal=0x7f08080f;

        @DrawableRes
        public static final int shape_point_select_four_press=0x7f080810;

        @DrawableRes
        public static final int shape_point_select_nomal=0x7f080811;

        @DrawableRes
        public static final int shape_point_select_one_nomal=0x7f080812;

        @DrawableRes
        public static final int shape_point_select_one_press=0x7f080813;

        @DrawableRes
        public static final int shape_point_select_press=0x7f080814;

        @DrawableRes
        public static final int shape_point_select_seletor=0x7f080815;

        @DrawableRes
        public static final int shape_point_select_six_nomal=0x7f080816;

        @DrawableRes
        public static final int shape_point_select_six_press=0x7f080817;

        @DrawableRes
        public static final int shape_point_select_three_nomal=0x7f080818;

        @DrawableRes
        public static final int shape_point_select_three_press=0x7f080819;

        @DrawableRes
        public static final int shape_point_select_two_nomal=0x7f08081a;

        @DrawableRes
        public static final int shape_point_select_two_press=0x7f08081b;

        @DrawableRes
        public static final int shape_rcy_text_cursor_drawable=0x7f08081c;

        @DrawableRes
        public static final int shape_red_exclamation=0x7f08081d;

        @DrawableRes
        public static final int shape_selbook_dialog_list_sc=0x7f08081e;

        @DrawableRes
        public static final int shape_selbook_dialog_title_sc=0x7f08081f;

        @DrawableRes
        public static final int shape_selbook_dot_jh=0x7f080820;

        @DrawableRes
        public static final int shape_selbook_item_stroke=0x7f080821;

        @DrawableRes
        public static final int shape_wide_gray_corner_white_bg=0x7f080822;

        @DrawableRes
        public static final int shape_wide_gray_readlive_white_bg=0x7f080823;

        @DrawableRes
        public static final int shape_zhifudialog_btn=0x7f080824;

        @DrawableRes
        public static final int sharp_rectangle_yitijiao=0x7f080825;

        @DrawableRes
        public static final int shenfen_anim_fram=0x7f080826;

        @DrawableRes
        public static final int shenfen_partent_normal=0x7f080827;

        @DrawableRes
        public static final int shenfen_partent_press=0x7f080828;

        @DrawableRes
        public static final int shenfen_partent_zhuce=0x7f080829;

        @DrawableRes
        public static final int shenfen_partent_zhuce_highlight=0x7f08082a;

        @DrawableRes
        public static final int shenfen_student_normal=0x7f08082b;

        @DrawableRes
        public static final int shenfen_student_press=0x7f08082c;

        @DrawableRes
        public static final int shenfen_student_zhuce=0x7f08082d;

        @DrawableRes
        public static final int shenfen_student_zhuce_highlight=0x7f08082e;

        @DrawableRes
        public static final int shenfen_teacher_normal=0x7f08082f;

        @DrawableRes
        public static final int shenfen_teacher_press=0x7f080830;

        @DrawableRes
        public static final int shenfen_teacher_zhuce=0x7f080831;

        @DrawableRes
        public static final int shenfen_teacher_zhuce_highlight=0x7f080832;

        @DrawableRes
        public static final int shenqing_confirm=0x7f080833;

        @DrawableRes
        public static final int show_head_toast_bg=0x7f080834;

        @DrawableRes
        public static final int sidebar_background_pressed=0x7f080835;

        @DrawableRes
        public static final int signin_local_gallry=0x7f080836;

        @DrawableRes
        public static final int sketch=0x7f080837;

        @DrawableRes
        public static final int skyblue_actionbar_back_btn=0x7f080838;

        @DrawableRes
        public static final int skyblue_actionbar_ok_btn=0x7f080839;

        @DrawableRes
        public static final int skyblue_editpage_bg=0x7f08083a;

        @DrawableRes
        public static final int skyblue_editpage_close=0x7f08083b;

        @DrawableRes
        public static final int skyblue_editpage_divider=0x7f08083c;

        @DrawableRes
        public static final int skyblue_editpage_image_bg=0x7f08083d;

        @DrawableRes
        public static final int skyblue_editpage_image_remove=0x7f08083e;

        @DrawableRes
        public static final int skyblue_platform_checked=0x7f08083f;

        @DrawableRes
        public static final int slidetab_bg_press=0x7f080840;

        @DrawableRes
        public static final int spinner=0x7f080841;

        /**
         * The forty spinner_4_ names take 0x842 to 0x869 with five-digit zero padding, so for
         * these values each id is 0x7f080842 plus the number in its name. For example,
         * spinner_4_00025 is 0x7f080842 + 25 = 0x7f08085b.
         */
        @DrawableRes
        public static final int spinner_4_00000=0x7f080842;

        @DrawableRes
        public static final int spinner_4_00001=0x7f080843;

        @DrawableRes
        public static final int spinner_4_00002=0x7f080844;

        @DrawableRes
        public static final int spinner_4_00003=0x7f080845;

        @DrawableRes
        public static final int spinner_4_00004=0x7f080846;

        @DrawableRes
        public static final int spinner_4_00005=0x7f080847;

        @DrawableRes
        public static final int spinner_4_00006=0x7f080848;

        @DrawableRes
        public static final int spinner_4_00007=0x7f080849;

        @DrawableRes
        public static final int spinner_4_00008=0x7f08084a;

        @DrawableRes
        public static final int spinner_4_00009=0x7f08084b;

        @DrawableRes
        public static final int spinner_4_00010=0x7f08084c;

        @DrawableRes
        public static final int spinner_4_00011=0x7f08084d;

        @DrawableRes
        public static final int spinner_4_00012=0x7f08084e;

        @DrawableRes
        public static final int spinner_4_00013=0x7f08084f;

        @DrawableRes
        public static final int spinner_4_00014=0x7f080850;

        @DrawableRes
        public static final int spinner_4_00015=0x7f080851;

        @DrawableRes
        public static final int spinner_4_00016=0x7f080852;

        @DrawableRes
        public static final int spinner_4_00017=0x7f080853;

        @DrawableRes
        public static final int spinner_4_00018=0x7f080854;

        @DrawableRes
        public static final int spinner_4_00019=0x7f080855;

        @DrawableRes
        public static final int spinner_4_00020=0x7f080856;

        @DrawableRes
        public static final int spinner_4_00021=0x7f080857;

        @DrawableRes
        public static final int spinner_4_00022=0x7f080858;

        @DrawableRes
        public static final int spinner_4_00023=0x7f080859;

        @DrawableRes
        public static final int spinner_4_00024=0x7f08085a;

        @DrawableRes
        public static final int spinner_4_00025=0x7f08085b;

        @DrawableRes
        public static final int spinner_4_00026=0x7f08085c;

        @DrawableRes
        public static final int spinner_4_00027=0x7f08085d;

        @DrawableRes
        public static final int spinner_4_00028=0x7f08085e;

        @DrawableRes
        public static final int spinner_4_00029=0x7f08085f;

        @DrawableRes
        public static final int spinner_4_00030=0x7f080860;

        @DrawableRes
        public static final int spinner_4_00031=0x7f080861;

        @DrawableRes
        public static final int spinner_4_00032=0x7f080862;

        @DrawableRes
        public static final int spinner_4_00033=0x7f080863;

        @DrawableRes
        public static final int spinner_4_00034=0x7f080864;

        @DrawableRes
        public static final int spinner_4_00035=0x7f080865;

        @DrawableRes
        public static final int spinner_4_00036=0x7f080866;

        @DrawableRes
        public static final int spinner_4_00037=0x7f080867;

        @DrawableRes
        public static final int spinner_4_00038=0x7f080868;

        @DrawableRes
        public static final int spinner_4_00039=0x7f080869;

        /**
         * splash_gradient at 0x86a follows spinner_4_00039 at 0x869 with no gap, which confirms
         * that the spinner_4_ block is complete at forty entries.
         */
        @DrawableRes
        public static final int splash_gradient=0x7f08086a;

        @DrawableRes
        public static final int ssdk_auth_title_back=0x7f08086b;

        @DrawableRes
        public static final int ssdk_back_arr=0x7f08086c;

        @DrawableRes
        public static final int ssdk_checkboxed=0x7f08086d;

        @DrawableRes
        public static final int ssdk_country_back_arrow=0x7f08086e;

        @DrawableRes
        public static final int ssdk_country_cl_divider=0x7f08086f;

        @DrawableRes
        public static final int ssdk_country_clear_search=0x7f080870;

        @DrawableRes
        public static final int ssdk_country_search_icon=0x7f080871;

        @DrawableRes
        public static final int ssdk_country_sharesdk_icon=0x7f080872;

        @DrawableRes
        public static final int ssdk_exception_icon=0x7f080873;

        @DrawableRes
        public static final int ssdk_identify_icon=0x7f080874;

        @DrawableRes
        public static final int ssdk_input_bg_focus=0x7f080875;

        @DrawableRes
        public static final int ssdk_left_back=0x7f080876;

        @DrawableRes
        public static final int ssdk_load_dot_white=0x7f080877;

        @DrawableRes
        public static final int ssdk_loading=0x7f080878;

        @DrawableRes
        public static final int ssdk_logo=0x7f080879;

        @DrawableRes
        public static final int ssdk_mobile_logo=0x7f08087a;

        @DrawableRes
        public static final int ssdk_oks_classic_accountkit=0x7f08087b;

        @DrawableRes
        public static final int ssdk_oks_classic_alipay=0x7f08087c;

        @DrawableRes
        public static final int ssdk_oks_classic_alipaymoments=0x7f08087d;

        @DrawableRes
        public static final int ssdk_oks_classic_bluetooth=0x7f08087e;

        @DrawableRes
        public static final int ssdk_oks_classic_check_checked=0x7f08087f;

        @DrawableRes
        public static final int ssdk_oks_classic_check_default=0x7f080880;

        @DrawableRes
        public static final int ssdk_oks_classic_cmcc=0x7f080881;

        @DrawableRes
        public static final int ssdk_oks_classic_dingding=0x7f080882;

        @DrawableRes
        public static final int ssdk_oks_classic_douban=0x7f080883;

        @DrawableRes
        public static final int ssdk_oks_classic_douyin=0x7f080884;

        @DrawableRes
        public static final int ssdk_oks_classic_dropbox=0x7f080885;

        @DrawableRes
        public static final int ssdk_oks_classic_email=0x7f080886;

        @DrawableRes
        public static final int ssdk_oks_classic_evernote=0x7f080887;

        @DrawableRes
        public static final int ssdk_oks_classic_facebook=0x7f080888;

        @DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger=0x7f080889;

        @DrawableRes
        public static final int ssdk_oks_classic_flickr=0x7f08088a;

        @DrawableRes
        public static final int ssdk_oks_classic_foursquare=0x7f08088b;

        @DrawableRes
        public static final int ssdk_oks_classic_googleplus=0x7f08088c;

        @DrawableRes
        public static final int ssdk_oks_classic_instagram=0x7f08088d;

        @DrawableRes
        public static final int ssdk_oks_classic_instapaper=0x7f08088e;

        @DrawableRes
        public static final int ssdk_oks_classic_kaixin=0x7f08088f;

        @DrawableRes
        public static final int ssdk_oks_classic_kakaostory=0x7f080890;

        @DrawableRes
        public static final int ssdk_oks_classic_kakaotalk=0x7f080891;

        @DrawableRes
        public static final int ssdk_oks_classic_laiwang=0x7f080892;

        @DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments=0x7f080893;

        @DrawableRes
        public static final int ssdk_oks_classic_line=0x7f080894;

        @DrawableRes
        public static final int ssdk_oks_classic_linkedin=0x7f080895;

        @DrawableRes
        public static final int ssdk_oks_classic_meipai=0x7f080896;

        @DrawableRes
        public static final int ssdk_oks_classic_mingdao=0x7f080897;

        @DrawableRes
        public static final int ssdk_oks_classic_pinterest=0x7f080898;

        @DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back=0x7f080899;

        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor=0x7f08089a;

        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel=0x7f08089b;

        @DrawableRes
        public static final int ssdk_oks_classic_pocket=0x7f08089c;

        @DrawableRes
        public static final int ssdk_oks_classic_progressbar=0x7f08089d;

        @DrawableRes
        public static final int ssdk_oks_classic_qq=0x7f08089e;

        @DrawableRes
        public static final int ssdk_oks_classic_qzone=0x7f08089f;

        @DrawableRes
        public static final int ssdk_oks_classic_reddit=0x7f0808a0;

        @DrawableRes
        public static final int ssdk_oks_classic_renren=0x7f0808a1;

        @DrawableRes
        public static final int ssdk_oks_classic_shortmessage=0x7f0808a2;

        @DrawableRes
        public static final int ssdk_oks_classic_sinaweibo=0x7f0808a3;

        @DrawableRes
        public static final int ssdk_oks_classic_telecom=0x7f0808a4;

        @DrawableRes
        public static final int ssdk_oks_classic_telegram=0x7f0808a5;

        @DrawableRes
        public static final int ssdk_oks_classic_tencentweibo=0x7f0808a6;

        @DrawableRes
        public static final int ssdk_oks_classic_tumblr=0x7f0808a7;

        @DrawableRes
        public static final int ssdk_oks_classic_twitter=0x7f0808a8;

        @DrawableRes
        public static final int ssdk_oks_classic_vkontakte=0x7f0808a9;

        @DrawableRes
        public static final int ssdk_oks_classic_wechat=0x7f0808aa;

        @DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite=0x7f0808ab;

        @DrawableRes
        public static final int ssdk_oks_classic_wechatmoments=0x7f0808ac;

        @DrawableRes
        public static final int ssdk_oks_classic_whatsapp=0x7f0808ad;

        @DrawableRes
        public static final int ssdk_oks_classic_yixin=0x7f0808ae;

        @DrawableRes
        public static final int ssdk_oks_classic_yixinmoments=0x7f0808af;

        @DrawableRes
        public static final int ssdk_oks_classic_youdao=0x7f0808b0;

        @DrawableRes
        public static final int ssdk_oks_classic_youtube=0x7f0808b1;

        @DrawableRes
        public static final int ssdk_oks_ptr_ptr=0x7f0808b2;

        @DrawableRes
        public static final int ssdk_title_div=0x7f0808b3;

        @DrawableRes
        public static final int ssdk_weibo_common_shadow_top=0x7f0808b4;

        @DrawableRes
        public static final int ssdk_weibo_empty_failed=0x7f0808b5;

        @DrawableRes
        public static final int start_image=0x7f0808b6;

        @DrawableRes
        public static final int start_record=0x7f0808b7;

        @DrawableRes
        public static final int start_the_icon=0x7f0808b8;

        @DrawableRes
        public static final int stat_sys_third_app_notify=0x7f0808b9;

        @DrawableRes
        public static final int stop_record=0x7f0808ba;

        @DrawableRes
        public static final int student_msg_listimage_selector=0x7f0808bb;

        @DrawableRes
        public static final int style_recorder_progress=0x7f0808bc;

        @DrawableRes
        public static final int style_webview_progress=0x7f0808bd;

        @DrawableRes
        public static final int submit_background_dd=0x7f0808be;

        @DrawableRes
        public static final int submit_btn_shape=0x7f0808bf;

        @DrawableRes
        public static final int submit_but_bg=0x7f0808c0;

        @DrawableRes
        public static final int submit_rongnakuang=0x7f0808c1;

        @DrawableRes
        public static final int sumit_job_type=0x7f0808c2;

        @DrawableRes
        public static final int tab_apply_class=0x7f0808c3;

        @DrawableRes
        public static final int tab_contact=0x7f0808c4;

        /**
         * This is the end of the third run, at 0x8c5 (2245). The field after it starts at 0x9e2.
         */
        @DrawableRes
        public static final int tab_contact_list_bg=0x7f0808c5;

        /**
         * The fourth and last run starts here, at 0x9e2 (2530).
         */
        @DrawableRes
        public static final int tu_text_yuanqi = 0x7f0809e2;
        /**
         * tu_textover_good (0x9e3) comes after tu_text_yuanqi (0x9e2) because, right after "text",
         * '_' is lower than 'o'.
         */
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
        /**
         * xz_01 (0xa42) and xz_02 (0xa43) are zero-padded, so their text order and their numeric
         * order agree.
         */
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
         * This is the last drawable, at 0xa49 (2633).
         */
        @DrawableRes
        public static final int zuopinji_blank_page1 = 0x7f080a49;
    }

    /**
     * Dimension ids use type byte 0x07. They run without a break from entry 0 to 0x0396 (918),
     * which is 919 fields in name order. A field is the id of a dimension, and the size itself
     * comes from a lookup such as Resources.getDimensionPixelSize. The number inside a name such
     * as dp43 is only part of the name, and the id carries no size.
     */
    public static final class dimen {
        /**
         * BasicTextSize takes entry 0 because names that begin with a capital letter sort ahead of
         * every lowercase name. The capitalised names run up to TitleTextSize at 0x0a.
         */
        @DimenRes
        public static final int BasicTextSize = 0x7f070000;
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
        /**
         * The abc_ names run from 0x0b to 0x54. The holder then continues with activity_ names at
         * 0x55.
         */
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
        /**
         * corner_radius (0x67) comes before corners_common (0x68) because '_' is lower than 's'.
         * corners_common_m (0x69) comes next as an extension of corners_common.
         */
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
         * The dimen_ names sort their digits as text: dimen_100dp (0xa0) comes before dimen_120dp
         * (0xa1), and both come before dimen_12dp (0xa3), because "10" and "12" are compared
         * character by character.
         */
        @DimenRes
        public static final int dimen_100dp = 0x7f0700a0;
        @DimenRes
        public static final int dimen_120dp = 0x7f0700a1;
        /**
         * dimen_12_7dp (0xa2) comes before dimen_12dp (0xa3), and dimen_12dp before dimen_12sp
         * (0xa4). After "12", '_' is lower than 'd', and 'd' is lower than 's'.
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
         * dimen_2_66dp (0xad) follows dimen_280dp (0xac) because, after "2", the digit '8' (0x38)
         * is lower than '_' (0x5f).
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
        @DimenRes
        public static final int dimen_6_5dp = 0x7f0700b4;

        /**
         * dimen_6dp at 0xb5 continues from dimen_6_5dp at 0xb4. From here on each field is
         * declared on a single line, which does not change the numbering.
         */
        @DimenRes public static final int dimen_6dp = 0x7f0700b5;
        @DimenRes public static final int dimen_8dp = 0x7f0700b6;
        @DimenRes public static final int disabled_alpha_material_dark = 0x7f0700b7;
        @DimenRes public static final int disabled_alpha_material_light = 0x7f0700b8;
        /**
         * dp0 takes 0xb9 (185) and dp1 takes 0xba (186). The dp names then follow text order, not
         * numeric order.
         */
        @DimenRes public static final int dp0 = 0x7f0700b9;
        /**
         * Because the dp numbers are unpadded, dp1 is followed by dp10, dp100 to dp109, dp11,
         * dp110 to dp119, and so on. That puts 1 + 10 + 100 = 111 ids between dp1 at 186 and dp2
         * at 297 (0x129).
         */
        @DimenRes public static final int dp1 = 0x7f0700ba;
        @DimenRes public static final int dp10 = 0x7f0700bb;
        @DimenRes public static final int dp100 = 0x7f0700bc;
        @DimenRes public static final int dp101 = 0x7f0700bd;
        @DimenRes public static final int dp102 = 0x7f0700be;
        @DimenRes public static final int dp103 = 0x7f0700bf;
        @DimenRes public static final int dp104 = 0x7f0700c0;
        @DimenRes public static final int dp105 = 0x7f0700c1;
        @DimenRes public static final int dp106 = 0x7f0700c2;
        @DimenRes public static final int dp107 = 0x7f0700c3;
        @DimenRes public static final int dp108 = 0x7f0700c4;
        /**
         * dp109 (0xc5) is followed by dp11 (0xc6), because "109" is compared with "11" character
         * by character and '0' is lower than '1'.
         */
        @DimenRes public static final int dp109 = 0x7f0700c5;
        @DimenRes public static final int dp11 = 0x7f0700c6;
        @DimenRes public static final int dp110 = 0x7f0700c7;
        @DimenRes public static final int dp111 = 0x7f0700c8;
        @DimenRes public static final int dp112 = 0x7f0700c9;
        @DimenRes public static final int dp113 = 0x7f0700ca;
        @DimenRes public static final int dp114 = 0x7f0700cb;
        @DimenRes public static final int dp115 = 0x7f0700cc;
        @DimenRes public static final int dp116 = 0x7f0700cd;
        @DimenRes public static final int dp117 = 0x7f0700ce;
        @DimenRes public static final int dp118 = 0x7f0700cf;
        @DimenRes public static final int dp119 = 0x7f0700d0;
        @DimenRes public static final int dp12 = 0x7f0700d1;
        @DimenRes public static final int dp120 = 0x7f0700d2;
        @DimenRes public static final int dp121 = 0x7f0700d3;
        @DimenRes public static final int dp122 = 0x7f0700d4;
        @DimenRes public static final int dp123 = 0x7f0700d5;
        @DimenRes public static final int dp124 = 0x7f0700d6;
        @DimenRes public static final int dp125 = 0x7f0700d7;
        @DimenRes public static final int dp126 = 0x7f0700d8;
        @DimenRes public static final int dp127 = 0x7f0700d9;
        @DimenRes public static final int dp128 = 0x7f0700da;
        @DimenRes public static final int dp129 = 0x7f0700db;
        @DimenRes public static final int dp13 = 0x7f0700dc;
        @DimenRes public static final int dp130 = 0x7f0700dd;
        @DimenRes public static final int dp131 = 0x7f0700de;
        @DimenRes public static final int dp132 = 0x7f0700df;
        @DimenRes public static final int dp133 = 0x7f0700e0;
        @DimenRes public static final int dp134 = 0x7f0700e1;
        @DimenRes public static final int dp135 = 0x7f0700e2;
        @DimenRes public static final int dp136 = 0x7f0700e3;
        @DimenRes public static final int dp137 = 0x7f0700e4;
        @DimenRes public static final int dp138 = 0x7f0700e5;
        @DimenRes public static final int dp139 = 0x7f0700e6;
        @DimenRes public static final int dp14 = 0x7f0700e7;
        @DimenRes public static final int dp140 = 0x7f0700e8;
        @DimenRes public static final int dp141 = 0x7f0700e9;
        @DimenRes public static final int dp142 = 0x7f0700ea;
        @DimenRes public static final int dp143 = 0x7f0700eb;
        @DimenRes public static final int dp144 = 0x7f0700ec;
        @DimenRes public static final int dp145 = 0x7f0700ed;
        @DimenRes public static final int dp146 = 0x7f0700ee;
        @DimenRes public static final int dp147 = 0x7f0700ef;
        @DimenRes public static final int dp148 = 0x7f0700f0;
        @DimenRes public static final int dp149 = 0x7f0700f1;
        @DimenRes public static final int dp15 = 0x7f0700f2;
        @DimenRes public static final int dp150 = 0x7f0700f3;
        @DimenRes public static final int dp151 = 0x7f0700f4;
        @DimenRes public static final int dp152 = 0x7f0700f5;
        @DimenRes public static final int dp153 = 0x7f0700f6;
        @DimenRes public static final int dp154 = 0x7f0700f7;
        @DimenRes public static final int dp155 = 0x7f0700f8;
        @DimenRes public static final int dp156 = 0x7f0700f9;
        @DimenRes public static final int dp157 = 0x7f0700fa;
        @DimenRes public static final int dp158 = 0x7f0700fb;
        @DimenRes public static final int dp159 = 0x7f0700fc;
        @DimenRes public static final int dp16 = 0x7f0700fd;
        @DimenRes public static final int dp160 = 0x7f0700fe;
        @DimenRes public static final int dp161 = 0x7f0700ff;
        @DimenRes public static final int dp162 = 0x7f070100;
        @DimenRes public static final int dp163 = 0x7f070101;
        @DimenRes public static final int dp164 = 0x7f070102;
        @DimenRes public static final int dp165 = 0x7f070103;
        @DimenRes public static final int dp166 = 0x7f070104;
        @DimenRes public static final int dp167 = 0x7f070105;
        @DimenRes public static final int dp168 = 0x7f070106;
        @DimenRes public static final int dp169 = 0x7f070107;
        @DimenRes public static final int dp17 = 0x7f070108;
        @DimenRes public static final int dp170 = 0x7f070109;
        @DimenRes public static final int dp171 = 0x7f07010a;
        @DimenRes public static final int dp172 = 0x7f07010b;
        @DimenRes public static final int dp173 = 0x7f07010c;
        @DimenRes public static final int dp174 = 0x7f07010d;
        @DimenRes public static final int dp175 = 0x7f07010e;
        @DimenRes public static final int dp176 = 0x7f07010f;
        @DimenRes public static final int dp177 = 0x7f070110;
        @DimenRes public static final int dp178 = 0x7f070111;
        @DimenRes public static final int dp179 = 0x7f070112;
        @DimenRes public static final int dp18 = 0x7f070113;
        @DimenRes public static final int dp180 = 0x7f070114;
        @DimenRes public static final int dp181 = 0x7f070115;
        @DimenRes public static final int dp182 = 0x7f070116;
        @DimenRes public static final int dp183 = 0x7f070117;
        @DimenRes public static final int dp184 = 0x7f070118;
        @DimenRes public static final int dp185 = 0x7f070119;
        @DimenRes public static final int dp186 = 0x7f07011a;
        @DimenRes public static final int dp187 = 0x7f07011b;
        @DimenRes public static final int dp188 = 0x7f07011c;
        @DimenRes public static final int dp189 = 0x7f07011d;
        @DimenRes public static final int dp19 = 0x7f07011e;
        @DimenRes public static final int dp190 = 0x7f07011f;
        @DimenRes public static final int dp191 = 0x7f070120;
        @DimenRes public static final int dp192 = 0x7f070121;
        @DimenRes public static final int dp193 = 0x7f070122;
        @DimenRes public static final int dp194 = 0x7f070123;
        @DimenRes public static final int dp195 = 0x7f070124;
        @DimenRes public static final int dp196 = 0x7f070125;
        @DimenRes public static final int dp197 = 0x7f070126;
        @DimenRes public static final int dp198 = 0x7f070127;
        @DimenRes public static final int dp199 = 0x7f070128;
        /**
         * dp2 at 0x129 (297) is exactly 111 above dp1. The same gap repeats between dp2 and dp3
         * (0x198, 408), dp4 (0x207, 519), dp5 (0x276, 630) and dp6 (0x2e5, 741), because each span
         * holds one bare name, ten two-digit names and a hundred three-digit names.
         */
        @DimenRes public static final int dp2 = 0x7f070129;
        @DimenRes public static final int dp20 = 0x7f07012a;
        @DimenRes public static final int dp200 = 0x7f07012b;
        @DimenRes public static final int dp201 = 0x7f07012c;
        @DimenRes public static final int dp202 = 0x7f07012d;
        @DimenRes public static final int dp203 = 0x7f07012e;
        @DimenRes public static final int dp204 = 0x7f07012f;
        @DimenRes public static final int dp205 = 0x7f070130;
        @DimenRes public static final int dp206 = 0x7f070131;
        @DimenRes public static final int dp207 = 0x7f070132;
        @DimenRes public static final int dp208 = 0x7f070133;
        @DimenRes public static final int dp209 = 0x7f070134;
        @DimenRes public static final int dp21 = 0x7f070135;
        @DimenRes public static final int dp210 = 0x7f070136;
        @DimenRes public static final int dp211 = 0x7f070137;
        @DimenRes public static final int dp212 = 0x7f070138;
        @DimenRes public static final int dp213 = 0x7f070139;
        @DimenRes public static final int dp214 = 0x7f07013a;
        @DimenRes public static final int dp215 = 0x7f07013b;
        @DimenRes public static final int dp216 = 0x7f07013c;
        @DimenRes public static final int dp217 = 0x7f07013d;
        @DimenRes public static final int dp218 = 0x7f07013e;
        @DimenRes public static final int dp219 = 0x7f07013f;
        @DimenRes public static final int dp22 = 0x7f070140;
        @DimenRes public static final int dp220 = 0x7f070141;
        @DimenRes public static final int dp221 = 0x7f070142;
        @DimenRes public static final int dp222 = 0x7f070143;
        @DimenRes public static final int dp223 = 0x7f070144;
        @DimenRes public static final int dp224 = 0x7f070145;
        @DimenRes public static final int dp225 = 0x7f070146;
        @DimenRes public static final int dp226 = 0x7f070147;
        @DimenRes public static final int dp227 = 0x7f070148;
        @DimenRes public static final int dp228 = 0x7f070149;
        @DimenRes public static final int dp229 = 0x7f07014a;
        @DimenRes public static final int dp23 = 0x7f07014b;
        @DimenRes public static final int dp230 = 0x7f07014c;
        @DimenRes public static final int dp231 = 0x7f07014d;
        @DimenRes public static final int dp232 = 0x7f07014e;
        @DimenRes public static final int dp233 = 0x7f07014f;
        @DimenRes public static final int dp234 = 0x7f070150;
        @DimenRes public static final int dp235 = 0x7f070151;
        @DimenRes public static final int dp236 = 0x7f070152;
        @DimenRes public static final int dp237 = 0x7f070153;
        @DimenRes public static final int dp238 = 0x7f070154;
        @DimenRes public static final int dp239 = 0x7f070155;
        @DimenRes public static final int dp24 = 0x7f070156;
        @DimenRes public static final int dp240 = 0x7f070157;
        @DimenRes public static final int dp241 = 0x7f070158;
        @DimenRes public static final int dp242 = 0x7f070159;
        @DimenRes public static final int dp243 = 0x7f07015a;
        @DimenRes public static final int dp244 = 0x7f07015b;
        @DimenRes public static final int dp245 = 0x7f07015c;
        @DimenRes public static final int dp246 = 0x7f07015d;
        @DimenRes public static final int dp247 = 0x7f07015e;
        @DimenRes public static final int dp248 = 0x7f07015f;
        @DimenRes public static final int dp249 = 0x7f070160;
        @DimenRes public static final int dp25 = 0x7f070161;
        @DimenRes public static final int dp250 = 0x7f070162;
        @DimenRes public static final int dp251 = 0x7f070163;
        @DimenRes public static final int dp252 = 0x7f070164;
        @DimenRes public static final int dp253 = 0x7f070165;
        @DimenRes public static final int dp254 = 0x7f070166;
        @DimenRes public static final int dp255 = 0x7f070167;
        @DimenRes public static final int dp256 = 0x7f070168;
        @DimenRes public static final int dp257 = 0x7f070169;
        @DimenRes public static final int dp258 = 0x7f07016a;
        @DimenRes public static final int dp259 = 0x7f07016b;
        @DimenRes public static final int dp26 = 0x7f07016c;
        @DimenRes public static final int dp260 = 0x7f07016d;
        @DimenRes public static final int dp261 = 0x7f07016e;
        @DimenRes public static final int dp262 = 0x7f07016f;
        @DimenRes public static final int dp263 = 0x7f070170;
        @DimenRes public static final int dp264 = 0x7f070171;
        @DimenRes public static final int dp265 = 0x7f070172;
        @DimenRes public static final int dp266 = 0x7f070173;
        @DimenRes public static final int dp267 = 0x7f070174;
        @DimenRes public static final int dp268 = 0x7f070175;
        @DimenRes public static final int dp269 = 0x7f070176;
        @DimenRes public static final int dp27 = 0x7f070177;
        @DimenRes public static final int dp270 = 0x7f070178;
        @DimenRes public static final int dp271 = 0x7f070179;
        @DimenRes public static final int dp272 = 0x7f07017a;
        @DimenRes public static final int dp273 = 0x7f07017b;
        @DimenRes public static final int dp274 = 0x7f07017c;
        @DimenRes public static final int dp275 = 0x7f07017d;
        @DimenRes public static final int dp276 = 0x7f07017e;
        @DimenRes public static final int dp277 = 0x7f07017f;
        @DimenRes public static final int dp278 = 0x7f070180;
        @DimenRes public static final int dp279 = 0x7f070181;
        @DimenRes public static final int dp28 = 0x7f070182;
        @DimenRes public static final int dp280 = 0x7f070183;
        @DimenRes public static final int dp281 = 0x7f070184;
        @DimenRes public static final int dp282 = 0x7f070185;
        @DimenRes public static final int dp283 = 0x7f070186;
        @DimenRes public static final int dp284 = 0x7f070187;
        @DimenRes public static final int dp285 = 0x7f070188;
        @DimenRes public static final int dp286 = 0x7f070189;
        @DimenRes public static final int dp287 = 0x7f07018a;
        @DimenRes public static final int dp288 = 0x7f07018b;
        @DimenRes public static final int dp289 = 0x7f07018c;
        @DimenRes public static final int dp29 = 0x7f07018d;
        @DimenRes public static final int dp290 = 0x7f07018e;
        @DimenRes public static final int dp291 = 0x7f07018f;
        @DimenRes public static final int dp292 = 0x7f070190;
        @DimenRes public static final int dp293 = 0x7f070191;
        @DimenRes public static final int dp294 = 0x7f070192;
        @DimenRes public static final int dp295 = 0x7f070193;
        @DimenRes public static final int dp296 = 0x7f070194;
        @DimenRes public static final int dp297 = 0x7f070195;
        @DimenRes public static final int dp298 = 0x7f070196;
        @DimenRes public static final int dp299 = 0x7f070197;
        @DimenRes public static final int dp3 = 0x7f070198;
        @DimenRes public static final int dp30 = 0x7f070199;
        @DimenRes public static final int dp300 = 0x7f07019a;
        @DimenRes public static final int dp301 = 0x7f07019b;
        @DimenRes public static final int dp302 = 0x7f07019c;
        @DimenRes public static final int dp303 = 0x7f07019d;
        @DimenRes public static final int dp304 = 0x7f07019e;
        @DimenRes public static final int dp305 = 0x7f07019f;
        @DimenRes public static final int dp306 = 0x7f0701a0;
        @DimenRes public static final int dp307 = 0x7f0701a1;
        @DimenRes public static final int dp308 = 0x7f0701a2;
        @DimenRes public static final int dp309 = 0x7f0701a3;
        @DimenRes public static final int dp31 = 0x7f0701a4;
        @DimenRes public static final int dp310 = 0x7f0701a5;
        @DimenRes public static final int dp311 = 0x7f0701a6;
        @DimenRes public static final int dp312 = 0x7f0701a7;
        @DimenRes public static final int dp313 = 0x7f0701a8;
        @DimenRes public static final int dp314 = 0x7f0701a9;
        @DimenRes public static final int dp315 = 0x7f0701aa;
        @DimenRes public static final int dp316 = 0x7f0701ab;
        @DimenRes public static final int dp317 = 0x7f0701ac;
        @DimenRes public static final int dp318 = 0x7f0701ad;
        @DimenRes public static final int dp319 = 0x7f0701ae;
        @DimenRes public static final int dp32 = 0x7f0701af;
        @DimenRes public static final int dp320 = 0x7f0701b0;
        @DimenRes public static final int dp321 = 0x7f0701b1;
        @DimenRes public static final int dp322 = 0x7f0701b2;
        @DimenRes public static final int dp323 = 0x7f0701b3;
        @DimenRes public static final int dp324 = 0x7f0701b4;
        @DimenRes public static final int dp325 = 0x7f0701b5;
        @DimenRes public static final int dp326 = 0x7f0701b6;
        @DimenRes public static final int dp327 = 0x7f0701b7;
        @DimenRes public static final int dp328 = 0x7f0701b8;
        @DimenRes public static final int dp329 = 0x7f0701b9;
        @DimenRes public static final int dp33 = 0x7f0701ba;
        @DimenRes public static final int dp330 = 0x7f0701bb;
        @DimenRes public static final int dp331 = 0x7f0701bc;
        @DimenRes public static final int dp332 = 0x7f0701bd;
        @DimenRes public static final int dp333 = 0x7f0701be;
        @DimenRes public static final int dp334 = 0x7f0701bf;
        @DimenRes public static final int dp335 = 0x7f0701c0;
        @DimenRes public static final int dp336 = 0x7f0701c1;
        @DimenRes public static final int dp337 = 0x7f0701c2;
        @DimenRes public static final int dp338 = 0x7f0701c3;
        @DimenRes public static final int dp339 = 0x7f0701c4;
        @DimenRes public static final int dp34 = 0x7f0701c5;
        @DimenRes public static final int dp340 = 0x7f0701c6;
        @DimenRes public static final int dp341 = 0x7f0701c7;
        @DimenRes public static final int dp342 = 0x7f0701c8;
        @DimenRes public static final int dp343 = 0x7f0701c9;
        @DimenRes public static final int dp344 = 0x7f0701ca;
        @DimenRes public static final int dp345 = 0x7f0701cb;
        @DimenRes public static final int dp346 = 0x7f0701cc;
        @DimenRes public static final int dp347 = 0x7f0701cd;
        @DimenRes public static final int dp348 = 0x7f0701ce;
        @DimenRes public static final int dp349 = 0x7f0701cf;
        @DimenRes public static final int dp35 = 0x7f0701d0;
        @DimenRes public static final int dp350 = 0x7f0701d1;
        @DimenRes public static final int dp351 = 0x7f0701d2;
        @DimenRes public static final int dp352 = 0x7f0701d3;
        @DimenRes public static final int dp353 = 0x7f0701d4;
        @DimenRes public static final int dp354 = 0x7f0701d5;
        @DimenRes public static final int dp355 = 0x7f0701d6;
        @DimenRes public static final int dp356 = 0x7f0701d7;
        @DimenRes public static final int dp357 = 0x7f0701d8;
        @DimenRes public static final int dp358 = 0x7f0701d9;
        @DimenRes public static final int dp359 = 0x7f0701da;
        @DimenRes public static final int dp36 = 0x7f0701db;
        @DimenRes public static final int dp360 = 0x7f0701dc;
        @DimenRes public static final int dp361 = 0x7f0701dd;
        @DimenRes public static final int dp362 = 0x7f0701de;
        @DimenRes public static final int dp363 = 0x7f0701df;
        @DimenRes public static final int dp364 = 0x7f0701e0;
        @DimenRes public static final int dp365 = 0x7f0701e1;
        @DimenRes public static final int dp366 = 0x7f0701e2;
        @DimenRes public static final int dp367 = 0x7f0701e3;
        @DimenRes public static final int dp368 = 0x7f0701e4;
        @DimenRes public static final int dp369 = 0x7f0701e5;
        @DimenRes public static final int dp37 = 0x7f0701e6;
        @DimenRes public static final int dp370 = 0x7f0701e7;
        @DimenRes public static final int dp371 = 0x7f0701e8;
        @DimenRes public static final int dp372 = 0x7f0701e9;
        @DimenRes public static final int dp373 = 0x7f0701ea;
        @DimenRes public static final int dp374 = 0x7f0701eb;
        @DimenRes public static final int dp375 = 0x7f0701ec;
        @DimenRes public static final int dp376 = 0x7f0701ed;
        @DimenRes public static final int dp377 = 0x7f0701ee;
        @DimenRes public static final int dp378 = 0x7f0701ef;
        @DimenRes public static final int dp379 = 0x7f0701f0;
        @DimenRes public static final int dp38 = 0x7f0701f1;
        @DimenRes public static final int dp380 = 0x7f0701f2;
        @DimenRes public static final int dp381 = 0x7f0701f3;
        @DimenRes public static final int dp382 = 0x7f0701f4;
        @DimenRes public static final int dp383 = 0x7f0701f5;
        @DimenRes public static final int dp384 = 0x7f0701f6;
        @DimenRes public static final int dp385 = 0x7f0701f7;
        @DimenRes public static final int dp386 = 0x7f0701f8;
        @DimenRes public static final int dp387 = 0x7f0701f9;
        @DimenRes public static final int dp388 = 0x7f0701fa;
        @DimenRes public static final int dp389 = 0x7f0701fb;
        @DimenRes public static final int dp39 = 0x7f0701fc;
        @DimenRes public static final int dp390 = 0x7f0701fd;
        @DimenRes public static final int dp391 = 0x7f0701fe;
        @DimenRes public static final int dp392 = 0x7f0701ff;
        @DimenRes public static final int dp393 = 0x7f070200;
        @DimenRes public static final int dp394 = 0x7f070201;
        @DimenRes public static final int dp395 = 0x7f070202;
        @DimenRes public static final int dp396 = 0x7f070203;
        @DimenRes public static final int dp397 = 0x7f070204;
        @DimenRes public static final int dp398 = 0x7f070205;
        @DimenRes public static final int dp399 = 0x7f070206;
        @DimenRes public static final int dp4 = 0x7f070207;
        @DimenRes public static final int dp40 = 0x7f070208;
        @DimenRes public static final int dp400 = 0x7f070209;
        @DimenRes public static final int dp401 = 0x7f07020a;
        @DimenRes public static final int dp402 = 0x7f07020b;
        @DimenRes public static final int dp403 = 0x7f07020c;
        @DimenRes public static final int dp404 = 0x7f07020d;
        @DimenRes public static final int dp405 = 0x7f07020e;
        @DimenRes public static final int dp406 = 0x7f07020f;
        @DimenRes public static final int dp407 = 0x7f070210;
        @DimenRes public static final int dp408 = 0x7f070211;
        @DimenRes public static final int dp409 = 0x7f070212;
        @DimenRes public static final int dp41 = 0x7f070213;
        @DimenRes public static final int dp410 = 0x7f070214;
        @DimenRes public static final int dp411 = 0x7f070215;
        @DimenRes public static final int dp412 = 0x7f070216;
        @DimenRes public static final int dp413 = 0x7f070217;
        @DimenRes public static final int dp414 = 0x7f070218;
        @DimenRes public static final int dp415 = 0x7f070219;
        @DimenRes public static final int dp416 = 0x7f07021a;
        @DimenRes public static final int dp417 = 0x7f07021b;
        @DimenRes public static final int dp418 = 0x7f07021c;
        @DimenRes public static final int dp419 = 0x7f07021d;
        @DimenRes public static final int dp42 = 0x7f07021e;
        @DimenRes public static final int dp420 = 0x7f07021f;
        @DimenRes public static final int dp421 = 0x7f070220;
        @DimenRes public static final int dp422 = 0x7f070221;
        @DimenRes public static final int dp423 = 0x7f070222;
        @DimenRes public static final int dp424 = 0x7f070223;
        @DimenRes public static final int dp425 = 0x7f070224;
        @DimenRes public static final int dp426 = 0x7f070225;
        @DimenRes public static final int dp427 = 0x7f070226;
        @DimenRes public static final int dp428 = 0x7f070227;
        @DimenRes public static final int dp429 = 0x7f070228;



        /**
         * dp43 is 0x229 and dp430 is 0x22a. From here on the declarations are split across two
         * lines again, with no effect on the values.
         */
        @DimenRes
        public static final int dp43 = 0x7f070229;
        @DimenRes
        public static final int dp430 = 0x7f07022a;
        @DimenRes
        public static final int dp431 = 0x7f07022b;
        @DimenRes
        public static final int dp432 = 0x7f07022c;
        @DimenRes
        public static final int dp433 = 0x7f07022d;
        @DimenRes
        public static final int dp434 = 0x7f07022e;
        @DimenRes
        public static final int dp435 = 0x7f07022f;
        @DimenRes
        public static final int dp436 = 0x7f070230;
        @DimenRes
        public static final int dp437 = 0x7f070231;
        @DimenRes
        public static final int dp438 = 0x7f070232;
        @DimenRes
        public static final int dp439 = 0x7f070233;
        @DimenRes
        public static final int dp44 = 0x7f070234;
        @DimenRes
        public static final int dp440 = 0x7f070235;
        @DimenRes
        public static final int dp441 = 0x7f070236;
        @DimenRes
        public static final int dp442 = 0x7f070237;
        @DimenRes
        public static final int dp443 = 0x7f070238;
        @DimenRes
        public static final int dp444 = 0x7f070239;
        @DimenRes
        public static final int dp445 = 0x7f07023a;
        @DimenRes
        public static final int dp446 = 0x7f07023b;
        @DimenRes
        public static final int dp447 = 0x7f07023c;
        @DimenRes
        public static final int dp448 = 0x7f07023d;
        @DimenRes
        public static final int dp449 = 0x7f07023e;
        @DimenRes
        public static final int dp45 = 0x7f07023f;
        @DimenRes
        public static final int dp450 = 0x7f070240;
        @DimenRes
        public static final int dp451 = 0x7f070241;
        @DimenRes
        public static final int dp452 = 0x7f070242;
        @DimenRes
        public static final int dp453 = 0x7f070243;
        @DimenRes
        public static final int dp454 = 0x7f070244;
        @DimenRes
        public static final int dp455 = 0x7f070245;
        @DimenRes
        public static final int dp456 = 0x7f070246;
        @DimenRes
        public static final int dp457 = 0x7f070247;
        @DimenRes
        public static final int dp458 = 0x7f070248;
        @DimenRes
        public static final int dp459 = 0x7f070249;
        @DimenRes
        public static final int dp46 = 0x7f07024a;
        @DimenRes
        public static final int dp460 = 0x7f07024b;
        @DimenRes
        public static final int dp461 = 0x7f07024c;
        @DimenRes
        public static final int dp462 = 0x7f07024d;
        @DimenRes
        public static final int dp463 = 0x7f07024e;
        @DimenRes
        public static final int dp464 = 0x7f07024f;
        @DimenRes
        public static final int dp465 = 0x7f070250;
        @DimenRes
        public static final int dp466 = 0x7f070251;
        @DimenRes
        public static final int dp467 = 0x7f070252;
        @DimenRes
        public static final int dp468 = 0x7f070253;
        @DimenRes
        public static final int dp469 = 0x7f070254;
        @DimenRes
        public static final int dp47 = 0x7f070255;
        @DimenRes
        public static final int dp470 = 0x7f070256;
        @DimenRes
        public static final int dp471 = 0x7f070257;
        @DimenRes
        public static final int dp472 = 0x7f070258;
        @DimenRes
        public static final int dp473 = 0x7f070259;
        @DimenRes
        public static final int dp474 = 0x7f07025a;
        @DimenRes
        public static final int dp475 = 0x7f07025b;
        @DimenRes
        public static final int dp476 = 0x7f07025c;
        @DimenRes
        public static final int dp477 = 0x7f07025d;
        @DimenRes
        public static final int dp478 = 0x7f07025e;
        @DimenRes
        public static final int dp479 = 0x7f07025f;
        @DimenRes
        public static final int dp48 = 0x7f070260;
        @DimenRes
        public static final int dp480 = 0x7f070261;
        @DimenRes
        public static final int dp481 = 0x7f070262;
        @DimenRes
        public static final int dp482 = 0x7f070263;
        @DimenRes
        public static final int dp483 = 0x7f070264;
        @DimenRes
        public static final int dp484 = 0x7f070265;
        @DimenRes
        public static final int dp485 = 0x7f070266;
        @DimenRes
        public static final int dp486 = 0x7f070267;
        @DimenRes
        public static final int dp487 = 0x7f070268;
        @DimenRes
        public static final int dp488 = 0x7f070269;
        @DimenRes
        public static final int dp489 = 0x7f07026a;
        @DimenRes
        public static final int dp49 = 0x7f07026b;
        @DimenRes
        public static final int dp490 = 0x7f07026c;
        @DimenRes
        public static final int dp491 = 0x7f07026d;
        @DimenRes
        public static final int dp492 = 0x7f07026e;
        @DimenRes
        public static final int dp493 = 0x7f07026f;
        @DimenRes
        public static final int dp494 = 0x7f070270;
        @DimenRes
        public static final int dp495 = 0x7f070271;
        @DimenRes
        public static final int dp496 = 0x7f070272;
        @DimenRes
        public static final int dp497 = 0x7f070273;
        @DimenRes
        public static final int dp498 = 0x7f070274;
        @DimenRes
        public static final int dp499 = 0x7f070275;
        @DimenRes
        public static final int dp5 = 0x7f070276;
        @DimenRes
        public static final int dp50 = 0x7f070277;
        @DimenRes
        public static final int dp500 = 0x7f070278;
        @DimenRes
        public static final int dp501 = 0x7f070279;
        @DimenRes
        public static final int dp502 = 0x7f07027a;
        @DimenRes
        public static final int dp503 = 0x7f07027b;
        @DimenRes
        public static final int dp504 = 0x7f07027c;
        @DimenRes
        public static final int dp505 = 0x7f07027d;
        @DimenRes
        public static final int dp506 = 0x7f07027e;
        @DimenRes
        public static final int dp507 = 0x7f07027f;
        @DimenRes
        public static final int dp508 = 0x7f070280;
        @DimenRes
        public static final int dp509 = 0x7f070281;
        @DimenRes
        public static final int dp51 = 0x7f070282;
        @DimenRes
        public static final int dp510 = 0x7f070283;
        @DimenRes
        public static final int dp511 = 0x7f070284;
        @DimenRes
        public static final int dp512 = 0x7f070285;
        @DimenRes
        public static final int dp513 = 0x7f070286;
        @DimenRes
        public static final int dp514 = 0x7f070287;
        @DimenRes
        public static final int dp515 = 0x7f070288;
        @DimenRes
        public static final int dp516 = 0x7f070289;
        @DimenRes
        public static final int dp517 = 0x7f07028a;
        @DimenRes
        public static final int dp518 = 0x7f07028b;
        @DimenRes
        public static final int dp519 = 0x7f07028c;
        @DimenRes
        public static final int dp52 = 0x7f07028d;
        @DimenRes
        public static final int dp520 = 0x7f07028e;
        @DimenRes
        public static final int dp521 = 0x7f07028f;
        @DimenRes
        public static final int dp522 = 0x7f070290;
        @DimenRes
        public static final int dp523 = 0x7f070291;
        @DimenRes
        public static final int dp524 = 0x7f070292;
        @DimenRes
        public static final int dp525 = 0x7f070293;
        @DimenRes
        public static final int dp526 = 0x7f070294;
        @DimenRes
        public static final int dp527 = 0x7f070295;
        @DimenRes
        public static final int dp528 = 0x7f070296;
        @DimenRes
        public static final int dp529 = 0x7f070297;
        @DimenRes
        public static final int dp53 = 0x7f070298;
        @DimenRes
        public static final int dp530 = 0x7f070299;
        @DimenRes
        public static final int dp531 = 0x7f07029a;
        @DimenRes
        public static final int dp532 = 0x7f07029b;
        @DimenRes
        public static final int dp533 = 0x7f07029c;
        @DimenRes
        public static final int dp534 = 0x7f07029d;
        @DimenRes
        public static final int dp535 = 0x7f07029e;
        @DimenRes
        public static final int dp536 = 0x7f07029f;
        @DimenRes
        public static final int dp537 = 0x7f0702a0;
        @DimenRes
        public static final int dp538 = 0x7f0702a1;
        @DimenRes
        public static final int dp539 = 0x7f0702a2;
        @DimenRes
        public static final int dp54 = 0x7f0702a3;
        @DimenRes
        public static final int dp540 = 0x7f0702a4;
        @DimenRes
        public static final int dp541 = 0x7f0702a5;
        @DimenRes
        public static final int dp542 = 0x7f0702a6;
        @DimenRes
        public static final int dp543 = 0x7f0702a7;
        @DimenRes
        public static final int dp544 = 0x7f0702a8;
        @DimenRes
        public static final int dp545 = 0x7f0702a9;
        @DimenRes
        public static final int dp546 = 0x7f0702aa;
        @DimenRes
        public static final int dp547 = 0x7f0702ab;
        @DimenRes
        public static final int dp548 = 0x7f0702ac;
        @DimenRes
        public static final int dp549 = 0x7f0702ad;
        @DimenRes
        public static final int dp55 = 0x7f0702ae;
        @DimenRes
        public static final int dp550 = 0x7f0702af;
        @DimenRes
        public static final int dp551 = 0x7f0702b0;
        @DimenRes
        public static final int dp552 = 0x7f0702b1;
        @DimenRes
        public static final int dp553 = 0x7f0702b2;
        @DimenRes
        public static final int dp554 = 0x7f0702b3;
        @DimenRes
        public static final int dp555 = 0x7f0702b4;
        @DimenRes
        public static final int dp556 = 0x7f0702b5;
        @DimenRes
        public static final int dp557 = 0x7f0702b6;
        @DimenRes
        public static final int dp558 = 0x7f0702b7;
        @DimenRes
        public static final int dp559 = 0x7f0702b8;
        @DimenRes
        public static final int dp56 = 0x7f0702b9;
        @DimenRes
        public static final int dp560 = 0x7f0702ba;
        @DimenRes
        public static final int dp561 = 0x7f0702bb;
        @DimenRes
        public static final int dp562 = 0x7f0702bc;
        @DimenRes
        public static final int dp563 = 0x7f0702bd;
        @DimenRes
        public static final int dp564 = 0x7f0702be;
        @DimenRes
        public static final int dp565 = 0x7f0702bf;
        @DimenRes
        public static final int dp566 = 0x7f0702c0;
        @DimenRes
        public static final int dp567 = 0x7f0702c1;
        @DimenRes
        public static final int dp568 = 0x7f0702c2;
        @DimenRes
        public static final int dp569 = 0x7f0702c3;
        @DimenRes
        public static final int dp57 = 0x7f0702c4;
        @DimenRes
        public static final int dp570 = 0x7f0702c5;
        @DimenRes
        public static final int dp571 = 0x7f0702c6;
        @DimenRes
        public static final int dp572 = 0x7f0702c7;
        @DimenRes
        public static final int dp573 = 0x7f0702c8;
        @DimenRes
        public static final int dp574 = 0x7f0702c9;
        @DimenRes
        public static final int dp575 = 0x7f0702ca;
        @DimenRes
        public static final int dp576 = 0x7f0702cb;
        @DimenRes
        public static final int dp577 = 0x7f0702cc;
        @DimenRes
        public static final int dp578 = 0x7f0702cd;
        @DimenRes
        public static final int dp579 = 0x7f0702ce;
        @DimenRes
        public static final int dp58 = 0x7f0702cf;
        @DimenRes
        public static final int dp580 = 0x7f0702d0;
        @DimenRes
        public static final int dp581 = 0x7f0702d1;
        @DimenRes
        public static final int dp582 = 0x7f0702d2;
        @DimenRes
        public static final int dp583 = 0x7f0702d3;
        @DimenRes
        public static final int dp584 = 0x7f0702d4;
        @DimenRes
        public static final int dp585 = 0x7f0702d5;
        @DimenRes
        public static final int dp586 = 0x7f0702d6;
        @DimenRes
        public static final int dp587 = 0x7f0702d7;
        @DimenRes
        public static final int dp588 = 0x7f0702d8;
        @DimenRes
        public static final int dp589 = 0x7f0702d9;
        @DimenRes
        public static final int dp59 = 0x7f0702da;
        @DimenRes
        public static final int dp590 = 0x7f0702db;
        @DimenRes
        public static final int dp591 = 0x7f0702dc;
        @DimenRes
        public static final int dp592 = 0x7f0702dd;
        @DimenRes
        public static final int dp593 = 0x7f0702de;
        @DimenRes
        public static final int dp594 = 0x7f0702df;
        @DimenRes
        public static final int dp595 = 0x7f0702e0;
        @DimenRes
        public static final int dp596 = 0x7f0702e1;
        @DimenRes
        public static final int dp597 = 0x7f0702e2;
        @DimenRes
        public static final int dp598 = 0x7f0702e3;
        @DimenRes
        public static final int dp599 = 0x7f0702e4;
        @DimenRes
        public static final int dp6 = 0x7f0702e5;
        @DimenRes
        public static final int dp60 = 0x7f0702e6;
        @DimenRes
        public static final int dp600 = 0x7f0702e7;
        @DimenRes
        public static final int dp601 = 0x7f0702e8;
        @DimenRes
        public static final int dp602 = 0x7f0702e9;
        @DimenRes
        public static final int dp603 = 0x7f0702ea;
        @DimenRes
        public static final int dp604 = 0x7f0702eb;
        @DimenRes
        public static final int dp605 = 0x7f0702ec;
        @DimenRes
        public static final int dp606 = 0x7f0702ed;
        @DimenRes
        public static final int dp607 = 0x7f0702ee;
        @DimenRes
        public static final int dp608 = 0x7f0702ef;
        @DimenRes
        public static final int dp609 = 0x7f0702f0;
        @DimenRes
        public static final int dp61 = 0x7f0702f1;
        @DimenRes
        public static final int dp610 = 0x7f0702f2;
        @DimenRes
        public static final int dp611 = 0x7f0702f3;
        @DimenRes
        public static final int dp612 = 0x7f0702f4;
        @DimenRes
        public static final int dp613 = 0x7f0702f5;
        @DimenRes
        public static final int dp614 = 0x7f0702f6;
        @DimenRes
        public static final int dp615 = 0x7f0702f7;
        @DimenRes
        public static final int dp616 = 0x7f0702f8;
        @DimenRes
        public static final int dp617 = 0x7f0702f9;
        @DimenRes
        public static final int dp618 = 0x7f0702fa;
        @DimenRes
        public static final int dp619 = 0x7f0702fb;
        @DimenRes
        public static final int dp62 = 0x7f0702fc;
        @DimenRes
        public static final int dp620 = 0x7f0702fd;
        @DimenRes
        public static final int dp621 = 0x7f0702fe;
        @DimenRes
        public static final int dp622 = 0x7f0702ff;
        @DimenRes
        public static final int dp623 = 0x7f070300;
        @DimenRes
        public static final int dp624 = 0x7f070301;
        @DimenRes
        public static final int dp625 = 0x7f070302;
        @DimenRes
        public static final int dp626 = 0x7f070303;
        @DimenRes
        public static final int dp627 = 0x7f070304;
        @DimenRes
        public static final int dp628 = 0x7f070305;
        @DimenRes
        public static final int dp629 = 0x7f070306;
        @DimenRes
        public static final int dp63 = 0x7f070307;
        @DimenRes
        public static final int dp630 = 0x7f070308;
        @DimenRes
        public static final int dp631 = 0x7f070309;
        @DimenRes
        public static final int dp632 = 0x7f07030a;
        @DimenRes
        public static final int dp633 = 0x7f07030b;
        @DimenRes
        public static final int dp634 = 0x7f07030c;
        @DimenRes
        public static final int dp635 = 0x7f07030d;
        @DimenRes
        public static final int dp636 = 0x7f07030e;
        @DimenRes
        public static final int dp637 = 0x7f07030f;
        @DimenRes
        public static final int dp638 = 0x7f070310;
        @DimenRes
        public static final int dp639 = 0x7f070311;
        @DimenRes
        public static final int dp64 = 0x7f070312;
        @DimenRes
        public static final int dp640 = 0x7f070313;
        @DimenRes
        public static final int dp641 = 0x7f070314;
        @DimenRes
        public static final int dp642 = 0x7f070315;
        @DimenRes
        public static final int dp643 = 0x7f070316;
        @DimenRes
        public static final int dp644 = 0x7f070317;
        @DimenRes
        public static final int dp645 = 0x7f070318;
        @DimenRes
        public static final int dp646 = 0x7f070319;
        @DimenRes
        public static final int dp647 = 0x7f07031a;
        @DimenRes
        public static final int dp648 = 0x7f07031b;
        @DimenRes
        public static final int dp649 = 0x7f07031c;
        @DimenRes
        public static final int dp65 = 0x7f07031d;
        @DimenRes
        public static final int dp650 = 0x7f07031e;
        @DimenRes
        public static final int dp651 = 0x7f07031f;
        @DimenRes
        public static final int dp652 = 0x7f070320;
        @DimenRes
        public static final int dp653 = 0x7f070321;
        @DimenRes
        public static final int dp654 = 0x7f070322;
        @DimenRes
        public static final int dp655 = 0x7f070323;
        @DimenRes
        public static final int dp656 = 0x7f070324;
        @DimenRes
        public static final int dp657 = 0x7f070325;
        @DimenRes
        public static final int dp658 = 0x7f070326;
        @DimenRes
        public static final int dp659 = 0x7f070327;
        @DimenRes
        public static final int dp66 = 0x7f070328;
        @DimenRes
        public static final int dp660 = 0x7f070329;
        @DimenRes
        public static final int dp661 = 0x7f07032a;
        @DimenRes
        public static final int dp662 = 0x7f07032b;
        @DimenRes
        public static final int dp663 = 0x7f07032c;
        @DimenRes
        public static final int dp664 = 0x7f07032d;
        @DimenRes
        public static final int dp665 = 0x7f07032e;
        @DimenRes
        public static final int dp666 = 0x7f07032f;
        @DimenRes
        public static final int dp667 = 0x7f070330;
        @DimenRes
        public static final int dp668 = 0x7f070331;
        @DimenRes
        public static final int dp669 = 0x7f070332;
        @DimenRes
        public static final int dp67 = 0x7f070333;
        @DimenRes
        public static final int dp670 = 0x7f070334;
        @DimenRes
        public static final int dp671 = 0x7f070335;
        @DimenRes
        public static final int dp672 = 0x7f070336;
        @DimenRes
        public static final int dp673 = 0x7f070337;
        @DimenRes
        public static final int dp674 = 0x7f070338;
        @DimenRes
        public static final int dp675 = 0x7f070339;
        @DimenRes
        public static final int dp676 = 0x7f07033a;
        @DimenRes
        public static final int dp677 = 0x7f07033b;
        @DimenRes
        public static final int dp678 = 0x7f07033c;
        @DimenRes
        public static final int dp679 = 0x7f07033d;
        @DimenRes
        public static final int dp68 = 0x7f07033e;
        @DimenRes
        public static final int dp680 = 0x7f07033f;
        @DimenRes
        public static final int dp681 = 0x7f070340;
        @DimenRes
        public static final int dp682 = 0x7f070341;
        @DimenRes
        public static final int dp683 = 0x7f070342;
        @DimenRes
        public static final int dp684 = 0x7f070343;
        @DimenRes
        public static final int dp685 = 0x7f070344;
        @DimenRes
        public static final int dp686 = 0x7f070345;
        @DimenRes
        public static final int dp687 = 0x7f070346;
        @DimenRes
        public static final int dp688 = 0x7f070347;
        @DimenRes
        public static final int dp689 = 0x7f070348;
        @DimenRes
        public static final int dp69 = 0x7f070349;
        @DimenRes
        public static final int dp690 = 0x7f07034a;
        @DimenRes
        public static final int dp691 = 0x7f07034b;
        @DimenRes
        public static final int dp692 = 0x7f07034c;
        @DimenRes
        public static final int dp693 = 0x7f07034d;
        @DimenRes
        public static final int dp694 = 0x7f07034e;
        @DimenRes
        public static final int dp695 = 0x7f07034f;
        @DimenRes
        public static final int dp696 = 0x7f070350;
        @DimenRes
        public static final int dp697 = 0x7f070351;
        @DimenRes
        public static final int dp698 = 0x7f070352;
        @DimenRes
        public static final int dp699 = 0x7f070353;
        /**
         * dp7 is at 0x354 (852). Only dp700 exists among the three-digit names starting with 7, so
         * the next gap is 12, not 111: dp7, dp70, dp700, then dp71 to dp79, and dp8 at 0x360
         * (864).
         */
        @DimenRes
        public static final int dp7 = 0x7f070354;
        @DimenRes
        public static final int dp70 = 0x7f070355;
        /**
         * dp700 (0x356) sits between dp70 (0x355) and dp71 (0x357) because "70" is a prefix of
         * "700", and '0' is lower than '1'.
         */
        @DimenRes
        public static final int dp700 = 0x7f070356;
        @DimenRes
        public static final int dp71 = 0x7f070357;
        @DimenRes
        public static final int dp72 = 0x7f070358;
        @DimenRes
        public static final int dp73 = 0x7f070359;
        @DimenRes
        public static final int dp74 = 0x7f07035a;
        @DimenRes
        public static final int dp75 = 0x7f07035b;
        @DimenRes
        public static final int dp76 = 0x7f07035c;
        @DimenRes
        public static final int dp77 = 0x7f07035d;
        @DimenRes
        public static final int dp78 = 0x7f07035e;
        @DimenRes
        public static final int dp79 = 0x7f07035f;
        /**
         * dp8 at 0x360 (864) is followed by dp80 to dp89 and no three-digit names, so dp9 is 11
         * higher, at 0x36b (875).
         */
        @DimenRes
        public static final int dp8 = 0x7f070360;
        @DimenRes
        public static final int dp80 = 0x7f070361;
        @DimenRes
        public static final int dp81 = 0x7f070362;
        @DimenRes
        public static final int dp82 = 0x7f070363;
        @DimenRes
        public static final int dp83 = 0x7f070364;
        @DimenRes
        public static final int dp84 = 0x7f070365;
        @DimenRes
        public static final int dp85 = 0x7f070366;
        @DimenRes
        public static final int dp86 = 0x7f070367;
        @DimenRes
        public static final int dp87 = 0x7f070368;
        @DimenRes
        public static final int dp88 = 0x7f070369;
        @DimenRes
        public static final int dp89 = 0x7f07036a;
        /**
         * dp9 at 0x36b (875) is followed by dp90 to dp99, and then by dp_10 at 0x376 (886), 11
         * higher, because '_' (0x5f) is higher than any digit.
         */
        @DimenRes
        public static final int dp9 = 0x7f07036b;
        @DimenRes
        public static final int dp90 = 0x7f07036c;
        @DimenRes
        public static final int dp91 = 0x7f07036d;
        @DimenRes
        public static final int dp92 = 0x7f07036e;
        @DimenRes
        public static final int dp93 = 0x7f07036f;
        @DimenRes
        public static final int dp94 = 0x7f070370;
        @DimenRes
        public static final int dp95 = 0x7f070371;
        @DimenRes
        public static final int dp96 = 0x7f070372;
        @DimenRes
        public static final int dp97 = 0x7f070373;
        @DimenRes
        public static final int dp98 = 0x7f070374;
        @DimenRes
        public static final int dp99 = 0x7f070375;
        /**
         * The dp_ names (0x376 to 0x379) sort after all the dp followed by a digit for the same
         * reason. dp_10 and dp_4 are separate fields from dp10 and dp4, with different ids.
         */
        @DimenRes
        public static final int dp_10 = 0x7f070376;
        @DimenRes
        public static final int dp_4 = 0x7f070377;
        @DimenRes
        public static final int dp_40 = 0x7f070378;
        @DimenRes
        public static final int dp_72 = 0x7f070379;
        /**
         * The edt_ names take 0x37a to 0x37f. edt_short_length comes before edt_text_size, and
         * edt_text_size before edt_usual_height, by the letters s, t and u.
         */
        @DimenRes
        public static final int edt_height = 0x7f07037a;
        @DimenRes
        public static final int edt_length = 0x7f07037b;
        @DimenRes
        public static final int edt_padding = 0x7f07037c;
        @DimenRes
        public static final int edt_short_length = 0x7f07037d;
        @DimenRes
        public static final int edt_text_size = 0x7f07037e;
        @DimenRes
        public static final int edt_usual_height = 0x7f07037f;
        @DimenRes
        public static final int exo_media_button_height = 0x7f070380;
        @DimenRes
        public static final int exo_media_button_width = 0x7f070381;
        @DimenRes
        public static final int fab_actions_spacing = 0x7f070382;
        @DimenRes
        public static final int fab_icon_size = 0x7f070383;
        @DimenRes
        public static final int fab_labels_margin = 0x7f070384;
        @DimenRes
        public static final int fab_plus_icon_size = 0x7f070385;
        @DimenRes
        public static final int fab_plus_icon_stroke = 0x7f070386;
        @DimenRes
        public static final int fab_shadow_offset = 0x7f070387;
        @DimenRes
        public static final int fab_shadow_radius = 0x7f070388;
        @DimenRes
        public static final int fab_size_mini = 0x7f070389;
        @DimenRes
        public static final int fab_size_normal = 0x7f07038a;
        @DimenRes
        public static final int fab_stroke_width = 0x7f07038b;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f07038c;
        @DimenRes
        public static final int fastscroll_margin = 0x7f07038d;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f07038e;
        /**
         * first_navigation_height (0x38f) comes before first_navigation_height_x (0x390) because
         * it is a prefix of it.
         */
        @DimenRes
        public static final int first_navigation_height = 0x7f07038f;
        @DimenRes
        public static final int first_navigation_height_x = 0x7f070390;
        @DimenRes
        public static final int first_navigation_title_tv_s = 0x7f070391;
        @DimenRes
        public static final int first_pager_five_pace_to_txt = 0x7f070392;
        @DimenRes
        public static final int first_pager_four_pace_to_txt = 0x7f070393;
        @DimenRes
        public static final int first_pager_subject_tv_top_bottom_pace = 0x7f070394;
        @DimenRes
        public static final int fusion_list_class_content_txt_size_sp = 0x7f070395;
        /**
         * This is the last dimension id, entry 0x396 (918). Together with entry 0 that gives 919
         * fields.
         */
        @DimenRes
        public static final int fusion_list_class_content_txt_space_size = 0x7f070396;
    }

    /**
     * Color ids use type byte 0x06. The first field starts at entry 0x62 (98), and the ids step by
     * one up to 0x1ea (490). A field names a color resource, not a color value, so getting the
     * color itself takes a lookup such as ContextCompat.getColor with this id.
     */
    public static final class color {
        /**
         * colorPrimary here is 0x7f060062. The attr holder also has a colorPrimary, 2130968706,
         * which is 0x7f040082. The two differ in type byte and in entry, so which one code reads
         * depends only on the holder it names.
         */
        @ColorRes
        public static final int colorPrimary = 0x7f060062;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f060063;
        /**
         * Names such as color_555555 are only identifiers, and the field holds the id 0x7f060064,
         * not a color. colorPrimary and colorPrimaryDark (0x62 and 0x63) come before the color_
         * names because 'P' (0x50) is lower than '_' (0x5f).
         */
        @ColorRes
        public static final int color_555555 = 0x7f060064;
        @ColorRes
        public static final int color_999999 = 0x7f060065;
        /**
         * color_F4F4F4 (0x66) comes before color_animation (0x67) because 'F' is lower than 'a'.
         * color_bbbbbb (0x68) follows as a lowercase name.
         */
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
        /**
         * color_text_777777 (0x7a), color_text_999999 (0x7b) and color_text_A2A2A2 (0x7c) are in
         * this order because digits come before capital letters.
         */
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
        /**
         * commom_ names (0x82 and 0x83) come before common_ names (0x84 on) because, at the fifth
         * character, 'm' is lower than 'n'.
         */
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
        /**
         * The seven custom_sch_ names (0x9e to 0xa4) sort as five, four, one, seven, six, three,
         * two. The order is alphabetical and unrelated to the words.
         */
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

        /**
         * The daily_detail__ names with a double underscore (0xa6 to 0xa8) come before the
         * daily_detail_oneday_ names (0xa9 on) because the second '_' is lower than 'o'.
         */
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
         * The selcolor_ suffixes are unpadded, so the order is 0 (0xe1), 1 (0xe2), 10 (0xe3), 11
         * (0xe4), and then 2 (0xe5) to 9 (0xec). An index cannot be computed as a base plus the
         * number in the name.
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
        @ColorRes
        public static final int edit_layout_rb_paint_color_selcolor_9 = 0x7f0600ec;
        @ColorRes
        public static final int edt_text_color = 0x7f0600ed;
        @ColorRes
        public static final int error_color_material = 0x7f0600ee;
        @ColorRes
        public static final int error_hint = 0x7f0600ef;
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
        /**
         * material_grey_50 (0x144) comes after material_grey_100 and 300, and before 600, because
         * the names are compared by their first digit: '5' comes after '3' and before '6'.
         */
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
         * selbook_y is the last color written in hex, 0x7f060181. The next field continues the
         * same sequence but is written in decimal.
         */
        @ColorRes
        public static final int selbook_y = 0x7f060181;

        /**
         * 2131100034 is the same int as 0x7f060182: 0x7f060000 is 2131099648, and 2131100034 minus
         * 2131099648 is 386, which is 0x182. It follows selbook_y at 0x181 by one. Hex and decimal
         * literals give identical constants, so mixing the two has no effect on lookups.
         */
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
        /**
         * tooltip_background_dark is 2131100074, which is 0x7f0601aa; subtracting 2131099648 gives
         * the entry index, 426.
         */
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
         * white is 2131100116, which is 0x7f0601d4 (entry 468). white_75 follows at 469 because
         * "white" is a prefix of every white_ name, so the bare name takes the lowest index.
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
        /**
         * This is the last color, 2131100138, which is 0x7f0601ea (entry 490).
         */
        @ColorRes
        public static final int yueli_one_type_content_textcolor = 2131100138;
    }


    /**
     * Attribute ids are written in decimal. 2130968576 is 0x7f040000: 0x7f000000 is 2130706432,
     * and 262144 more is type 0x04 with entry 0. The fields run without a break to 2130968769,
     * entry 193, which is 194 fields. An attribute id is used as a key when reading values from a
     * theme or style, for example in obtainStyledAttributes, and it does not hold the value.
     */
    public static final class attr {
        /**
         * SwipeBackLayoutStyle takes entry 0 because its name starts with a capital letter, which
         * sorts before every lowercase name.
         */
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
         * arcBgColor (entry 45, 0x2d) and arcbgColor (entry 48, 0x30) are two separate fields
         * whose names differ only in case. The sort puts arcCapRound and arcHight between them,
         * because 'B', 'C' and 'H' are all lower than 'b'. Using one name where the other was
         * meant compiles and reads a different attribute.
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
        @AttrRes
        public static final int auto_play = 2130968634;
        @AttrRes
        public static final int auto_show = 2130968635;
        @AttrRes
        public static final int backText = 2130968636;
        /**
         * background here is 2130968637 (0x7f04003d). The id holder's background is 0x7f090073, a
         * different resource of a different type.
         */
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
        /**
         * A field named color inside the attr holder does not clash with the color holder class.
         * As an expression, R2.attr.color means this int, 2130968698 (0x7f04007a).
         */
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
        /**
         * colorPrimary is 2130968706, which is 0x7f040082 (entry 130). It shares its name with the
         * color holder's 0x7f060062.
         */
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
        /**
         * divider is 2130968748, which is 0x7f0400ac. The color holder's divider is 0x7f0600da.
         */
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
         * This is the last attribute, 2130968769, which is 0x7f0400c1 (entry 193).
         */
        @AttrRes
        public static final int errorTextAppearance = 2130968769;
    }


    /**
     * Boolean resource ids are written in decimal. 2131034112 is 0x7f050000, which is type 0x05
     * and entry 0, and the eleven fields take entries 0 through 10. A field holds the id, and the
     * boolean itself comes from a lookup such as Resources.getBoolean.
     */
    public static final class bool {
        /**
         * The abc_ names take entries 0 to 4. abc_action_bar_embed_tabs comes first because
         * "action" sorts before "allow" and "config".
         */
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
         * isTablet is 2131034122, which is 0x7f05000a (entry 10). It is the last boolean id, even
         * though its name starts with a lowercase 'i', because every other name in this holder
         * starts with 'a' or 'd'.
         */
        @BoolRes
        public static final int isTablet = 2131034122;
    }
}
