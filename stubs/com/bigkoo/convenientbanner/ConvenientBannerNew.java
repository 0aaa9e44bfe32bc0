// Stand-in for com.bigkoo.convenientbanner.ConvenientBannerNew (a ConvenientBanner variant, not served by
// any Maven registry): the product detail's banner, the same paged banner.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;

public class ConvenientBannerNew<T> extends ConvenientBanner<T> {

    public ConvenientBannerNew(Context context) {
        super(context);
    }

    public ConvenientBannerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
