package galsabex.showdo.cache.entity;

/**
 * 功能：Retrofit请求方式枚举
 */

public enum ERetrofitType
{
    /**
     * get请求
     */
    GET,
    /**
     * post请求
     */
    POST,
    /**
     * 下载请求
     */
    DOWNLOAD,
    /**
     * 上传请求
     */
    UPLOAD;
}
