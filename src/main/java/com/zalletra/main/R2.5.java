package com.zalletra.main;

import android.support.annotation.DrawableRes;

// Drawable resource ID constants from safe_mode_drawable through tab_contact_list_bg.
public final class R2 {
  /**
   * Nested class named in lowercase, so call sites read R2.drawable.name. It holds 278 constants.
   * The values run without a gap from 0x7f0807b0 to 0x7f0808c5, because 0x8c5 − 0x7b0 = 2245 −
   * 1968 = 277. Every field is a literal public static final int, so javac copies the value into
   * each class that reads it. Changing a value here does nothing for classes already compiled
   * against the old one until they are recompiled too.
   */
  public static final class drawable {
    /**
     * Each value follows the usual Android resource ID layout: one byte of package, one byte of
     * type, then two bytes of entry index. For 0x7f0807b0 that gives package 0x7f, type 0x08 and
     * entry 0x07b0, which is 1968. Every constant in this class shares the 0x7f08 prefix, so only
     * the low 16 bits tell them apart.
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

    /**
     * The trailing underscore is part of the identifier and must be written exactly as shown at
     * every reference.
     */
    @DrawableRes
    public static final int sel_statistical_class_detail_akeytocall_=0x7f0807c9;

    @DrawableRes
    public static final int sel_statistical_class_detail_arrow=0x7f0807ca;

    /**
     * selected is a drawable ID like the rest. It is not a state flag and has no link to the
     * selector_ entries that follow it.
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

    /**
     * A different constant from shadow_nianka_book, one value higher, 0x7f0807e0 against
     * 0x7f0807df. The numeric suffix is part of the name, not an index into a series.
     */
    @DrawableRes
    public static final int shadow_nianka_book1=0x7f0807e0;

    @DrawableRes
    public static final int shadow_right=0x7f0807e1;

    /**
     * The shap_ and shape_ prefixes are separate name groups. The value order puts all shap_
     * entries, 0x7f0807e2 to 0x7f0807e5, before the first shape_ entry, 0x7f0807e6.
     */
    @DrawableRes
    public static final int shap_edit_frame=0x7f0807e2;

    @DrawableRes
    public static final int shap_edit_frame_book=0x7f0807e3;

    @DrawableRes
    public static final int shap_edit_frame_nomal=0x7f0807e4;

    @DrawableRes
    public static final int shap_edit_frame_vic=0x7f0807e5;

    @DrawableRes
    public static final int shape_customs_dot_five=0x7f0807e6;

    @DrawableRes
    public static final int shape_customs_dot_four=0x7f0807e7;

    /**
     * The customs_dot values follow the spelling of the number word, not the number: five, four,
     * one, seven, six, three, two map to 0x7f0807e6 through 0x7f0807ec. Deriving a dot's ID from a
     * numeric index plus an offset does not give the matching word.
     */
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

    /**
     * The same word ordering applies to the card backgrounds: five, four, one, three, two occupy
     * 0x7f0807fc to 0x7f080800. shape_mapplan_card_bg_one is therefore 0x7f0807fe, not the lowest
     * value.
     */
    @DrawableRes
    public static final int shape_mapplan_card_bg_one=0x7f0807fe;

    /**
     * The entry index reaches 0x07ff here (2047), and the next constant is 0x7f080800 (2048). The
     * carry changes only the third byte. The 0x7f08 prefix stays the same, so code that masks with
     * 0xFFFF still sees consecutive numbers.
     */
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

    /**
     * The point_select entries also follow name order, so each _nomal value sits just below its
     * _press pair. For example five is 0x7f08080d and 0x7f08080e, and four is 0x7f08080f and
     * 0x7f080810. center has only a _nomal entry.
     */
    @DrawableRes
    public static final int shape_point_select_five_nomal=0x7f08080d;

    @DrawableRes
    public static final int shape_point_select_five_press=0x7f08080e;

    @DrawableRes
    public static final int shape_point_select_four_nomal=0x7f08080f;

    @DrawableRes
    public static final int shape_point_select_four_press=0x7f080810;

    /**
     * shape_point_select_nomal and shape_point_select_press, 0x7f080811 and 0x7f080814, are not
     * neighbours. The one_ entries fall between them in name order.
     */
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

    /**
     * The shenfen_ entries come in groups of four per role: normal, press, zhuce, zhuce_highlight.
     * For partent these are 0x7f080827 to 0x7f08082a, for student 0x7f08082b to 0x7f08082e, and
     * for teacher 0x7f08082f to 0x7f080832.
     */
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

    /**
     * spinner has its own value, 0x7f080841, one below the first numbered frame. It is not part of
     * the spinner_4_ sequence, and adding 1 to it lands on spinner_4_00000.
     */
    @DrawableRes
    public static final int spinner=0x7f080841;

    /**
     * Forty frame IDs, spinner_4_00000 to spinner_4_00039, sit on consecutive values from
     * 0x7f080842 to 0x7f080869. With the values written here, spinner_4_00000 + n equals the ID of
     * frame n for n in 0..39. That sum holds only while these literals stay contiguous and in this
     * order.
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

    /**
     * Last frame of the run: 0x7f080869 − 0x7f080842 = 0x27 = 39, so the run has 40 entries.
     * Adding 40 to spinner_4_00000 gives splash_gradient, not another frame.
     */
    @DrawableRes
    public static final int spinner_4_00039=0x7f080869;

    @DrawableRes
    public static final int splash_gradient=0x7f08086a;

    /**
     * The ssdk_ entries fill 0x7f08086b to 0x7f0808b5, 75 values. The ssdk_oks_classic_ subgroup
     * runs from 0x7f08087b to 0x7f0808b1.
     */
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

    /**
     * This name and ssdk_oks_classic_platform_cell_back above are separate constants with separate
     * values, 0x7f08089a and 0x7f080899. Using one spelling in place of the other selects a
     * different drawable.
     */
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
     * Highest value in this class, 0x7f0808c5. No value is repeated and each one is one more than
     * the one before. Two names sharing a value would resolve to the same drawable.
     */
    @DrawableRes
    public static final int tab_contact_list_bg=0x7f0808c5;
  }
}
