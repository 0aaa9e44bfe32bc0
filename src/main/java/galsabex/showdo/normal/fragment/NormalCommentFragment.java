/*
 * Shows a paginated list of one video's comments inside NormalDetailNewActivity. onCreate reads
 * the video id and builds the service. onCreateView runs inside the FragmentAspectj around advice,
 * reaches onCreateViewAround, inflates the layout once and calls initView, which starts the first
 * onRefresh. onRefresh and onLoadMore set updateorLoadmoreFlag and call getData, whose subscriber
 * either rebuilds the list with hot comments on top or appends a page. The handler given to the
 * adapter opens NormalCommentAddActivity, applies ZanCount replies and shows result toasts, and
 * customUpdate inserts a new comment below the hot block.
 */
package galsabex.showdo.normal.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import galsabex.showdo.R;
import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.view.MyListViewForUpToLoadMore2;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.normal.NormalCommentAddActivity;
import galsabex.showdo.normal.NormalDetailNewActivity;
import galsabex.showdo.normal.adapter.NormalComment2_9Adapter;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.normal.bean.ZanCount;

public class NormalCommentFragment extends Fragment {
    // join point of onCreateView, which is routed through the analytics aspect
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private MyListViewForUpToLoadMore2 listview;
    private NormalComment2_9Adapter adapter;
    /**
     * Page sent with the next request. A refresh resets it to 1, a load more raises it first, and
     * a failed or non-zero load more lowers it again, so it points back at the last page that
     * loaded.
     */
    private int current_page = 1;
    /**
     * Page size sent as item_count with every request; it is also handed to the list view through
     * setItem_count.
     */
    private int item_count = 10;
    private ShowdoService showdoService;
    /**
     * Root view kept for the life of the fragment instance. onCreateViewAround inflates it only
     * while it is null, so initView and the first refresh run once per instance.
     */
    private View comment_view = null;
    private String normal_video_id;
    /**
     * 0 means refresh and 1 means load more. It is read again when the reply arrives, not captured
     * per request.
     */
    private int updateorLoadmoreFlag = 0;
    private NormalDetailNewActivity context;
    private NormalCommentMsg2_5_9 result;
    /**
     * Number of hot comments at the top of the list, set by the last refresh whose total was
     * positive. customUpdate inserts new comments at this index.
     */
    int hot_total = 0;

    static {
        initStaticParts();
    }

