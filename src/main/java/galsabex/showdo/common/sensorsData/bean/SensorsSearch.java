/*
 * Builds the property object for a search event through the nested Bulider, whose setters each
 * store one field and return the builder. build_json writes keyWord and type only when non-null,
 * and the three flags every time.
 */
package galsabex.showdo.common.sensorsData.bean;

import org.json.JSONObject;

public class SensorsSearch {
    public static boolean isHistory=false;
    public static class Bulider{
        private String keyWord;
        private boolean hasResult;
        private boolean isHistory;
        private boolean isRecommend;
        private String type;//搜索类型

        public Bulider  keyWord(String keyword) {
            this.keyWord = keyword;
            return this;
        }

        public Bulider type(String type) {
            this.type = type;
            return this;
        }

        public Bulider hasResult(boolean hasResult) {
            this.hasResult = hasResult;
            return this;
        }

        public Bulider isHistory(boolean isHistory) {
            this.isHistory = isHistory;
            return this;
        }

        public Bulider isRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
            return this;
        }


        public JSONObject build_json(){
            JSONObject jsonObject=new JSONObject();
            try{
                // Only null is left out; an empty keyword "" is still written, unlike the
                // TextUtils checks in SensorsCustomViewPage.
                if(keyWord!=null){
                    jsonObject.put("keyWord",keyWord);
                }
                // The flags default to false, so keyWord("shoes") alone gives
                // {"keyWord":"shoes","hasResult":false,"isHistory":false,"isRecommend":false}.
                jsonObject.put("hasResult",hasResult);
                jsonObject.put("isHistory",isHistory);
                jsonObject.put("isRecommend",isRecommend);
                if(type!=null){
                    jsonObject.put("type",type);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return jsonObject;
        }
    }
}
