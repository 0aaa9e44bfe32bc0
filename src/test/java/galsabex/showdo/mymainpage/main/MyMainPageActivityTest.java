/*
 * Checks MyMainPageActivity opened on another user's page (flag 1, user_id 2): the profile and
 * product list load from the backend, and the follow button toggles between user/fellow_seller and
 * user/del_fellow_seller while the fan count shown moves by one. The test queues all four answers
 * first, then waits on visible texts after each step.
 */
package galsabex.showdo.mymainpage.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserAreaTests;

@RunWith(RobolectricTestRunner.class)
public class MyMainPageActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Logs in as user "1", so every follow request carries auth_token "token-1".
        UserAreaTests.login("1");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough to show the first row below the header
    public void followingAndUnfollowingFromAnotherUsersPageCountsTheFan() throws Exception {
        backend.answer("product/other_profile", "{\"nick_name\":\"小红\",\"fans_count\":5,\"fav_count\":2,"
                + "\"is_faved\":false,\"video_count\":1,\"normal_count\":0}");
        backend.answer("product/other_product_list", "{\"code\":0,\"message\":\"\",\"list\":[{\"product_id\":\"7\","
                + "\"product_name\":\"红色小包\",\"product_price\":\"99\",\"forward_price\":\"0\",\"product_total\":\"3\","
                + "\"product_views_count\":\"12\"}]}");
        backend.answer("user/fellow_seller", "{\"code\":0,\"message\":\"关注成功\"}");
        backend.answer("user/del_fellow_seller", "{\"code\":0,\"message\":\"已取消关注\"}");
        // flag 1 with user_id "2" opens another user's page, which is what shows the follow
        // button; the follow forms are expected to carry this user_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMainPageActivity.class)
                .putExtra("flag", 1).putExtra("user_id", "2");
        MyMainPageActivity page = Robolectric.buildActivity(MyMainPageActivity.class, intent).setup().get();
        UserAreaTests.awaitTexts(page, "小红的主页", "粉丝 5", "关注 2", "商品1", "|￥ 99|红色小包|12次浏览|");
        // The profile answer gives no gender, so the gender mark must be hidden.
        assertEquals("no gender given", View.GONE, page.findViewById(R.id.main_page_my_gender).getVisibility());

        // Following raises the shown fans from 5 to 6 and switches the label to 已关注.
        page.findViewById(R.id.main_pager_is_faved_layout).performClick();
        UserAreaTests.awaitTexts(page, "已关注", "粉丝 6");
        assertEquals("2", backend.formsFor("user/fellow_seller").get(0).get("user_id"));
        assertEquals("token-1", backend.formsFor("user/fellow_seller").get(0).get("auth_token"));

        // The same view is clicked again to unfollow; the count goes back to 5 and the label back
        // to 关注.
        page.findViewById(R.id.main_pager_is_faved_layout).performClick();
        UserAreaTests.awaitTexts(page, "|关注|", "粉丝 5");
        assertEquals("2", backend.formsFor("user/del_fellow_seller").get(0).get("user_id"));
    }
}
