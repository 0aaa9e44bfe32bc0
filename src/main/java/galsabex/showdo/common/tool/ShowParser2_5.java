/*
 * Turns JSON response strings into model objects for talent feeds, topics, albums, wallet,
 * bank-card and voucher calls. Every parse method follows the same steps: build an empty model,
 * then replace it with FastJsonUtil.getBean's result only when isStrEmpty says the string has
 * content. A null or "" response therefore returns a default model without a parse attempt. One
 * shared instance comes from getInstance, and the private constructor keeps other code from making
 * more.
 */
package galsabex.showdo.common.tool;

import galsabex.showdo.my.bean.MyWalletBankDetailModel;
import galsabex.showdo.my.bean.MyWalletInfoModel;
import galsabex.showdo.my.bean.MyWalletReturnStatusModel;
import galsabex.showdo.my.bean.MyWalletWithdrawDetailModel;
import galsabex.showdo.my.bean.MyWalletWithdrawalsModel;
import galsabex.showdo.my.voucher.bean.VoucherProductMsg;
import galsabex.showdo.my.voucher.bean.VoucherProductReceiveMsg;
import galsabex.showdo.square.bean.EredarFormMsg;
import galsabex.showdo.square.bean.SpecialFormMsg;
import galsabex.showdo.square.bean.TopicFormMsg;

public class ShowParser2_5 {
    /**
     * Built once by the static block below when the class is loaded, before any instance exists.
     */
    private static FastJsonWithNull checkNull;

    static {
        checkNull = new FastJsonWithNull();
    }

    /**
     * The JVM initializes this nested class only on the first getInstance call, so the instance is
     * created lazily and exactly once without explicit locking.
     */
    private static class ShowParser2_5Holder {
        private static final ShowParser2_5 instance = new ShowParser2_5();
    }

    public static ShowParser2_5 getInstance(){
        return ShowParser2_5Holder.instance;
    }

    /**
     * Private, so getInstance is the only way to reach the parser.
     */
    private ShowParser2_5(){

    }

    /**
     * 判空
     * @param return_json
     * @return
     */
    public boolean isStrEmpty(String return_json) {
        // Only null and "" count as empty; a whitespace string such as " " is treated as content
        // and goes to the parser.
        boolean is;
        if (return_json == null || "".equals(return_json)) {
            is = true;
        } else {
            is = false;
        }
        return is;
    }

    /**
     * 达人动态
     * @param return_json
     * @return
     */
    public EredarFormMsg talent_list(String return_json){
        // The freshly built model is the result for empty input, so callers get an object with
        // default fields rather than null.
        EredarFormMsg msg = new EredarFormMsg();
        if(!isStrEmpty(return_json)){
            msg = FastJsonUtil.getBean(return_json, EredarFormMsg.class);
        }
        return msg;
    }

    /**
     * 达人话题
     * @param return_json
     * @return
     */
    public TopicFormMsg talent_topic_list(String return_json) {
        TopicFormMsg msg = new TopicFormMsg();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, TopicFormMsg.class);
        }
        return msg;
    }

    /**
     * 专辑
     * @param return_json
     * @return
     */
    public SpecialFormMsg get_SpecialTopic_list(String return_json) {
        SpecialFormMsg msg = new SpecialFormMsg();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, SpecialFormMsg.class);
        }
        return msg;
    }

    /**
     * Parses the wallet summary response with the same empty-input fallback as the methods above.
     */
    public MyWalletInfoModel get_wallet_info(String return_json) {
        MyWalletInfoModel msg = new MyWalletInfoModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletInfoModel.class);
        }
        return msg;
    }

    /**
     * Uses MyWalletReturnStatusModel, the same model as withdraw_money, bind_bank_card and
     * unbind_bank_card, so all four responses are read with one shape.
     */
    public MyWalletReturnStatusModel get_user_status(String return_json) {
        MyWalletReturnStatusModel msg = new MyWalletReturnStatusModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletReturnStatusModel.class);
        }
        return msg;
    }

    /**
     * Despite returning a withdrawals model, this parses the bank card list response.
     */
    public MyWalletWithdrawalsModel bank_card_list(String return_json) {
        MyWalletWithdrawalsModel msg = new MyWalletWithdrawalsModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletWithdrawalsModel.class);
        }
        return msg;
    }
    public MyWalletReturnStatusModel withdraw_money(String return_json) {
        MyWalletReturnStatusModel msg = new MyWalletReturnStatusModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletReturnStatusModel.class);
        }
        return msg;
    }
    public MyWalletWithdrawDetailModel withdraw_detail(String return_json) {
        MyWalletWithdrawDetailModel msg = new MyWalletWithdrawDetailModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletWithdrawDetailModel.class);
        }
        return msg;
    }
    public MyWalletBankDetailModel  bank_detail(String return_json) {
        MyWalletBankDetailModel msg = new MyWalletBankDetailModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletBankDetailModel.class);
        }
        return msg;
    }
    public MyWalletReturnStatusModel bind_bank_card(String return_json) {
        MyWalletReturnStatusModel msg = new MyWalletReturnStatusModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletReturnStatusModel.class);
        }
        return msg;
    }

    public MyWalletReturnStatusModel unbind_bank_card(String return_json) {
        MyWalletReturnStatusModel msg = new MyWalletReturnStatusModel();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, MyWalletReturnStatusModel.class);
        }
        return msg;
    }
    
    /**
     * Voucher responses follow the same pattern; receive_shop_voucher below parses into its own
     * receive model.
     */
    public VoucherProductMsg shop_voucher(String return_json) {
        VoucherProductMsg msg= new VoucherProductMsg();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, VoucherProductMsg.class);
        }
        return msg;
    }
    public VoucherProductReceiveMsg receive_shop_voucher(String return_json) {
        VoucherProductReceiveMsg msg= new VoucherProductReceiveMsg();
        if (!isStrEmpty(return_json)) {
            msg = FastJsonUtil.getBean(return_json, VoucherProductReceiveMsg.class);
        }
        return msg;
    }
}
