package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;

/** Fans and follows lists, as the 我 tab and the home pages open them. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    /**
     * Two users serve every list here. The first user's fans_count of 3 and friend_shop_count of 4
     * produce the counts line checked in the first test.
     */
    private static final String USERS = "{\"code\":0,\"list\":["
            + "{\"user_id\":\"7\",\"nick_name\":\"阿兰\",\"is_faved\":0,\"fans_count\":\"3\",\"friend_shop_count\":\"4\",\"favorite_time\":\"1500000000\"},"
            + "{\"user_id\":\"8\",\"nick_name\":\"小北\",\"is_faved\":1,\"fans_count\":\"1\",\"friend_shop_count\":\"2\",\"favorite_time\":\"1500000000\"}]}";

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
    public void myFansListShowsTheFans() throws Exception {
        backend.answer("user/fan_users", USERS);
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FansListActivity.class).putExtra("user_id", "1").putExtra("fans_flag", 101)).setup().get();
        UserAreaTests.awaitTexts(fans, "我的粉丝", "阿兰", "小北", "粉丝3   |   关注4");
        // The request carries the token that UserAreaTests.login built from user id "1".
        assertEquals("token-1", backend.formsFor("user/fan_users").get(0).get("auth_token"));

        // the row's tap target holds the name: tapping it opens that fan's page
        ListView list = fans.findViewById(R.id.fans_list_xlistview);
        // getChildAt(getHeaderViewsCount()) skips the header rows to reach the first data row,
        // user "7".
        UserAreaTests.tap(fans, list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.nick_name));
        Intent page = shadowOf(fans).getNextStartedActivity();
        assertEquals(MyMainPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("7", page.getStringExtra("user_id"));
    }

    @Test
    public void anotherUsersFansComeFromTheirIdEvenWhenPassedAsANumber() throws Exception {
        backend.answer("product/other_fan_users", USERS);
        // The user id is put as the int 2 rather than a string, yet the request must still send
        // "2".
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FansListActivity.class).putExtra("user_id", 2).putExtra("fans_flag", 102)).setup().get();
        UserAreaTests.awaitTexts(fans, "TA的粉丝", "阿兰", "小北");
        assertEquals("2", backend.formsFor("product/other_fan_users").get(0).get("user_id"));
    }

    @Test
    public void anotherUsersFollowsListShowsThem() throws Exception {
        backend.answer("product/other_favorite_users", USERS);
        FavouriteListActivity follows = Robolectric.buildActivity(FavouriteListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FavouriteListActivity.class).putExtra("user_id", "2").putExtra("favourite_flag", 104)).setup().get();
        UserAreaTests.awaitTexts(follows, "TA的关注", "阿兰", "小北");
        assertEquals("2", backend.formsFor("product/other_favorite_users").get(0).get("user_id"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        backend.answer("user/favorite_users", USERS);
        FavouriteListActivity follows = Robolectric.buildActivity(FavouriteListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FavouriteListActivity.class).putExtra("favourite_flag", 103)).setup().get();
        UserAreaTests.awaitTexts(follows, "我的关注", "阿兰");
        backend.answer("user/favorite_users", "{\"code\":2,\"message\":\"没有更多了\"}");
        follows.onLoadMore();
        // This waits for the error toast, so the first failed request has been handled before the
        // second load-more.
        for (int i = 0; i < 300 && !"没有更多了".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        follows.onLoadMore();
        // Only the count of recorded requests is awaited here, so sleeping without idling the
        // looper is enough.
        for (int i = 0; i < 300 && backend.formsFor("user/favorite_users").size() < 3; i++) {
            Thread.sleep(20);
        }
        assertEquals("2", backend.formsFor("user/favorite_users").get(1).get("current_page"));
        // Requests 1 and 2 are the two load-more calls. Both asking for page "2" shows that the
        // failed page did not move the page counter on.
        assertEquals("2", backend.formsFor("user/favorite_users").get(2).get("current_page"));
    }

    @Test
    public void followsFromTheMeTabShowTheFollowedUsers() throws Exception {
        backend.answer("user/favorite_users", USERS);
        FollowListActivity follows = Robolectric.buildActivity(FollowListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FollowListActivity.class).putExtra("user_id", "1")).setup().get();
        UserAreaTests.awaitTexts(follows, "我的关注", "阿兰", "小北");
        // The following screen from the 我 tab uses the same favorite_users endpoint, starting from
        // page "1".
        assertEquals("1", backend.formsFor("user/favorite_users").get(0).get("current_page"));
    }
}
