package com.pelvebex.wsyt.app.constant;

import com.pelvebex.wsyt.mvp.model.vo.MineFunctionVO;

import java.util.HashMap;
import java.util.Map;

public interface AppConstant {

    /**
     * 动态列表地址
     */
    String DYNAMIC_LIST_URL = "https://www.wsxcme.com/service/album/get_album_themes_list.jsp";


    String SERVER_URL = "https://east.awsyt.com";


    String GOOD_LIST_URL = "https://%s.szwego.com/service/album/get_album_themes_list.jsp";

    /**
     * 微信功能控件ID
     */
    String[] WX_IDS = {
            "com.tencent.mm:id/der",
            "com.tencent.mm:id/dez",
            "com.tencent.mm:id/djk",
            "com.tencent.mm:id/ddw",
            "com.tencent.mm:id/djv",
            "com.tencent.mm:id/dp0",
            "com.tencent.mm:id/chw",
            "com.tencent.mm:id/cib",
            "com.tencent.mm:id/cic"
    };

    /**
     * 微信登录相关
     */
    class WXConstant {

        public static String APP_ID = "YOUR_WECHAT_APP_ID";
        public static String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

        /*@Format URL 参数 APP_ID, APP_SECRET, CODE*/
        public static final String GET_WECHAT_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
        /*@Format URL 参数 AccessToken,OpenId*/
        public static final String GET_WECHAT_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";
    }


    enum MineFunction {

        A();

        MineFunction() {
        }

        private String funName;
        private String describe;

    }


    /**
     * 存放这一部分key
     */
    Map<String, String> MAP_SHOP_ID = new HashMap<>();

    /**
     * Intent
     */

    String INTENT_PRODUCT_INFO = "intent_product_info";


    /**
     * 是否自动点击发送 SharePreference
     */
    String APP_IS_AUTO_SEND = "app_is_auto_click_send";

    MineFunctionVO[] MINE_FUN = {new MineFunctionVO("主题模式", "玄武黑"),
            new MineFunctionVO("分享应用"),
            new MineFunctionVO("用户反馈")};

    /**
     * 缓存类
     */
    class Constant {
        /**
         * 选择的图片最大个数
         */
        public static int SHARE_PIC_NUM = 9;
        /**
         * 是否自动点击发送
         */
        public static boolean isAutoShare = false;
        /**
         * 是否编辑文案后选择图片
         */
        public static boolean isSelectPicAuto = false;

        /**
         * 是否开启自动转发
         */
        public static boolean APP_IS_OPEN_ZDZF = false;
    }


}
