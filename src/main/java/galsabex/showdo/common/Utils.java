/*
 * Static helpers shared by many screens. Request signing sorts the fields in a TreeMap, joins them
 * in signText and hashes the result through sign. The number formatters turn text into a number
 * through parseDouble, which maps null or unparsable text to 0. Screen starts all go through
 * startMyIntent, which adds the new-task flag when needed. The TOPIC pattern is shared by
 * countMatches and the clickable topic spans. lastClickTime is static state shared by every
 * double-click check in the process.
 */
package galsabex.showdo.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.common.tool.FastBlur;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.topic.TopicListActivity;

/**
 * Shared helpers: request signing, device id, starting screens, number and text formatting,
 * emoji and topic spans, network checks, files and bitmaps.
 */
public class Utils {

    private static final String TAG = "app_log";
    /** Topics in text are written as #name#. */
    private static final Pattern TOPIC = Pattern.compile("#([^#\\s]+)#");
    /**
     * Shared by all callers and updated only under the class lock held by isOnNoDoubleClick.
     */
    private static long lastClickTime = 0;

    // ------------------------------------------------------------------ signing

    /**
     * Request signature: the fields sorted by name, written as name=value joined by '&', with
     * "xsign" itself and null values left out, then MD5 as 32 lowercase hex digits. For example
     * {b=2, a=1} signs the text "a=1&b=2". The signature is put into the same map as "xsign",
     * replacing an earlier one, and the map is returned.
     */
    public static Map getSignFromMap(Map map) {
        // A null map yields null, and nothing is signed.
        if (map == null) {
            return null;
        }
        // Keys are compared after String.valueOf, so non-String keys sort by their text. Skipping
        // an earlier "xsign" means that signing an already signed map gives the same signature
        // again.
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            if (key == null || value == null || "xsign".equals(key)) {
                continue;
            }
            sorted.put(String.valueOf(key), String.valueOf(value));
        }
        // The caller's map is changed in place, so it must be modifiable.
        map.put("xsign", md5(signText(sorted)));
        return map;
    }

    /**
     * The same signature for loopj RequestParams (the text fields only); null when the fields
     * cannot be read.
     */
    public static String getSign(RequestParams params) {
        if (params == null) {
            return null;
        }
        TreeMap<String, String> sorted = new TreeMap<>();
        try {
            // Both private maps of RequestParams are read by reflection. A missing field or a null
            // map lands in the catch and gives null. A name in the second map overwrites the same
            // name from the first.
            for (String name : new String[]{"urlParams", "urlParamsWithObjects"}) {
                Field field = RequestParams.class.getDeclaredField(name);
                field.setAccessible(true);
                Map<?, ?> values = (Map<?, ?>) field.get(params);
                for (Map.Entry<?, ?> e : values.entrySet()) {
                    if (e.getValue() != null && !"xsign".equals(e.getKey())) {
                        // Values from urlParamsWithObjects are signed as their toString text, so a
                        // list value signs as its printed form.
                        sorted.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getSign: " + e);
            return null;
        }
        return md5(signText(sorted));
    }

    /**
     * An empty map gives empty text.
     */
    private static String signText(TreeMap<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static String md5(String text) {
        return sign(text, "MD5");
    }

    /** Digest of text (UTF-8) with the given algorithm ("MD5", "SHA-256"), lowercase hex. */
    public static String sign(String text, String algorithm) {
        try {
            // An unknown algorithm name, or null text, ends in the catch and gives "", not an
            // exception.
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask stops sign extension, so byte -1 prints as "ff" rather than a longer
                // negative form. Each byte always gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.i(TAG, "sign: " + e);
            return "";
        }
    }

    /** "b=2&a=1" becomes "a=1&b=2": the '&'-separated pairs in sorted order. */
    public static String sortString(String text) {
        // Null text throws. Whole "name=value" strings are compared, so a name that is a prefix of
        // another is ordered by the next character: "a1=x" comes before "a=2" because '1' precedes
        // '='.
        String[] parts = text.split("&");
        Arrays.sort(parts);
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The device identifier sent with every request: ANDROID_ID when there is one, else a random
     * UUID kept in the settings so it stays the same.
     */
    public static String getUUID(Context context) {
        ShowDoSharedpreferences preferences = new ShowDoSharedpreferences(context);
        // A stored id is returned first, so every call after the first gives the same value; the
        // empty default means none is stored.
        String uuid = preferences.getStringValue("device_uuid", "");
        if (!"".equals(uuid)) {
            return uuid;
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.i(TAG, "getUUID: " + e);
        }
        // A usable ANDROID_ID, apart from the one fixed value rejected here, is turned into a
        // name-based UUID, so the same id always yields the same UUID.
        if (androidId != null && !"".equals(androidId) && !"9774d56d682e549c".equals(androidId)) {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        } else {
            uuid = UUID.randomUUID().toString();
        }
        // Saving is what keeps the random fallback stable across launches.
        preferences.saveString("device_uuid", uuid);
        return uuid;
    }

    // ------------------------------------------------------------------ screens

    public static void startMyIntent(Context context, Intent intent) {
        // A context that is not an Activity has no task to start into, and Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startMyIntent(Context context, Class<?> cls) {
        startMyIntent(context, new Intent(context, cls));
    }

    /** Starts for a result when context is an Activity; otherwise just starts. */
    public static void startMyIntentForResult(Context context, Intent intent, int requestCode) {
        // From a non-Activity context the request code is dropped, and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            startMyIntent(context, intent);
        }
    }

    /** Opens the login screen, request code 0. */
    public static void loginInfo(Context context) {
        // The calling activity sees the login result in onActivityResult with request code 0.
        Intent intent = new Intent(context, MyLoginRegActivity.class);
        startMyIntentForResult(context, intent, 0);
    }

    /** True unless the previous accepted tap was less than Constants.button_jiange ms ago. */
    public static synchronized boolean isOnNoDoubleClick() {
        long now = System.currentTimeMillis();
        // A rejected tap does not move lastClickTime, so the window counts from the last accepted
        // tap, not the last tap.
        if (now - lastClickTime < Constants.button_jiange) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static void hideKeyBoard(Context context, EditText editText) {
        // The keyboard is hidden for the window that holds editText; nothing happens when the
        // service is missing.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Loading more stays on while a page comes back full: size is what has been loaded, count
     * what full pages would hold.
     */
    public static void setXListViewFlag(int size, int count, XListView listView) {
        // A short page means the end was reached: with pages of 10, size 20 and count 20 keeps
        // loading on, while size 27 and count 30 turns it off.
        listView.setPullLoadEnable(size >= count);
    }

    /** The version dialog: "立即更新" opens the download address in the browser. */
    public static void showCustomMessageOK(final Context context, String title, String message,
                                           final String url, String savePath) {
        // title and message come from the caller.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // A failure to open the address, such as a null url or no app to
                            // handle it, is logged rather than thrown. The negative button's null
                            // listener only closes the dialog.
                            startMyIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            Log.i(TAG, "update: " + e);
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    // ------------------------------------------------------------------ units and numbers

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 28px at density 2.75 is 10.18; adding 0.5 and truncating gives 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /** Two decimals, rounded half up: 12.345 gives "12.35". */
    public static String jiequ(double value) {
        // The double's decimal text is rounded, not its exact binary value. NaN or infinity makes
        // the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String jiequ(String value) {
        // Unparsable or null text counts as 0 and gives "0.00".
        return jiequ(parseDouble(value));
    }

    /** A price without needless zeros: "12.50" gives "12.5", "12.00" gives "12". */
    public static String jiequ_new(String value) {
        if (value == null || "".equals(value.trim())) {
            return "";
        }
        // The value is rounded to two places before zeros are stripped: "12.345" gives "12.35".
        // toPlainString keeps "1200" instead of the "1.2E+3" that stripTrailingZeros would
        // otherwise print.
        BigDecimal d = new BigDecimal(String.valueOf(parseDouble(value))).setScale(2, BigDecimal.ROUND_HALF_UP);
        return d.stripTrailingZeros().toPlainString();
    }

    public static String jiequ_new(double value) {
        return jiequ_new(String.valueOf(value));
    }

    /** Counts of ten thousand or more in 万 with one decimal: 12345 gives "1.2万". */
    public static String jiequ_wan(String value) {
        if (value == null || "".equals(value.trim())) {
            return "0";
        }
        double d = parseDouble(value);
        if (d < 10000) {
            // Below ten thousand the trimmed original text is returned unchanged. Unparsable text
            // such as "abc" parses as 0 and so comes back as "abc".
            return value.trim();
        }
        // 12345 / 10000 = 1.2345, which jiequ_1 cuts to "1.2" and so gives "1.2万". Exactly 10000
        // gives "1万".
        return jiequ_1(d / 10000) + "万";
    }

    public static String jiequ_wan(int value) {
        return jiequ_wan(String.valueOf(value));
    }

    public static String jiequ_wan(long value) {
        return jiequ_wan(String.valueOf(value));
    }

    /** One decimal, rounded down: 1.26 gives "1.2"; a whole number has no decimal. */
    public static String jiequ_1(double value) {
        // ROUND_DOWN cuts toward zero, so -1.26 gives "-1.2". toPlainString keeps 20.0 as "20",
        // not "2E+1".
        BigDecimal d = new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_DOWN);
        return d.stripTrailingZeros().toPlainString();
    }

    /** Two decimals of a price text: "3" gives "3.00"; empty text gives "0.00". */
    public static String jiequ_str_2(String value) {
        return jiequ(parseDouble(value));
    }

    public static String jiequ_str_2(double value) {
        return jiequ(value);
    }

    public static String keep_double(double value) {
        // DecimalFormat rounds half-even on the binary value, so 0.125 gives "0.12" where jiequ
        // would give "0.13". It also uses the default locale's decimal separator.
        return new DecimalFormat("0.00").format(value);
    }

    public static String keep_str_2(String value) {
        return jiequ(parseDouble(value));
    }

    /**
     * Null and unparsable text both give 0, so callers cannot tell a real zero from bad input.
     */
    private static double parseDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Text cut to length characters with "..." after it; null gives "". */
    public static String jiequStr(String text, int length) {
        if (text == null) {
            return "";
        }
        // length counts UTF-16 units and must not be negative, or substring throws. A length of 0
        // turns any non-empty text into "...".
        if (text.length() <= length) {
            return text;
        }
        return text.substring(0, length) + "...";
    }

    /** Line breaks removed; null gives "". */
    public static String getStringWithoutN(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r", "").replace("\n", "");
    }

    /** A page from 1 to total other than current (current itself when there is only one). */
    public static int random(int total, int current) {
        // A total of 0 or less also gives 1.
        if (total <= 1) {
            return 1;
        }
        Random random = new Random();
        int page = current;
        // Draws repeat until they differ from current: total 3 with current 2 returns 1 or 3. When
        // current lies outside 1 to total, the first draw is kept.
        while (page == current) {
            page = random.nextInt(total) + 1;
        }
        return page;
    }

    /** The topics written as #name# in text, joined by ','; "" when there are none. */
    public static String countMatches(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Matcher m = TOPIC.matcher(text);
        // Repeats are kept, so "#a# and #a#" gives "a,a".
        while (m.find()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(m.group(1));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ time

    private static long toMillis(long time) {
        // Server times are in seconds; values this small cannot be milliseconds of our era.
        return time < 100000000000L ? time * 1000 : time;
    }

    /** A remaining time in seconds (server times less elapsed ticks) as "X天X小时X分X秒" (leading zero units left out). */
    public static String getCountDown(long seconds) {
        // Negative input is clamped, so a passed deadline shows "0分0秒".
        if (seconds < 0) {
            seconds = 0;
        }
        // 90061 gives 1 day, 3661 % 86400 / 3600 = 1 hour, 61 / 60 = 1 minute and 1 second, shown
        // as "1天1小时1分1秒". Minutes always appear, so 59 gives "0分59秒". After a day, a zero hour
        // still shows: 86400 gives "1天0小时0分0秒".
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        sb.append(minute).append("分").append(second).append("秒");
        return sb.toString();
    }

    public static String timeConvertStr(long time) {
        // Times go through toMillis, so both seconds and milliseconds are accepted.
        return timeConvertFormatStr(time, "MM月dd日 HH:mm");
    }

    public static String timeConvertStr(String time) {
        // The text is parsed as a double and cast, so unparsable text becomes 0, the start of the
        // epoch.
        return timeConvertStr((long) parseDouble(time));
    }

    public static String timeConvertFormatStr(long time, String pattern) {
        // A new formatter for each call means no SimpleDateFormat is shared between threads. The
        // pattern is applied in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    // ------------------------------------------------------------------ network

    public static boolean isConnectionNetWork(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No connectivity service or no active network both give false.
        return info != null && info.isConnected();
    }

    public static boolean isConnectWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only TYPE_WIFI counts here, so other connected types are neither WiFi nor mobile.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Whether a video may play now: 0 no network, 1 mobile data (ask first unless the user allowed
     * it), 2 WiFi or mobile data already allowed.
     */
    public static int authVideoPlay(Context context) {
        if (!isConnectionNetWork(context)) {
            return 0;
        }
        // WiFi is checked before the preference, so WiFi always gives 2. Any other connected
        // network, not only mobile data, falls through to the saved permission.
        if (isConnectWifi(context)) {
            return 2;
        }
        boolean allowed = new ShowDoSharedpreferences(context).getBooleanValue(Constants.NO_WIFI_PLAY_FLAG, false);
        return allowed ? 2 : 1;
    }

    // ------------------------------------------------------------------ spans

    /**
     * Replaces each emoji tag such as "[se]" in content with the drawable of the same name
     * (R.drawable.se), if the app has one.
     */
    public static void initEmoji(Context context, SpannableString ss, String content, String tag) {
        // The tag's first and last characters are stripped to get the drawable name: "[se]" gives
        // "se". Tags shorter than 3 characters, or with no matching drawable, change nothing.
        if (content == null || tag == null || tag.length() < 3) {
            return;
        }
        String name = tag.substring(1, tag.length() - 1);
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return;
        }
        // Offsets found in content are applied to ss, so ss must hold the same text. The search is
        // case-sensitive.
        int index = content.indexOf(tag);
        while (index >= 0) {
            Drawable drawable = context.getResources().getDrawable(id);
            int size = dip2px(context, 18);
            // ImageSpan sizes itself from the drawable's bounds, so each occurrence gets its own
            // drawable set to an 18dp square.
            drawable.setBounds(0, 0, size, size);
            ss.setSpan(new ImageSpan(drawable), index, index + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the tag, so adjacent tags such as "[se][se]" are both
            // replaced.
            index = content.indexOf(tag, index + tag.length());
        }
    }

    /**
     * Makes each #topic# in content a link to its topic page and shows style in tv. source names
     * the screen for the page's statistics.
     */
    public static void initSpannableString(String source, TextView tv, String content,
                                           SpannableString style, Context context) {
        // With null content, style is shown without links. Otherwise style must carry content's
        // text at the same offsets.
        if (content != null) {
            addTopicSpans(source, content, style, context, null);
        }
        // Without LinkMovementMethod, the ClickableSpans would never receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style);
    }

    /** As above for plain content; the topic names found are added to topics. */
    public static void initSpannableString(String source, TextView tv, String content,
                                           Context context, List<String> topics) {
        if (content == null) {
            content = "";
        }
        SpannableString style = new SpannableString(content);
        addTopicSpans(source, content, style, context, topics);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style);
    }

    private static void addTopicSpans(final String source, String content, SpannableString style,
                                      final Context context, List<String> topics) {
        Matcher m = TOPIC.matcher(content);
        while (m.find()) {
            final String topic = m.group(1);
            // The name is collected before the length check, so topics may hold one name that got
            // no link.
            if (topics != null) {
                topics.add(topic);
            }
            // A match running past style's end stops the whole loop, since every later match lies
            // further on.
            if (m.end() > style.length()) {
                break;
            }
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, TopicListActivity.class);
                    intent.putExtra("type_name", topic);
                    intent.putExtra("PageSource", source);
                    // startMyIntent adds the new-task flag when the captured context is not an
                    // Activity.
                    startMyIntent(context, intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // This replaces the default link drawing, so topics show in this fixed colour
                    // with no underline.
                    ds.setColor(0xFF4A90E2);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // ------------------------------------------------------------------ files and bitmaps

    /** Deletes a folder and everything in it. */
    public static void delFolder(String folderPath) {
        if (folderPath == null) {
            return;
        }
        deleteFile(new File(folderPath));
    }

    private static void deleteFile(File file) {
        // Children go first, because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null on an I/O error; the children are then skipped, and the
            // directory's own delete fails and is logged.
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        if (file.exists() && !file.delete()) {
            Log.i(TAG, "delete failed: " + file);
        }
    }

    /**
     * Copies from to to (replacing it when rewrite is true) and, once the copy is made, sends
     * message 111 with the target path to handler (its caller crops the copy on 111).
     */
    public static void copyfile(File from, File to, boolean rewrite, Handler handler) {
        boolean ok = false;
        // When the source is missing, not a file or unreadable, nothing is copied and no message
        // is sent.
        if (from.exists() && from.isFile() && from.canRead()) {
            if (to.getParentFile() != null && !to.getParentFile().exists()) {
                to.getParentFile().mkdirs();
            }
            if (to.exists() && rewrite) {
                to.delete();
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(from);
                out = new FileOutputStream(to);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                ok = true;
            } catch (Exception e) {
                Log.i(TAG, "copyfile: " + e);
            } finally {
                // Both streams are closed before the message is sent, so the handler sees a
                // finished file.
                closeQuietly(in);
                closeQuietly(out);
            }
        }
        // The message goes out only after a copy completed without an exception.
        if (ok && handler != null) {
            Message msg = new Message();
            msg.what = 111;
            msg.obj = to.getPath();
            handler.sendMessage(msg);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                // Close errors are swallowed so that closing the output still runs after the input
                // failed to close.
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Opens the system crop screen for uri, writing the result back to uri. */
    public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // aspectX and aspectY of 1 force a square crop. With return-data false, the cropped image
        // is written to uri instead of being returned in the result extras.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The grant flags let the crop app read the source uri and write the result back to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A blurred copy of bitmap (radius 8 after scaling down to a quarter). */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        // Scaling to a quarter keeps the blur cheap, and radius 8 there spreads over about 32
        // pixels of the original. Math.max keeps bitmaps under 4 pixels at size 1, because
        // createScaledBitmap rejects a size of 0. The result stays at quarter size.
        int w = Math.max(1, bitmap.getWidth() / 4);
        int h = Math.max(1, bitmap.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return FastBlur.doBlur(small, 8, true);
    }

    /** Downloads an image; null on failure. Call off the main thread. */
    public static Bitmap returnBitMap(String url) {
        if (url == null || "".equals(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 10 seconds. A response that is not an image decodes to null rather
            // than throwing.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            Log.i(TAG, "returnBitMap: " + e);
            return null;
        } finally {
            // The connection is released on every path, including failures.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** A snapshot of the activity's window content. */
    public static Bitmap initDecorViewBitmap(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before layout the view measures 0, which createBitmap rejects, so an unlaid window gives
        // a blank 1x1 bitmap.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** The height of the status bar above the activity's content. */
    public static int getOtherHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBar = frame.top;
        // The frame top is 0 when the window covers the status bar or is not yet laid out; the
        // system "status_bar_height" dimension is then used. If that is missing, the 0 is
        // returned.
        if (statusBar <= 0) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBar = activity.getResources().getDimensionPixelSize(id);
            }
        }
        return statusBar;
    }
}
