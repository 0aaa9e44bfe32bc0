/*
 * Checks SquareSearchNewActivity. When opened the square's way (sortType 2), a search posts to
 * index/search, shows user, video and product results, and saves the word through SearchDBManager.
 * Pages opened with sortType 0 read index/search_list for video and user results instead. Each
 * test types into search_edit, taps search_button and waits with UserAreaTests.awaitTexts for the
 * expected strings before inspecting the recorded forms. setUp builds the sortType 2 page; the
 * other tests build their own sortType 0 page.
 */
package galsabex.showdo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserAreaTests;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.search.db.SearchDBManager;

/** The search screen as the square opens it (sortType 2: the share tab first, then the product tab). */
@RunWith(RobolectricTestRunner.class)
public class SquareSearchNewActivityTest {

    /**
     * A user entry shared by both canned search replies, so the user name appears whichever tab is
     * showing.
     */
    private static final String USER = "{\"nick_name\":\"裙子控\",\"avatar\":\"\"}";
    private BackendStandIn backend;
    private SquareSearchNewActivity search;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // An explicit intent on the application context with sortType 2, the value the square
        // passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareSearchNewActivity.class).putExtra("sortType", 2);
        search = Robolectric.buildActivity(SquareSearchNewActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void searchShowsUsersVideosAndProductsAndKeepsTheWord() throws Exception {
        // One reply serves every index/search call: a video entry plus the shared user entry.
        backend.answer("index/search", "{\"code\":0,\"list\":[{\"normal_video_id\":\"7\",\"normal_video_title\":\"连衣裙穿搭\","
                + "\"normal_video_head_image\":\"https://assets.example/7.jpg\",\"normal_play_count\":\"30\"}," + USER + "]}");
        ((EditText) search.findViewById(R.id.search_edit)).setText("连衣裙");
        search.findViewById(R.id.search_button).performClick();
        UserAreaTests.awaitTexts(search, "裙子控", "连衣裙穿搭", "播放 30");
        // One search click sends several index/search forms: the first with type 3 and the second
        // with type 2 and the typed key_word.
        List<Map<String, String>> forms = backend.formsFor("index/search");
        assertEquals("3", forms.get(0).get("type"));
        assertEquals("2", forms.get(1).get("type"));
        assertEquals("连衣裙", forms.get(1).get("key_word"));

        backend.answer("index/search", "{\"code\":0,\"list\":[{\"id\":\"9\",\"product_name\":\"碎花连衣裙\","
                + "\"header_image\":\"https://assets.example/9.jpg\",\"product_price\":\"89\"}," + USER + "]}");
        // Switching to the product tab sends another search. Its form, the fourth recorded,
        // carries type 1, and the word typed earlier is now the first saved history item.
        search.findViewById(R.id.search_detail_paixu).performClick();
        UserAreaTests.awaitTexts(search, "裙子控", "碎花连衣裙", "￥ 89");
        assertEquals("1", backend.formsFor("index/search").get(3).get("type"));
        assertEquals("连衣裙", new SearchDBManager(search).getItems().get(0).getSearchName());
    }

    @Test
    public void aVideoResultRowShowsOnlyItsDataAndATapOnItsTitleOpensTheVideo() throws Exception {
        // The sortType 0 page reads index/search_list; the type 2 entry is a video with 30 views.
        backend.answer("index/search_list", "{\"code\":0,\"total_count\":1,\"list\":[{\"type\":2,\"normal_video_id\":\"7\","
                + "\"normal_video_title\":\"连衣裙穿搭\",\"normal_views_count\":\"30\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareSearchNewActivity.class).putExtra("sortType", 0);
        SquareSearchNewActivity page = Robolectric.buildActivity(SquareSearchNewActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.search_edit)).setText("连衣裙");
        page.findViewById(R.id.search_button).performClick();
        UserAreaTests.awaitTexts(page, "连衣裙穿搭");

        TextView title = page.findViewById(R.id.name_tv);
        // The row is the title's grandparent. Its texts, joined with | and with runs of |
        // collapsed, must be only the title and view count, so nothing but the reply's data shows.
        View row = (View) title.getParent().getParent();
        assertEquals("连衣裙穿搭|30次浏览|", UserAreaTests.texts(row).replaceAll("\\|+", "|"));
        // Tapping the title must open NormalDetailActivity_2_8_0 with the video's id.
        UserAreaTests.tap(page, title);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(NormalDetailActivity_2_8_0.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("normal_video_id"));
    }

    @Test
    public void aSignedOutTapOnFollowInTheUserResultsSendsNothing() throws Exception {
        // This class never sets Constants.loginMsg, so the follow tap below comes from a
        // signed-out user.
        backend.answer("index/search_list", "{\"code\":0,\"total_count\":1,\"list\":[{\"user_id\":\"7\",\"nick_name\":\"裙子控\",\"is_faved\":0}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareSearchNewActivity.class).putExtra("sortType", 0);
        SquareSearchNewActivity page = Robolectric.buildActivity(SquareSearchNewActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.search_edit)).setText("裙子");
        page.findViewById(R.id.search_button).performClick();
        // search_tab_1 switches the page to the user results.
        page.findViewById(R.id.search_tab_1).performClick();
        UserAreaTests.awaitTexts(page, "裙子控");

        page.findViewById(R.id.id_follow).performClick();
        // The short wait lets any background follow post be recorded before the test asserts that
        // none was sent.
        Thread.sleep(200);
        assertTrue(backend.formsFor("user/fellow_seller").isEmpty());
    }

    @Test
    public void emptySearchIsRefusedAndNothingIsSentOrKept() throws Exception {
        ((EditText) search.findViewById(R.id.search_edit)).setText("  ");
        search.findViewById(R.id.search_button).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.search_result).getVisibility());
        assertTrue(new SearchDBManager(search).getItems().isEmpty());
        assertTrue(backend.allForms().isEmpty());
    }
}
