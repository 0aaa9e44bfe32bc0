/*
 * Runs the whole app under Robolectric as a printed walk-through rather than a set of assertions.
 * It starts BackendStandIn from a data file, launches whatever activity the manifest marks as
 * launcher, waits for it to start another activity, builds the home screen from that Intent and
 * clicks each bottom tab. For each tab it prints the visible texts and writes a PNG, and at the
 * end it lists every form posted to the backend. The backend is shut down in finally, so an
 * exception does not leave it running.
 */
package galsabex.showdo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * The start: under Robolectric, with the backend stand-in answering from stubs/backend/data/start.json,
 * launches the manifest's launcher, follows it to the home screen, prints the visible texts of each
 * tab and writes a PNG of each under target/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * TABS and TAB_NAMES are parallel arrays, where index i of one labels index i of the other, so
     * both must keep the same length and order.
     */
    private static final int[] TABS = {R.id.tuijian, R.id.haowu, R.id.faxian, R.id.guanzhu, R.id.wo};
    private static final String[] TAB_NAMES = {"推荐", "好物", "发现", "关注", "我"};

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start().answerFrom(new File("stubs/backend/data/start.json"));
        try {
            // The launcher is read from the package manager instead of being named here, so the
            // run follows whatever the manifest declares.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("launcher: " + launch.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible, so
            // the launcher starts its own work right away.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            Intent next = null;
            // Polls up to 200 rounds of about 25 ms each, roughly five seconds, and stops as soon
            // as the launcher has started another activity.
            for (int i = 0; i < 200 && next == null; i++) {
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("launcher opened: " + next.getComponent().getClassName());
            // Robolectric does not open started activities by itself, so the home screen is built
            // by hand from the captured Intent.
            MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class, next).setup().get();
            for (int tab = 0; tab < TABS.length; tab++) {
                home.findViewById(TABS[tab]).performClick();
                // Twenty settle rounds, about half a second, let the tab's loading and posted work
                // finish before its screen is read.
                for (int i = 0; i < 20; i++) {
                    settle();
                }
                // A tab may start another activity instead of changing its content; that Intent is
                // only reported and never followed.
                Intent opened = shadowOf(home).getNextStartedActivity();
                System.out.println("== tab " + TAB_NAMES[tab]
                        + (opened != null ? " (opened " + opened.getComponent().getShortClassName() + ")" : ""));
                View root = home.getWindow().getDecorView();
                for (String text : visibleTexts(root, new ArrayList<String>())) {
                    System.out.println("   " + text);
                }
                // Files are numbered from 1, so the first tab writes target/start-tab-1.png.
                writePng(root, new File("target/start-tab-" + (tab + 1) + ".png"));
            }
            System.out.println("forms posted: " + backend.allForms().size());
            for (java.util.Map<String, String> form : backend.allForms()) {
                System.out.println("   " + form.get("request_url"));
            }
        } finally {
            backend.shutdown();
        }
    }

    /**
     * Sleeps in real time so background threads, such as network calls to the backend, can make
     * progress, then moves the main looper ahead by the same 25 ms so their posted results and
     * delayed tasks run.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
    }

    /**
     * Depth-first with children in order, so texts come out in layout order. A view that is not
     * shown is skipped together with its whole subtree, empty TextViews add nothing, and one list
     * is filled and returned so the caller gets a flat result.
     */
    private static List<String> visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static void writePng(View root, File file) throws Exception {
        file.getParentFile().mkdirs();
        // The bitmap takes the decor view's current size. The qualifiers give a 360x640 dp screen,
        // which at xhdpi (2x) is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }
}
