/*
 * Shared keys, patterns, limits and URLs used across the app as compile-time constants. The
 * exception is PATH_BEIYA, which is computed from external storage when the interface is first
 * initialized.
 */
package com.ixvimex.robot.household.utils;

import android.os.Environment;

import java.io.File;

public interface Constants {
    /**
     * Matches 11 digits starting with 1, such as 13800000000. A 10-digit number, or one starting
     * with 2, fails.
     */
    String PHONE_REGEX = "^((1[0-9]))\\d{9}$";//电话号码正则表达式
    /**
     * With String.matches, the whole input must be 6 to 20 word characters (letters, digits,
     * underscore), so 5 or 21 characters fail.
     */
    String PASSWORD_REGEX = "\\w{6,20}$";//密码正则表达式
    int SHOW_FOOTVIEW_ITEM_COUNT = 10;//页面初始化显示item的最多数量
    int SHOW_SEARCH_MORE_COUNT = 4;//搜索页面初始化显示item的最多数量
    int limit = 20;  //请求页数
    /**
     * myapplication roundimageview IMAGE_ROUND_DP
     */
    int IMAGE_ROUND_DP = 5;

    /**
     * sharepreferences
     */
    String PATH_BEIYA = Environment.getExternalStorageDirectory().getPath() + File.separator + "beiya" + File.separator;//应用存储数据根目录
    /**
     * Keys into shared preferences. Changing a value leaves data stored under the old key
     * unreachable.
     */
    String SP_KEY_ISLOGGEDIN = "isLoggedIn";//是否已经登录
    String SP_KEY_TOKEN = "token";//用户token
    String SP_KEY_BABY_INFO = "baby_info";//宝宝信息
    String SP_KEY_PALYSAVE_PALYTYPE = "palysave_palytype";//服务收藏类型
    String SP_KEY_LAST_PLAY_PROGRESS = "last_play_progress";//最后一次播放进度
    String SP_KEY_CONTINUE_LISTEN = "continue_listen";//继续聆听
    String SP_KEY_USERINFO = "user_info";
    String SP_KEY_APP_FIRST_USE = "app_first_use";
    String SP_KEY_APP_VERSION_CODE = "app_version_code";
    String SP_KEY_MOBILE_SWITCH = "mobile_switch";
    String SP_KEY_PLAYSAVE_PROGRESS = "playsave_progress";
    String SP_KEY_PLAYSAVE_ISPLAYING = "playsave_isplaying";
    String SP_KEY_PLAYSAVE_COVERPATH = "playsave_cover";
    String SP_KEY_PLAYSAVE_STORYLIST = "playsave_storyList";
    String SP_KEY_PLAYSAVE_MODE = "playsave_mode";
    String SP_KEY_PLAYSAVE_PLAYINGPOSITION = "playsave_playingPosition";

    String SP_KEY_PLAYSERVICE_PLAYINGPOSITION = "playservice_playingposition";
    String SP_KEY_PLAYSERVICE_STORYLIST = "playservice_storylist";
    String SP_KEY_PLAYSERVICE_STORYITEM = "playservice_storyitem";
    String SP_KEY_PLAYSERVICE_PLAYMODE = "playservice_playmode";
    String SP_KEY_PLAYSERVICE_HASPAUSE = "playservice_haspause";
    String SP_KEY_PLAYSERVICE_STARTPLAY = "playservice_startplay";

    /**
     * wx
     */
    String APP_ID = "YOUR_WECHAT_APP_ID";//微信通用APP应用id

    /**
     * 获取验证码类型
     */
    String BIND = "bind";
    String REGISTER = "register";
    String GETPW = "getpw";

    /**
     * intent
     */
    int ERR_OK = 0;
    /**
     * Error codes run one per value from ERR_OK = 0 down to ERR_INSTALL = -7, so a new code needs
     * a value not already taken.
     */
    int ERR_COMM = -1;
    int ERR_USER_CANCEL = -2;
    int ERR_SENT_FAILED = -3;
    int ERR_AUTH_DENIED = -4;
    int ERR_UNSUPPORT = -5;
    int ERR_BAN = -6;

    // install error code
    int ERR_INSTALL = -7;
    String IMAGES = "images";
    String IS_TAKE_PHOTO = "isTakePhoto";
    String IMAGE_URL = "image";
    String CATEGORY_ID = "category_id";
    String AVATAR = "avatar";
    String CROP = "crop";
    String NAME = "name";
    String GRADE = "grade";
    String IS_ALWAYS_PLAY = "is_always_play";  // 是否拨放历史记录中播放记录
    String SN = "sn";

    /**
     * These duplicate Config's URLs, but Config.getServerUrl reads only Config's copies, so both
     * sets must be changed together.
     */
    String SERVER_URL_BASE_PRODUCTIOIN = "https://api.prod.example/";//正式环境url
    String SERVER_URL_BASE_TEMPORARY = "https://api.staging.example/";//临时环境url
    String SERVER_URL_PROTOCAL_PRODYCATION = "https://open.prod.example/";//正式环境协议url
    String SERVER_URL_PROTOCAL_TEMPORARY = "https://open.staging.example/";//临时环境协议url
    String UPDATE_APPLICATION_ID = "com.ixvimex.story.app.android";//当前版本applicationId
    /**
     * web
     */
    String WEB_URL = "web_url";
    String WEB_TITLE = "web_title";
}
