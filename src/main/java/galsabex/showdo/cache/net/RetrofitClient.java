/*
 * Builds and runs one HTTP request per instance through Retrofit and RxJava, handing the raw
 * ResponseBody to a subscriber. A Builder sets the address parts, form parameters, headers, task
 * id and subscriber. post, get, upload, uploads and download each build a fresh Retrofit service
 * through createService and pass its Observable to subscribe. All requests share one lazily
 * created OkHttpClient. Each request extends it with a header interceptor and, for downloads tied
 * to a task, with a network interceptor that writes the body into that task's file.
 */
package galsabex.showdo.cache.net;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownLoadTask;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.ShowDoApplication;

/**
 * 通用网络请求：表单 POST、GET、上传和文件下载，结果以原始 ResponseBody 交给 subscriber。
 * 没有 baseUrl 时用 BASE_URL；wholeUrl 给出完整地址时忽略 baseUrl/subUrl。
 */
public class RetrofitClient {

    public static final String BASE_URL = "https://api.app.example/";

    /**
     * Created once on first use and shared. Each request derives its own client with newBuilder,
     * which keeps the shared connection pool and dispatcher.
     */
    private static OkHttpClient sOkHttpClient;

    private String mBaseUrl;
    private String mSubUrl;
    private String mWholeUrl;
    private Map<String, Object> mParames;
    private Object mTag;
    private String mTaskId;
    private Map<String, String> mHeaders;
    private boolean mNetworkInterceptorAble;
    private Subscriber<ResponseBody> mSubscriber;

    private RetrofitClient(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mSubUrl = builder.subUrl;
        mWholeUrl = builder.wholeUrl;
        // The caller's maps are kept by reference. Parameters and headers are copied only when a
        // request is sent, so changes made before then are included.
        mParames = builder.parames;
        mTag = builder.tag;
        mTaskId = builder.taskId;
        mHeaders = builder.headers;
        mNetworkInterceptorAble = builder.networkInterceptorAble;
        mSubscriber = builder.subscriber;
    }

    /**
     * 请求的完整地址
     */
    public String getUrl() {
        // A non-empty wholeUrl wins outright. Otherwise the base gets a trailing slash and one
        // leading slash is cut from subUrl: base "a" with subUrl "/b" gives "a/b", while "//b"
        // still gives "a//b".
        if (mWholeUrl != null && !"".equals(mWholeUrl)) {
            return mWholeUrl;
        }
        String base = getBaseUrl();
        String sub = mSubUrl == null ? "" : mSubUrl;
        if (sub.startsWith("/")) {
            sub = sub.substring(1);
        }
        return base + sub;
    }

    public Subscriber<ResponseBody> getmSubscriber() {
        return mSubscriber;
    }

    public String getmTaskId() {
        return mTaskId;
    }

    public String getmWholeUrl() {
        return mWholeUrl;
    }

    public void post() {
        subscribe(createService().post(getUrl(), getParames()), true);
    }

    public void get() {
        subscribe(createService().get(getUrl(), getParames()), true);
    }

    public void upload(RequestBody requestBody) {
        subscribe(createService().upload(getUrl(), requestBody), true);
    }

