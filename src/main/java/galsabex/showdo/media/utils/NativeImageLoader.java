/*
 * One shared loader that keeps decoded bitmaps in an LRU cache keyed by path. A cache hit is
 * returned at once. A miss queues decoding on a two-thread pool, caches the result, and then posts
 * the callback to the main thread and returns null. Callers must handle both a non-null return and
 * a later callback, and callBack is used on every miss.
 */
package galsabex.showdo.media.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片/视频缩略图加载: 内存里有就直接返回, 没有就在后台线程解码, 解码完在主线程回调并返回 null.
 * type 为 "video" 时取视频的缩略图, 其他取图片本身 (按 point 的大小缩小解码).
 */
public class NativeImageLoader {

    private static NativeImageLoader mInstance = new NativeImageLoader();

    private final LruCache<String, Bitmap> mMemoryCache;
    /**
     * Two worker threads, so at most two decodes run at once and the rest wait in the queue.
     */
    private final ExecutorService mImageThreadPool = Executors.newFixedThreadPool(2);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private NativeImageLoader() {
        // The budget is one eighth of the heap limit, in KB; a maxMemory of 256 MB gives 262144 /
        // 8 = 32768 KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // In KB to match the budget: a 100x100 ARGB_8888 bitmap has 400 row bytes, so
                // 40000 / 1024 = 39.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    public static NativeImageLoader getInstance() {
        return mInstance;
    }

    public Bitmap loadNativeImage(final String type, final String path, final Point point, final NativeImageCallBack callBack) {
        // Keyed by path only, so requests for the same path with other point sizes, or as video,
        // get the same entry.
        Bitmap bitmap = mMemoryCache.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        mImageThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap decoded;
                if ("video".equals(type)) {
                    decoded = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                } else {
                    // A null point gives 0 by 0, which computeScale treats as no downscaling.
                    decoded = decodeThumbBitmapForFile(path, point == null ? 0 : point.x, point == null ? 0 : point.y);
                }
                // A failed decode is not cached, so the next request for that path tries again.
                if (decoded != null) {
                    mMemoryCache.put(path, decoded);
                } else {
                    Log.i("app_log", "NativeImageLoader 无法解码: " + path);
                }
                // The callback always runs on the main thread, with a null bitmap when decoding
                // failed.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onImageLoader(decoded, path);
                    }
                });
            }
        });
        return null;
    }

    private Bitmap decodeThumbBitmapForFile(String path, int viewWidth, int viewHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = computeScale(options, viewWidth, viewHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private int computeScale(BitmapFactory.Options options, int viewWidth, int viewHeight) {
        int inSampleSize = 1;
        if (viewWidth <= 0 || viewHeight <= 0) {
            return inSampleSize;
        }
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        if (bitmapWidth > viewWidth || bitmapHeight > viewHeight) {
            int widthScale = Math.round((float) bitmapWidth / (float) viewWidth);
            int heightScale = Math.round((float) bitmapHeight / (float) viewHeight);
            // The smaller ratio keeps the image at least as large as the view on its tighter side.
            // Example: 4000x3000 into 200x200 gives 20 and 15, so 15, which the decoder may lower
            // to a power of two.
            inSampleSize = widthScale < heightScale ? widthScale : heightScale;
        }
        // Rounding can give 0: 100x400 into 250x200 gives round(0.4) = 0 and 2, so the minimum is
        // 0, and max raises it to 1.
        return Math.max(inSampleSize, 1);
    }

    public interface NativeImageCallBack {
        void onImageLoader(Bitmap bitmap, String path);
    }
}
