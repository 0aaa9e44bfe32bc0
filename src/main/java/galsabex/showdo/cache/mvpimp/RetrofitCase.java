/*
 * Model that, for POST, builds a RetrofitClient from its arguments and posts it. GET, UPLOAD and
 * other types return without making a request.
 */
package galsabex.showdo.cache.mvpimp;

import java.util.Map;

import rx.Subscriber;

import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.net.RetrofitClient;

public class RetrofitCase extends BaseModel{

    @Override
    public <P> void requestData(String baseUrl, P params, ERetrofitType type, String url, Subscriber subscriber) {
        switch (type){
            case POST:
                // params is cast to a raw Map, so a non-map parameter object fails here with a
                // ClassCastException.
                RetrofitClient client = new RetrofitClient.Builder()
                        .baseUrl(baseUrl)
                        .subUrl(url)
                        .parames((Map)params)
                        .subscriber(subscriber)
                        .creat();
                client.post();
                break;
            case GET:
                break;
            case UPLOAD:
                break;
            default:
                break;
        }
    }
}
