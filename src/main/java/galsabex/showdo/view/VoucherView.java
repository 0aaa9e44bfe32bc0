/*
 * Loading-view contract with two update callbacks: one takes a VoucherMsg, the other a single
 * VoucherBean.
 */
package galsabex.showdo.view;

import galsabex.showdo.my.bean.VoucherBean;
import galsabex.showdo.my.voucher.bean.VoucherMsg;

public interface VoucherView extends LoadDataView {
    void updateView(VoucherMsg voucherMsg);
    void updateVoucherView(VoucherBean bean);
}
