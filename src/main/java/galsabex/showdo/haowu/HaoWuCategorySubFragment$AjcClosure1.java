/*
 * Holds onCreateView's arguments so an around-advice can run the fragment's own body later. The
 * state array order is fragment, inflater, container, bundle, join point, and run casts each back
 * in that order.
 */
package galsabex.showdo.haowu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HaoWuCategorySubFragment$AjcClosure1 extends AroundClosure {
    public HaoWuCategorySubFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return HaoWuCategorySubFragment.onCreateView_aroundBody0((HaoWuCategorySubFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
