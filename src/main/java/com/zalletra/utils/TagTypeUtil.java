/*
 * Shared constant keys, broadcast action names and integer codes that other classes use to tag
 * data passed between screens and components. Nothing here holds state or runs logic. Two parts
 * that exchange data must use the same constant. A receiver matches on the string or int value,
 * not on the field name, so a value and its field name can differ without harm.
 */
package com.zalletra.utils;

/**
 * 标签工具类
 *
 */
public class TagTypeUtil {

	/**即时上传*/
	public static final String IS_LOADING_UPJOB = "isLoadingUpJob";
	/** JS交互时用到的填充WHAT */
	public static final int JS_INTERFACE_HANDLER_MSGWHAT = 123;
	/**
	 * Paired writing and idioms keys for the daka, study and commit success events; each value is
	 * the lowercase form of its field name.
	 */
	public static final String WRITING_FODDER_DAKA_SUCCESS_KEY = "writing_fodder_daka_success_key";
	public static final String IDIOMS_FODDER_DAKA_SUCCESS_KEY = "idioms_fodder_daka_success_key";
	public static final String WRITING_FODDER_STUDY_SUCCESS_KEY = "writing_fodder_study_success_key";
	public static final String IDIOMS_FODDER_STUDY_SUCCESS_KEY = "idioms_fodder_study_success_key";
	public static final String WRITING_FODDER_COMMIT_SUCCESS_KEY = "writing_fodder_commit_success_key";
	public static final String IDIOMS_FODDER_COMMIT_SUCCESS_KEY = "idioms_fodder_commit_success_key";
	/**
	 * 选择图片的来源
	 */
	public static final int SEL_IMG_FROM_CAMERA = 0x8;
	/**
	 * The int codes in this class, 8 to 14 and 123, are all distinct, so a switch over several of
	 * them stays unambiguous; a new code should take a value not already used here.
	 */
	public static final int SEL_IMG_FROM_GALLERY = 0x9;
	public static final int SEL_IMG_FROM_GRAFFIT = 0xa;

	/**日常朗读的界面向主界面录音界面发消息的类型*/
	public static final int DAILY_ACT_TO_SER_WHAT=0xb;
	/**日常朗读的录音界面向对应的界面发消息的类型*/
	public static final int DAILY_SER_TO_ACT_WHAT=0xc;
	/**日常朗读查询正在学习的整班班级列表的TAG*/
	public static final String DAILY_SEL_THE_CLASS_OF_STUDY_LIST="dialy_sel_the_class_of_study_list";
	/**日常朗读未服务的学习列表处设置排名*/
	public static final String DAILY_SET_RANK_OF_STUDY_LIST="dialy_set_rank_of_study_list";
	/**日常朗读整班的班级列表反馈的播放模式*/
	public static final String DAILY_SET_PLAY_MODEL_OF_STUDY_LIST="dialy_set_play_model_of_study_list";

	/**
	 * One-to-one and correction keys; each string equals the lowercase form of its field name.
	 */
	public static final String ONETOONE_FBC_PUPLIST_FINISH_MODIFY_MSG_KEY = "onetoone_fbc_puplist_finish_modify_msg_key";
	public static final String ONETOONE_FBC_STUDENT_CANCEL_URGENT_MSG_KEY = "onetoone_fbc_student_cancel_urgent_msg_key";
	public static final String ONETOONE_FBC_STUDENT_APPLY_URGENT_MSG_KEY = "onetoone_fbc_student_apply_urgent_msg_key";
	public static final String CORRECT_TEACHER_VOICE_MODIFY_FINISH_KEY = "correct_teacher_voice_modify_finish_key";
	public static final String CORRECT_TEACHER_VOICE_AGAIN_MODIFY_FINISH_KEY = "correct_teacher_voice_again_modify_finish_key";
	public static final String CORRECT_STUDENT_LOADJOB_OK_GOTO_FUSIONFRAGMENT_KEY = "correct_student_loadjob_ok_goto_fusionfragment_key";
	public static final String ORDER_PAY_RESULT_MSG_TO_LAST_ACTIVITY_KEY = "order_pay_result_msg_to_last_activity_key";
	public static final String HOME_DAILY_STUDY_RECORD_KEY ="home_daily_study_record_key";

