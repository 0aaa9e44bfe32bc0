/*
 * Holds a parsed list response: an integer code plus a list of ListBean items. Each item carries
 * display strings and the timing fields that TimeTextVeiw reads every second to drive a per-row
 * countdown. Items are mutable, and TimeTextVeiw rewrites spikeStatus in place on the instance
 * held in the adapter's list, so later binds and ticks see the new status.
 */
package galsabex.showdo.view.seckill.bean;

import java.util.List;

public class SeckillListMsg {

    private int code;

    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the list; every field except now_time is kept as a String, including times and
     * prices.
     */
    public static class ListBean {
        /**
         * actionEndTime and actionStartTime are parsed with Long.parseLong on every tick, so each
         * must be a decimal number in the same unit as now_time; null or any other text throws
         * NumberFormatException inside the countdown.
         */
        private String actionEndTime;
        private String nowMinPriceString;
        private String residueProduct;
        /**
         * Reference time that the countdown subtracts from the start or end time, so remaining =
         * end - now_time - the activity's getCount(); e.g. end 10000, now_time 4000, count 1000
         * gives 5000.
         */
        private long now_time;
        /**
         * "1" counts down to actionEndTime, "2" counts down to actionStartTime, and null or any
         * other value hides the countdown; TimeTextVeiw sets "3" when an end countdown runs out
         * and "1" when a start countdown does.
         */
        private String spikeStatus;
        private String product_id;
        private String titleName;
        private String countDownTime;
        private String oldMinPriceString;
        private String product_head_image;
        private String actionStartTime;
        private String joinPopulation;
        private String oldMaxPriceString;
        private String nowMaxPriceString;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_head_image(){
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image){
            this.product_head_image = product_head_image;
        }

        public String getSpikeStatus(){
            return spikeStatus;
        }

        public void setSpikeStatus(String spikeStatus){
            this.spikeStatus = spikeStatus;
        }

        public String getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(String countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getOldMinPriceString() {
            return oldMinPriceString;
        }

        public void setOldMinPriceString(String oldMinPriceString) {
            this.oldMinPriceString = oldMinPriceString;
        }

        public String getOldMaxPriceString() {
            return oldMaxPriceString;
        }

        public void setOldMaxPriceString(String oldMaxPriceString) {
            this.oldMaxPriceString = oldMaxPriceString;
        }

        public String getNowMinPriceString() {
            return nowMinPriceString;
        }

        public void setNowMinPriceString(String nowMinPriceString) {
            this.nowMinPriceString = nowMinPriceString;
        }

        public String getNowMaxPriceString() {
            return nowMaxPriceString;
        }

        public void setNowMaxPriceString(String nowMaxPriceString) {
            this.nowMaxPriceString = nowMaxPriceString;
        }

        public String getActionStartTime() {
            return actionStartTime;
        }

        public void setActionStartTime(String actionStartTime) {
            this.actionStartTime = actionStartTime;
        }

        public String getActionEndTime() {
            return actionEndTime;
        }

        public void setActionEndTime(String actionEndTime) {
            this.actionEndTime = actionEndTime;
        }

        public String getResidueProduct() {
            return residueProduct;
        }

        public void setResidueProduct(String residueProduct) {
            this.residueProduct = residueProduct;
        }

        public String getJoinPopulation() {
            return joinPopulation;
        }

        public void setJoinPopulation(String joinPopulation) {
            this.joinPopulation = joinPopulation;
        }

        public long getNow_time() {
            return now_time;
        }

        public void setNow_time(long now_time) {
            this.now_time = now_time;
        }
    }

}
