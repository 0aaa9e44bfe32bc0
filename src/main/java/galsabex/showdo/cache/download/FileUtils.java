package galsabex.showdo.cache.download;

import java.io.File;

public class FileUtils {
    public static String getSingleUrl(String url){
        String newUrl = null;
        int endUrlIndex = url.lastIndexOf('?');//获取参数的索引位置
        // A '?' at index 0 or 1 is not treated as a query start, so the whole string is returned
        // unchanged.
        if(endUrlIndex>1) {
            newUrl = url.substring(0,endUrlIndex);
        }else{
            newUrl = url;
        }
        return newUrl;
    }
    public static String getUrlFileType(String url){
        String fileName = null;
        String fileType = null;
        int endUrlIndex = url.lastIndexOf('?');//获取参数的索引位置
        if(endUrlIndex>1) {
            String targetUrl = url.substring(0,endUrlIndex);
            int endNameIndex = targetUrl.lastIndexOf('/');//获取目录的索引位置
            // endNameIndex comes from targetUrl, a prefix of url, so the same index is valid in
            // url.
            fileName = url.substring(endNameIndex+1,endUrlIndex);
        }else{
            int endNameIndex = url.lastIndexOf('/');//获取目录的索引位置
            fileName = url.substring(endNameIndex+1);
        }
        int endTypeIndex = fileName.lastIndexOf(".");//获取后缀的索引位置
        // A dot at index 0 or 1 is not treated as an extension. For example, "a.jpg" gives "",
        // while "ab.png" gives ".png".
        if(endTypeIndex>1) {
            fileType = fileName.substring(endTypeIndex);
        }else{
            fileType = "";
        }
        return fileType;
    }
    /**
     * Same split as getUrlFileType, but it returns the whole last path segment before the query,
     * extension included.
     */
    public static String getUrlFileNameWithType(String url){

        String fileName = null;
        int endUrlIndex = url.lastIndexOf('?');//获取参数的索引位置
        if(endUrlIndex>1) {
            String targetUrl = url.substring(0,endUrlIndex);
            int endNameIndex = targetUrl.lastIndexOf('/');//获取目录的索引位置
            fileName = url.substring(endNameIndex+1,endUrlIndex);
        }else{
            int endNameIndex = url.lastIndexOf('/');//获取目录的索引位置
            fileName = url.substring(endNameIndex+1);
        }
        return fileName;
    }
    public static String getUrlFileName(String url){
        String fileName = null;
        int endUrlIndex = url.lastIndexOf('?');//获取参数的索引位置
        if(endUrlIndex>1) {
            String targetUrl = url.substring(0,endUrlIndex);
            int endNameIndex = targetUrl.lastIndexOf('/');//获取目录的索引位置
            fileName = url.substring(endNameIndex+1,endUrlIndex);
        }else{
            int endNameIndex = url.lastIndexOf('/');//获取目录的索引位置
            fileName = url.substring(endNameIndex+1);
        }
        int endTypeIndex = fileName.lastIndexOf(".");//获取后缀的索引位置
        // The extension is cut only when the dot is at index 2 or later, so "a.jpg" is returned
        // unchanged.
        if(endTypeIndex>1) {
            fileName = fileName.substring(0,endTypeIndex);
        }
        return fileName;
    }
    /**
     * Works for a plain file as well as a folder. It returns true when the path does not exist,
     * and false as soon as any child fails to delete.
     */
    public static boolean deleteFolder(String sPath) {
        File file = new File(sPath);
        // 判断目录或文件是否存在
        if (!file.exists()) {  // 不存在返回 true
            return true;
        } else {
            // 判断是否为目录
            if (file.isDirectory()) {  // 为目录时递归删除其中的内容
                String[] children = file.list(); //递归删除目录中的子目录下
                for (int i=0; i<children.length; i++) {
                    boolean success = deleteFolder(new File(file, children[i]).getAbsolutePath());
                    if (!success) {
                        return false;
                    }
                }
            }
            // 目录此时为空，可以删除
            return file.delete();
        }
    }

}
