/*
 * Runs one resumable file download and reports each state change for the DownloadInfo it wraps.
 * The constructor marks the task WAITING. exitDownLoad then picks the file name and path: it
 * either marks the task FINISH when the file is already complete, or requests the remaining bytes
 * with a RANGE header. writePosStream appends a response stream to the file from the current
 * length and sets the final state. Every change goes through postMessage, which saves the info to
 * CacheModel for cache tasks and hands it to the UI handler. pause and stop unsubscribe
 * mSubscriber, and the copy loop checks that flag to stop.
 */
package galsabex.showdo.cache.download;

import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Subscriber;

import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.net.RetrofitClient;
import galsabex.showdo.common.AlbumNotifyHelper;
import galsabex.showdo.common.ShowDoApplication;

/*
 * 下载文件保存Task
 */
public class DownLoadTask {
    private static final int BUFFER_SIZE = 8192;       //默认的缓冲区大小，数据读写的时候都会用到
    private DownloadInfo mDownloadInfo;                 //当前任务的下载实体
    /**
     * Its unsubscribed state acts as the cancel flag read by exitDownLoad, writePosStream and the
     * copy loop.
     */
    private Subscriber<ResponseBody> mSubscriber;
    private ProgressRandomAccessFile randomAccessFile;
    /**
     * When true, onPreExecute deletes the target file and zeroes the lengths, then clears the
     * flag.
     */
    private boolean isRestartTask;                     //是否重启当前的下载任务
    private DownloadUIHandler mProgressHandler;
    /**
     * When true, cacheDao is set and postMessage saves the DownloadInfo on every state change.
     */
    private boolean isCacheTask;

    private CacheModel cacheDao;

    /**
     * Tells writePosStream whether a cancelled transfer ends as PAUSE (true) or NONE (false).
     */
    private boolean isPause;
    /**
     * The name given by the caller. It serves as the default file name base, the CacheModel key
     * and the request's task id.
     */
    private String mTaskId;

    /**
     * Defaults to a cache task, so every state change is also saved through CacheModel.
     */
    public DownLoadTask(DownloadInfo downloadInfo, String targetName) {
        this(downloadInfo,targetName,true);
    }

    /**
     * cacheDao must be assigned before onPreExecute runs, because postMessage uses it on cache
     * tasks.
     */
    public DownLoadTask(DownloadInfo downloadInfo, String targetName,boolean isCacheTask) {
        this.isCacheTask = isCacheTask;
        if(isCacheTask){
            cacheDao = CacheModel.getInstance();
        }
        this.mDownloadInfo = downloadInfo;
        mProgressHandler = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getHandler();
        mTaskId = targetName;
        // onNext ignores the body; the bytes are written only through writePosStream. Only onError
        // changes state, setting ERROR.
        mSubscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mDownloadInfo.setNetworkSpeed(0);
                mDownloadInfo.setState(DownLoadManager.ERROR);
                postMessage("网络异常", new Exception(e));

            }

