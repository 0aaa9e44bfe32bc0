package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;

/** The wallet's jobs: its detail list, binding a card, and a withdrawal over the balance. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void detailListsTheStandInsEntries() throws Exception {
        backend.answer("wallet/withdraw_detail", "{\"code\":0,\"list\":["
                + "{\"action\":1,\"money\":\"5.00\",\"detail\":\"转发奖励\",\"create_time\":\"1500000000\"},"
                + "{\"action\":2,\"money\":\"20.00\",\"detail\":\"提现\",\"create_time\":\"1500000000\"}]}");
        // The activity asks for wallet/withdraw_detail itself during setup, so the answer must be
        // registered before this line.
        MyWalletDetailActivity activity = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.my_wallet_mingxi_data);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("转发奖励", ((TextView) list.getChildAt(0).findViewById(R.id.wallet_detail_detail)).getText().toString());
        // The second entry has action 2, and its label is compared with its trailing space
        // included.
        assertEquals("支出 ", ((TextView) list.getChildAt(1).findViewById(R.id.wallet_detail_action)).getText().toString());
        // The first request asks for page "1".
        assertEquals("1", backend.formsFor("wallet/withdraw_detail").get(0).get("current_page"));
    }

    @Test
    public void bindingACardPostsTheFormAndConfirms() throws Exception {
        backend.answer("pay/bank_list", "{\"code\":0,\"list\":[{\"bank_id\":4,\"bank_name\":\"招商银行\"}]}");
        backend.answer("wallet/bind_bank_card", "{\"code\":0,\"message\":\"ok\"}");
        final MyWalletBindCardAddActivity activity = Robolectric.buildActivity(MyWalletBindCardAddActivity.class).setup().get();
        // A one-slot array lets the anonymous Callable hand the list view out, because it can only
        // read effectively final locals.
        final ListView[] banks = new ListView[1];
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the picker shows the bank list as it stands when opened
                activity.findViewById(R.id.wallet_bind_card_add_bind).performClick();
                // The picker is reopened on every poll, and each new dialog becomes the latest
                // one. It is dismissed each time so the dialogs don't stack, while its ListView is
                // kept for the click below.
                Dialog picker = ShadowDialog.getLatestDialog();
                banks[0] = (ListView) picker.findViewById(R.id.bank_name_list);
                picker.dismiss();
                return banks[0].getAdapter().getCount() == 1;
            }
        });
        // Picks the only bank, id 4, which must come back as bank_id in the posted form. The
        // looper is then idled to run the work the click posts.
        banks[0].performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.wallet_bind_card_add_real_name)).setText("王芳");
        ((EditText) activity.findViewById(R.id.wallet_bind_card_add_number)).setText("6225880000000000");
        ((EditText) activity.findViewById(R.id.wallet_bind_card_add_open_area)).setText("上海");
        ((EditText) activity.findViewById(R.id.wallet_bind_card_add_bank_branch)).setText("南京路支行");
        activity.findViewById(R.id.head_name_right).performClick();
        assertEquals("请完善银行卡信息", ShadowToast.getTextOfLatestToast()); // no account type chosen yet
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
        activity.findViewById(R.id.wallet_bind_card_add_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        assertEquals("公司账户", ((TextView) types.findViewById(R.id.bank_type_company)).getText().toString());
        assertEquals("个人账户", ((TextView) types.findViewById(R.id.bank_type_personal)).getText().toString());
        // Choosing the personal type is the last missing field, so the next submit posts the form.
        types.findViewById(R.id.bank_type_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.head_name_right).performClick();
        // Polls until any dialog is showing after the submit, which this test takes as the sign
        // that the bind answer came back.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest != null && latest.isShowing();
            }
        });
        Map<String, String> form = backend.formsFor("wallet/bind_bank_card").get(0);
        assertEquals("4", form.get("bank_id"));
        assertEquals("6225880000000000", form.get("bank_card_number"));
        assertEquals("王芳", form.get("real_name"));
        // The account type is sent as the label text shown in the picker, not as a code.
        assertEquals("个人账户", form.get("bank_type"));
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefused() throws Exception {
        backend.answer("wallet/bank_card_list", "{\"code\":0,\"list\":[{\"bank_card_id\":8,\"bank_name\":\"招商银行\",\"card_number\":\"6225****0000\"}]}");
        // The intent's hintmoney of "100.00" is taken as the balance the entered amount is checked
        // against.
        final MyWalletWithdrawalsActviity activity = Robolectric.buildActivity(MyWalletWithdrawalsActviity.class,
                new Intent().putExtra("hintmoney", "100.00")).setup().get();
        final RecyclerView cards = (RecyclerView) activity.findViewById(R.id.wallet_withdrawals_recycler_data);
        // Waits for the card list to load first, so the refusal below is caused by the amount
        // alone and not by a missing card.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cards.getAdapter().getItemCount() == 1;
            }
        });
        ((EditText) activity.findViewById(R.id.my_wallet_withdrawals_money)).setText("100.01");
        // 100.01 is over the 100.00 balance by one cent, so the smallest excess is refused.
        activity.findViewById(R.id.my_wallect_tixian_next).performClick();
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        // An empty form list proves the refusal happened on the device side and no withdrawal
        // request was sent.
        assertTrue(backend.formsFor("wallet/withdraw_money").isEmpty());
    }
}
