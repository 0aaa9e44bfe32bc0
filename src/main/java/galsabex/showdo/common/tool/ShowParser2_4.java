/*
 * Reads just the top-level code and message of a JSON response into a ReturnMsgModel, for replies
 * that carry nothing else. A null or empty string returns a fresh model with its defaults. One
 * shared instance comes from a lazily initialised holder.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import galsabex.showdo.common.bean.ReturnMsgModel;

/**
 * 2.4.0版本解析类
 */
public class ShowParser2_4 {
    //校验json值，防止json出现null，但又没有返回值时，解析json会抛出异常的问题
    private static FastJsonWithNull checkNull = new FastJsonWithNull();


    private ShowParser2_4() {
    }

    public static ShowParser2_4 getInstance() {
        return ShowParser2_4Holder.instance;
    }

    public boolean isStrEmpty(String str) {

        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies code and message regardless of the code's value, so the caller decides success from
     * the code.
     */
    public ReturnMsgModel getReturnMsg(String result){
        ReturnMsgModel model = new ReturnMsgModel();
        if(!isStrEmpty(result)){
            JSONObject object = JSON.parseObject(result);
            model.setCode(checkNull.getIntValue(object,"code"));
            model.setMessage(checkNull.getString(object,"message"));
        }
        return model;
    }

    private static class ShowParser2_4Holder {
        private static final ShowParser2_4 instance = new ShowParser2_4();
    }

}