	/**
	 * The value drops the dialy_ prefix that the other daily list keys carry, as does the position
	 * key below, so code matching by string must use sel_the_mouth_of_study_list.
	 */
	public static final String DAILY_SEL_THE_MOUTH_OF_STUDY_LIST = "sel_the_mouth_of_study_list";
	/**日常朗读每月的列表跳转传递回来的position*/
	public static final String DAILY_SEL_THE_MOUTH_OF_POSITION_ID="sel_the_mouth_of_position_id";

	/**
	 * The field name reads CONMENT but the stored value is fusion_detail_del_comment_key, and
	 * matching uses the value.
	 */
	public static final String FUSION_DETAIL_DEL_CONMENT_KEY = "fusion_detail_del_comment_key";
	public static final String FUSION_SHOW_KEYBOARD_TOPOST_COMMENT_KEY = "fusion_show_keyboard_topost_comment_key";

	/**广播里面的Action*/
	public static final String FUSION_COMMENT_PRAISE_BROADCAST_ACTION = "fusionCommentAndPraiseFeedback";
	/**
	 * GOTO_FROM_KEY is followed by four distinct GOTO_FROM values plus one alias, so a receiver
	 * comparing them can tell only four sources apart.
	 */
	public static final String FUSION_COMMENT_PRAISE_FEEDBACK_POSITION = "fusionCommentAndPraiseFeedbackPosition";
	public static final String FUSION_COMMENT_PRAISE_FEEDBACK_CHILD_POSITION = "fusionCommentAndPraiseFeedbackChildPosition";
	public static final String FUSION_COMMENT_PRAISE_GOTO_FROM_KEY = "fusionCommentAndPraiseGotoFromKey";
	public static final String FUSION_COMMENT_PRAISE_GOTO_FROM_FUSIONFRAGMENT = "fusionCommentAndPraiseGotoFromFusionfragment";
	public static final String FUSION_COMMENT_PRAISE_GOTO_FROM_MYJOBFRAGMENTNEW = "fusionCommentAndPraiseGotoFromMyjobfragmentnew";
	public static final String FUSION_COMMENT_PRAISE_GOTO_FROM_PAD = "fusionCommentAndPraiseGotoFromPad";
	public static final String FUSION_COMMENT_PRAISE_GOTO_FROM_FUSIONLIST = "fusionCommentAndPraiseGotoFromFusionlist";
	/**
	 * Alias of the fusion-list value, so a receiver cannot tell a my-line-list source from a
	 * fusion-list one.
	 */
	public static final String FUSION_COMMENT_PRAISE_GOTO_FROM_MYLINELIST = FUSION_COMMENT_PRAISE_GOTO_FROM_FUSIONLIST;
	/**
	 * The feedback type values are spelled Tpye; code comparing literal strings must keep that
	 * spelling.
	 */
	public static final String FUSION_FEEDBACK_TYPE_KEY = "fusionFeedbackTpyeKey";//反馈类型
	public static final String FUSION_FEEDBACK_TYPE_COMMENTORPRAISE_SIZE = "fusionFeedbackTpyeCommentOrPraiseSize";//反馈数量
	public static final String FUSION_FEEDBACK_TYPE_PRAISE = "fusionFeedbackTpyePraise";//反馈类型-关于点赞
	public static final String FUSION_FEEDBACK_TYPE_COMMENT = "fusionFeedbackTpyeComment";//反馈类型-关于评论

	/**接收我的作业界面传递过来的值*/
	public static final String SUBMITJOB_KEY_CHAPTERSID_SAVE = "submit_job_key_chaptersid_save";//我的主界面里面传递到发布界面的存放章节ID

	public static final String SUBMITJOB_KEY_JOBNAME_SAVE = "submit_job_key_jobname_save";//我的主界面里面传递到发布界面的题目

	public static final String SUBMITJOB_KEY_RC_JOB = "submit_job_key_rc";//是否是日常上传封装类型

	/**ddlType*/
	public static final String DDL_TYPE_IMG = "IMG";
	/**
	 * Unlike the keys around them, these are short uppercase type values, IMG and MP3, not key
	 * names.
	 */
	public static final String DDL_TYPE_MP3 = "MP3";

