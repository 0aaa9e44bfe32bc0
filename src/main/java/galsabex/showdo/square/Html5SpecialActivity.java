/*
 * Shows a special-topic web page in a BridgeWebView and lets the page open native product or video
 * screens through JS bridge handlers. onCreate inflates the layout and binds views with
 * ButterKnife. prepareContent then reads the topic URL and share details from the launching
 * Intent, configures the WebView and loads the page. The back button finishes the activity. The
 * share icon posts to a Handler, which fills the forwarding objects in Constants and opens
 * ShareActivity with a ShareMsg. Both click methods report to the analytics aspect in a finally
 * block, so tracking runs even if the action throws.
 */
package galsabex.showdo.square;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;

public class Html5SpecialActivity extends ShowBaseActivity {
    //埋点切面使用的连接点
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart shareSpecialJoinPoint = null;

    @InjectView(R.id.head_name)
    TextView headName;
    @InjectView(R.id.head_common_back)
    ImageView headCommonBack;
    @InjectView(R.id.webView)
    BridgeWebView webView;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.share_special_img)
    ImageView share_special_img;
    /**
     * Topic address with spaces stripped and "&client=ANDROID" appended; the shared link adds
     * "&wechat=wechat" on top. Appending with "&" expects the incoming URL to carry a query
     * already.
     */
    private String specialTopic_url;;
    private Html5SpecialActivity context;
    private final String TAG= "Html5SpecialActivity";
    private String head_img;
    private String head_img_32;
    private String special_content;
    private int share_type=6;
    private String special_name;

    static {
        // Sets the join point fields at class load, before any click builds a JoinPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Html5SpecialActivity.java", Html5SpecialActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.square.Html5SpecialActivity", "", "", "", "void"),
                163);
        shareSpecialJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "shareSpecial", "galsabex.showdo.square.Html5SpecialActivity", "", "", "",
                "void"), 178);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_webview);
        // Must follow setContentView so the ids resolve, and precede prepareContent, which uses
        // headName and progressbar.
        ButterKnife.inject(this);
        prepareContent();
    }
    private void prepareContent() {
        context=this;
        Intent intent=getIntent();
        // The Intent must carry specialTopic_url; every space is removed before use.
        specialTopic_url =intent.getStringExtra("specialTopic_url").replaceAll(" ", "");
        specialTopic_url=specialTopic_url+"&client=ANDROID";
        special_name = intent.getStringExtra("special_name");
        head_img = intent.getStringExtra("head_img");
        head_img_32 = intent.getStringExtra("head_img_32");
        special_content = intent.getStringExtra("special_content");
        // Falls back to 5 when the caller sets no share_type.
        share_type=intent.getIntExtra("share_type",5);
        headName.setText(Utils.jiequStr(special_name,15));
        webView = (BridgeWebView)findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Caps the application cache at 8*1024*1024 bytes (8 MiB), stored under the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(8*1024*1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar is hidden at 100 percent and nothing here shows it again for
                // later loads.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }
        });
        if(specialTopic_url!=null&&!"".equals(specialTopic_url)){
            webView.loadUrl(specialTopic_url);
        }

        // Handlers are looked up by name when the page calls the bridge. submitFromWeb just toasts
        // the data, and none of the three handlers answers through the callback.
        webView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ShowDoTools.showTextToast(context, data);
            }
        });
        // product_id and normal_video_id each open their detail screen with the received string as
        // the id, ignoring null or empty data.
        webView.registerHandler("product_id", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(data!=null&&!"".equals(data)){
                    Intent intent = new Intent(context, ProductDetailNewActivity.class);
                    intent.putExtra("product_id", String.valueOf(data));
                    startActivity(intent);
                }
            }
        });
        webView.registerHandler("normal_video_id", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(data!=null&&!"".equals(data)){
                    Intent intent = new Intent(context, NormalDetailActivity_2_8_0.class);
                    intent.putExtra("normal_video_id", String.valueOf(data));
                    startActivity(intent);
                }
            }
        });
    }
    private void checkHeadName(boolean isSpecia){
        if(!isSpecia){
            headName.setText(getString(R.string.normal_specia_head_name));
        }else{
            headName.setText(getString(R.string.product_specia_head_name));
        }
    }
    @OnClick(R.id.head_common_back)
    public void onClick() {
        try {
            // The finally block reports the click after finish() returns or throws; rethrow then
            // passes any Throwable on unchanged.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this);
            try {
                finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Time of the last share launch in milliseconds. It starts at 0, so the first share compares
     * the full current time against Constants.button_jiange.
     */
    long lastClick;
    Handler handler=new Handler() {
        public void handleMessage(android.os.Message msg) {
            // A share opens only if more than Constants.button_jiange milliseconds passed since
            // the last one. For example, with a gap of 1000, a tap 400 ms after the last share is
            // ignored.
            if((System.currentTimeMillis()-lastClick)> Constants.button_jiange){
                // Each share replaces the static Constants.forwardOtherMsg and
                // forwardCallbackRequestMsg with this topic's values: type 6, an empty id and
                // spike "0".
                Constants.forwardOtherMsg = new ForwardOtherMsg();
                Constants.forwardOtherMsg.setType(6);
                Constants.forwardOtherMsg.setId("");
                Constants.forwardOtherMsg.setSpike("0");

                Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                Constants.forwardCallbackRequestMsg.setItem_id("");
                Constants.forwardCallbackRequestMsg.setItem_type("6");

                ShareMsg shareMsg = new ShareMsg();
                shareMsg.setShare_detail(special_content);// 1.分享描述
                shareMsg.setShare_img(head_img_32);// 2.分享图片
                shareMsg.setShare_title(special_name);//分享标题
                shareMsg.setShare_url(specialTopic_url+"&wechat=wechat");// 4.分享url
                Intent intent = new Intent(Html5SpecialActivity.this, ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("shareMsg", shareMsg);
                intent.putExtras(bundle);
                startActivity(intent);
                // Updated only when the share actually launched, so ignored taps do not extend the
                // wait.
                lastClick = System.currentTimeMillis();
            }
        }
    };
    /**
     * 分享
     */
    @OnClick(R.id.share_special_img)
    void shareSpecial() {
        try {
            JoinPoint point = Factory.makeJP(shareSpecialJoinPoint, this, this);
            try {
                // Posting an empty message defers the share to the Handler on the main looper
                // rather than running it inside the click.
                handler.sendEmptyMessage(0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    //不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the caught Throwable leaves unchanged without a throws
        // clause.
        throw (T) thrown;
    }
}
