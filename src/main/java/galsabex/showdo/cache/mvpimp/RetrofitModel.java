/*
 * Model that turns a request description into a RetrofitClient call and routes the response text
 * back to a listener. requestData stores the listener, then builds a POST or GET client with a
 * per-call MySubscriber carrying the tag. That subscriber reads the body as a string and calls
 * requestSuccess with or without the tag, or wraps a failure in an EBean with code -1 for
 * requestError. uploadFiles sends multipart parts through the same client path.
 */
package galsabex.showdo.cache.mvpimp;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import rx.Subscriber;

import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.imvp.MvpManager;
import galsabex.showdo.cache.net.RetrofitClient;
import galsabex.showdo.common.tool.ToastUtils;

public class RetrofitModel extends galsabex.showdo.cache.imvp.BaseModel{

    /**
     * Set by requestData and uploadFiles and read by the subscribers only when a response arrives,
     * so a later call replaces the listener that earlier in-flight requests report to.
     */
    private MvpManager.OnRequestListener mOnRequestListener;
    private Subscriber subscriber = new Subscriber<ResponseBody>(){
        @Override
        public void onStart() {
            super.onStart();
        }
        @Override
        public void onCompleted() {
        }
        @Override
        public void onError(Throwable e) {
            EBean eBean = new EBean();
            // -1 marks a failure of the call itself rather than a server code, and the original
            // throwable is kept as the cause.
            eBean.code = -1;
            eBean.exception = new Exception(e);
            mOnRequestListener.requestError(eBean);
        }
        @Override
        public void onNext(ResponseBody responseBody) {
            try {
                Log.i("sldkjflsjf","onNext()");
                // string() reads and consumes the whole body once. An IOException is only printed,
                // so the listener then hears neither success nor error.
                String msg = responseBody.string();
                Log.i("app_log_sldkfjlsj",msg);
                mOnRequestListener.requestSuccess(msg);
                JSONObject json = JSONObject.parseObject(msg);
                Object object =  json.get("code");
                // String.valueOf lets both a numeric 4040 and the string "4040" match, and a body
                // without a code field is passed over.
                if(object!=null){
                    String code = String.valueOf(object);
                    if("4040".equals(code)){
                        ToastUtils.show("用户登录过期,需要重新登录");
                    }
                }
            }catch (IOException io){
                io.printStackTrace();
            }
        }
    };

    @Override
    public <P> void requestData(Object tag, String baseUrl, P parame, ERetrofitType type, String branchUrl, MvpManager.OnRequestListener listener) {
        mOnRequestListener = listener;
        switch (type){
            case POST:
                Log.i("sldkjflsjf","requestData()");
                // The tag goes both to the client and to MySubscriber, which uses it to choose the
                // tagged or untagged success callback.
                RetrofitClient client = new RetrofitClient.Builder()
                        .baseUrl(baseUrl)
                        .subUrl(branchUrl)
                        .parames((Map)parame)
                        .addTag(tag)
                        .subscriber(new MySubscriber(tag))
                        .creat();
                client.post();
                break;
            case GET:
                RetrofitClient client1 = new RetrofitClient.Builder()
                        .baseUrl(baseUrl)
                        .subUrl(branchUrl)
                        .parames((Map)parame)
                        .addTag(tag)
                        .subscriber(new MySubscriber(tag))
                        .creat();
                client1.get();
                break;
            case UPLOAD:
                RetrofitClient client2 = new RetrofitClient.Builder()
                        .baseUrl(baseUrl)
                        .subUrl(branchUrl)
                        .creat();
                client2.upload(new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return null;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {

                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Builds a client from the base URL, sub URL and parameter map and hands the multipart parts
     * in fileParams to uploads. The listener only replaces mOnRequestListener, and no subscriber
     * is given to this client.
     */
    public <P> void uploadFiles(String root_url,P parame, String url, String desp, Map<String, RequestBody> fileParams,MvpManager.OnRequestListener listener){
        mOnRequestListener = listener;
        RetrofitClient client = new RetrofitClient.Builder()
                .baseUrl(root_url)
                .subUrl(url)
                .parames((Map)parame)
                .creat();
        client.uploads(fileParams);
    }

    /**
     * Created per request, so each response keeps its own tag even when several calls share this
     * model.
     */
    private class MySubscriber extends Subscriber<ResponseBody>{
        private Object tag;

        public MySubscriber(Object tag) {
            this.tag = tag;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            EBean eBean = new EBean();
            eBean.code = -1;
            eBean.exception = new Exception(e);
            mOnRequestListener.requestError(eBean);
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            try {
                Log.i("sldkjflsjf","onNext()");
                String msg = responseBody.string();
                Log.i("app_log_sldkfjlsj",msg);
                // A null tag comes from the untagged startRequest overloads, so the
                // single-argument callback is used.
                if(tag!=null){
                    mOnRequestListener.requestSuccess(msg,tag);
                }else{
                    mOnRequestListener.requestSuccess(msg);
                }
            }catch (IOException io){
                io.printStackTrace();
            }
        }
    }

}
