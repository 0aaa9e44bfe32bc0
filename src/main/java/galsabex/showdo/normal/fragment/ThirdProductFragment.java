/*
 * Lists search results in a pull-to-refresh RecyclerView inside MyProductActivity and returns the
 * picked entry to that activity. Refresh, load more and each edit of the search box set
 * current_page and updateOrLoadMoreFlag, then call searchTirdProduct, which hands the parameters
 * to the presenter from BaseFragment. successData drops replies for an old keyword and posts
 * message 0 for page 1 or message 1 for later pages to mHandler, which replaces or appends the
 * adapter's data. errorData undoes a failed load more, and message 2 carries the chosen item back
 * as the activity result.
 */
package galsabex.showdo.normal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.normal.adapter.AddTirdProductAdapter;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.normal.bean.SearchListMsg;
import galsabex.showdo.normal.listener.MyProductActivity;

public class ThirdProductFragment extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.third_product_refresh)
    BGARefreshLayout third_product_refresh;
    @InjectView(R.id.third_product_data)
    RecyclerView third_product_data;
    @InjectView(R.id.search_edittext)
    EditText search_edittext;
    private MyProductActivity context;
    private SearchListMsg mMsg;
    private AddTirdProductAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_official_recommend;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here against rootView, which is why initView stays empty; initContent
        // must run after this line.
        ButterKnife.inject(this, rootView);
        // The host must be MyProductActivity, which supplies the request parameter map and
        // receives the result.
        context = (MyProductActivity) getActivity();
        initContent();
    }

    public void initContent() {
        mMsg = new SearchListMsg();
        third_product_refresh.setDelegate(this);
        third_product_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        third_product_data.setLayoutManager(manager);
        mAdapter = new AddTirdProductAdapter(context, mHandler);
        third_product_data.setAdapter(mAdapter);
        third_product_refresh.beginRefreshing();
        search_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only hides the keyboard, since a search already runs on every text change.
                // Returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyBoard(context, search_edittext);
                }
                return true;
            }
        });
        search_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts at page 1 with the new text, and replies for earlier text
                // are then dropped in successData.
                updateOrLoadMoreFlag = 0;
                current_page = 1;
                key_word = s.toString();
                searchTirdProduct(key_word);
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Page 1 reply: code 0 removes the end footer, so loading more works again, and
                // replaces the data; any other code only stops the spinner.
                case 0:
                    third_product_refresh.endRefreshing();
                    mMsg = GsonUtils.changeGsonToBean(msg.obj.toString(), SearchListMsg.class);
                    switch (mMsg.getCode()) {
                        case 0:
                            mAdapter.removeFooterView(0);
                            mAdapter.setDatas(mMsg.getList());
                            break;
                    }
                    break;
                case 1:
                    third_product_refresh.endLoadingMore();
                    mMsg = GsonUtils.changeGsonToBean(msg.obj.toString(), SearchListMsg.class);
                    switch (mMsg.getCode()) {
                        case 0:
                            mAdapter.addDatas(mMsg.getList());
                            break;
                        // Any non-zero code on a later page ends the list. The page is restored
                        // and an end footer is added, and onBGARefreshLayoutBeginLoadingMore
                        // refuses further pages until a page 1 reply removes that footer.
                        default:
                            current_page--;
                            View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                            mAdapter.removeFooterView(0);
                            mAdapter.addFooterView(footview);
                            break;
                    }
                    break;
                // The picked item goes back as a Parcelable under "serializable" with result code
                // 0, and the activity closes.
                case 2:
                    NormalMsg.InternalProductsBean serializable = (NormalMsg.InternalProductsBean) msg.obj;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("serializable", serializable);
                    intent.putExtras(bundle);
                    context.setResult(0, intent);
                    context.finish();
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page 1 search runs 500 ms later on the main thread, using whatever keyword is
        // current then.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateOrLoadMoreFlag = 0;
                current_page = 1;
                searchTirdProduct(key_word);
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer means the end of the list was reached, so returning false reports that no load
        // was started.
        if (mAdapter.getmFooterViews().size() > 0) {
            return false;
        } else {
            updateOrLoadMoreFlag = 1;
            current_page++;
            searchTirdProduct(key_word);
            return true;
        }
    }

    /**
     * errorData reads this flag when a request fails.
     */
    private int updateOrLoadMoreFlag = 0;


    /**
     * Page sent with the next search. It is raised before a load more and lowered when that load
     * fails or ends the list.
     */
    private int current_page = 1;
    private int item_count = 10;
    /**
     * Fixed search type sent with every request.
     */
    private int type = 4;
    /**
     * Last text of the search box. It starts empty, so the first refresh searches with no keyword.
     */
    private String key_word = "";

    /**
     * Sends one POST through the presenter. The same map is passed as the request object, so
     * successData can check its key_word and current_page against the current state. current_page
     * is stored as an Integer, which successData's equals check against 1 relies on.
     */
    public void searchTirdProduct(String key_word) {
        Map<String, Object> map = context.getParamMap();
        map.put("current_page",current_page);
        map.put("item_count",item_count);
        map.put("type",type);
        map.put("key_word",key_word);
        map.put("version","2.7.41");
        map.put("request_url", "index/search_list");
        mPresenter.startRequest(map,ERetrofitType.POST,map);
    }

    @Override
    public void successData(String s, Object request) {
        super.successData(s, request);
        Map<String, Object> asked = (Map<String, Object>) request;
        // A reply for a keyword that has changed since is dropped.
        if (!key_word.equals(asked.get("key_word"))) {
            return;
        }
        Message message = new Message();
        // The page asked for decides whether the reply replaces the list or is appended to it.
        if (Integer.valueOf(1).equals(asked.get("current_page"))) {
            message.what = 0;
        } else {
            message.what = 1;
        }
        message.obj = s;
        mHandler.sendMessage(message);
    }

    @Override
    public void errorData(EBean bean) {
        super.errorData(bean);
        if (updateOrLoadMoreFlag == 1) {
            third_product_refresh.endLoadingMore();
            current_page--;
        }
    }
}
