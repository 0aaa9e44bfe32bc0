/*
 * Presenter that starts network requests through a RetrofitModel and hands results back to the
 * attached view. The startRequest overloads fill the builder created by attchView, default to a
 * fixed endpoint and path when none is given, and register this presenter as the listener. Each
 * callback checks the kind of view: an Activity, or a Fragment's host activity, posts the call
 * with runOnUiThread. Any other view is called directly. Download calls go to the download manager
 * from DownloadService.
 */
package galsabex.showdo.cache.mvpimp;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.ShowDoApplication;

public class RetrofitPresenter<S,E> extends BasePresenter<S,E>{

    @Override
    public void requestSuccess(final S s, final Object tag) {
        if(mView!=null){
            if(mView instanceof Activity){
                ((Activity)mView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mView!=null) mView.successData(s,tag);
                    }
                });
            }else if(mView instanceof Fragment){
                ((Fragment)mView).getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mView!=null) mView.successData(s,tag);
                    }
                });
            }else{
                // Views that are neither, such as BaseView, are called on whatever thread
                // delivered the response.
                mView.successData(s,tag);
            }

        }
    }

    @Override
    public void requestSuccess(final S s) {
        if(mView!=null){
            if(mView instanceof Activity){
                ((Activity)mView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mView!=null) mView.successData(s);
                    }
                });
            }else if(mView instanceof Fragment){
                ((Fragment)mView).getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mView!=null) mView.successData(s);
                    }
                });
            }else{
                mView.successData(s);
            }

        }
    }

    @Override
    public void requestError(final E e) {
        if(mView!=null){
            if(mView instanceof Activity){
                ((Activity)mView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mView!=null) mView.errorData(e);
                    }
                });
            }else if(mView instanceof Fragment){
                ((Fragment)mView).getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mView!=null) mView.errorData(e);
                    }
                });
            }else{
                mView.errorData(e);
            }
        }
    }

    @Override
    public <P> void startRequest(@Nullable String baseUrl, @Nullable P parame, ERetrofitType type, String branchUrl) {
        // A null tag makes MySubscriber use the single-argument requestSuccess.
        startRequest(baseUrl,parame,type,branchUrl,null);
    }

    @Override
    public <P> void startRequest(String baseUrl, P parame, ERetrofitType type, String branchUrl, Object tag) {
        // mModel exists only after attchView, so requests must follow attaching. Every builder
        // value, including a null tag, is set again on each call.
        mModel.with(new RetrofitModel())
                .tag(tag)
                .baseUrl(baseUrl)
                .parame(parame)
                .requestType(type)
                .branchUrl(branchUrl)
                .addRequestListener(this)
                .startRequest();
    }

    @Override
    public <P> void startRequest(P parame, ERetrofitType type) {
        startRequest(parame,type,null);
    }

    @Override
    public <P> void startRequest(@Nullable P parame, ERetrofitType type, Object tag) {
        // Without a base URL or branch path, requests go to the application's fixed API host and
        // its interface path.
        mModel.with(new RetrofitModel())
                .tag(tag)
                .baseUrl("https://api.app.example")
                .parame(parame)
                .requestType(type)
                .branchUrl("/Interfaces/index")
                .addRequestListener(this)
                .startRequest();
    }

    @Override
    public void startDownLoad(String id, String url) {
        // The manager is looked up from the application context on each call, and the task is
        // added with only its id and url.
        DownLoadManager manager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
        manager.addTask(id, url, null,null,null);
    }

    @Override
    public void stopDownLoad(String id) {
        DownLoadManager manager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
        manager.removeTask(id);
    }

    @Override
    public void delDownFile(DownloadInfo info) {

    }
}
