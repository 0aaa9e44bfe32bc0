/*
 * Holds the relative request paths that the app's server calls are built from, as string constants
 * grouped by server module. Module prefixes such as USER, PRODUCT, ORDER, COMMENT and INDEX end in
 * a slash, and many endpoint constants append a bare action name to one, so USER + "sign_in" gives
 * "user/sign_in"; others spell the same prefix out as a literal. Three fields are not final and so
 * can change while the app runs, unlike the fixed paths. The class defines no methods, so all of
 * its behaviour lies in the field values.
 */
package galsabex.showdo.common;

/**
 * Every field is static, so the class is read without creating instances; it declares no
 * constructor, so Java still supplies a public default one.
 */
public class InterfaceConstants {

    /**
     * Not final and not volatile: any code may reassign it while the app runs, and a write made on
     * one thread has no guaranteed visibility on another. Because it is not a compile-time
     * constant, each read fetches its current value rather than an inlined copy.
     */
    public static String QN_TOKEN = "";

    /**
     * Prefix for the user module; the trailing slash lets constants below append a bare action
     * name, e.g. USER + "info" evaluates to "user/info".
     */
    public static final String USER = "user/"; //代表请求url用户模块

    /**
     * Holds exactly the same string as USER_THIRD_LOGIN on the next line, "user/third_login", once
     * written as a literal and once built from USER; editing one does not change the other.
     */
    public static final String THIRD_LOGIN_2_5 = "user/third_login"; //第三方登陆
    /**
     * Concatenating two static final Strings gives a compile-time constant, so Java inlines the
     * resulting text into every class that reads it; after a value here changes, classes using it
     * must be recompiled to see the new path.
     */
    public static final String USER_THIRD_LOGIN            = USER + "third_login"; //第三方登陆
    public static final String THIRD_REGISTRATION          = USER + "third_registration"; //第三方注册
    public static final String USER_SIGN_UP                = USER + "sign_up"; //注册
    /**
     * Resolves under the product module although it sits among user paths; the prefix in the
     * value, not the position in this file, decides which module a constant addresses.
     */
    public static final String OTHER_FAN_USERS             = "product/other_fan_users"; //他人粉丝列表
    /**
     * Has no module prefix at all, so whatever it is joined with receives the bare action name;
     * CHANGE_PUSH_NOTIFICATION further down is built the same way.
     */
    public static final String CHANGE_NOTIFICATION_DETAIL  = "change_notification_detail"; //修改消息提醒详细设置
    public static final String USER_DEL_SYS_MESSAGE        = USER + "del_sys_message"; //系统通知批量删除
    public static final String SIGN_IN                     = USER + "sign_in"; //登录
    /**
     * Written with the literal "sms/" rather than SMS, which is declared further down. A static
     * initializer may not read a field by simple name above that field's declaration, so moving
     * any prefix below a constant that uses it stops the class from compiling.
     */
    public static final String REGISTED_SEND               = "sms/registedSend"; //已注册用户发送短信校验码
    public static final String INFO_EDIT                   = USER + "info_edit"; //编辑资料
    public static final String CHANGE_PASSWORD             = USER + "change_password"; //修改登陆密码
    public static final String GET_PWD                     = USER + "get_pwd"; //忘记密码
    public static final String FORWARD_CALLBACK            = USER + "forward_callback"; //转发回调
    public static final String UPLOAD_AVATAR               = USER + "upload_avatar"; //上传头像
    public static final String UPLOAD_NORMAL_VIDEO         = USER + "upload_normal_video"; //上传潮普视频
    public static final String SIGN_UP_INFO1               = USER + "sign_up_info1"; //上传基本信息
    public static final String AUTH_FIRST_PUBLISH          = USER + "auth_first_publish"; //初次认证
    public static final String GET_SHARE_TITLE             = USER + "get_share_title"; //获取载体名字
    public static final String SIGN_UP_TEMP_USER           = USER + "sign_up_temp_user"; //临时用户转正式
    public static final String OPEN_SHOP                   = USER + "open_shop"; //店铺开通
    public static final String PROFILE                     = USER + "profile"; //个人中心
    public static final String USER_BIND_PHONE_NUMBER      = USER + "bind_phone_number"; //绑定手机
    public static final String INFO                        = USER + "info"; //用户接口
    public static final String SIGN_OUT                    = USER + "sign_out"; //退出登录
    public static final String VOUCHER_DELETE              = USER + "voucher_delete"; //删除-抵用券
    public static final String GETVOUCHER                  = USER + "getvoucher"; //获取抵用券
    /**
     * VERSION must stay above VERSION_INFO, which reads it on the next line, because of the
     * forward-reference rule noted for the sms paths.
     */
    public static final String VERSION                     = "version/"; //代表请求url版本模块
    public static final String VERSION_INFO                = VERSION + "version_info"; //获取最新版本信息
    /**
     * GET_FORWARD_LIST and GET_FORWARD_LIST_2_3 both resolve to "pay/get_forward_list", so either
     * name addresses the same endpoint.
     */
    public static final String GET_FORWARD_LIST            = "pay/get_forward_list"; //获取转发佣金记录
    public static final String GET_FORWARD_LIST_2_3        = "pay/get_forward_list"; //获取转发佣金记录

