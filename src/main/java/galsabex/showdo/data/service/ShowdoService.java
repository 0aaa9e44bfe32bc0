/*
 * Declares the Retrofit calls of the app: for each method Retrofit turns the map into the request
 * and parses the reply into the declared response type. Methods returning Call are run by the
 * caller with execute or enqueue; Observable methods need an RxJava call adapter on the Retrofit
 * instance and send the request when subscribed. Since every form method posts to the same path,
 * the annotations do not separate the operations, so the map chooses one and the response type
 * must fit its reply. The upload alone is multipart, its map going into the URL query and each
 * RequestBody becoming a part named by its key.
 */
package galsabex.showdo.data.service;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.bean.CommonReturnMsg;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.bean.ForwardTitleMsg;
import galsabex.showdo.common.bean.ForwardUrlMsg;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.bean.UploadImageModel;
import galsabex.showdo.common.receiver.bean.PushMsg;
import galsabex.showdo.friend.bean.FollowListMsg;
import galsabex.showdo.im.bean.CommentMsg;
import galsabex.showdo.im.bean.PraiseMsg;
import galsabex.showdo.main.bean.LoginActionMsg;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.my.bean.order.OrderProductCommentMsg;
import galsabex.showdo.my.voucher.bean.VoucherMsg;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.product.bean.ForwardProductBean;
import galsabex.showdo.search.bean.SearchNormalMsg;
import galsabex.showdo.search.bean.SearchUserMsg;
import galsabex.showdo.sharemanage.model.RepublicNormalMsg;
import galsabex.showdo.sharemanage.model.ShareManageMsg;
import galsabex.showdo.shop.bean.CommonMsg;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;
import galsabex.showdo.showshop.bean.SeckillMsg;
import galsabex.showdo.showshop2.bean.GoodsCategoryBean;
import galsabex.showdo.showshop2.bean.ProductCategoryBean;
import galsabex.showdo.showshop2.bean.RecommendGoodsBean;
import galsabex.showdo.square.bean.BannerImgsMsg;
import galsabex.showdo.square.bean.EredarFormMsg;
import galsabex.showdo.square.bean.LiveListMsg;
import galsabex.showdo.square.bean.TopicFormMsg;
import galsabex.showdo.topic.bean.Long2ShortUrlBean;
import galsabex.showdo.view.main.discovery.bean.DiscoveryMsg;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;
import galsabex.showdo.view.main.discovery.bean.OfficialActionMsg;

/**
 * 服务端接口：除图片上传外，所有请求都以表单 POST 到同一个入口 Interfaces/index，
 * 具体操作由表单字段 request_url 指定（调用方已放进 map 并签名）。
 * T 只用于调用方声明的类型，方法本身不依赖它。
 */
public interface ShowdoService<T> {

    String INDEX = "Interfaces/index";

    //图片上传（myfiles）走 FileUpload/add_upload_image，其余字段作为查询参数带上
    @Multipart
    @POST(InterfaceConstants.ADD_UPLOAD_IMAGE)
    Observable<UploadImageModel> add_upload_image(@QueryMap Map<String, Object> map, @PartMap Map<String, RequestBody> params);

    //user/auth_first_publish
    @FormUrlEncoded
    @POST(INDEX)
    Call<ReturnMsgModel> auth_first_publish(@FieldMap Map<String, Object> map);

    //user/exist_new_message
    @FormUrlEncoded
    @POST(INDEX)
    Observable<ExistCommentModel> exist_new_message(@FieldMap Map<String, Object> map);

    //index/follow_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<FollowListMsg> follow_list(@FieldMap Map<String, Object> map);

    //user/forward_callback
    @FormUrlEncoded
    @POST(INDEX)
    Call<CommonMsg> forward_callback(@FieldMap Map<String, Object> map);

    //product/forward_product
    @FormUrlEncoded
    @POST(INDEX)
    Call<ForwardProductBean> forward_product(@FieldMap Map<String, Object> map);

    //comment/get_hot_comment_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<NormalCommentMsg2_5_9> get_comment_list_new(@FieldMap Map<String, Object> map);

    //index/get_discovery_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<DiscoveryMsg> get_discovery_list(@FieldMap Map<String, Object> map);

    //index/get_discovery_official_action_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<OfficialActionMsg> get_discovery_official_action_list(@FieldMap Map<String, Object> map);

    //product/get_forward_url
    @FormUrlEncoded
    @POST(INDEX)
    Call<ForwardUrlMsg> get_forward_url(@FieldMap Map<String, Object> map);

