/*
 * Generic wrapper for one cached item: three String keys (tag, type, id), the cached object of
 * type T and a DownloadInfo, each read and replaced through plain accessors. It implements
 * Serializable, but serializing an instance succeeds only when the runtime cacheObject and
 * DownloadInfo are serializable too.
 */
package galsabex.showdo.cache.entity;

import java.io.Serializable;

import galsabex.showdo.cache.download.DownloadInfo;

/**
 * 功能：内部缓存数据实体
 */

public class MyCacheBean<T>  implements Serializable
{
    private String cacheTag;
    private String cacheType;
    private String cacheId;
    private T cacheObject;
    private DownloadInfo info;

    public String getCacheTag()
    {
        return cacheTag;
    }

    public void setCacheTag(String cacheTag)
    {
        this.cacheTag = cacheTag;
    }

    public String getCacheType()
    {
        return cacheType;
    }

    public void setCacheType(String cacheType)
    {
        this.cacheType = cacheType;
    }

    public String getCacheId()
    {
        return cacheId;
    }

    public void setCacheId(String cacheId)
    {
        this.cacheId = cacheId;
    }

    public T getCacheObject()
    {
        return cacheObject;
    }

    public void setCacheObject(T cacheObject)
    {
        this.cacheObject = cacheObject;
    }

    public DownloadInfo getInfo()
    {
        return info;
    }

    public void setInfo(DownloadInfo info)
    {
        this.info = info;
    }

    @Override
    public String toString()
    {
        // Builds a readable dump of all five fields; cacheObject and info are rendered through
        // their own toString, and null fields print as null.
        return "MyCacheBean{" +
                "cacheId='" + cacheId + '\'' +
                ", info=" + info +
                ", cacheObject=" + cacheObject +
                ", cacheType='" + cacheType + '\'' +
                ", cacheTag='" + cacheTag + '\'' +
                '}';
    }
}
