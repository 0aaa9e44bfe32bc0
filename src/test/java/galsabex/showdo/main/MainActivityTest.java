/*
 * Checks the old home activity under Robolectric against a local backend started per test: its
 * bottom tabs showing fragments by tag, the login check on the follow tab, the shop and square
 * pages built from backend lists, recreation from saved state, retrying a failed next page, and
 * sending no late refresh after the home is left. Tests register JSON answers per endpoint path,
 * build the activity, and then poll by pumping the main looper until the recorded forms or views
 * appear. tearDown clears the static login that some tests set, so the next test starts signed
 * out. The idle helper gives background replies about 200 ms of real time and 200 ms of looper
 * time, spread over ten rounds.
 */
package galsabex.showdo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.showshop2.view.ShowShopFragment;
import galsabex.showdo.square.fragment.SquareRecommentFragment;

/** The old home: it opens on the square and its four tabs switch the page below them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // Constants.loginMsg is static and outlives the activity, so without this reset later
        // tests would start signed in.
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void opensOnTheSquareAndSwitchesBetweenItsFourTabs() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FragmentManager fragments = home.getSupportFragmentManager();
        // A tab counts as shown when the fragment under its tag reports isVisible. The other
        // fragments stay added but hidden.
        assertTrue(fragments.findFragmentByTag("SquareFragment").isVisible());

        // The rbMainSquare button brings up ShowShopFragment, whatever its id suggests.
        click(home, R.id.rbMainSquare);
        assertTrue(fragments.findFragmentByTag("ShowShopFragment").isVisible());
        assertFalse(fragments.findFragmentByTag("SquareFragment").isVisible());

        // 关注 needs a login: without one the login page opens and the shop stays
        while (shadowOf(home).getNextStartedActivity() != null) { }
        click(home, R.id.rbMainGroup);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(MyLoginRegActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(fragments.findFragmentByTag("ShowShopFragment").isVisible());

        MyLoginMsg user = new MyLoginMsg();
        user.setUser_id("7");
        user.setAuth_token("token-7");
        // Setting the static login directly is enough for the next click to pass the tab's login
        // check.
        Constants.loginMsg = user;
        click(home, R.id.rbMainGroup);
        assertTrue(fragments.findFragmentByTag("FriendFragment").isVisible());
        // the follow tab loads the followed users' posts with the login's token
        for (int i = 0; i < 100 && backend.formsFor("index/follow_list").isEmpty(); i++) {
            idle();
        }
        // Waits up to 100 idle rounds for the first follow_list form, which must carry the login's
        // auth_token.
        assertEquals("token-7", backend.formsFor("index/follow_list").get(0).get("auth_token"));

        // rbMainCart shows MyXiudoFragment and must hide the follow fragment.
        click(home, R.id.rbMainCart);
        assertTrue(fragments.findFragmentByTag("MyXiudoFragment").isVisible());
        assertFalse(fragments.findFragmentByTag("FriendFragment").isVisible());
    }

    @Test
    public void refreshingAShopCategoryKeepsOneRowOfTabs() throws Exception {
        // Exactly one product type, so the shop's tab row should hold exactly one child.
        backend.answer("product/product_type", "{\"code\":0,\"list\":[{\"id\":\"1\",\"type_name\":\"口红\"}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(home, R.id.rbMainSquare);
        ShowShopFragment shop = (ShowShopFragment) home.getSupportFragmentManager().findFragmentByTag("ShowShopFragment");
        ViewGroup tabs = (ViewGroup) shop.getView().findViewById(R.id.lay);
        for (int i = 0; i < 20 && tabs.getChildCount() == 0; i++) {
            idle();
        }
        assertEquals(1, tabs.getChildCount());

        shop.fireRefresh(); // what a category page calls on its pull-to-refresh
        // Waits for a second product_type request, then idles once more so its answer gets
        // applied. A row still holding one child shows the old tabs were cleared before the new
        // one was added.
        for (int i = 0; i < 20 && backend.formsFor("product/product_type").size() < 2; i++) {
            idle();
        }
        idle();
        assertEquals(1, tabs.getChildCount());
    }

    @Test
    public void aSingleSquareLabelBecomesTheSecondTab() throws Exception {
        backend.answer("product/get_all_labels", "{\"code\":0,\"list\":[{\"id\":\"1\",\"name\":\"穿搭\"}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for the view with id 1001, which must be a radio button showing the label's name.
        for (int i = 0; i < 20 && home.findViewById(1001) == null; i++) {
            idle();
        }
        assertEquals("穿搭", ((RadioButton) home.findViewById(1001)).getText().toString());
        idle();
        ViewPager pages = (ViewPager) home.getSupportFragmentManager().findFragmentByTag("SquareFragment").getView().findViewById(R.id.viewpager);
        // The square's pager must have two pages, with the label's page second.
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void aRecreatedHomeReopensOnTheTabItWasOn() throws Exception {
        // Signs in so that the follow tab opens its page instead of the login screen.
        UserArea.signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(controller.get(), R.id.rbMainGroup);
        Bundle state = new Bundle();
        // The state is saved between pause and stop, as it would be when the activity is
        // recreated.
        controller.pause().saveInstanceState(state).stop().destroy();
        // the home's own entry alone: FriendFragment cannot be restored from a saved fragment state
        Bundle saved = new Bundle();
        saved.putInt("nowfragment", state.getInt("nowfragment"));

        // setup(saved) passes the bundle to onCreate, which must bring back FriendFragment from
        // the nowfragment entry alone.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        idle();
        Fragment follow = home.getSupportFragmentManager().findFragmentByTag("FriendFragment");
        assertTrue(follow != null && follow.isVisible());
    }

    @Test
    public void aFailedNextPageOfRecommendationsIsAskedForAgain() throws Exception {
        String page = "index/index_recommend_new";
        // The first answer is an empty list, so the initial refresh ends at once.
        backend.answer(page, "{\"code\":0,\"list\":[]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 200 && backend.formsFor(page).isEmpty(); i++) {
            idle();
        }
        Fragment recommend = null;
        // Finds the recommendation page among the square fragment's child fragments. If several
        // match, the last one wins.
        for (Fragment fragment : home.getSupportFragmentManager().findFragmentByTag("SquareFragment").getChildFragmentManager().getFragments()) {
            if (fragment instanceof SquareRecommentFragment) {
                recommend = fragment;
            }
        }
        BGARefreshLayout refresh = (BGARefreshLayout) recommend.getView().findViewById(R.id.square_recommend_fragment_refresh);
        // Loading more waits until the initial refresh has left REFRESHING.
        for (int i = 0; i < 200 && refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING; i++) {
            idle();
        }

        // The next request fails, and the loop waits until loading more has stopped.
        backend.fail(page);
        refresh.beginLoadingMore();
        for (int i = 0; i < 200 && refresh.isLoadingMore(); i++) {
            idle();
        }
        backend.answer(page, "{\"code\":0,\"list\":[]}");
        refresh.beginLoadingMore();
        // Recorded forms: index 0 is the first page, index 1 the failed next page, index 2 the
        // retry. Both must ask for page 2, so the failure did not move the page counter on.
        for (int i = 0; i < 200 && backend.formsFor(page).size() < 3; i++) {
            idle();
        }
        assertEquals("2", backend.formsFor(page).get(1).get("current_page"));
        assertEquals("2", backend.formsFor(page).get(2).get("current_page"));
    }

    @Test
    public void aCarouselAnswerThatIsNoBeanLeavesTheHomeRunningNowAndOnTheNextStart() throws Exception {
        String carousel = "index/index_recommend_section_imglist";
        // "list" is a string where a list is expected, so the answer cannot be read into the bean.
        backend.answer(carousel, "{\"code\":0,\"list\":\"none\"}");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 200 && backend.formsFor(carousel).isEmpty(); i++) {
            idle();
        }
        idle();
        // The test has no assertion: it passes as long as neither this start nor the next one
        // throws.
        first.pause().stop().destroy();
        // the next start shows the stored answer first
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @Test
    public void leavingTheHomeBeforeTheSquareRefreshesSendsNoRefresh() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The home is destroyed right after its first idle, before the square's delayed refresh
        // fires.
        controller.pause().stop().destroy();
        // 4 s: past the refresh's 2 s delay and its requests' 1.2 s
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // No recommendation request may have been sent once the home was gone.
        assertTrue(backend.formsFor("index/index_recommend_new").isEmpty());
    }

    private void click(MainActivity home, int id) throws InterruptedException {
        // Every tab click is followed by an idle, so the fragment transaction is committed before
        // the assertions.
        home.findViewById(id).performClick();
        idle();
    }

    private void idle() throws InterruptedException {
        // Ten rounds of 20 ms sleep and 20 ms of looper time, about 200 ms in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }
}