    public static final String GET_MY_FORWARD_MONEY        = "pay/get_my_forward_money"; //获取我的转发佣金
    public static final String EXCHANGEVOUCHER             = USER + "exchange_voucher"; //兑换优惠券
    public static final String USER_ALL_VIDEO              = USER + "user_all_video"; //获取个人所发布的视频
    public static final String USER_VIDEO                  = USER + "user_video"; //获取个人所潮货
    /**
     * These two end in ".json" and carry no module prefix, unlike the slash-separated paths around
     * them; CHAT_TOKEN and IM_LIST further down follow the same form.
     */
    public static final String SIGN_UP_MDSMSSEND           = "sign_up_mdsmssend.json"; //注册发送短信校验码
    public static final String MDSMSSEND                   = "mdsmssend.json"; //发送短信校验码
    public static final String USER_MSG_INFO               = "vendor/userMsgInfo"; //用户消息信息
    public static final String GET_CUSTOMER_ORDER_DETAIL = "order/get_customer_order_detail"; //客户订单详情
    public static final String AUTHENTICATION_INFO         = USER + "authentication_info"; //认证资料
    public static final String VENDOR = "vendor/"; //代表请求url供应商模块
    public static final String CUSTOM_SERVICE = "vendor/get_customer_service_info"; //客服接口
    public static final String IM_BACKUP = "vendor/IM_backup"; //IM回执
    public static final String ADD_VIDEO_PLAY              = USER + "add_video_play"; //增加视频播放次数
    public static final String DEL_FELLOW_SELLER           = USER + "del_fellow_seller"; //删除卖家
    /**
     * Spelled with a literal "qiniu/" because QINIU is only declared further down, where it could
     * not yet be read.
     */
    public static final String GET_UP_TOKEN                = "qiniu/get_up_token"; //获取七牛token
    /**
     * This prefix keeps its mixed case, "FileUpload/", and ADD_UPLOAD_IMAGE spells it out in full,
     * so the letter case of both must match if either is edited.
     */
    public static final String FILEUPLOAD                  = "FileUpload/"; //代表请求url文件上传模块
    public static final String ADD_UPLOAD_IMAGE            = "FileUpload/add_upload_image"; //上传图片
    public static final String ADD_PRODUCT_COMMENT         = "comment/add_product_comment"; //添加产品评论
    public static final String MONEY_INFO                  = "pay/money_info"; //资金信息
    public static final String SMS                         = "sms/"; //代表请求url短信模块
    public static final String SEND                        = "sms/send"; //验证码
    public static final String REGIST_SEND                 = "sms/registSend"; //注册发送短信校验码
    public static final String BINDING                     = "sms/binding"; //绑定发送短信校验码
    public static final String CHECK                       = "sms/check"; //效验验证码
    public static final String ZAN                         = "zan/"; //代表请求url点赞模块
    public static final String DONE                        = "zan/done"; //点赞接口
    /**
     * INDEX is declared here, above SHOPPING_CART, ATTENTION_LIST and the other index paths that
     * append to it; INDEX_RECOMMEND_SECTION_IMGLIST on the next line still writes "index/" as a
     * literal.
     */
    public static final String INDEX = "index/"; //代表请求url发现后台
    public static final String INDEX_RECOMMEND_SECTION_IMGLIST = "index/index_recommend_section_imglist"; //推荐版块图片列表
    public static final String INTEGRAL = "integral/"; //代表请求url积分模块
    public static final String YWT = "ywt/"; //代表请求url一问题答模块
    public static final String NORMAL = "normal/"; //代表请求url潮普模块
    public static final String REPORT_ADD                  = "report/add"; //报告异常
    public static final String FAVORITE = "favorite/"; //代表请求url收藏模块
    public static final String COUNT = "zan/count"; //点赞数
    public static final String FORWARD = "forward/"; //代表请求url转发接口
    public static final String TOPIC_LIST = "topic/get_topic_video_list"; //话题视频列表
    /**
     * TOPIC_LIST on the line above uses a literal "topic/" because TOPIC is only declared here;
     * GET_TOPIC_LIST below appends to it and gives "topic/get_topic_list".
     */
    public static final String TOPIC        = "topic/"; //代表请求url话题接口
    public static final String GET_TOPIC_LIST              = TOPIC + "get_topic_list"; //获取热门话题接口
    /**
     * PRODUCT is declared here, so OTHER_FAN_USERS near the top writes "product/" out;
     * PRODUCT_DETAIL on the next line becomes "product/product_detail".
     */
    public static final String PRODUCT                     = "product/"; //代表请求url商品模块
    public static final String PRODUCT_DETAIL              = PRODUCT + "product_detail"; //产品详情
    public static final String MY_PRODUCT_COMMENT = "comment/my_product_comment"; //个人评论列表
    /**
     * The name is generic but the value is "comment/get", a path in the comment module distinct
     * from GET_COMMENT_LIST, which is "comment/get_comment_list".
     */
    public static final String GET                         = "comment/get"; //获取评论列表
    public static final String TAKE_FORWARD_MONEY          = "pay/take_forward_money"; //提取所有余额



