/*
 * Collects app-wide compile-time constants in four nested static holders: integer service result
 * codes, server base addresses and endpoint paths, string keys, and integer selector codes. Every
 * field is static final and set from a constant expression, the INDEX_PRE concatenations included.
 * So javac inlines the values into referencing classes, and a change here needs those classes
 * rebuilt. Several endpoint constants resolve to the same text, as the comments below point out.
 */
package com.velritor.fp.config;

public class Constant {
    /**
     * The four codes are distinct and not contiguous (0, 101, 400, 501), so each must be matched
     * exactly rather than by range.
     */
    public static class SERVICE_CODE{
        public static final int CODE_OK = 0;
        public static final int CODE_PARAM_ERROR = 101;
        public static final int CODE_DATA_NO_EXIST = 501;
        public static final int CODE_INNER_ERROR = 400;
    }
    
    public static class URL{
        
        /**
         * Same text as XING_YAN and BASE_URL_DEBUGE; they are three separate constants, so editing
         * one leaves the other two unchanged.
         */
        public static final String URL_BASE_AVAILABLE = "http://203.0.113.68/xzfp/";
        
        /**
         * The only absolute address here whose host differs from the three shared bases.
         */
        public static final String PIC_URL = "http://images.example/";
        
        public static final String XING_YAN = "http://203.0.113.68/xzfp/";

        public static final String BASE_URL_DEBUGE = "http://203.0.113.68/xzfp/";

        /**
         * Every query-style path below is INDEX_PRE followed by a c= and m= pair; the trailing
         * question mark lets that pair follow directly without another separator.
         */
        public static final String INDEX_PRE = "index.php?";

        /**
         * Same c=install controller as URL_POST_LOGIN; only the m value differs.
         */
        public static final String URL_POST_VERFY_CODE = INDEX_PRE + "c=install&m=bcode";

        public static final String URL_POST_LOGIN = INDEX_PRE + "c=install&m=register";

        /**
         * Unlike the INDEX_PRE entries, this and the other plain paths through
         * URL_POST_SCORE_SELECT carry no query string; the logout path alone ends in .do.
         */
        public static final String URL_POST_CODE = "member/vcode/send";// 获取验证码
        
        public static final String URL_POST_REGISTER = "member/register";// 注册用户
        
        public static final String URL_POST_LOGIN_OUT = "logout.do";// 退出登录
        
        public static final String URL_POST_MODIFY_PSD = "member/password/modify";// 修改密码
        
        public static final String URL_POST_CHECK_VERSION = "version/check";// 检查版本更新

        /**
         * Distinct from URL_POST_SETTING_FEEDBACK, which is an INDEX_PRE path with c=install.
         */
        public static final String URL_POST_FEEDBACK = "feedback";//投诉
        
        public static final String URL_POST_UPDATE_USER_INFO = "member/edit";// 更新用户信息
        
        public static final String URL_POST_USER_INFO = "member/get";// 获取用户信息
        
        public static final String URL_POST_UPDATE_VERFY_CODE = "member/save/invited";// 更新邀请码
        
        public static final String URL_POST_UPLOAD_AVATAR = "member/avatar/upload";// 上传头像
        
        public static final String URL_POST_SHARE = INDEX_PRE + "c=admin&m=share";//获取分享下载链接

        public static final String URL_POST_SCORE_SELECT = "integral/get";//获取资金积分
        
        public static final String URL_POST_MONEY_OVERVIEW = INDEX_PRE + "c=admin&m=money";//资金概括

        public static final String URL_POST_INDEX_COUNT = INDEX_PRE + "c=number&m=count_num";//首页统计

        public static final String URL_POST_INDEX_BANNER = INDEX_PRE + "c=message&m=config";//首页Banner页面

        public static final String URL_POST_INDEX_LOVE_CIRCLE = INDEX_PRE + "c=message&m=circle_list";//扶贫爱心圈

        public static final String URL_POST_INDEX_HELP_DETAIL = INDEX_PRE + "c=message&m=circle_xq";//帮扶详情
        
        /**
         * Identical path to URL_POST_INDEX_LOVE_CIRCLE.
         */
        public static final String URL_GET_APPEAL_LIST = INDEX_PRE + "c=message&m=circle_list";

