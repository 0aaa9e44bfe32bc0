// Stand-in for com.shuyu.gsyvideoplayer.listener.LockClickListener (GSYVideoPlayer, not served by any
// Maven registry).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Told when the fullscreen lock button locks (true) or unlocks (false) the player. */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