    /**
     * COMMENT is declared directly above its first users; GET, MY_PRODUCT_COMMENT and
     * ADD_PRODUCT_COMMENT above it spell "comment/" as a literal instead.
     */
    public static final String COMMENT                     = "comment/"; //代表请求url评论模块
    public static final String GET_COMMENT_LIST            = COMMENT + "get_comment_list"; //获取评论列表
    public static final String GET_HOT_COMMENT_LIST        = COMMENT + "get_hot_comment_list"; //热门评论列表
    public static final String ADD_NORMAL_VIDEO_COMMENT_1_9= "comment/add_normal_video_comment";//提交视频评论
    public static final String GET_ORDER_PRODUCTS          = "comment/get_order_products";     //可评论少商品列表
    /**
     * Resolves to "index/shopping_cart" in the index module; SHOPPING_CART_NUMBER and
     * SHOPPING_CART_1_9 use "cart/" and are separate endpoints.
     */
    public static final String SHOPPING_CART               = INDEX + "shopping_cart"; //购物车中商品数量
    public static final String INCR                        = "incr/"; //增长模块
    public static final String ITEM_INCR                   = "incr/item_incr"; //增长模块item

    public static final String FAVORITE_FAVCOUNT           = "favorite/favorite_favcount"; //套餐产品收藏数量接口
    public static final String FAVORITE_FAVORITE_PRODUCTS  = FAVORITE + "favorite_products"; //收藏商品列表接口
    public static final String OTHER_PRODUCT_LIST          = PRODUCT + "other_product_list"; //他人发布的潮货列表
    public static final String OTHER_PROFILE               = PRODUCT + "other_profile"; //他人主页

