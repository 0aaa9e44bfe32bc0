/*
 * Abstract request model with a fluent Builder. Each Builder setter writes a static field of
 * BaseModel, and startRequest passes those fields to requestData on the chosen model and returns
 * that model. Because the fields are static, every Builder shares one set of values, and a value
 * set for one request stays until some Builder overwrites it.
 */
package galsabex.showdo.cache.mvpimp;

import rx.Subscriber;

import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.imvp.MvpManager;

public abstract class BaseModel {
    public abstract <P> void requestData(String baseUrl, P parame, ERetrofitType type, String branchUrl, Subscriber subscriber);

    private static BaseModel mModel;
    private static String mBaseUrl;
    private static MvpManager.OnRequestListener mListener;
    private static Object mParame;
    private static ERetrofitType mRetrofitType;
    private static String mUrl;
    private static Subscriber subscriber;

    public static class Builder {
        public Builder with(BaseModel model){
            mModel = model;
            return this;
        }
        public Builder baseUrl(String baseUrl){
            mBaseUrl = baseUrl;
            return this;
        }
        public <P> Builder parame(P parame){
            mParame = parame;
            return this;
        }
        public Builder requestType(ERetrofitType type){
            mRetrofitType = type;
            return this;
        }
        public Builder branchUrl(String url){
            mUrl = url;
            return this;
        }

        public Builder addRequestListener(MvpManager.OnRequestListener listener){
            mListener = listener;
            return this;
        }
        /**
         * Uses whatever values the shared static fields hold at this moment, so with(...) must
         * already have been called on some Builder, or mModel is null.
         */
        public BaseModel startRequest(){
            mModel.requestData(mBaseUrl,mParame,mRetrofitType,mUrl,subscriber);
            return mModel;
        }
    }

}
