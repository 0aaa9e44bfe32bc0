/*
 * Static helpers that share two pieces of state: the toast and the progress dialog on screen. Each
 * new toast or dialog first cancels or dismisses the old one. Server text passes through decode,
 * and server times pass through toMillis before they are formatted. Network and operator names are
 * read through the ShowDoApplication instance, not through a passed Context. Bitmaps are decoded
 * twice: once for their bounds, then again with a power-of-two sample size.
 */
package galsabex.showdo.common.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import galsabex.showdo.common.ShowDoApplication;

/**
 * UI and device helpers: toasts, the progress dialog, decoding of server text, network and
 * operator names, time formats and bitmaps.
 */
public class ShowDoTools {

    private static final String TAG = "app_log";
    /**
     * Anchored at both ends and matched against the trimmed text. "13812345678" matches;
     * "12812345678" and 10-digit numbers do not.
     */
    private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$");
    private static Toast toast;
    /**
     * Only one dialog is tracked. showDialog and dismissprogressDialog both clear it, and
     * textProgressDialog reads it.
     */
    private static ProgressDialog progressDialog;

    // ------------------------------------------------------------------ toasts and dialogs

    /** One toast at a time: a new text replaces the one on screen. */
    public static void showTextToast(Context context, String text) {
        // A null context shows nothing; null text shows an empty toast.
        if (context == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context is passed, so the stored toast refers to it and not to the
        // caller's context.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showProgressDialog(Context context, String message) {
        showDialog(context, message, false);
    }

    public static void showProgressDialogCanCancel(Context context, String message) {
        showDialog(context, message, true);
    }

    private static void showDialog(Context context, String message, boolean cancelable) {
        // Dismissing first means a second show never leaves an earlier dialog on screen with no
        // field pointing to it.
        dismissprogressDialog();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            Log.i(TAG, "showProgressDialog: " + e);
            // If show throws, the field is cleared so later calls don't act on a dialog that never
            // appeared.
            progressDialog = null;
        }
    }

