/*
 * Shared constants grouped into nested interfaces: handler codes and a delay, request parameter
 * keys, server result codes with matching messages, type flags, relative action paths, a service
 * address and HTTP method names, and SMS timing values. Interface fields are implicitly public
 * static final, so each is a compile-time constant.
 */
package com.zalletra.consts;

/**
 * <p>文件描述：常量列表<p>
 */
public interface YSXConsts {
    /**
     * The two int codes must stay distinct from each other. The delay is declared long.
     */
    interface HandlerConsts{
        int GO_LOGIN = 1000;//未验证登录
        int GO_GUIDE = 1001;//引导动画
        long SPLASH_DELAY_TIME = 2000;//启动延时
        String SP_FIRST_RECORD = "FIRST_RECORD";//启动保存的key
    }
    interface KeyConsts{
        String KEY_PHONE = "phone";//手机注册号
        String KEY_SERV_BACK_NUMBER = "KEY_SERV_BACK_NUMBER";//服务器反馈校验码
        /**
         * The pwd, newPwd and oldPwd keys are distinct even though their comments all read "login
         * password".
         */
        String KEY_PWD = "pwd";//登录密码
        String KEY_NEW_PWD = "newPwd";//登录密码
        /**
         * KEY_PARENT_NUM below holds the same "memberId" string, so changing one does not change
         * the other.
         */
        String KEY_MEM_ID = "memberId";//用户id
        String KEY_OLD_PWD = "oldPwd";//登录密码
        String KEY_VALIDATE= "validate";//验证码
        String KEY_REG_NUMBER= "KEY_REG_NUMBER";//用户输入的注册码
        String KEY_BIND_NUMBER= "KEY_BIND_NUMBER";//绑定码
        String KEY_USERNAME= "userName";//用户名
        /**
         * Unlike KEY_USERNAME ("userName"), this key is "name".
         */
        String KEY_USENAME= "name";//用户名
        /**
         * Its values "1" and "2" are the same strings as OTP_TYPE_REG and OTP_TYPE_FASTLOGIN.
         */
        String KEY_TYPE= "type";// 注册类型(1,注册;2,快速登录;)
        String KEY_RESET_TYPE= "restType";// 重置类型(1,快速登录;0,直接设置;)
        String KEY_STU_NUM= "stuNum";//学生学号
        String KEY_PERSON_STATUS= "KEY_PERSON_STATUS";//家长学生状态
        String KEY_GRADE_NUM = "classNum";//班级号
        String KEY_THIRD_PARTID = "thirdPartyId";//三方登录ID
        String HEAD_IMG = "head_img";//三方登录头像
        String KEY_PARENT_NUM = "memberId";//绑定的父母ID
        String HX_ACCOUNT = "hxacount";//环信账号
        /**
         * HXPASSWORD ("edtPwd") and HX_PWD ("hxPwd") are separate keys.
         */
        String HXPASSWORD = "edtPwd";//环信密码
        String HX_PWD = "hxPwd";//环信密码

        String YSXAESKEY = "YOUR_AES_KEY";//加密所用的盐值
    }
    interface ErrCodeConsts{
        /**
         * Codes are Strings, so compare them with equals rather than ==.
         */
        String ERRCODE_SUCCESS = "0"; //   成功
        /**
         * A successful password reset reports "100", not the general success code "0".
         */
        String RESET_PWD_SUCCESS = "100"; //   重置密码成功;
        String ERRCODE_FAIL = "101"; //   错误
        String ERRCODE_NO_USER = "102"; //   没有该用户;
        String ERRCODE_PWD_ERR = "103"; //   密码错误;
        String ERRCODE_REGED = "104"; //   该号码已注册;
        String ERRCODE_OTP_BAD = "105"; //   验证码已经失效
        String ERRCODE_OTP_ERROR = "106"; //   验证码有错误
    }
    interface TypeConsts{
        /**
         * "1" and "0" also appear under other type constants, so a value only has meaning
         * alongside its key.
         */
        String TYPE_PWD_RESET = "1";//重置密码
        String TYPE_PWD_MODIFY = "0";//修改密码
        /**
         * 注册验证码
         */
        String OTP_TYPE_REG = "1";
        /**
         * 快速登录验证码
         */
        String OTP_TYPE_FASTLOGIN = "2";
        /**
         * 修改绑定手机号的验证码：
         * boundPhone
         */
        String OTP_TYPE_BOUNDPHONE = "boundPhone";

        /**
         * 重置手机号的验证码：
         * rphone
         */
        String OTP_TYPE_REPHONE = "rphone";
        /**
         * 重置密码验证码：
         *   restPwd
         */
        String OTP_TYPE_RESET = "restPwd";
        /**
         * 移动端注册方式（3,手机号,4,学号）
         */
        String REG_TYPE_MOBILE = "3";
        /**
         * The values "3" and "4" do not overlap the "1"/"2" values of KEY_TYPE.
         */
        String REG_TYPE_STUNO = "4";
        /**
         * key: type
         * values: 家长[2] / 学生[0] / 老师[1]
         */
        String STATUS_SUTDENT = "0";//学生
        String STATUS_TEACHER = "1";//老师
        String STATUS_PARENT = "2";//家长
    }
    interface ActionConsts{
        /**
         * Paths have no leading slash, and some carry a prefix such as "V1/" or "jobsInterface/".
         * SERVICE_ADDR_JOBCENTER ends in "/", so joining it with a path gives a single separator.
         */
        String ACTION_LOGIN = "V1/mobileLogin.do";//登录action
        String ACTION_VALID = "getValidate.do";//获取验证码
        String ACTION_REG = "mobileregister.do";//注册
        String ACTION_SET_PWD = "setPwd.do";//设置密码
        String ACTION_RESET_PWD = "mobileResetPwd.do";//重置密码
        String ACTION_STU_BIND = "bindGradeByStuNum.do";//绑定学生并提交信息
        String ACTION_PARENT_BIND = "bindStuNumByMemberId.do";//绑定父母
        String ACTION_STU_CURRENT = "jobsInterface/correctJobsDetails.do";//获取学生当前作业
        String ACTION_STU_NOCURRENT = "jobsInterface/notCorrectJobsDetails.do";//不当前作业列表
        String ACTION_STU_MSG= "messageList.do";//获取学生作业消息列表
        String ACTION_HOMEWORK_CENTER = "studentJobInterface/selectStudentJobByState.do";//作业中心
    }
    interface ErrMsgConsts{
        /**
         * ERR_PARAM and ERR_SERVER have no matching code in ErrCodeConsts. The others pair with
         * codes 101 through 106.
         */
        String ERR_PARAM = "参数有误";
        String ERR_SERVER = "服务端异常";
        String ERRMSG_NO_UER = "无此用户";
        String ERRMSG_PWD_ERR = "密码错误";
        String ERRMSG_REGED = "该号码已经注册";
        String ERRMSG_OTP_BAD = "验证码失效";
        String ERRMSG_OTP_ERROR = "输入验证码有误";
        String ERRMSG_FAIL = "失败";
    }
    interface ServiceConsts{
        //服务器地址
        String SERVICE_ADDR_JOBCENTER = "http://services.homework.example/";
        //行为
        String METHOD_POST = "POST";
        String METHOD_GET = "GET";

    }
    interface SMSConsts{
        /**
         * 1000*60 is computed as the int 60000 and then widened to long. At one tick per interval,
         * that gives 60 ticks.
         */
        long OTP_WAIT_TIME = 1000*60;
        long OTP_WAIT_INTERVAL = 1000;
    }

}