            @Override
            public void onNext(ResponseBody responseBody) {
            }
        };
        // Runs last, so the task is already WAITING and posted when the constructor returns.
        onPreExecute();
    }

    /**
     * A WAITING task has no transfer running, so it goes straight to PAUSE. Otherwise only isPause
     * is set, and writePosStream reports PAUSE once the copy loop sees the unsubscribe.
     */
    public void pause() {
        if (mDownloadInfo.getState() == DownLoadManager.WAITING) {
            mDownloadInfo.setNetworkSpeed(0);
            mDownloadInfo.setState(DownLoadManager.PAUSE);
            postMessage(null, null);
        } else {
            isPause = true;
        }

        //取消请求
        if (!mSubscriber.isUnsubscribed())
            mSubscriber.unsubscribe();
    }

    /**
     * Idle states (PAUSE, ERROR, WAITING) go straight to NONE. For a running transfer, clearing
     * isPause makes writePosStream end in NONE rather than PAUSE.
     */
    public void stop() {
        if (mDownloadInfo.getState() == DownLoadManager.PAUSE || mDownloadInfo.getState() == DownLoadManager.ERROR
                || mDownloadInfo.getState() == DownLoadManager.WAITING) {
            mDownloadInfo.setNetworkSpeed(0);
            mDownloadInfo.setState(DownLoadManager.NONE);
            postMessage(null, null);
        } else {
            isPause = false;
        }

        //取消请求
        if (!mSubscriber.isUnsubscribed())
            mSubscriber.unsubscribe();
    }

    /**
     * 添加数据库中
     */
    protected void onPreExecute() {
        DownloadListener downloadListener = mDownloadInfo.getListener();

        if (downloadListener != null) {
            downloadListener.onAdd(mDownloadInfo);
        }

        // Everything is reset before the WAITING state is posted, so listeners never see stale
        // progress.
        if (isRestartTask) {
            FileUtils.deleteFolder(mDownloadInfo.getTargetPath());
            mDownloadInfo.setProgress(0);
            mDownloadInfo.setDownloadLength(0);
            mDownloadInfo.setTotalLength(0);
            isRestartTask = false;
        }

        mDownloadInfo.setNetworkSpeed(0);
        mDownloadInfo.setState(DownLoadManager.WAITING);
        postMessage(null, null);
    }

    protected void exitDownLoad() {
        //先判断当前下载任务是否被取消了
        if (mSubscriber.isUnsubscribed()) {
            mDownloadInfo.setState(DownLoadManager.NONE);
            postMessage(null, null);
        } else {
            mPreviousTime = System.currentTimeMillis();
            mDownloadInfo.setNetworkSpeed(0);
            mDownloadInfo.setState(DownLoadManager.DOWNLOADING);
            postMessage(null, null);
            String url = mDownloadInfo.getUrl();
            // With no URL the task is marked done with progress 1, but its state is ERROR.
            if (TextUtils.isEmpty(url)) {
                mDownloadInfo.setNetworkSpeed(0);
                mDownloadInfo.setProgress(1);
                mDownloadInfo.setDone(true);
                mDownloadInfo.setState(DownLoadManager.ERROR);
                postMessage(null, null);
                return;
            } else {
                String fileName = mDownloadInfo.getFileName();
                if (TextUtils.isEmpty(fileName)) {
                    // If the URL has no extension, ".mp4" is used. For example, task "v9" with
                    // ".../clip?x" gives "v9.mp4".
                    if ("".equals(FileUtils.getUrlFileType(url))) {
                        fileName = mTaskId + ".mp4";
                    } else {
                        fileName = mTaskId + FileUtils.getUrlFileType(url);
                    }

                    mDownloadInfo.setFileName(fileName);
                }
                // A first run deletes any old file of the same name, so the download starts from
                // zero instead of resuming foreign bytes.
                if (TextUtils.isEmpty(mDownloadInfo.getTargetPath())) {
                    File file = new File(mDownloadInfo.getTargetFolder(), fileName);
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            postMessage("文件错误，请重新下载", null);
                        }
                    } else {
                        file.delete();
                    }
                    mDownloadInfo.setTargetPath(file.getAbsolutePath());
                }
                File file = new File(mDownloadInfo.getTargetPath());
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        postMessage("文件错误，请重新下载", null);
                    }
                }
                // The file on disk decides the resume offset. For example, if the file holds 1000
                // bytes but the info says 800, the download length becomes 1000.
                if (mDownloadInfo.getDownloadLength() != file.length())
                    mDownloadInfo.setDownloadLength(file.length());

                long downloadLength = mDownloadInfo.getDownloadLength();
                // The task is complete only when the file length equals a non-zero total length
                // and the previous state was not ERROR.
                if (downloadLength == mDownloadInfo.getTotalLength() && downloadLength > 0 && mDownloadInfo.getState() != DownLoadManager.ERROR) {
                    mDownloadInfo.setProgress(1.0F);
                    mDownloadInfo.setNetworkSpeed(0);
                    mDownloadInfo.setState(DownLoadManager.FINISH);//已经下载完成，不需要再次进行下载
                    if (!TextUtils.isEmpty(mDownloadInfo.getTargetPath()))
                        AlbumNotifyHelper.scanFile(ShowDoApplication.getInstance(), mDownloadInfo.getTargetPath());
                    postMessage(null, null);
                } else {
                    // After an error the partial file is deleted and everything restarts at 0, so
                    // the request asks for "bytes=0-".
                    if (mDownloadInfo.getState() == DownLoadManager.ERROR) {
                        FileUtils.deleteFolder(mDownloadInfo.getTargetPath());
                        downloadLength = 0;
                        mDownloadInfo.setTotalLength(0);
                        mDownloadInfo.setProgress(0);
                        mDownloadInfo.setState(DownLoadManager.DOWNLOADING);
                        mDownloadInfo.setDone(false);
                    }
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The RANGE header asks only for the missing tail. For example, "bytes=1000-"
                    // for a file that already holds 1000 bytes.
                    headers.put("RANGE", "bytes=" + downloadLength + "-");
                    RetrofitClient retrofitClient = new RetrofitClient.Builder().wholeUrl(mDownloadInfo.getUrl()).taskId(mTaskId).headers(headers).subscriber(mSubscriber).networkInterceptorAble(true).creat();
                    retrofitClient.download();
                }
            }
        }
    }

    /**
     * The info is saved before the message is sent. The message carries the same DownloadInfo
     * reference, not a copy.
     */
    private void postMessage(String errorMsg, Exception e) {
        if(isCacheTask){
            cacheDao.updateMyCach(mTaskId,mDownloadInfo,null);
        }
        DownloadUIHandler.MessageBean messageBean = new DownloadUIHandler.MessageBean();
        messageBean.downloadInfo = mDownloadInfo;
        messageBean.errorMsg = errorMsg;
        messageBean.e = e;
        Message msg = mProgressHandler.obtainMessage();
        msg.obj = messageBean;
        mProgressHandler.sendMessage(msg);
    }


    //设置文件写入的位置
    public void writePosStream(boolean isNeedRefresh, InputStream inputStream, long totalLength) {
        if (mSubscriber.isUnsubscribed()) {
            mDownloadInfo.setState(DownLoadManager.NONE);
            postMessage(null, null);
        } else {
            if (mDownloadInfo.getTotalLength() == 0)
                mDownloadInfo.setTotalLength(totalLength);
            try {
                // Counting starts from the current download length, so progress continues from the
                // resume offset.
                randomAccessFile = new ProgressRandomAccessFile(new File(mDownloadInfo.getTargetPath()), "rw", mDownloadInfo.getDownloadLength(), isNeedRefresh);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mDownloadInfo.setNetworkSpeed(0);
                mDownloadInfo.setState(DownLoadManager.ERROR);
                postMessage("没有找到已存在的断点文件", e);
                return;
            }
            try {
                download(inputStream, randomAccessFile);
            } catch (IOException e) {
                e.printStackTrace();
                mDownloadInfo.setNetworkSpeed(0);
                mDownloadInfo.setState(DownLoadManager.ERROR);
                postMessage("文件读写异常", e);
                return;
            }
            File file = new File(mDownloadInfo.getTargetPath());
            // Cancellation is checked first, so a paused or stopped transfer is never reported as
            // ERROR.
            if (mSubscriber.isUnsubscribed()) {
                mDownloadInfo.setNetworkSpeed(0);
                if (isPause) {
                    mDownloadInfo.setState(DownLoadManager.PAUSE);
                } else {
                    mDownloadInfo.setState(DownLoadManager.NONE);
                }
                postMessage(null, null);
            } else if (file.length() == mDownloadInfo.getTotalLength() && mDownloadInfo.getState() == DownLoadManager.DOWNLOADING) {
                mDownloadInfo.setNetworkSpeed(0);
                mDownloadInfo.setState(DownLoadManager.FINISH);
                if (!TextUtils.isEmpty(mDownloadInfo.getTargetPath()))
                    AlbumNotifyHelper.scanFile(ShowDoApplication.getInstance(), mDownloadInfo.getTargetPath());
                postMessage(null, null);
            } else {
                mDownloadInfo.setNetworkSpeed(0);
                mDownloadInfo.setState(DownLoadManager.ERROR);
                postMessage("未知原因", null);
            }
        }
    }

    //上一次刷新的时间
    private long mPreviousTime;

    /**
     * A RandomAccessFile that updates the download length and progress in DownloadInfo after each
     * write. For example, 5000 of 10000 bytes gives progress 0.5.
     */
    private final class ProgressRandomAccessFile extends RandomAccessFile {
        private long lastDownloadLength = 0;
        private boolean isNeedRefresh;

        public ProgressRandomAccessFile(File file, String mode, long lastDownloaded, boolean isNeedRefresh) throws FileNotFoundException {
            super(file, mode);
            lastDownloadLength = lastDownloaded;
            this.isNeedRefresh = isNeedRefresh;
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            lastDownloadLength += count;
            mDownloadInfo.setDownloadLength(lastDownloadLength);
            float progress = (lastDownloadLength * 1.0F / mDownloadInfo.getTotalLength());
            mDownloadInfo.setProgress(progress);
            // With isNeedRefresh false, a message is posted only when progress reaches exactly
            // 1.0, not after every chunk.
            if (isNeedRefresh || progress == 1.0F)
                postMessage(null, null);

        }
    }

    /**
     * @return 返回负数说明下载失败
     * @throws IOException
     */
    private int download(InputStream inputStream, RandomAccessFile out) throws IOException {
        // With a missing stream or file, nothing is written and -1 is returned.
        if (inputStream == null || out == null) {
            return -1;
        }
        int downloadSize = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream bis = new BufferedInputStream(inputStream, BUFFER_SIZE);
        try {
            // Seeking to the end appends the new bytes after the partial data, matching the RANGE
            // offset that was requested.
            out.seek(out.length());
            while (true) {
                int len = bis.read(buffer, 0, BUFFER_SIZE);
                // The unsubscribe check runs once per chunk of up to 8192 bytes, so pause or stop
                // takes effect mid-stream.
                if (len == -1 || mSubscriber.isUnsubscribed()) {
                    break;
                }
                out.write(buffer, 0, len);
                downloadSize += len;
            }
        } finally {
            // All three streams are closed even when the copy throws; an error while closing is
            // only printed.
            try {
                out.close();
                bis.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return downloadSize;
    }
}