    /**
     * Builds the static join-point descriptor for onCreateView, which each call passes to the
     * aspect.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("NormalCommentFragment.java", NormalCommentFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.normal.fragment.NormalCommentFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 80);
    }

    public MyListViewForUpToLoadMore2 getListview() {
        return listview;
    }

    public void setListview(MyListViewForUpToLoadMore2 listview) {
        this.listview = listview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be NormalDetailNewActivity, because its Retrofit instance, getParamMap and
        // setListView are used later. Any other host fails this cast.
        context = (NormalDetailNewActivity) getActivity();
        // The arguments must carry the id under "video_id". It is sent as id in every request and
        // is also given to the adapter.
        normal_video_id = getArguments().getString("video_id");
        showdoService = context.getRetrofit().create(ShowdoService.class);
    }

    /**
     * Body of onCreateView, reached through the closure's run. Because it inflates only while
     * comment_view is null, a recreated view gets the same view back with its list and adapter
     * intact, and no second first-page request is made.
     */
    static final View onCreateViewAround(NormalCommentFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        if (fragment.comment_view == null) {
            fragment.comment_view = inflater.inflate(R.layout.fragment_normal_comment, container, false);
            fragment.initView();
        }
        return fragment.comment_view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] os = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new NormalCommentFragmentOnCreateViewClosure(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any Throwable from the advice, checked or unchecked, is rethrown unchanged rather
            // than wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Wires the list once: an empty adapter that shares this fragment's handler, a load-more
     * callback that goes to onLoadMore, registration with the host activity, and then the first
     * page through onRefresh.
     */
    private void initView() {
        listview = (MyListViewForUpToLoadMore2) comment_view.findViewById(R.id.normal_comment_listview);
        result = new NormalCommentMsg2_5_9();
        adapter = new NormalComment2_9Adapter(new ArrayList<NormalCommentMsg2_5_9.ListBean>(), context, handler, normal_video_id);
        listview.setAdapter(adapter);
        listview.setItem_count(item_count);
        listview.initBottomView();
        listview.requestFocusFromTouch();
        listview.setMyLoadData(new MyListViewForUpToLoadMore2.LoadData() {
            @Override
            public void loadData() {
                onLoadMore();
            }
        });
        context.setListView(listview);
        onRefresh();
    }

    /**
     * Builds the request from current_page and updateorLoadmoreFlag. A refresh forces page 1. A
     * load more increments first, so page 2 becomes 3, and the error path or a non-zero code sets
     * it back to 2. auth_token is added only when someone is logged in.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        if (updateorLoadmoreFlag == 0) {
            current_page = 1;
            map.put("id", normal_video_id);
            map.put("current_page", String.valueOf(current_page));
            map.put("item_count", String.valueOf(item_count));
            if (Constants.loginMsg != null)
                map.put("auth_token", Constants.loginMsg.getAuth_token());
        } else {
            current_page++;
            map.put("current_page", current_page);
            map.put("id", normal_video_id);
            map.put("current_page", String.valueOf(current_page));
            map.put("item_count", String.valueOf(item_count));
            if (Constants.loginMsg != null)
                map.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        // The host adds the API version and route to the parameters.
        map = context.getParamMap("2.5.9", "comment/get_hot_comment_list", map);
        Observable<NormalCommentMsg2_5_9> observable = showdoService.get_comment_list_new(map);
        // The request runs on the IO scheduler and the callbacks arrive on the main thread, so
        // they can touch the adapter and the list directly.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<NormalCommentMsg2_5_9>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (updateorLoadmoreFlag == 1) {
                    listview.hideFooterView();
                    current_page--;
                }
            }

            @Override
            public void onNext(NormalCommentMsg2_5_9 normalCommentMsg2_5_9) {
                result = normalCommentMsg2_5_9;
                List<NormalCommentMsg2_5_9.ListBean> listBeanList = result.getList();
                List<NormalCommentMsg2_5_9.HotListBean> hotListBeanList = result.getHot_list();
                List<NormalCommentMsg2_5_9.ListBean> list = new ArrayList<>();
                // On a refresh with code 0, each hot item is copied field by field into a ListBean
                // and prepended, and the adapter is told where ordinary comments begin. For
                // example, total 25 and hot_total 3 give a fresh count of 22, and 3 hot items put
                // the first fresh comment at index 3. A non-zero code leaves the list untouched.
                if (updateorLoadmoreFlag == 0) {
                    switch (result.getCode()) {
                        case 0:
                            // When total is 0, the fresh count and hot_total keep their previous
                            // values.
                            if (result.getTotal() > 0) {
                                adapter.setFresh_comment_count(result.getTotal() - result.getHot_total());
                                hot_total = result.getHot_total();
                            }
                            if (hotListBeanList.size() > 0) {
                                for (NormalCommentMsg2_5_9.HotListBean hotListBean : hotListBeanList) {
                                    NormalCommentMsg2_5_9.ListBean listBean = new NormalCommentMsg2_5_9.ListBean();
                                    listBean.setId(hotListBean.getId());
                                    listBean.setPid(hotListBean.getPid());
                                    listBean.setRoot_id(hotListBean.getRoot_id());
                                    listBean.setUser_id(hotListBean.getUser_id());
                                    listBean.setTarget_uid(hotListBean.getTarget_uid());
                                    listBean.setTarget_cid(hotListBean.getTarget_cid());
                                    listBean.setContent(hotListBean.getContent());
                                    listBean.setAdd_time(hotListBean.getAdd_time());
                                    listBean.setZan_count(hotListBean.getZan_count());
                                    listBean.setSystem(hotListBean.getSystem());
                                    listBean.setAdmin_id(hotListBean.getAdmin_id());
                                    listBean.setShow(hotListBean.getShow());
                                    listBean.setIs_zan(hotListBean.getIs_zan());
                                    listBean.setProvince(hotListBean.getProvince());
                                    listBean.setCity(hotListBean.getCity());
                                    listBean.setOrder_id(hotListBean.getOrder_id());
                                    listBean.setType_id(hotListBean.getType_id());
                                    listBean.setPrice(hotListBean.getPrice());
                                    listBean.setSpec(hotListBean.getSpec());
                                    listBean.setComment_image(hotListBean.getComment_image());
                                    listBean.setType(hotListBean.getType());
                                    listBean.setSeller_delete(hotListBean.getSeller_delete());
                                    listBean.setIs_read(hotListBean.getIs_read());
                                    listBean.setDeep(hotListBean.getDeep());
                                    listBean.setTarget_user_info(hotListBean.getTarget_user_info());
                                    listBean.setUser_info(hotListBean.getUser_info());
                                    listBean.setIsCommented(hotListBean.getIsCommented());
                                    list.add(listBean);
                                }
                                // listBeanList is the response's own list, changed in place.
                                listBeanList.addAll(0, list);
                                adapter.setFresh_comment_index(hotListBeanList.size());
                                initItem(listBeanList);
                            } else {
                                initItem(result.getList());
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // On a load more, code 0 appends the page. Any other code is treated as the
                    // end: the final footer is shown and the page number is restored.
                    switch (result.getCode()) {
                        case 0:
                            loadMoreItems(result.getList());
                            break;
                        default:
                            listview.hideFooterView();
                            listview.showFooterView1();
                            current_page--;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Also called from onActivityResult when the request code is 40.
     */
    public void onRefresh() {
        updateorLoadmoreFlag = 0;
        getData();
    }

    public void onLoadMore() {
        updateorLoadmoreFlag = 1;
        getData();
    }

    /**
     * Given to the adapter in initView. Message 25 opens NormalCommentAddActivity, 24 applies a
     * ZanCount reply, 555 shows one of two fixed toasts chosen by the reply code, and 300 reads
     * the cache entry for this video.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 25:
                    Bundle data = msg.getData();
                    // The message's bundle is merged into the extras. The screen is started from
                    // the host activity, so its result arrives at the host with request code 30.
                    Intent intent = new Intent(context, NormalCommentAddActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("normal_video_id", normal_video_id);
                    intent.putExtras(data);
                    context.startActivityForResult(intent, 30);
                    break;
                case 24:
                    // arg1 is the adapter position, arg2 is the count the item showed before, and
                    // obj holds the raw reply. If the server count is higher, e.g. 5 before and
                    // "6" now, the item is marked and shows 6; otherwise the mark is cleared. A
                    // missing or empty count changes nothing.
                    int position = msg.arg1;
                    int zan_count_int = msg.arg2;
                    ZanCount returnMsgModel = ShowParser1_9.getInstance().parseZanCount(msg.obj.toString());
                    switch (returnMsgModel.getCode()) {
                        case 0:
                            String zan_count = returnMsgModel.getZan_count();
                            NormalCommentMsg2_5_9.ListBean item = (NormalCommentMsg2_5_9.ListBean) adapter.getItem(position);
                            if (zan_count != null && !"".equals(zan_count)) {
                                int now_zan_count_int = Integer.parseInt(zan_count);
                                if (now_zan_count_int > zan_count_int) {
                                    item.setIsCommented(1);
                                    item.setZan_count(String.valueOf(zan_count_int + 1));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    item.setIsCommented(0);
                                }
                            }
                            break;
                        default:
                            // A non-zero code clears the mark on the item and shows the server's
                            // message.
                            NormalCommentMsg2_5_9.ListBean listBean = (NormalCommentMsg2_5_9.ListBean) adapter.getItem(position);
                            listBean.setIsCommented(0);
                            ShowDoTools.showTextToast(context, returnMsgModel.getMessage());
                            break;
                    }
                    break;
                case 555:
                    ReturnMsgModel model = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (model.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, "举报成功");
                            break;
                        default:
                            ShowDoTools.showTextToast(context, "举报失败");
                            break;
                    }
                    break;
                case 300:
                    CacheModel.getInstance().getCacheBeanById(normal_video_id);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inserts a new comment directly below the hot block: with hot_total 3 it goes to index 3, and
     * with none it goes to the top. The adapter's own list is changed, the fresh count is raised
     * by one, and the list is pushed back through initItem.
     */
    public void customUpdate(NormalCommentMsg2_5_9.ListBean model) {
        List<NormalCommentMsg2_5_9.ListBean> list = adapter.getModels();
        if (hot_total > 0) {
            list.add(hot_total, model);
        } else {
            list.add(0, model);
        }
        adapter.setFresh_comment_count(adapter.getFresh_comment_count() + 1);
        initItem(list);
    }

    /**
     * Replaces the adapter data; fewer than 10 rows shows the end footer at once. The list is then
     * resized to fit its content, and setRefresh_flag(1) is passed to the view.
     */
    private void initItem(List<NormalCommentMsg2_5_9.ListBean> list) {
        adapter.updateData(list);
        if (list.size() < 10) {
            listview.showFooterView1();
        }
        setListViewHeightBasedOnChildren(context, listview);
        listview.setRefresh_flag(1);
    }

    /**
     * Appends a page to the adapter and resizes the list to fit.
     */
    private void loadMoreItems(List<NormalCommentMsg2_5_9.ListBean> list) {
        adapter.addData(list);
        setListViewHeightBasedOnChildren(context, listview);
    }

    /**
     * Sets a ListView's height to the height of all its rows. Each row is built and measured with
     * unspecified specs, one divider is added between each pair of rows, and the sum is capped at
     * Constants.HEIGHT. For example, three rows of 100 px with 2 px dividers give 304 px.
     */
    public static void setListViewHeightBasedOnChildren(Context context, ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) { // listAdapter.getCount()返回数据项的数目
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int reallyHeight = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
            if (reallyHeight > Constants.HEIGHT) {
                reallyHeight = Constants.HEIGHT;
            }
            params.height = reallyHeight;
            listView.setLayoutParams(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 40:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
