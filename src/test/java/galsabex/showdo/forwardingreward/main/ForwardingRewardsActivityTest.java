/*
 * Builds ForwardingRewardsActivity and ShareDetailActivity against the backend, with answers for
 * the week hot list, the forwarders ranking and the commission list. It then waits for the
 * answered names and figures to appear on screen. The rule link must open a dialog with the reward
 * text. The ranking tab is reached by a touch sent through the tab layout, not by a click on the
 * tab view.
 */
package galsabex.showdo.forwardingreward.main;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.ShareDetailActivity;
import galsabex.showdo.my.UserAreaTests;

/** The forward-for-reward screen: products to share, the ranking, and the commission detail. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingRewardsActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        UserAreaTests.login("1");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void weekHotProductsToShareAreListed() throws Exception {
        backend.answer("product/one_week_share_hot_list", "{\"code\":0,\"key_page\":\"k1\",\"list\":["
                + "{\"product_id\":\"51\",\"product_name\":\"竹编果篮\",\"min_price\":\"39\",\"forward_charge\":\"4\"}]}");
        ForwardingRewardsActivity rewards = Robolectric.buildActivity(ForwardingRewardsActivity.class).setup().get();
        UserAreaTests.awaitTexts(rewards, "竹编果篮");
        // 分享规则 explains the reward
        rewards.findViewById(R.id.share_rule_tv).performClick();
        String explained = UserAreaTests.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The gathered text is the failure message, so a mismatch shows what the dialog held.
        assertTrue(explained, explained.contains("转发奖励|") && explained.contains("佣金归你"));
    }

    @Test
    public void theRankingTabListsTheForwarders() throws Exception {
        backend.answer("forward/forward_ranking_list", "{\"code\":0,\"list\":["
                + "{\"forward_charge_uid\":\"9\",\"user_name\":\"老周\",\"forward_count\":12,\"forward_total_amount\":\"36.5\"}]}");
        ForwardingRewardsActivity rewards = Robolectric.buildActivity(ForwardingRewardsActivity.class).setup().get();
        View rankTab = rewards.findViewById(R.id.rank_tv);
        View tabs = rewards.findViewById(R.id.mul_checkbox_layout);
        // x is the tab's parent left offset plus half the tab's width, and y is half the tab's
        // height. Together they give a point in the layout's coordinates for the touch below.
        float x = ((View) rankTab.getParent()).getLeft() + rankTab.getWidth() / 2f;
        float y = rankTab.getHeight() / 2f;
        // DOWN and UP at the same point go through the layout's dispatchTouchEvent, so the
        // layout's own touch handling decides which tab is picked.
        tabs.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        tabs.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Count and amount must appear with their prefixes, so 12 shows as 转发 12 and 36.5 as ¥
        // 36.5.
        UserAreaTests.awaitTexts(rewards, "老周", "转发 12", "¥ 36.5");
    }

    @Test
    public void theCommissionDetailListsTheSoldProducts() throws Exception {
        backend.answer("pay/get_forward_list", "{\"code\":0,\"list\":["
                + "{\"product_id\":\"61\",\"product_name\":\"陶瓷杯\",\"sales_count\":\"3\",\"forward_total_price\":\"6\"}]}");
        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class).setup().get();
        // Checks the title and the row: sales_count 3 must show as 售出 3 and forward_total_price 6
        // as 佣金 ¥ 6.
        UserAreaTests.awaitTexts(detail, "分佣明细", "陶瓷杯", "售出 3", "佣金 ¥ 6");
    }
}
