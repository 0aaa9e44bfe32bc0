/*
 * Base FragmentActivity that acts as an MVP view over a presenter it owns. onCreate builds the
 * presenter through initPresenter and attaches this activity, and onDestroy detaches it, so
 * presenter results reach the activity only between those two calls. The view callbacks are empty
 * defaults for subclasses to override. The remaining methods forward to the ShowDoApplication
 * instance for Retrofit clients and request parameter maps.
 */
package galsabex.showdo.cache.mvpimp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import java.util.Map;

import retrofit2.Retrofit;

import galsabex.showdo.cache.imvp.MvpManager;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.internal.di.modules.ActivityModule;

public abstract class BaseActivity<S,E> extends FragmentActivity implements MvpManager.View<S,E>{
    protected BasePresenter<S,E> mPresenter;

    /**
     * Subclasses may override this to supply another presenter, but it must leave mPresenter
     * non-null because onCreate attaches to it right after.
     */
    protected void initPresenter(){
        mPresenter = new RetrofitPresenter<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        //注册View
        mPresenter.attchView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy makes BasePresenter clear its view reference, so
        // RetrofitPresenter skips results that arrive after the activity is gone.
        mPresenter.detchView();
        super.onDestroy();
    }

    @Override
    public void successData(S s) {

    }

    @Override
    public void successData(S s, Object tag) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void errorData(E e) {

    }

    public Retrofit getRetrofit(){
        return ((ShowDoApplication) this.getApplication()).getRetrofit();
    }

    public Retrofit getImageRetrofit(){
        return ((ShowDoApplication)this.getApplication()).getImageRetrofit();
    }

    /**
     * A new ActivityModule bound to this activity is built on every call.
     */
    public ActivityModule getActivityModule() {
        return new  ActivityModule(this);
    }
    public Map<String,Object> getParamMap(){
        return ((ShowDoApplication)this.getApplication()).getParamMap();
    }

    public Map<String,Object> getParamMap(String service, String request_name, Map<String,Object> params){
        return ((ShowDoApplication)this.getApplication()).getParamMap(service,request_name,params);
    }

    public Map<String,Object> getParamMap(String service, Map<String,Object> params){
        return ((ShowDoApplication)this.getApplication()).getParamMap(service,params);
    }
}