	/**修改系统课上传界面完成之后,向上一个界面发消息*/
	public static final String WRITE_SYSTEM_UP_BTYPE_FINISH_MODIFY_KEY = "write_system_up_btype_finish_modify_key";
	/**点击错题上传的Key*/
	public static final String WRITE_SYSTEM_UP_BTYPE_TAG_ERROR_JOB_KEY = "write_system_up_btype_tag_error_job_key";
	/**播放视频获取的值*/
	public static final String WRITE_SYSTEM_UP_VIDEOPLAY_VALUE_MSG_KEY = "write_system_up_videoplay_value_msg_key";
	/**作业提交详情类型修改的时候,提交成功*/
	public static final String WRITE_SYSTEM_UP_BTYPE_SUBMIT_DETAILFINISH_KEY = "write_system_up_btype_submit_detailfinish_key";

	/**
	 * Search condition keys for category, grade, book name and item; the category value keeps the
	 * categroy spelling.
	 */
	public static final String RCY_SEARCH_KEY_CATEGROY = "rcy_search_key_categroy";
	public static final String RCY_SEARCH_KEY_GRADE = "rcy_search_key_grade";//搜索的时候课本选择的条件
	public static final String RCY_SEARCH_KEY_BOOKNAME = "rcy_search_key_bookname";//搜索的时候课本选择的条件
	public static final String RCY_SEARCH_KEY_ITEM = "rcy_search_key_item";//搜索的时候课本选择的条件
	/**已选择书籍的数量*/
	public static final String RC_SELCAR_PUT_ISSEL_BOOK_NUM = "rc_selcar_put_issel_book_num";
	public static final String RC_SELCAR_PUT_ADD_BOOK_ADAPTER_POS = "rc_selcar_put_add_book_adapter_pos";//购物车界面加入课本的时候，点击课程列表的pos数
	public static final String RC_SELCAR_PUT_DEL_BOOK_ADAPTER_POS = "rc_selcar_put_del_book_adapter_pos";//购物车界面删除课本的时候，点击课程列表的pos数
	public static final String RC_SELBOOK_SUCCESS_ACTIVITY_FINISH = "rc_selbook_success_activity_finish";//选择课本成功销毁success界面
	/**
	 * Named TO_FINISH, but its value is rc_publicfragment_feshen and its comment speaks of
	 * refreshing books; match on the value.
	 */
	public static final String RC_PUBLICFRAGMENT_TO_FINISH = "rc_publicfragment_feshen";//选择课本成功,刷新课本
	public static final String RC_SELBOOKLIST_PUT_DEL_BOOK_ADAPTER_POS = "rc_selbooklist_put_del_book_adapter_pos";//选择课本书籍列表的界面的时候，点击课程列表的pos数

	public static final String RC_SELBOOKOK_EVENTBUS_MYBOOK = "rc_selbookok_eventbus_mybook";//我的主界面里面原来数据清空,重新拉数据
	public static final String RC_SELBOOKLIST_TO_FINISH = "rc_selbooklist_to_finish";//关闭选择课本书籍列表界面

	/**
	 * Both start-selbook values read selbookok while their field names read SELBOOK.
	 */
	public static final String RC_START_SELBOOK_FROM_TYPE = "rc_start_selbookok_from_type";

	public static final String RC_START_SELBOOK_VERSION_TYPE = "rc_start_selbookok_version_type";
	/**课本是否已经是购物中*/
	public static final String RC_SELBOOKLIST_ISMAX_SET_HINT = "rc_selbooklist_ismax_set_hint";
	/**是否显示选择班级的dialog*/
	public static final String RC_ISSHOW_SELCLASS_DIALOG = "rc_isshow_selclass_dialog";

	/**
	 * Poetry message codes 13 and 14 follow the daily-reading codes 11 and 12.
	 */
	public static final int POETRY_ACT_TO_SER_WHAT=0xd;
	/**诗词的录音界面向对应的界面发消息的类型*/
	public static final int POETRY_SER_TO_ACT_WHAT=0xe;

}
