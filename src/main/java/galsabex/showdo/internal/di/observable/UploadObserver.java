/*
 * Base activity that also serves as an RxJava Observer for image uploads. Each upload overload
 * builds the same signed parameter map, wraps one file as a multipart part and returns the service
 * Observable without subscribing to it. Once this object subscribes, each item goes to handleNext
 * and either terminal event calls hideLoading. The overloads differ only in where the file comes
 * from: Constants.UP_FILE, a path string or a File.
 */
package galsabex.showdo.internal.di.observable;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;

import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.friend.util.MD5;

public abstract class UploadObserver<T> extends BaseActivity<String,EBean> implements Observer<T> {

    /**
     * Recreated from getImageRetrofit on every upload call.
     */
    private ShowdoService upLoadShowdoService;

    @Override
    public void onCompleted() {
        hideLoading();
    }
    @Override
    public void onError(Throwable e) {
        // Errors are only printed; hideLoading still runs.
        e.printStackTrace();
        hideLoading();
    }
    @Override
    public void onNext(T t) {
        handleNext(t);
    }
    public abstract void handleNext(T t);

    public abstract void showLoading1();
    public abstract void hideLoading1();

    /**
     * 上传 Constants.UP_FILE
     */
    public Observable<T> upload(int type){
        upLoadShowdoService =  getImageRetrofit().create(ShowdoService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // img_token is the MD5 of a fixed salt plus this millisecond timestamp, so img_timestamp
        // and img_token must both come from this one reading.
        long time = new Date().getTime();
        map.put("img_timestamp", time);
        map.put("img_token", MD5.md5("IMAGE_TOKEN_SALT" + time));
        Map<String, Object> map1 = getParamMap("2.6.2", map);
        Map<String, RequestBody> params = new HashMap<>();
        String fileEx = MimeTypeMap.getFileExtensionFromUrl(Constants.UP_FILE.getPath());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileEx);
        // The MIME type comes from the extension, e.g. a.jpg gives jpg and then image/jpeg; an
        // unknown or empty extension gives null, and the body is sent with no media type.
        RequestBody requestImage = RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), Constants.UP_FILE);
        // The key closes the quoted part name and appends a filename attribute, so the part
        // carries name myfiles plus the file's own name.
        params.put("myfiles\"; filename=\"" + Constants.UP_FILE.getName(), requestImage);
        Observable<T> observable =  upLoadShowdoService.add_upload_image(map1,params);
        return observable;
    }


    public Observable<T> upload(int type, String path) {
        upLoadShowdoService = getImageRetrofit().create(ShowdoService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        long time = new Date().getTime();
        map.put("img_timestamp", time);
        map.put("img_token", MD5.md5("IMAGE_TOKEN_SALT" + time));
        Map<String, Object> map1 = getParamMap("2.6.2", map);
        Map<String, RequestBody> params = new HashMap<>();
        String fileEx = MimeTypeMap.getFileExtensionFromUrl(path);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileEx);
        RequestBody requestImage = RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), new File(path));
        // Takes the text after the last slash, e.g. /sdcard/pic/a.png gives a.png; a path with no
        // slash has lastIndexOf -1, so the whole path is used.
        String st = path.substring(path.lastIndexOf("/") + 1, path.length());
        params.put("myfiles\"; filename=\"" + st, requestImage);
        Observable<T> observable = upLoadShowdoService.add_upload_image(map1, params);
        return observable;
    }



    public Observable<T> upload(int type, File  up_file) {
        upLoadShowdoService = getImageRetrofit().create(ShowdoService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        long time = new Date().getTime();
        map.put("img_timestamp", time);
        map.put("img_token", MD5.md5("IMAGE_TOKEN_SALT" + time));
        Map<String, Object> map1 = getParamMap("2.6.2", map);
        Map<String, RequestBody> params = new HashMap<>();
        String fileEx = MimeTypeMap.getFileExtensionFromUrl(up_file.getPath());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileEx);
        RequestBody requestImage = RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), up_file);
        params.put("myfiles\"; filename=\"" + up_file.getName(), requestImage);
        Observable<T> observable = upLoadShowdoService.add_upload_image(map1, params);
        return observable;
    }
}
