/*
 * Concrete AppCompatActivity counterpart of the FragmentActivity base view, following the same
 * lifecycle. initPresenter creates a presenter in onCreate and the activity attaches itself to it,
 * then onDestroy detaches it before the framework teardown. Because the class is not abstract, it
 * can be used directly with the no-op view callbacks. The Retrofit and parameter-map helpers all
 * delegate to ShowDoApplication obtained through getApplication.
 */
package galsabex.showdo.cache.mvpimp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.Map;

import retrofit2.Retrofit;

import galsabex.showdo.cache.imvp.MvpManager;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.internal.di.modules.ActivityModule;

public class BaseAppCompatActivity<S,E> extends AppCompatActivity implements MvpManager.View<S,E>{

    protected BasePresenter<S,E> mPresenter;

    /**
     * Overrides must assign mPresenter, because onCreate calls attchView on it immediately
     * afterwards.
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
        // Clearing the view first means any response still in flight finds a null view in
        // RetrofitPresenter and is dropped.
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
     * Each call returns a fresh module wrapping this activity; no instance is cached.
     */
    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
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