    public static final String RECOMMEND_APPLICATION_LIST_2_1 = "user/recommend_application"; //为你推荐web接口
    public static final String CANCEL_FOLLOW_USERS         = USER+"cancel_follow_users";  //取消关注用户
    public static final String FORWARD_PRODUCT             = PRODUCT+"forward_product";  //转发商品
    public static final String GET_FORWARD_URL             = PRODUCT+"get_forward_url";  //获取转发链接
    public static final String ATTENTION_LIST              = INDEX+"get_attention_list";  //关注-->用户关注列表
    public static final String USER_SYS_MESSAGE = "user/sys_message"; //系统通知
    public static final String USER_AUTH_CELEBRITY_CERTIFICATION = "user/auth_celebrity_certification"; //达人认证
    public static final String USER_AUTH_PERSONAL = "user/auth_personal"; //个人认证
    public static final String USER_BIND = "user/bind"; //个人认证--绑定数据
    public static final String ST_THIRD_PRODUCT            = PRODUCT + "st_third_product"; //商家二维码链接接口
    public static final String FAVORITE_TOPIC_LIST         = FAVORITE + "favorite_topic_list"; //收藏--热门话题列表
    public static final String QINIU = "qiniu/"; //代表请求url七牛后台
    public static final String NEED_TO_GET_AUTH = "user/need_to_get_auth"; //是否要认证
    public static final String AUTHENTICATION_PERVIEW_2_2 = "user/authentication_preview"; //认证详情预览




    /**
     * INDEX_SEARCH is "index/search" while SEARCH_LIST below, built from INDEX, is
     * "index/search_list"; the two are different endpoints.
     */
    public static final String INDEX_SEARCH = "index/search"; // 商家查询接口
    public static final String FIND_SPIKE_LIST             = PRODUCT + "find_spike_list"; //秒杀版块发现列表
    public static final String CART                        = "cart/"; //代表请求url购物车模块
    public static final String SHOPPING_CART_NUMBER        = "cart/shopping_cart_number"; //购物车商品数量
    /**
     * Written with a literal "order/" because ORDER is only declared further down, just above
     * CANCEL_ORDER.
     */
    public static final String MY_ORDER_LIST               = "order/my_order_list"; //订单列表
    public static final String SEARCH_LIST                 = INDEX +"search_list"; //商家查询列表




