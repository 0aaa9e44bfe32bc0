package galsabex.showdo.common.tool;

import java.io.File;

import galsabex.showdo.common.ShowDoApplication;

/** Where app updates are downloaded; emptied at every start. */
public class DownloadUtil {

    public static String appStoragePath = ShowDoApplication.getInstance() == null
            ? "" : ShowDoApplication.getInstance().getCacheDir() + File.separator + "apk";
}
