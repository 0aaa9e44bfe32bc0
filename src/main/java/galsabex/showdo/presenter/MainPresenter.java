/*
 * Requests the home recommendation list over a POST and passes the raw JSON body on to an
 * MvpManager.View. get_home_recommend_list builds a new RetrofitCase on each call and hands it the
 * single subscriber held in a field. That subscriber reads the response body as text in onNext and
 * forwards it to successData.
 */
package galsabex.showdo.presenter;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;

import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.imvp.MvpManager;
import galsabex.showdo.cache.mvpimp.RetrofitCase;
import galsabex.showdo.view.main.MainView;

public class MainPresenter extends BasePresenter<MainView> {

    private RetrofitCase retrofitCase;
    private MvpManager.View view;
    /**
     * One subscriber instance is created with the presenter and handed to every request.
     */
    private Subscriber subscriber=new Subscriber<ResponseBody>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // An EBean is built locally with code -1, wrapping the error.
            EBean eBean = new EBean();
            eBean.code = -1;
            eBean.exception = new Exception(e);

        }

        @Override
        public void onNext(ResponseBody responseBody) {
            try {
                // ResponseBody.string reads the whole body into memory and consumes it; on an
                // IOException the trace is printed and the view receives nothing.
                String json = responseBody.string();
                view.successData(json);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    @Inject
    public MainPresenter() {

    }

    public void get_home_recommend_list(Map<String, Object> params) {

        retrofitCase = new RetrofitCase();
        // Posts params to the path "Interfaces/index" with the POST request type.
        retrofitCase.requestData("https://api.example", params, ERetrofitType.POST, "Interfaces/index", subscriber);
    }

    @Override
    public void destory() {

    }
}