    public static final String GET_RETURN_REASON         = "order/get_return_reason"; //退货原因
    public static final String GET_SHORT_URL = TOPIC + "get_short_url"; //转换短链
    public static final String GET_REMAINING_COMMENTS      = COMMENT + "get_remaining_comments"; //剩余评论
    public static final String GET_SON_COMMENTS            = COMMENT + "get_son_comments";// 获取子评论列表
    /**
     * From here on order paths can be built from ORDER; CANCEL_ORDER and ORDER_CANCEL_ORDER below
     * both evaluate to "order/cancel_order".
     */
    public static final String ORDER = "order/"; //代表请求url订单模块
    public static final String CANCEL_ORDER                = ORDER + "cancel_order"; //取消订单
    public static final String DELETE_ORDER                = ORDER + "delete_order"; //删除订单
    public static final String EXTEND_DELIVERY_TIME        = ORDER + "extend_delivery_time"; //延长收货
    public static final String BACK_COMPLAIN               = ORDER + "back_complain"; //申请售后接口
    public static final String BACK_DETAIL     = ORDER + "back_detail"; //售后进度
    public static final String CONFIRM_FINISH_ORDER        = ORDER + "confirm_finish_order"; //完成订单
    public static final String POST_REMARK                 = ORDER + "post_remark"; //提交订单备注
    public static final String GET_PAYMENT_INFO            = PRODUCT + "get_payment_info";// 支付信息
    public static final String GET_LOGISTICS_LIST = "order/get_logistics_list"; //物流列表
    public static final String GET_PAYSUCCESS_VOUCHER = USER + "get_paysuccess_voucher"; //支付成功后结算
    public static final String SHOPPING_CART_1_9        = "cart/shopping_cart"; //购物车
    public static final String ORDER_ORDER_LIST            = ORDER + "order_list"; //购物车--订单列表
    public static final String GET_PAYMENT_INFO_SHOPPING_CART = PRODUCT + "get_payment_info_shopping_cart";// 购物车支付信息
    /**
     * Despite the order-themed name this resolves under the user module, to "user/order".
     */
    public static final String ORDER_2_3                   = USER + "order"; //购物车--订单列表
    public static final String MY_ORDER                    = ORDER + "my_order"; //支付成功后等待发货详情
    public static final String ORDER_CANCEL_ORDER          = ORDER + "cancel_order"; //购物车--取消订单
    public static final String GET_ORDER_DETAIL            = ORDER + "get_order_detail"; //购物车--订单详情
    /**
     * Same string as GET_ORDER_DETAIL on the line above, "order/get_order_detail", written here as
     * a literal.
     */
    public static final String GET_ORDER_DETAIL2            = "order/get_order_detail"; //购物车--订单详情
    public static final String SHOP_VOUCHER = USER + "shop_voucher"; //商家定条券
    public static final String GET_HOME_RECOMMEND_LIST      = INDEX + "get_home_recommend_list"; //推荐
    public static final String GET_HAOWU_CATEGORY_LIST      = INDEX + "get_haowu_category_list"; //三级分类
    public static final String GET_HAOWU_LIST      = INDEX + "get_haowu_list"; //潮货
    public static final String RECOMMEND_LIST              = INDEX + "index_recommend"; //推荐列表
    public static final String FOLLOW_LIST                 = INDEX + "follow_list"; //关注
    public static final String GET_DISCOVERY_LIST          = INDEX + "get_discovery_list"; //发现列表
    public static final String GET_TOPIC_NEWFIND_LIST      = INDEX + "get_topic_newfind_list"; //最新达人列表
    public static final String HOTTEST_LIST                = INDEX + "hottest_list"; //最热列表
    public static final String HOTEST_PRODUCT              = INDEX + "hotest_product"; //最热商品
    public static final String PRODUCT_TYPE2_1             = PRODUCT + "product_type";// 购物车-商品分类封装缓存接口
    public static final String TYPE_PRODUCT_LIST           = PRODUCT + "type_product_list";// 通过类型分类获取的商品
    public static final String GET_TOPIC_NORMAL_VIDEO_LSIT = TOPIC + "get_topic_normal_video_list";// 某个潮普话题的潮普列表
    public static final String NORMAL_VIDEO_DETAIL         = PRODUCT + "normal_video_detail";// 潮普详情
    public static final String GET_COMMENT_LIST_NEW        = COMMENT + "get_comment_list_new";// 评论列表
    public static final String NORMAL_VIDEO_PLAY_INCR      = PRODUCT + "normal_video_play_incr";// 潮普播放增加
    public static final String CANCEL_NORMAL_BAN           = PRODUCT + "cancel_normal_ban";// 取消潮普裁定
    public static final String PRODUCT_VIDEO_PLAY_INCR     = PRODUCT + "product_video_play_incr";// 商品播放增加接口
    public static final String PRODUCT_CANCEL_PRODUCT_BAN  = PRODUCT + "cancel_product_ban";// 取消商品裁定
    public static final String LABEL_NORMAL_LIST           = PRODUCT + "label_normal_list";// 标签列表
    public static final String OTHER_NORMAL_LIST           = PRODUCT + "other_normal_list";//他人所发布的潮普列表接口
    /**
     * The activity prefix is capitalised, "Activity/", and PROMOTION_LIST on the next line repeats
     * it as a literal instead of reading ACTIVITY.
     */
    public static final String ACTIVITY                    = "Activity/"; //代表请求url活动模块
    public static final String PROMOTION_LIST              = "Activity/promotion_list";//活动
    public static final String SHARE_LIST                  = USER + "share_list"; //分享
    public static final String SHARE_HEADER                = INDEX + "normal_video_recommend_list"; //潮普推荐列表
    public static final String LABEL_LSIT                  = PRODUCT+"get_all_labels";//标签列表
    public static final String NORMAL_LIST                 = USER + "normal_list"; //潮普列表
    public static final String PUBLISH_PRODUCT             = PRODUCT + "publish_product"; //发布产品
    public static final String REPUBLISH                   = PRODUCT + "republish"; //重新编辑
    public static final String OHTER_FAVORITE_USERS        = "product/other_favorite_users"; //查询别人收藏产品人爱的用户
    public static final String ADD_FAVORITE                = "user/add_favorite";          //用户收藏
    public static final String DEL_FAVORITE                = "user/del_favorite";          //用户取消收藏
    /**
     * Prefix for the pay module, named in mixed case; BANK_LIST, BIND_CARD and CURRENT_CART append
     * to it, giving e.g. "pay/bank_list". Pay paths declared above it, such as GET_FORWARD_LIST
     * and MONEY_INFO, spell "pay/" out.
     */
    public static final String Pay = "pay/"; //代表请求url Pay
    public static final String SELECT_USER_SHOPPING_CART = "product/select_user_shopping_cart";// 根据用户id查询购物车信息
    public static final String CURRENT_CART                = Pay + "current_card";//当前卡结果查询
    public static final String ADD_SHOPPING_CART = "product/add_shopping_cart"; //添加到购物车
    public static final String GET_USER_STATUS             = "wallet/get_user_status"; //获取用户钱包状态,是否绑定银行卡
    public static final String UNBIND_BANK_CARD            = "wallet/unbind_bank_card"; //解绑银行卡
    public static final String PUSH_CONTENT = "index/push_content"; //代表请求环信推送url