    /** Changes the text of the dialog on screen, e.g. the upload progress. */
    public static void textProgressDialog(String message) {
        // Does nothing when no dialog is showing, so progress text set after dismissal is dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }

    public static void dismissprogressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.i(TAG, "dismissprogressDialog: " + e);
            }
            // Cleared even when dismiss throws, so the next dismiss or show starts from nothing.
            progressDialog = null;
        }
    }

    // ------------------------------------------------------------------ server text

    /**
     * Server text comes URL-encoded and may hold \\uXXXX escapes: both are undone. null gives "";
     * text that does not decode is returned as it is.
     */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        // Escapes are undone before URL decoding, so an escape that yields '%' or '+' is then
        // URL-decoded too.
        String result = unescapeUnicode(text);
        // Only text holding '%' or '+' is URL-decoded, and '+' becomes a space. "a%20b" gives "a
        // b"; a stray "100%" makes the decoder throw and is kept as it was.
        if (result.indexOf('%') >= 0 || result.indexOf('+') >= 0) {
            try {
                result = URLDecoder.decode(result, "UTF-8");
            } catch (Exception e) {
                // Not URL-encoded after all: keep the text.
            }
        }
        return result;
    }

    private static String unescapeUnicode(String text) {
        // Text without a backslash-u is returned as the same object.
        if (!text.contains("\\u")) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape
                }
            }
            // Ordinary characters, and escapes whose digits fail to parse, are copied one
            // character at a time.
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ device

    /** "WIFI网络" (the text BuyerFragment compares with), "2G", "3G", "4G", "5G", "UNKNOWN", or "NONE" without a connection. */
    public static String getNetWorkType() {
        // Reads through the application singleton, so it needs no caller Context but answers
        // UNKNOWN before that instance exists.
        Context context = ShowDoApplication.getInstance();
        if (context == null) {
            return "UNKNOWN";
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            // Wi-Fi is checked before mobile. Connected types that are neither, such as ethernet,
            // fall through to UNKNOWN after the if-blocks.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI网络";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G";
                    // Every other mobile subtype, including ones the switch does not name, is
                    // reported as 3G.
                    default:
                        return "3G";
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getNetWorkType: " + e);
        }
        return "UNKNOWN";
    }

    /** The SIM's operator name, "" when there is none. */
    public static String getSimOperatorName() {
        Context context = ShowDoApplication.getInstance();
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service, a null name or any exception all give "".
            String name = tm == null ? null : tm.getSimOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isConnectionNetWork(Context context) {
        // Unlike getNetWorkType, this uses the caller's Context, which must not be null.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // and becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** A new random id, e.g. for a download task. */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isTelTrue(String tel) {
        return tel != null && TEL.matcher(tel.trim()).matches();
    }

    // ------------------------------------------------------------------ time

    private static long toMillis(long time) {
        // Server times are in seconds.
        return time < 100000000000L ? time * 1000 : time;
    }

    private static long parseLong(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Parsed as a double, so a decimal such as "1500000000.5" gives 1500000000. Null or
            // non-numeric text gives 0.
            return (long) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getTimeFormat(long time) {
        // toMillis multiplies any value below 100000000000 by 1000, so 1500000000 becomes
        // 1500000000000 ms. A value already in ms passes unchanged. All these formats use
        // Locale.CHINA.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(toMillis(time)));
    }

    /** "yyyy.MM.dd". */
    public static String getTimeFormatDianYMD(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(toMillis(time)));
    }

    /** How long ago: 刚刚, N分钟前, N小时前, N天前, then the date. */
    public static String getTimeStamp(long time) {
        // diff is in whole seconds. A time in the future gives a negative diff, and so "刚刚".
        long diff = (System.currentTimeMillis() - toMillis(time)) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            // E.g. a diff of 7200 gives "2小时前". 30 days or more falls through to the plain date.
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 30) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(toMillis(time)));
    }

    public static String getTimeStamp(String time) {
        // Text that doesn't parse becomes 0, which is far in the past, so it shows as a date.
        return getTimeStamp(parseLong(time));
    }

    /** A server time (seconds as text) in ms. */
    public static long getTime(String time) {
        return toMillis(parseLong(time));
    }

    /** A server time plus range seconds, in ms. */
    public static long getTime1(String time, long range) {
        // range is in seconds; e.g. a range of 3600 adds 3600000 ms to the converted time.
        return toMillis(parseLong(time)) + range * 1000;
    }

    /** What is left of days days counted from start (ms), as "X天X小时X分"; "0天0小时0分" when over. */
    public static String getCountDown(long start, int days) {
        // The 86400000L literal makes the product a long, so large day counts don't overflow an
        // int.
        long left = start + days * 86400000L - System.currentTimeMillis();
        if (left < 0) {
            left = 0;
        }
        long minutes = left / 60000;
        // Leftover seconds are dropped. 1590 minutes left gives 1590/1440 = 1 day, 150/60 = 2
        // hours and 1590%60 = 30, so "1天2小时30分".
        return minutes / 1440 + "天" + minutes % 1440 / 60 + "小时" + minutes % 60 + "分";
    }

    // ------------------------------------------------------------------ bitmaps and files

    /** An image from a URL (or file:// path) scaled down to about width x height. */
    public static Bitmap getSmallBitmapFromUrl(String url, int width, int height) {
        if (url == null || "".equals(url)) {
            return null;
        }
        if (url.startsWith("file://")) {
            return getSmallBitmapFromFileUrl(url.substring("file://".length()), width, height);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            // The whole body is held in memory, so both decode passes work from one download.
            byte[] data = readAll(is);
            is.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            Log.i(TAG, "getSmallBitmapFromUrl: " + e);
            // Any failure (bad URL, timeout, I/O) yields null, so callers must handle a missing
            // bitmap.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static Bitmap getSmallBitmapFromFileUrl(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // For a missing or unreadable file the loop in sampleSize never runs, so it returns 1, and
        // the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static byte[] readAll(InputStream is) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Stops when read returns -1; with an 8192-byte buffer a read does not return 0.
        while ((n = is.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // A zero or negative target keeps the full size.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return 1;
        }
        // Doubles while halving once more still meets both targets. 4000x3000 asked for 1000x750
        // tries 2 (2000x1500), then 4 (1000x750), then fails at 8 (500 < 1000), giving 4.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** A new file for a recording in the app's video folder. */
    public static File getVideoFile() {
        // The video folder under the app's external files dir is created on first use.
        File dir = new File(ShowDoApplication.getInstance().getExternalFilesDir(null), "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names only go down to the second, so two calls within the same second return the same
        // file.
        return new File(dir, "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                .format(new Date()) + ".mp4");
    }

    // ------------------------------------------------------------------ views

    /** A short sideways shake, e.g. for a wrong phone number. */
    public static Animation getShakeAnim(Context context) {
        TranslateAnimation animation = new TranslateAnimation(0, dip2px(context, 10), 0, 0);
        // CycleInterpolator(5) swings the view back and forth five times within the 1000 ms,
        // between -10 and +10 dp.
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(1000);
        return animation;
    }

    /** Extra line spacing for multi-line titles. */
    public static void adjustLineSpace(TextView textView) {
        // Adds 3 dp of extra spacing and keeps the multiplier at 1.
        textView.setLineSpacing(dip2px(textView.getContext(), 3), 1.0f);
    }

    /** Removes null and empty entries. */
    public static void removeNullValue(List<String> list) {
        if (list == null) {
            return;
        }
        Iterator<String> it = list.iterator();
        // Removing through the iterator avoids a ConcurrentModificationException. The list must
        // allow removal, and blank strings such as "  " count as empty.
        while (it.hasNext()) {
            String s = it.next();
            if (s == null || "".equals(s.trim())) {
                it.remove();
            }
        }
    }

    /** Makes a ListView inside a ScrollView as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh, with no convertView, and measured with measure(0, 0),
            // i.e. UNSPECIFIED, so it reports its natural height.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 100 px with a 2 px divider give 304.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** 1 to 99 in Chinese numerals: 1 gives "一", 12 gives "十二", 25 gives "二十五". */
    public static String ToConvtZH(int number) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (number < 10) {
            // Negatives are clamped to index 0 and give "零".
            return digits[Math.max(0, number)];
        }
        if (number < 100) {
            int tens = number / 10;
            int ones = number % 10;
            // A tens digit of 1 is dropped and a zero ones digit is left out, so 10 gives "十" and
            // 20 gives "二十". 100 and above come back as Arabic digits.
            return (tens == 1 ? "" : digits[tens]) + "十" + (ones == 0 ? "" : digits[ones]);
        }
        return String.valueOf(number);
    }
}
