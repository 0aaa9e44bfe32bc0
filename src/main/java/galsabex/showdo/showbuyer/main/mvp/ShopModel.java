/*
 * Single shared model that sends Retrofit requests for goods categories and buyer-show lists, and
 * routes each asynchronous reply back to the listener that asked for it. Each request method
 * stores its listener in mListeners keyed by the Call, then enqueues the call with this object as
 * the callback. onResponse and onFailure remove that entry and report either the list from the
 * body or the fixed network error bean. Both request types share one callback, so onResponse picks
 * its path by the body's class.
 */
package galsabex.showdo.showbuyer.main.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.showbuyer.imvp.IModel;
import galsabex.showdo.showbuyer.imvp.MvpManager;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;
import galsabex.showdo.showbuyer.main.entity.EBean;
import galsabex.showdo.showshop2.bean.GoodsCategoryBean;


public class ShopModel implements IModel, Callback {
    /**
     * The service proxy is created once, when the single instance is built, from the application's
     * Retrofit.
     */
    ShowdoService<List<GoodsCategoryBean.ListBean>> showdoService = ShowDoApplication.getInstance().getRetrofit().create(ShowdoService.class);
    private static ShopModel mInstance;
    private ShopModel() {}
    public static ShopModel getInstance(){
        // Creates the instance lazily, and checks again inside the class lock so that concurrent
        // first calls build only one.
        if (mInstance==null){
            synchronized (ShopModel.class){
                if (mInstance==null){
                    mInstance = new ShopModel();
                }
            }
        }
        return mInstance;
    }

    /**
     * Holds only the listener from the most recent request. Replies are routed through
     * mListeners, keyed by the call that was enqueued.
     */
    private MvpManager.OnRequestListener mListener;
    /**
     * Synchronized, because request methods add entries and callbacks remove them.
     */
    private final Map<Call, MvpManager.OnRequestListener> mListeners = Collections.synchronizedMap(new HashMap<Call, MvpManager.OnRequestListener>());
    public synchronized void getShopBean(Map map, MvpManager.OnRequestListener<List<GoodsCategoryBean.ListBean>, EBean> listener){
        mListener = listener;
        Call<GoodsCategoryBean> call = showdoService.goodsCategoryRequest(map);
        // The entry is stored before enqueue, so it already exists when any reply arrives.
        mListeners.put(call, listener);
        call.enqueue(this);
    }
    /**
     * Each failure, including a body of an unexpected type, gets a new bean with code 333.
     */
    public EBean getErrorBean(){
        EBean eBean = new EBean();
        eBean.code = 333;
        eBean.message = "请检查网络";
        return eBean;
    }

    public synchronized void getBuyerShowList(Map map, MvpManager.OnRequestListener<List<BuyerShowListBean.ListBean>, EBean> listener){
        // Same steps as getShopBean, for the buyer-show list endpoint.
        mListener = listener;
        Call<BuyerShowListBean> call = showdoService.getBuyerShowList(map);
        mListeners.put(call, listener);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null body, or a body of any other type, is reported as an error.
        MvpManager.OnRequestListener listener = mListeners.remove(call);
        if (response.body() instanceof GoodsCategoryBean){
            listener.requestSuccess(((GoodsCategoryBean) response.body()).getList());
        }else if (response.body() instanceof BuyerShowListBean){
            listener.requestSuccess(((BuyerShowListBean) response.body()).getList());
        }else {
            listener.requestError(getErrorBean());
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        mListeners.remove(call).requestError(getErrorBean());
    }


}