    /**
     * Not final, so unlike its neighbours it is not a compile-time constant: readers get its value
     * at run time, and any assignment changes the path that every later reader sees.
     */
    public static String FANS_USERS = "user/fan_users"; //我的粉丝
    /**
     * Another non-final field; any code may overwrite it, with no synchronization or volatile
     * visibility guarantee between threads.
     */
    public static String TRADE_ID = "";
    public static final String LIVE = "live/"; //代表请求url直播模块

    /**
     * WALLET is declared here, but the wallet paths just below still use the literal "wallet/";
     * BANK_DETAIL and the later ones append to WALLET, giving e.g. "wallet/bank_detail".
     */
    public static final String WALLET = "wallet/"; //代表请求url钱包模块
    public static final String LIVE_LIST = "live/live_list"; //获取直播数据列表
    public static final String WALLET_INFO = "wallet/wallet_info"; //获取我的钱包数据
    public static final String BANK_CARD_LIST = "wallet/bank_card_list"; //获取银行卡列表
    public static final String BIND_BANK_CARD = "wallet/bind_bank_card"; //绑定银行卡
    public static final String GET_RECEIVED_COMMENTS       = USER + "get_received_comments"; //获取收到的评论
    public static final String GET_RECEIVED_PRAISE         = USER + "get_received_praise"; //获取收到的赞
    public static final String DELETE_RECEIVED_PRAISE         = USER + "delete_received_praise"; //删除收到的赞
    public static final String DELETE_RECEIVED_COMMENTS         = USER + "delete_received_comments"; //删除收到的评论
    /**
     * USER_BIND_THIRD_ACCOUNT and BIND_THIRD_ACCOUNT on the next line both evaluate to
     * "user/bind_third_account".
     */
    public static final String USER_BIND_THIRD_ACCOUNT     = USER + "bind_third_account"; //绑定第三方账号接口
    public static final String BIND_THIRD_ACCOUNT          = USER + "bind_third_account"; //绑定第三方账号接口
    public static final String SHOPPING_PACKAGE_COUNT      = "product/shopping_package_count"; //套餐数量
    public static final String UNIONPAY = "yinlian/app_pay"; //银联支付
    public static final String MORE_FRESH_TOPIC = "topic/more_fresh_topic"; //更多新鲜话题
    public static final String UNIFIEDORDER                = "weixinapp/index";//统一下单接口

    public static final String REPUBLISH_NORMAL            = USER + "republish_normal"; //重新编辑潮普
    public static final String REFUSE_BACK = "order/refuse_back"; //商家创建售后的拒绝
    public static final String BACK_PROCESS = "order/back_process"; //再次联系商家
    /**
     * Unlike the relative paths in this class, this holds a complete http URL including host and
     * port, so it names a whole address on its own rather than a path under a module prefix.
     */
    public static final String CMB_PAY_ADDRESS             = "http://121.15.180.66:801/NetPayment/BaseHttp.dll?MB_EUserPay";//招行支付
    public static final String YWTSIGNNUMBER               = YWT + "ywtSignNumber";//查询签到总数