        public static final String URL_POST_REPORT = INDEX_PRE + "c=report&m=report_write";// 上报
        
        public static final String URL_POST_HELPER_LIST = INDEX_PRE + "c=admin&m=h_people";//帮扶人列表

        public static final String URL_POST_HELP_PERSON_DETAIL = INDEX_PRE + "c=admin&m=help_xq";//获取个人详情
        
        public static final String URL_GET_MGR_HELPER_INFO = INDEX_PRE + "c=admin&m=poor_xq_information";//获取帮扶人基本信息

        public static final String URL_GET_MGR_BF_HELP_INFO = INDEX_PRE + "c=admin&m=help_xq_information";//获取帮扶人基本信息

        /**
         * Same path (c=admin, m=poor_xq) as URL_POST_NEEDY_DETAIL, URL_GET_MGR_BF_INFO and
         * URL_GET_MGR_BF_HELPER_DESC.
         */
        public static final String URL_GET_MGR_HELPER_DESC = INDEX_PRE + "c=admin&m=poor_xq";//获取帮扶人工作概述

        public static final String URL_GET_MGR_HELPER_LEGER_DETAIL = INDEX_PRE + "c=report&m=standing_xq";//获取往来台账详情

        /**
         * Identical path to URL_GET_MGR_HELPER_LEGER_DETAIL.
         */
        public static final String URL_POST_ACCOUNTS_DETAIL = INDEX_PRE + "c=report&m=standing_xq";//获取往来台账详情

        public static final String URL_POST_WRITE_ACCOUNTS = INDEX_PRE + "c=report&m=standing_write";//填写往来台账

        public static final String URL_POST_STATEMENT_DETAIL = INDEX_PRE + "c=report&m=report_xq";//填报详情

        public static final String URL_POST_NEEDY_LIST = INDEX_PRE + "c=admin&m=poor_people";//获取贫困户列表
        
        public static final String URL_POST_NEEDY_DETAIL = INDEX_PRE + "c=admin&m=poor_xq";//获取贫困户详情

        public static final String URL_POST_PEOPLE_OVERVIEW = INDEX_PRE + "c=admin&m=people";//人员概括

        public static final String URL_GET_MGR_HELPER_REPORT_LIST = INDEX_PRE + "c=report&m=report_list";//填报管理列表

        /**
         * Identical path to URL_POST_STATEMENT_DETAIL.
         */
        public static final String URL_GET_MGR_HELPER_REPORT_DETAIL = INDEX_PRE + "c=report&m=report_xq";//填报管理详情

        public static final String URL_POST_COLLECTION_LIST = INDEX_PRE + "c=admin&m=keep";//收藏列表

        /**
         * Differs from URL_POST_COLLECTION_LIST only by m=keep_do in place of m=keep.
         */
        public static final String URL_POST_COLLECTION = INDEX_PRE + "c=admin&m=keep_do";//收藏

        public static final String URL_POST_SETTING_FEEDBACK = INDEX_PRE + "c=install&m=feedback";//意见反馈

        public static final String URL_GET_NOTICE_LIST = INDEX_PRE + "c=user&m=notice";//获取信息列表

        public static final String URL_GET_NOTICE_MSG_LIST = INDEX_PRE + "c=user&m=announcement";//获取消息列表

        public static final String URL_FOR_PUBLISH_COMMENT = INDEX_PRE + "c=message&m=comment";//发表评论

        public static final String URL_FOR_PUBLISH_HELP = INDEX_PRE + "c=message&m=release_help";//申请求助

        public static final String URL_FOR_APPROVE_LIST = INDEX_PRE + "c=message&m=talk_x";//获取点赞列表
        
        /**
         * Identical path to URL_GET_ACOUNT_UPDATE.
         */
        public static final String URL_FOR_UPLOAD_PIC = INDEX_PRE + "c=user&m=user_update";//上传图片
        
        public static final String URL_FOR_NEWS_INFO = INDEX_PRE + "c=information&m=policy";//获取新闻资讯列表
        