    /**
     * 多文件上传，parames 作为文本字段一起提交
     */
    public void uploads(Map<String, RequestBody> fileParams) {
        Map<String, RequestBody> parts = new HashMap<String, RequestBody>();
        for (Map.Entry<String, Object> entry : getParames().entrySet()) {
            // Each parameter becomes a UTF-8 text part through String.valueOf. File parts are
            // added afterwards, so a file part with the same key as a parameter replaces it.
            parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), String.valueOf(entry.getValue())));
        }
        if (fileParams != null) {
            parts.putAll(fileParams);
        }
        subscribe(createService().uploads(getUrl(), parts), true);
    }

    /**
     * 下载 wholeUrl。开启 networkInterceptorAble 时，响应流在网络线程直接交给 taskId 对应的 DownLoadTask 写入文件。
     */
    public void download() {
        // Results arrive on the IO thread, not the main thread, so a subscriber that touches views
        // must switch threads itself.
        subscribe(createService().download(getUrl()), false);
    }

    /**
     * 表单无法表示 null，值为 null 的字段不发送
     */
    private Map<String, Object> getParames() {
        Map<String, Object> parames = new HashMap<String, Object>();
        if (mParames != null) {
            for (Map.Entry<String, Object> entry : mParames.entrySet()) {
                // Entries with a null key or value are skipped, so {a=1, b=null} sends only a;
                // with no parameters set, the map is empty.
                if (entry.getKey() != null && entry.getValue() != null) {
                    parames.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return parames;
    }

    private String getBaseUrl() {
        // Retrofit rejects a base URL whose path does not end in a slash, hence the appended one.
        String base = (mBaseUrl == null || "".equals(mBaseUrl)) ? BASE_URL : mBaseUrl;
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base;
    }

    private void subscribe(Observable<ResponseBody> observable, boolean onMainThread) {
        // When no subscriber was supplied, a default one is made that logs errors and closes each
        // body so the connection is released. It is stored in mSubscriber, so getmSubscriber
        // returns it and later calls on this instance reuse it.
        Subscriber<ResponseBody> subscriber = mSubscriber;
        if (subscriber == null) {
            subscriber = new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Log.i("app_log", "RetrofitClient " + getUrl() + " : " + e);
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    responseBody.close();
                }
            };
            mSubscriber = subscriber;
        }
        // The request always runs on an RxJava IO thread; only the thread results are delivered on
        // depends on onMainThread.
        observable = observable.subscribeOn(Schedulers.io());
        if (onMainThread) {
            observable = observable.observeOn(AndroidSchedulers.mainThread());
        }
        observable.subscribe(subscriber);
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
        }
        return sOkHttpClient;
    }

    private NetService createService() {
        OkHttpClient.Builder clientBuilder = getOkHttpClient().newBuilder();
        if (mHeaders != null && !mHeaders.isEmpty()) {
            // Copied so that later changes to the caller's map do not reach this client; header()
            // replaces any value already set under the same name.
            final Map<String, String> headers = new HashMap<String, String>(mHeaders);
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        requestBuilder.header(entry.getKey(), entry.getValue());
                    }
                    return chain.proceed(requestBuilder.build());
                }
            });
        }
        // Added as a network interceptor, so it runs for each response as it comes off the
        // network; it acts only when a taskId was given.
        if (mNetworkInterceptorAble) {
            clientBuilder.addNetworkInterceptor(new DownloadInterceptor(mTaskId));
        }
        // @Url arguments override this base, but Retrofit still requires a valid one. No converter
        // is registered, so only ResponseBody results and RequestBody arguments, which Retrofit
        // handles built in, are used.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(NetService.class);
    }

    /**
     * 把下载响应写进任务文件，之后交给 subscriber 的是空的响应体。
     */
    private static class DownloadInterceptor implements Interceptor {
        private final String taskId;

        DownloadInterceptor(String taskId) {
            this.taskId = taskId;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // Failed responses, calls without a taskId, and tasks with no info or no DownLoadTask
            // all pass through to the subscriber unchanged.
            if (!response.isSuccessful() || taskId == null) {
                return response;
            }
            MyCacheBean cacheBean = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(taskId);
            if (cacheBean == null || cacheBean.getInfo() == null || cacheBean.getInfo().getDownLoadTask() == null) {
                return response;
            }
            DownloadInfo info = cacheBean.getInfo();
            DownLoadTask task = info.getDownLoadTask();
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            long totalLength;
            // 206 means the server sent only the remaining part, so the total is what is already
            // saved plus this body: 400 bytes saved and a 600-byte body give 1000.
            if (response.code() == 206) {
                totalLength = info.getDownloadLength() + contentLength;
            } else {
                // 服务器没有按 Range 续传，整个文件重新写
                if (info.getDownloadLength() > 0 && info.getTargetPath() != null) {
                    new File(info.getTargetPath()).delete();
                    info.setDownloadLength(0);
                }
                totalLength = contentLength;
            }
            // The task writes the stream on this network thread. The subscriber then gets a
            // zero-byte body with the original content type instead of the file data.
            task.writePosStream(true, body.byteStream(), totalLength);
            return response.newBuilder()
                    .body(ResponseBody.create(body.contentType(), new byte[0]))
                    .build();
        }
    }

    interface NetService {
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> parames);

        @GET
        Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> parames);

        @POST
        Observable<ResponseBody> upload(@Url String url, @Body RequestBody body);

        @Multipart
        @POST
        Observable<ResponseBody> uploads(@Url String url, @PartMap Map<String, RequestBody> parts);

        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    public static class Builder {
        private String baseUrl;
        private String subUrl;
        private String wholeUrl;
        private Map<String, Object> parames;
        private Object tag;
        private String taskId;
        private Map<String, String> headers;
        private boolean networkInterceptorAble;
        private Subscriber<ResponseBody> subscriber;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder subUrl(String subUrl) {
            this.subUrl = subUrl;
            return this;
        }

        public Builder wholeUrl(String wholeUrl) {
            this.wholeUrl = wholeUrl;
            return this;
        }

        public Builder parames(Map<String, Object> parames) {
            this.parames = parames;
            return this;
        }

        public Builder addTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder networkInterceptorAble(boolean networkInterceptorAble) {
            this.networkInterceptorAble = networkInterceptorAble;
            return this;
        }

        public Builder subscriber(Subscriber<ResponseBody> subscriber) {
            this.subscriber = subscriber;
            return this;
        }

        public RetrofitClient creat() {
            return new RetrofitClient(this);
        }
    }
}
