/*
 * Base class for request models, driven through its nested Builder. Each Builder method writes one
 * private static field shared by the whole class, and startRequest passes those fields to the
 * chosen model's requestData and returns that model. Because the fields are static, every Builder
 * instance shares them: values left from an earlier request are reused unless overwritten, and
 * calling startRequest before with(...) fails with a NullPointerException.
 */
package galsabex.showdo.cache.imvp;

import galsabex.showdo.cache.entity.ERetrofitType;

public abstract class BaseModel
{

    private static  BaseModel mModel;
    private static String mBaseUrl;
    private static  Object mParame;
    private static ERetrofitType mRetrofitType;
    private static String mUrl;
    private static Object mTag;

    private static MvpManager.OnRequestListener mListener;


    /**
     * 子类继承实现
     * @param <P>
     */
    public abstract <P> void requestData(Object tag,String baseUrl,P parame, ERetrofitType retrofitType,String url,MvpManager.OnRequestListener listener);

    public static class Builder
    {

        public Builder with(BaseModel model)
        {
            mModel = model;
            return this;
        }

        public Builder baseUrl(String baseUrl)
        {
            mBaseUrl = baseUrl;
            return this;
        }

        public <P> Builder parame(P parame)
        {
            mParame = parame;
            return this;
        }

        public Builder requestType(ERetrofitType type)
        {
            mRetrofitType = type;
            return this;
        }

        public Builder branchUrl(String url)
        {
            mUrl = url;
            return this;
        }

        public Builder tag(Object tag)
        {
            mTag = tag;
            return this;
        }


        public Builder addRequestListener(MvpManager.OnRequestListener listener)
        {
            mListener = listener;
            return this;
        }

        public BaseModel startRequest()
        {
            // Reads all six static fields as they stand at the moment of the call, so with() must
            // have set mModel before this point.
            mModel.requestData(mTag,mBaseUrl,mParame,mRetrofitType,mUrl,mListener);
            return mModel;
        }

    }
}