    //index/get_home_recommend_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<HomeRecommendNewMsg> get_home_recommend_list(@FieldMap Map<String, Object> map);

    //user/get_received_praise
    @FormUrlEncoded
    @POST(INDEX)
    Observable<PraiseMsg> get_received_praise(@FieldMap Map<String, Object> map);

    //comment/get_redis_received_comments
    @FormUrlEncoded
    @POST(INDEX)
    Observable<CommentMsg> get_redis_received_comments(@FieldMap Map<String, Object> map);

    //topic/get_short_url
    @FormUrlEncoded
    @POST(INDEX)
    Call<Long2ShortUrlBean> get_short_url(@FieldMap Map<String, Object> map);

    //index/buyers_show_list
    @FormUrlEncoded
    @POST(INDEX)
    Call<BuyerShowListBean> getBuyerShowList(@FieldMap Map<String, Object> map);

    //user/getvoucher
    @FormUrlEncoded
    @POST(INDEX)
    Observable<VoucherMsg> getData(@FieldMap Map<String, Object> map);

    //product/talent_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<EredarFormMsg> getEredarFormData(@FieldMap Map<String, Object> map);

    //user/favorite_users
    @FormUrlEncoded
    @POST(INDEX)
    Observable<FansMsg> getFavorite_users(@FieldMap Map<String, Object> map);

    //user/get_share_title
    @FormUrlEncoded
    @POST(INDEX)
    Call<ForwardTitleMsg> getForwardTitle(@FieldMap Map<String, Object> map);

    //comment/get_order_products
    @FormUrlEncoded
    @POST(INDEX)
    Observable<OrderProductCommentMsg> getOrderProducts(@FieldMap Map<String, Object> map);

    //user/normal_manage
    @FormUrlEncoded
    @POST(INDEX)
    Call<ShareManageMsg> getShareManageData(@FieldMap Map<String, Object> map);

    //topic/get_topic_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<TopicFormMsg> getTopicFormData(@FieldMap Map<String, Object> map);

    //product/product_type
    @FormUrlEncoded
    @POST(INDEX)
    Call<GoodsCategoryBean> goodsCategoryRequest(@FieldMap Map<String, Object> map);

    //live/live_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<LiveListMsg> live_list(@FieldMap Map<String, Object> map);

    //index/normal_video_recommend_list
    @FormUrlEncoded
    @POST(INDEX)
    Call<BannerImgsMsg> normal_video_recommend_list(@FieldMap Map<String, Object> map);

    //index/open_action
    @FormUrlEncoded
    @POST(INDEX)
    Call<LoginActionMsg> openAction(@FieldMap Map<String, Object> map);

    //product/type_product_list
    @FormUrlEncoded
    @POST(INDEX)
    Call<ProductCategoryBean> productCategoryModel(@FieldMap Map<String, Object> map);

    //index/push_content
    @FormUrlEncoded
    @POST(INDEX)
    Call<PushMsg> push_content(@FieldMap Map<String, Object> map);

    //index/index_recommend
    @FormUrlEncoded
    @POST(INDEX)
    Call<RecommendGoodsBean> recommendGoodsRequest(@FieldMap Map<String, Object> map);

    //user/republish_normal
    @FormUrlEncoded
    @POST(INDEX)
    Call<RepublicNormalMsg> republicNormal(@FieldMap Map<String, Object> map);

    //user/delete_received_comments, user/delete_received_praise
    @FormUrlEncoded
    @POST(INDEX)
    Call<ReturnMsgModel> returnMessage(@FieldMap Map<String, Object> map);

    //index/search
    @FormUrlEncoded
    @POST(INDEX)
    Call<SearchNormalMsg> searchNormal(@FieldMap Map<String, Object> map);

    //index/search
    @FormUrlEncoded
    @POST(INDEX)
    Call<SearchUserMsg> searchUser(@FieldMap Map<String, Object> map);

    //product/spike_list
    @FormUrlEncoded
    @POST(INDEX)
    Observable<SeckillMsg> spike_list(@FieldMap Map<String, Object> map);

    //product/st_third_product
    @FormUrlEncoded
    @POST(INDEX)
    Call<ReturnMsgModel> st_third_product(@FieldMap Map<String, Object> map);

    //user/voucher_delete
    @FormUrlEncoded
    @POST(INDEX)
    Call<CommonReturnMsg> voucher_delete(@FieldMap Map<String, Object> map);
}
