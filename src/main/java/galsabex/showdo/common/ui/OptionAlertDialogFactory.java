/*
 * Builds a list-style AlertDialog from static state shared by every caller. The caller sets
 * builder, options, title and msgList, then calls getAlertDailog. Tapping row which sends
 * msgList.get(which) to the static handler, so msgList needs an entry for every option.
 */
package galsabex.showdo.common.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class OptionAlertDialogFactory {
    public static OptionAlertDialogFactory instance = null;
    public static String options[] = new String[0];
    public static List<Message> msgList = new ArrayList<>();
    /**
     * Created with the no-argument constructor when the class loads, so it posts to the Looper of
     * the thread that loaded the class.
     */
    public static Handler handler = new Handler();
    public static String title = "";
    public static AlertDialog.Builder builder = null;
    public static OptionAlertDialogFactory getInstance(){
		if(instance == null){
			instance = new OptionAlertDialogFactory();
		}
		return instance;
	}

    /**
     * Returns null until builder is set. A null or empty title leaves the builder's title
     * unchanged.
     */
    public static AlertDialog getAlertDailog() {
        if (builder == null) {
            return null;
        }
        if (title != null && !"".equals(title)) {
            builder.setTitle(title);
        }

        // 选中第 which 项时发送对应的消息
        builder.setItems(options, (dialog, which) -> {
            handler.sendMessage(msgList.get(which));
        });

        return builder.create();

    }
}
