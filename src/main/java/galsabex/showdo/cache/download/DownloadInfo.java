/*
 * Carries the state of one download task: its source and target, how far it has got, its speed, a
 * state code and a done flag, plus the listener and task object that act on it. DownloadUIHandler
 * reads the state and listener to choose which callbacks to call. RetrofitClient's download
 * interceptor reads downloadLength and targetPath and, when it restarts a file, resets
 * downloadLength.
 */
package galsabex.showdo.cache.download;

import java.io.Serializable;

/**
 * 一个下载任务的状态：地址、保存位置、进度、长度、速度和状态（见 DownLoadManager 的常量）。
 * 监听器和下载任务只在内存中，不参与序列化。
 */
public class DownloadInfo implements Serializable {

    private String url;
    private String targetFolder;
    private String targetPath;
    private String fileName;
    private float progress;
    private long totalLength;
    /**
     * RetrofitClient's interceptor adds this to a 206 body length to get the total, and sets it to
     * 0 when the server sends the whole file again.
     */
    private long downloadLength;
    private long networkSpeed;
    private int state;
    private boolean isDone;

    /**
     * Being transient, both references come back null after deserialization, so a restored info
     * has no listener or task until they are set again.
     */
    private transient DownloadListener listener;
    private transient DownLoadTask downLoadTask;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * With the listener null, DownloadUIHandler ignores every later message for this task.
     */
    public void removeListener() {
        listener = null;
    }

    public DownLoadTask getDownLoadTask() {
        return downLoadTask;
    }

    public void setDownLoadTask(DownLoadTask downLoadTask) {
        this.downLoadTask = downLoadTask;
    }

    /**
     * Leaves out fileName, targetFolder, networkSpeed and the done flag.
     */
    @Override
    public String toString() {
        return "DownloadInfo{" +
                "url='" + url + '\'' +
                ", targetPath='" + targetPath + '\'' +
                ", progress=" + progress +
                ", totalLength=" + totalLength +
                ", downloadLength=" + downloadLength +
                ", state=" + state +
                '}';
    }
}
