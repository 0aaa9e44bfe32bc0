/*
 * Declares the callbacks a download task reports to: three are required, and onAdd and onRemove
 * have empty bodies, so a subclass overrides those only when it needs them.
 */
package galsabex.showdo.cache.download;

/**
 * 下载回调，都在主线程调用（经 DownloadUIHandler）。userTag 由界面保存自己的对象（如 ViewHolder）。
 */
public abstract class DownloadListener {

    /**
     * Kept only for the caller; nothing in this class reads it.
     */
    private Object userTag;

    /**
     * 进度或状态变化
     */
    public abstract void onProgress(DownloadInfo downloadInfo);

    /**
     * 下载完成
     */
    public abstract void onFinish(DownloadInfo downloadInfo);

    /**
     * 下载出错，errorMsg 和 e 可能为 null
     */
    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

    /**
     * 任务创建
     */
    public void onAdd(DownloadInfo downloadInfo) {
    }

    /**
     * 任务移除
     */
    public void onRemove(DownloadInfo downloadInfo) {
    }

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
