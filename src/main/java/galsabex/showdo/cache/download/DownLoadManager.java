/*
 * Keeps a singleton, in-memory list of cache entries (MyCacheBean, each wrapping a DownloadInfo)
 * and mirrors changes to the database through CacheModel. The constructor reloads saved entries
 * and resets any left WAITING, DOWNLOADING or PAUSE to NONE, with the downloaded length re-read
 * from disk. addTask creates or reconciles an entry and, when its state is NONE, PAUSE or ERROR,
 * attaches a new DownLoadTask and calls exitDownLoad. Pause, stop, restart and remove look entries
 * up by cache id and act on the DownLoadTask attached to the info.
 */
package galsabex.showdo.cache.download;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.AlbumNotifyHelper;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ToastUtils;

public class DownLoadManager {

    /**
     * Appended to the app's private files directory in the constructor, giving
     * <filesDir>/download/.
     */
    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;


    /**
     * State codes held in DownloadInfo; NONE means no task is running and addTask may start a new
     * one.
     */
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;
    public static final int NONE = 0;

    private static DownLoadManager mInstance;
    /**
     * Starts as a synchronized wrapper, but the constructor, updateCacheBeanList and
     * refreshAllTask replace it with whatever list they obtain.
     */
    private List<MyCacheBean> myCacheBeenList = Collections.synchronizedList(new ArrayList<MyCacheBean>());
    private DownloadUIHandler mDownloadUIHandler = new DownloadUIHandler();
    private String mTargetFolder;
    private CacheModel mCacheDao;

    /**
     * Double-checked creation: only the call that builds the instance uses its Context; later
     * calls ignore the argument.
     */
    public static DownLoadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DownLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownLoadManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 从数据库更新一下缓存队列
     */
    public void updateCacheBeanList()
    {
        // Replaces the list with a new read from CacheModel; callers that kept the result of
        // getAllTask still hold the old list.
        myCacheBeenList=mCacheDao.getAllMyCachList();
    }




    private DownLoadManager(Context context) {
        // The folder is created here so target paths built under it below point into an existing
        // directory.
        String mTargetPath = context.getFilesDir() + DM_TARGET_FOLDER;
        if (!new File(mTargetPath).exists())
            new File(mTargetPath).mkdirs();
        mTargetFolder = mTargetPath;
        mCacheDao=CacheModel.getInstance();
        myCacheBeenList = mCacheDao.getAllMyCachList();
        for (MyCacheBean info : myCacheBeenList) {
            // Entries interrupted when the process last ended come back as NONE so addTask
            // restarts them; entries without a URL keep their stored state.
            if (info.getInfo().getState() == WAITING || info.getInfo().getState() == DOWNLOADING || info.getInfo().getState() == PAUSE) {
                if (!TextUtils.isEmpty(info.getInfo().getUrl())) {
                    info.getInfo().setState(NONE);
                    info.getInfo().setNetworkSpeed(0L);
                    if(TextUtils.isEmpty(info.getInfo().getTargetPath()))
                    {
                        String fileName;
                        // When the URL yields no file type the name falls back to ".mp4", so cache
                        // id "abc" becomes "abc.mp4" under the target folder.
                        if("".equals(FileUtils.getUrlFileType(info.getInfo().getUrl())))
                        {
                            fileName = info.getCacheId()+".mp4";
                        }else
                        {
                            fileName = info.getCacheId()+ FileUtils.getUrlFileType(info.getInfo().getUrl());
                        }
                        info.getInfo().setTargetPath(getTargetFolder() + File.separator + fileName);
                        info.getInfo().setFileName(fileName);
                    }
                    // File.length gives 0 for a missing file, so a vanished download restarts from
                    // zero; the reset entry is then written back.
                    info.getInfo().setDownloadLength(new File(info.getInfo().getTargetPath()).length());
                    mCacheDao.updateMyCach(info.getCacheId(),info.getInfo(),info.getCacheObject());
                }
            }
        }
    }


    public String getTargetFolder() {
        return mTargetFolder;
    }

