/*
 * View with String results and EBean errors whose loading callbacks do nothing. Its getParamMap
 * overloads reach the ShowDoApplication singleton directly instead of going through an activity.
 * Being concrete, it can be created directly, and BaseView's constructor then gives it its own
 * attached presenter.
 */
package galsabex.showdo.cache.mvpimp;

import java.util.Map;

import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.common.ShowDoApplication;

public class BaseShowdoView extends BaseView<String,EBean>{


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    public Map<String,Object> getParamMap(){
        return ShowDoApplication.getInstance().getParamMap();
    }

    public Map<String,Object> getParamMap(String service, String request_name, Map<String,Object> params){
        return ShowDoApplication.getInstance().getParamMap(service,request_name,params);
    }

    public Map<String,Object> getParamMap(String service, Map<String,Object> params){
        return ShowDoApplication.getInstance().getParamMap(service,params);
    }

}
