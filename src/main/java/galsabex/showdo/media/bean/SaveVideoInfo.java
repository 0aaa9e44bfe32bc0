/*
 * Holds the parts of a saved video: its cover Bitmap with a cover name and directory, the video's
 * name and directory, an optional path, and the video File. It only stores values; the two filled
 * constructors differ only in whether path is set. Both leave videoFile null until setVideoFile is
 * called.
 */
package galsabex.showdo.media.bean;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

public class SaveVideoInfo implements Serializable {

    private File videoFile;
    private Bitmap cover;
    private String coverDir;
    private String videoDir;
    private String coverName;
    private String videoName;
    /**
     * Stays null when the no-argument or five-argument constructor is used, until setPath is
     * called.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public SaveVideoInfo() {
    }

    /**
     * Leaves path and videoFile null; use the six-argument form or setPath when a path is known.
     */
    public SaveVideoInfo(Bitmap cover,String coverName,String coverDir,String videoDir,String videoName) {
        this.cover = cover;
        this.coverName = coverName;
        this.coverDir = coverDir;
        this.videoDir = videoDir;
        this.videoName = videoName;
    }

    public SaveVideoInfo(Bitmap cover,String coverName,String coverDir,String videoDir,String videoName,String path) {
        this.cover = cover;
        this.coverName = coverName;
        this.coverDir = coverDir;
        this.videoDir = videoDir;
        this.videoName = videoName;
        this.path = path;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(File videoFile) {
        this.videoFile = videoFile;
    }

    public Bitmap getCover() {
        return cover;
    }

    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    public String getCoverDir() {
        return coverDir;
    }

    public void setCoverDir(String coverDir) {
        this.coverDir = coverDir;
    }

    public String getVideoDir() {
        return videoDir;
    }

    public void setVideoDir(String videoDir) {
        this.videoDir = videoDir;
    }

    public String getCoverName() {
        return coverName;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