    public static final String OBTAIN_VIDEO_ADDRESS = "index/obtain_video_address"; //获取视频地址
    public static final String RECEIVE_SHOP_VOUCHER = USER + "receive_shop_voucher"; //领取店铺优惠券
    public static final String OPEN_ACTION = "index/open_action";
    public static final String GET_REDIS_RECEIVED_COMMENTS = COMMENT + "get_redis_received_comments"; //收到的评论
    public static final String PUT_DEVICE_IDENTIFIER = USER + "put_device_identifier"; //获取设备号
    public static final String TALENT_LIST = PRODUCT + "talent_list"; //达人接口
    public static final String RECOMMEND_LIST_NEW =  INDEX + "index_recommend_new"; //推荐列表
    public static final String PUT_DEVICE_INFO = USER + "put_device_info"; //获取设备信息
    public static final String ADDRESS_LIST = USER + "address_list"; //收货地址列表
    public static final String ADD_ADDRESS = USER + "add_address"; //添加收货地址
    public static final String DEL_ADDRESS = USER + "del_address"; //删除收货地址
    public static final String EDIT_ADDRESS = USER + "edit_address"; //编辑收货地址
    public static final String DEFAULT_ADDRESS = USER + "default_address"; //默认收货地址
    public static final String TALENT_TOPIC_LIST = TOPIC + "talent_topic_list"; //达人接口
    public static final String APPLY_RETURN_GOODS          = ORDER + "apply_return_goods"; //申请退货
    public static final String HOTEST_NORMAL_VIDEO_LIST = "index/hotest_normal_video_list"; //最热潮普视频列表
    /**
     * Resolves to "integral/address" in the integral module, a different endpoint from the user
     * module's address paths above, and written as a literal rather than from INTEGRAL.
     */
    public static final String ADDRESS = "integral/address"; //积分收货地址


    public static final String MORE_OFFICIAL_TOPIC = "topic/more_official_topic"; //更多官方话题
    public static final String GET_DISCOVERY_OFFICIAL_ACTION_LIST = INDEX+"get_discovery_official_action_list"; //发现--官方活动列表
    public static final String AGREE_BACK = "order/agree_back"; //同意退货
    public static final String GET_NEW_HOT_TOPIC_LIST = "index/get_new_hot_topic_list"; //最新热门话题列表
    public static final String BUYER_SHOW_LIST  = "index/buyers_show_list"; //买家秀列表
    public static final String CANCLE_BACK = "order/cancle_back"; //取消退货
    public static final String POST_LOGISTICS_INFO         = ORDER + "post_logistics_info"; //填写物流信息
    public static final String FEED_BACK_DETAIL  = "index/feed_back_detail"; //反馈详情
    public static final String CHANGE_PUSH_NOTIFICATION    = "change_push_notification"; //搜索公告推送设置的 开关状态
    public static final String CREATE_PRODUCT_ID          = "product/create_product_id";          //生成商品id

    // 支付相关
      public static final String BANK_LIST = Pay + "bank_list"; // 获取银行列表
      /**
       * Built from Pay, which is declared well above, so these pay paths satisfy the
       * forward-reference rule; DOWNRIGHT_MONEY evaluates to "pay/downright_money".
       */
      public static final String DOWNRIGHT_MONEY = Pay + "downright_money"; // 可提现余额
      public static final String WITHDRAW_CASH = Pay + "withdraw_cash"; // 提交提现

    public static final String EXIST_NEW_MESSAGE           = USER+"exist_new_message";          //是否具有新的消息通知

    public static final String BIND_CARD          = Pay+"bind_card";  //绑定支付卡
    public static final String CHAT_TOKEN = "chat_token.json";  //服务端需要用户头像昵称及token的数据

    public static final String IM_LIST          = "IM_list.json";  //IM列表
    public static final String DEL_PRODUCT_SHOPPING_CART = "product/del_product_shopping_cart"; //删除购物车的商品缓存
    public static final String SELECT_ALL_PRODUCT_SHOPPING_CART = "product/select_all_product_shopping_cart"; //全选购物车的商品缓存
    public static final String SELECT_PRODUCT_SHOPPING_CART = "product/select_product_shopping_cart"; //选择单个购物车的商品缓存
    public static final String COLLECT_CANCEL  = "topic/collect_cancel"; //取消收藏
    public static final String DEL_PRODUCT = PRODUCT+"del_product";  //潮货管理 --删除

