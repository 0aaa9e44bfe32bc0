package galsabex.showdo.cache.imvp;

import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.entity.ERetrofitType;

/**
 * BaseModel.Builder stores OnRequestListener as a raw type, so S and E are unchecked where the
 * listener is handed to requestData.
 */
public interface MvpManager {

    /**
     * The startRequest overloads differ only in whether baseUrl and url, and a tag, are supplied.
     * Implementations decide what applies when those are omitted.
     */
    public interface Presenter {


        /**
         * 子类继承实现
         *
         * @param <P>
         */
        <P> void startRequest(P parame, ERetrofitType type);

        /**
         * 开始请求
         *
         * @param <P>
         */
        <P> void startRequest(String baseUrl, P parame, ERetrofitType type, String url);

        /**
         * 开始请求
         *
         * @param parame
         * @param type
         * @param tag
         * @param <P>
         */
        <P> void startRequest(P parame, ERetrofitType type, Object tag);

        /**
         * 开始请求
         *
         * @param baseUrl
         * @param parame
         * @param type
         * @param url
         * @param tag
         * @param <P>
         */
        <P> void startRequest(String baseUrl, P parame, ERetrofitType type, String url, Object tag);

        /**
         * 绑定View
         */
        <V extends View> void attchView(V v);

        /**
         * 取消绑定View
         */
        void detchView();


        /**
         * 开始下载
         *
         * @param caheTag
         * @param url
         */
        void startDownLoad(String caheTag, String url);

        /**
         * 停止下载
         *
         * @param url
         */
        void stopDownLoad(String url);

        /**
         * 删除下载文件
         *
         * @param info
         */
        void delDownFile(DownloadInfo info);


    }


    /**
     * S and E are the success and error bean types. The tagged successData overload receives an
     * extra tag object alongside the result.
     */
    public interface View<S, E> {
        void showLoading(String msg);

        void hideLoading();

        void successData(S loginBean);

        void successData(S loginBean, Object tag);

        void errorData(E errorBean);


    }


    /**
     * @param <S> 请求网络成功，返回的数据Bean
     * @param <E> 请求网络失败，返回的数据Bean
     */
    public interface OnRequestListener<S, E>
    {
        /**
         * 请求成功数据
         */
        void requestSuccess(S success);

        /**
         * 请求成功数据
         */
        void requestSuccess(S success, Object tag);

        /**
         * 请求失败数据
         */
        void requestError(E error);
    }
}
