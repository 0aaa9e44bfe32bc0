// Stand-in for com.google.android.gms.appindexing.AppIndex (Google Play services app indexing, not served
// by Maven Central). Play services are not on this device: started actions are only kept here, in
// this process, until they end.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {

    public static final Api API = new Api("AppIndex.API");

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    /** Starts and ends the actions a connected client reports. */
    public static final class AppIndexApi {

        private final List<Action> started = new ArrayList<>();

        /**
         * Returns nothing and only records the action in this process, whereas the library's start
         * returns a PendingResult and sends the action to Play services.
         */
        public void start(GoogleApiClient client, Action action) {
            if (client != null && client.isConnected() && action != null) {
                started.add(action);
            }
        }

        public void end(GoogleApiClient client, Action action) {
            if (action == null) {
                return;
            }
            for (int i = 0; i < started.size(); i++) {
                Action a = started.get(i);
                if (a.getType().equals(action.getType()) && a.getObject() != null && action.getObject() != null
                        && String.valueOf(a.getObject().getUrl()).equals(String.valueOf(action.getObject().getUrl()))) {
                    started.remove(i);
                    return;
                }
            }
        }

        /** The actions started and not yet ended. */
        public List<Action> getStartedActions() {
            return started;
        }
    }
}