    public void setTargetFolder(String mTargetFolder) {
        this.mTargetFolder = mTargetFolder;
    }

    public DownloadUIHandler getHandler() {
        return mDownloadUIHandler;
    }

    public List<MyCacheBean> getAllTask() {
        return myCacheBeenList;
    }

    /**
     * Only the tags "hand" and "auto" select anything; any other tag, including null, gives an
     * empty list.
     */
    public List<MyCacheBean> getTagTask(String tag) {
        List<MyCacheBean> list = new ArrayList<>();
        for (MyCacheBean info : myCacheBeenList) {
            if("hand".equals(tag))
            {
                if("hand".equals(info.getCacheTag()))
                {
                    list.add(info);
                }
            }else if("auto".equals(tag))
            {
                if("auto".equals(info.getCacheTag()))
                {
                    list.add(info);
                }
            }

        }
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show here.
     */
    public void refreshAllTask(List<MyCacheBean> myCacheBeenList) {
        this.myCacheBeenList = myCacheBeenList;
    }


    /**
     * Linear search returning the first entry whose cache id equals id, or null.
     */
    public MyCacheBean getTaskById(@NonNull String id) {
        for (MyCacheBean info : myCacheBeenList) {
            if (id.equals(info.getCacheId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Removes only the first match, calling its listener's onRemove and detaching the listener
     * first; the database row is untouched here.
     */
    public void removeTaskById(@NonNull String id) {
        ListIterator<MyCacheBean> iterator = myCacheBeenList.listIterator();
        while (iterator.hasNext()) {
            MyCacheBean info = iterator.next();
            if (id.equals(info.getCacheId())) {
                DownloadListener listener = info.getInfo().getListener();
                if (listener != null)
                    listener.onRemove(info.getInfo());
                info.getInfo().removeListener();
                iterator.remove();
                break;
            }
        }
    }
    public String downloadVideoName;
    /**
     * Uses videoName as the cache id and saves into the public DCIM/Camera folder. The entry joins
     * the list but is not inserted through CacheModel, and a repeat request with the same id only
     * shows a toast.
     */
    public void addSingleVideoDownloadTask(String videoName,String url) {
        MyCacheBean mCacheBean=getTaskById(videoName);
        if(mCacheBean==null)
        {
            this.downloadVideoName = videoName;
            String targetFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera" + File.separator;
            DownloadInfo mSingleDownloadInfo = new DownloadInfo();
            mSingleDownloadInfo.setUrl(url);
            mSingleDownloadInfo.setState(NONE);
            if (!new File(targetFolder).exists())
                new File(targetFolder).mkdirs();
            mSingleDownloadInfo.setTargetFolder(targetFolder);
            MyCacheBean myCacheBean = new MyCacheBean();
            myCacheBean.setCacheId(videoName);
            myCacheBean.setInfo(mSingleDownloadInfo);
            myCacheBeenList.add(myCacheBean);
            DownLoadTask mDownLoadTask = new DownLoadTask(mSingleDownloadInfo, videoName,false);
            mSingleDownloadInfo.setDownLoadTask(mDownLoadTask);
            mDownLoadTask.exitDownLoad();
        }else
            {
                ToastUtils.show("已有视频正在下载");
        }
    }


    public <T> void addTask(@NonNull String id, @NonNull String url, T t, String type, String tag) {
        addTask(id, url, t, type, tag, false);
    }

    private <T> void addTask(@NonNull String id, @NonNull String url, T t, String type, String tag, boolean loadSingleUrl) {
        // A new id is inserted into the database and the list with state NONE; an existing id is
        // reconciled with the new URL below before the start check.
        MyCacheBean info = getTaskById(id);
        if (info == null) {
            info = new MyCacheBean<T>();
            info.setCacheId(id);
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setUrl(url);
            downloadInfo.setState(NONE);
            downloadInfo.setTargetFolder(mTargetFolder);
            info.setInfo(downloadInfo);
            info.setCacheType(type);
            info.setCacheTag(tag);
            info.setCacheObject(t);
            mCacheDao.insertMyCach(info);
            myCacheBeenList.add(info);
        } else {
            if(!TextUtils.isEmpty(info.getInfo().getTargetPath()))
            {
                File file=new File(info.getInfo().getTargetPath());
                // A recorded file that no longer exists drops the state to NONE, so the check at
                // the end starts a fresh task.
                if(!file.exists())
                {
                    info.getInfo().setState(NONE);
                }
            }
            String oldUrl=info.getInfo().getUrl();
            // When exactly one URL is empty, the URL is replaced, a running task stopped, files at
            // the target path deleted and addTask called again. When both are empty nothing
            // changes here.
            if(TextUtils.isEmpty(url)||TextUtils.isEmpty(oldUrl))
            {
                if(!TextUtils.isEmpty(url)||!TextUtils.isEmpty(oldUrl))
                {
                    info.getInfo().setUrl(url);
                    if(info.getInfo().getState()==DOWNLOADING)
                    {
                        stopTask(id);
                    }
                    FileUtils.deleteFolder(info.getInfo().getTargetPath());
                    // The recursive call finds the stored URL already equal to url; after it
                    // returns, this call still writes the row and runs the start check itself.
                    addTask(id,url,t,type,tag,loadSingleUrl);
                }
            }else if(FileUtils.getSingleUrl(oldUrl).equals(FileUtils.getSingleUrl(url)))
            {
                // Both URLs reduce to the same getSingleUrl form, so the existing task and files
                // are kept and only the stored URL is refreshed.
                info.getInfo().setUrl(url);
            }else
            {
                info.getInfo().setUrl(url);
                if(info.getInfo().getState()==DOWNLOADING)
                {
                    stopTask(id);
                }
                FileUtils.deleteFolder(info.getInfo().getTargetPath());
                addTask(id,url,t,type,tag,loadSingleUrl);
            }
            info.setCacheObject(t);
            mCacheDao.updateMyCach(id,info.getInfo(),t);
        }
        // FINISH with matching lengths and WAITING or DOWNLOADING only log; FINISH with differing
        // lengths does nothing.
        if (info.getInfo().getState() == NONE || info.getInfo().getState() == PAUSE || info.getInfo().getState() == ERROR) {
            DownLoadTask mDownLoadTask = new DownLoadTask(info.getInfo(), info.getCacheId());
            info.getInfo().setDownLoadTask(mDownLoadTask);
            mDownLoadTask.exitDownLoad();
        } else if (info.getInfo().getState() ==FINISH&&info.getInfo().getDownloadLength()==info.getInfo().getTotalLength()) {
            Log.d("DownLoadManager", "任务已经下载完成，请不要重复下载 url:" + info.getInfo().getUrl());
            if (!TextUtils.isEmpty(info.getInfo().getTargetPath())) {
            }
        } else if (info.getInfo().getState() == WAITING || info.getInfo().getState() == DOWNLOADING) {
            Log.d("DownLoadManager", "任务正在下载或等待中 url:" + url);
        }

    }


    /**
     * Every entry goes through addTask, so finished or running ones are not restarted; since each
     * id already exists, no entry is added during the loop.
     */
    public void startAllTask() {
        for (MyCacheBean info : myCacheBeenList) {
            addTask(info.getCacheId(), info.getInfo().getUrl(), info.getCacheObject(), info.getCacheType(), info.getCacheTag());
        }
    }

    /**
     * Only a DOWNLOADING or WAITING entry with an attached DownLoadTask is paused.
     */
    public void pauseTask(String id) {
        MyCacheBean info = getTaskById(id);
        if (info.getInfo() != null) {
            if (info.getInfo().getState() == DOWNLOADING || info.getInfo().getState() == WAITING) {
                if (info.getInfo().getDownLoadTask() != null) {
                    info.getInfo().getDownLoadTask().pause();
                }
            }
        }
    }


    /**
     * pauseTask acts only on DOWNLOADING or WAITING, so the first pass pauses waiting tasks, which
     * then cannot start. The second pass pauses the tasks that read DOWNLOADING.
     */
    public void pauseAllTask() {
        for (MyCacheBean info : myCacheBeenList) {
            if (info.getInfo().getState() == WAITING) {
                pauseTask(info.getCacheId());
            }
        }
        for (MyCacheBean info : myCacheBeenList) {
            if (info.getInfo().getState() == DOWNLOADING) {
                pauseTask(info.getCacheId());
            }
        }
    }

    /**
     * Any state other than NONE and FINISH is stopped through the attached task.
     */
    public void stopTask(String id) {
        MyCacheBean info = getTaskById(id);
        if (info.getInfo() != null) {
            if (info.getInfo().getState() != NONE && info.getInfo().getState() != FINISH) {
                if (info.getInfo().getDownLoadTask() != null) {
                    info.getInfo().getDownLoadTask().stop();
                }
            }
        }
    }

    /**
     * Waiting entries are stopped first, as in pauseAllTask; the second pass takes the rest, and
     * stopTask skips NONE and FINISH.
     */
    public void stopAllTask() {
        for (MyCacheBean info : myCacheBeenList) {
            if (info.getInfo().getState() == WAITING) {
                stopTask(info.getCacheId());
            }
        }
        for (MyCacheBean info : myCacheBeenList) {
            if (info.getInfo().getState() != WAITING) {
                stopTask(info.getCacheId());
            }
        }
    }


    /**
     * pauseTask runs before removeTaskById because it finds the entry by id, which fails once the
     * entry is out of the list. Then files at the target path are deleted, the path is passed to
     * AlbumNotifyHelper.scanFile, and the database row is deleted.
     */
    public void removeTask(String id) {
        MyCacheBean info = getTaskById(id);
        if (info.getInfo() != null) {
            pauseTask(id);
            removeTaskById(id);
            //点击移除把目前的视频相册删除
            if (!TextUtils.isEmpty(info.getInfo().getTargetPath())) {
                FileUtils.deleteFolder(info.getInfo().getTargetPath());
                AlbumNotifyHelper.scanFile(ShowDoApplication.getInstance(), info.getInfo().getTargetPath());
            }
            mCacheDao.deleteMyCach(id);
        }
    }

    public void removeAllTask() {
        // Ids are copied first because removeTask takes entries out of myCacheBeenList, which must
        // not happen inside a for-each over that list.
        List<String> list = new ArrayList<>();
        for (MyCacheBean info : myCacheBeenList) {
            list.add(info.getCacheId());
        }
        for (String url : list) {
            removeTask(url);
        }
    }

    public void restartTask(String id) {


        MyCacheBean info = getTaskById(id);
        // A running entry is paused, then sent through addTask, which starts a new task only if
        // its state is by then NONE, PAUSE or ERROR.
        if (info.getInfo().getState() == DOWNLOADING) {
            pauseTask(id);
            addTask(id, info.getInfo().getUrl(), info.getCacheObject(), info.getCacheType(), info.getCacheTag());
        } else {
            // startTask attaches and starts a new DownLoadTask only when the state is not
            // DOWNLOADING.
            pauseTask(id);
            startTask(id);
        }


    }

    /**
     * Replaces the attached DownLoadTask with a new one for the same info unless the entry is
     * DOWNLOADING.
     */
    private void startTask(@NonNull String id) {
        MyCacheBean info = getTaskById(id);
        if (info.getInfo() != null) {
            if (info.getInfo().getState() != DOWNLOADING) {
                DownLoadTask mDownLoadTask = new DownLoadTask(info.getInfo(), id);
                info.getInfo().setDownLoadTask(mDownLoadTask);
                mDownLoadTask.exitDownLoad();
            }

        }
    }

    /**
     * 图片下载
     */
    public void addPicTask(String picTaskId, Set<String> urlList) {
        // Each non-empty URL is handed to DownLoadPic.down under the same picTaskId;
        // TextUtils.isEmpty also skips null.
        for (String url : urlList) {
            if(!TextUtils.isEmpty(url))
            {
                DownLoadPic.down(picTaskId, url);
                Log.i("lksdflasjdlfjasdf",url);
            }
        }
    }
}
