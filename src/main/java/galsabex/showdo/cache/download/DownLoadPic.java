/*
 * Downloads images in the background and saves each one under the app's files directory in
 * imageCache/<picTaskId>, with a random file name. When the copy finishes, it records the saved
 * path in ShowDoSharedpreferences, keyed by the task id plus the URL without its query. Every
 * started RetrofitClient is kept in a shared static list. removeTasks unsubscribes every client in
 * that list, and startTasks then restarts only the ones whose path was never recorded, so the two
 * are meant to be called in that order.
 */
package galsabex.showdo.cache.download;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import rx.Subscriber;

import galsabex.showdo.cache.net.RetrofitClient;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;

public class DownLoadPic {
    /**
     * Holds every client started by down. It is only replaced, never cleared, and finished clients
     * stay in it; startTasks skips those by checking the stored path.
     */
    private static List<RetrofitClient> mRetrofitClientList = new ArrayList<>();
    public static void down(final String picTaskId, final String url){
        Subscriber<ResponseBody> subscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.i("kdlsjsd","sjdhfkjashdkf");
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                Log.i("dhkahsdfkjahsdkf",Thread.currentThread().getName()+"下载图片");
                writeResponseBodyToDisk(picTaskId,url,responseBody);
            }
        };
        // The client keeps the task id and the whole URL, which lets startTasks rebuild the same
        // request later.
        RetrofitClient retrofitClient = new RetrofitClient.Builder().wholeUrl(url).taskId(picTaskId).subscriber(subscriber).creat();
        // The client is registered before download starts, so removeTasks can cancel it even while
        // the request is still in flight.
        mRetrofitClientList.add(retrofitClient);
        retrofitClient.download();

    }
    public static void removeTasks(){
        for(RetrofitClient tempPicSubSubscriber : mRetrofitClientList){
            if(!tempPicSubSubscriber.getmSubscriber().isUnsubscribed()){
                tempPicSubSubscriber.getmSubscriber().unsubscribe();
            }
        }
    }

    public static void startTasks(){
        // The list is swapped out before the loop because down appends to mRetrofitClientList.
        // Iterating the same list while it grows would throw ConcurrentModificationException.
        List<RetrofitClient> testClientList =  mRetrofitClientList;
        mRetrofitClientList = new ArrayList<>();
        for(RetrofitClient tempPicSubSubscriber : testClientList){
            String targetPath = new ShowDoSharedpreferences().getStringValue(tempPicSubSubscriber.getmTaskId()+ FileUtils.getSingleUrl(tempPicSubSubscriber.getmWholeUrl()),"");
            if(TextUtils.isEmpty(targetPath)){
                DownLoadPic.down(tempPicSubSubscriber.getmTaskId(),tempPicSubSubscriber.getmWholeUrl());
            }
        }
    }


    public static void writeResponseBodyToDisk(String picTaskId,String url,ResponseBody body) {
        // A UUID with its dashes removed gives 32 hex characters, so several images under one task
        // folder do not overwrite each other.
        String fileName = UUID.randomUUID().toString().replace("-","");
        String folder = ShowDoApplication.getInstance().getFilesDir()+ File.separator+"imageCache"+File.separator+picTaskId;
        try {
            File fileFolder = new File(folder);
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            // The extension comes from the URL, such as ".jpg". If the URL has none, it is empty.
            File filePath=new File(fileFolder, fileName+ FileUtils.getUrlFileType(url));
            if (!filePath.exists()){
                filePath.createNewFile();
            }
            byte[] fileReader = new byte[4096];
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(filePath);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                }
                // The path is recorded only after the read loop reaches end of stream without an
                // IOException, so a failed copy leaves the key empty and startTasks will retry it.
                new ShowDoSharedpreferences().saveStringSet(picTaskId,picTaskId+ FileUtils.getSingleUrl(url),"file:/" + filePath.getAbsolutePath());
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, whether or not the copy failed.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
        }
    }
}