    public static final String PRODUCT_MANAGE = PRODUCT+"product_manage";  //潮货管理
    public static final String NORMAL_MANAGE = USER+"normal_manage";  //潮普管理
    public static final String REMOVE_PRODUCT = PRODUCT+"remove_product";  //结束潮货
    public static final String OFF_SHELVES_NORMAL_VIDEO = NORMAL+"off_shelves_normal_video";//下架潮普视频
    public static final String RE_ON_SHELVES_NORMAL_VIDEO =NORMAL+"re_on_shelves_normal_video";//恢复潮普视频
    public static final String USER_DELETE_NORMAL_VIDEO = USER+"delete_normal_video";//删除潮普视频
    public static final String EDIT_PRODUCT = PRODUCT+"edit_product";  //编辑潮货
    public static final String EDIT_NORMAL_VIDEO_TITLE = PRODUCT+"edit_normal_video_title";  //编辑潮普视频的标题
    public static final String SPIKE_LIST   = PRODUCT+"spike_list";  //秒杀首页-列表
    public static final String SPIKE_PRODUCT_DETAIL = PRODUCT+"spike_product_detail";  //秒杀商品-详情

    public static final String FELLOW_SELLER               = USER + "fellow_seller"; //已成交卖家列表
    public static final String SELLER_ORDER                = ORDER + "seller_order"; //与卖家的成交量记录
    public static final String BANK_DETAIL                 = WALLET + "bank_detail"; //银行卡明细信息
    public static final String WITHDRAW_MONEY              = WALLET + "withdraw_money"; //提现
    public static final String WITHDRAW_DETAIL             = WALLET + "withdraw_detail"; //提现明细
    public static final String SHARE_USER_PRODUCT_LIST                = USER + "share_user_product_list"; //同伙分享商品类表
    public static final String SHARE_HOT_LIST              = PRODUCT + "share_hot_list"; //获取所有的商品列表
    public static final String SHARE_PEOPLE_LIST           = PRODUCT+"share_people_list"; //获取分享某个商品的人的列表
    public static final String CUSTOMER_GUARANTEE          = USER+"customer_guarantee"; //交易保障服务列表
    public static final String SECURIED_TRANSACTION        = USER+"securied_transaction"; //担保交易
    public static final String SEVEN_DAY_REFUND            = USER+"seven_day_refund"; //七天退货
    public static final String CANCEL_SEVEN_DAY_REFUND     = USER+"cancel_seven_day_refund"; //取消七天退货
    public static final String SETTLE_ACCOUNTS             = USER+"settle_accounts"; //结算
    public static final String SHARE_WEEK_HOT_LIST         = PRODUCT+"one_week_share_hot_list"; //获取周热门的商品
    /**
     * BIND evaluates to "user/bind", the same value as USER_BIND, which is declared earlier as a
     * literal.
     */
    public static final String BIND                        = USER+"bind"; //绑定
    /**
     * FORWARD_USER_LIST and FORWARD_USER_LIST_2_1 on the next line carry the same literal
     * "user/forward_user_list".
     */
    public static final String FORWARD_USER_LIST           = "user/forward_user_list"; //潮货转发人列表
    public static final String FORWARD_USER_LIST_2_1 = "user/forward_user_list";

    public static final String FAVORITE_USERS              = USER+"favorite_users"; //关注的用户列表详请
    /**
     * FORWARD is declared near the top, so this appends to it and gives
     * "forward/forward_ranking_list".
     */
    public static final String FORWARD_RANKING_LIST        = FORWARD+"forward_ranking_list";//转发榜
    public static final String USER_UPLOAD_OFFICIAL_CERTIFICATION = "user/upload_official_certification";//官方认证
    public static final String USER_REGIST_NORMAL_VIDEO_AS_HOME_COVER = USER + "regist_normal_video_as_home_cover"; //设置潮普视频为主页封面

    public static final String FEEDBACK                    = USER + "feedback"; //反馈问题


    /**
     * The special-topic prefix keeps mixed case, "SpecialTopic/", and GET_SPECIALTOPIC_LIST
     * appends "get_SpecialTopic_list", so any case-sensitive path matching needs these letters
     * kept as they are.
     */
    public static final String SPECIALTOPIC = "SpecialTopic/"; //代表请求url专题模块
    public static final String GET_SPECIALTOPIC_LIST = SPECIALTOPIC+"get_SpecialTopic_list";//获取专题专题列表
}