        public static final String URL_FOR_NEWS_DETAIL = INDEX_PRE + "c=information&m=policy_xq";//获取新闻资讯详情
        
        public static final String URL_FOR_NEWS_BANNER = INDEX_PRE + "c=information&m=jdt";//新闻资讯 培训与工作汇报平安建设扶贫攻坚 banner图片

        public static final String URL_GET_CANCEL_CP = INDEX_PRE + "c=admin&m=cp_cancel_req";// 获取取消消除贫困户状态

        public static final String URL_GET_ACOUNT_INFO = INDEX_PRE + "c=user&m=user_select";// 获取用户信息

        public static final String URL_GET_ACOUNT_UPDATE = INDEX_PRE + "c=user&m=user_update";// 更新用户信息

        public static final String URL_GET_MGR_BF_INFO = INDEX_PRE + "c=admin&m=poor_xq";// 获取帮扶人-基本信息

        public static final String URL_GET_MGR_BF_HELPER_DESC = INDEX_PRE + "c=admin&m=poor_xq";// 获取帮扶人-工作概况

        public static final String URL_GET_MGR_BF__REPORT_INFO = INDEX_PRE + "c=admin&m=help_xq_report";// 获取帮扶人-填报管理

        /**
         * Identical path to URL_POST_COLLECTION_LIST.
         */
        public static final String URL_GET_COLLECTION_LIST = INDEX_PRE + "c=admin&m=keep";// 获取帮扶人-收藏列表
    }
    
    /**
     * All eleven key strings are distinct, so none shadows another when used as a lookup key.
     */
    public static class KEY{
        
        public static final String KEY_SP_FILENAME = "velritor";

        public static final String KEY_USERNAME = "username";
        
        public static final String KEY_USERPSD = "password";
        
        public static final String KEY_ENTRY = "com.velritor.fp";
        
        public static final String KEY_IS_HAD_LAUNCHER = "isHadLauncher";
        
        public static final String KEY_TOGGLE = "toggle";
        
        /**
         * Key text only; the integer codes that share the MODIFY_TYPE_ prefix live in VLAUE.
         */
        public static final String MODIFY_TYPE = "type";
        
        public static final String INTENT_KEY_NICKNAME = "nickname";
        
        public static final String INTENT_KEY_SEX = "sex";
        
        /**
         * Evaluates to "com.velritor.fp.KEY_INTENT_DATA". Changing KEY_ENTRY renames this key as
         * well.
         */
        public static final String KEY_INTENT_DATA = KEY_ENTRY + ".KEY_INTENT_DATA";
        
        public static final String PUSH_ALIAS = "fuping";

    }
    
    /**
     * Codes overlap across groups: six constants here equal 1, so a code has meaning only together
     * with its group.
     */
    public static class VLAUE{

        public static final String SERVICE_TELEPHONE = "12345678";
        
        public static final int FLAG_REQUEST_LOCATION = 1;
        
        /**
         * The MODIFY_TYPE_ codes run from 0 to 4 without gaps, one per constant.
         */
        public static final int MODIFY_TYPE_AVATAR = 0;
        
        public static final int MODIFY_TYPE_NICKNAME = 1;
        
        public static final int MODIFY_TYPE_SEX = 2;
        
        public static final int MODIFY_TYPE_INVITE_CODE = 3;
        
        public static final int MODIFY_TYPE_PSD = 4;
        

        /**
         * User types start at 1, while the edit types below start at 0.
         */
        public static final int USER_TYPE_MANAGER = 1;

        public static final int USER_TYPE_HELP = 2;


        public static final int EDIT_TYPE_PEACH = 0;

        public static final int EDIT_TYPE_REPLY = 1;

        public static final int EDIT_TYPE_APPROVE = 2;

        public static final int INFO_TAB_TYPE_POLICY = 1;

        public static final int INFO_TAB_TYPE_NEWS = 2;
        
        /**
         * Collection types run from 1 to 3, and the trailing comments label each one.
         */
        public static final int COLLECTION_TYPE_HELP = 1;//求助
        
        public static final int COLLECTION_TYPE_INFO = 2;//新闻
        
        public static final int COLLECTION_TYPE_NEWS = 3;//动态

    }
}
