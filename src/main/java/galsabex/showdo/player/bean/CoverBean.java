/*
 * Plain holder pairing a bitmap with a file; nothing links or checks the two fields.
 */
package galsabex.showdo.player.bean;

import android.graphics.Bitmap;
import java.io.File;

public class CoverBean {
    private Bitmap bitmap;
    private File file;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
