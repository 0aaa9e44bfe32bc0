/*
 * Immutable holder for a page's tag, fragment class and arguments; the title argument is not
 * stored.
 */
package galsabex.showdo.showshop2.ui;

import android.os.Bundle;

public final class PageInfo {
    public final String tag;
    public final Class<?> clss;
    public final Bundle args;

    public PageInfo(String _title, String _tag, Class<?> _class, Bundle _args) {
        tag = _tag;
        clss = _class;
        args = _args;
    }
}
