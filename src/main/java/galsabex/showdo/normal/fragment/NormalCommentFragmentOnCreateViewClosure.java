/*
 * Holds onCreateView's arguments for the around advice. run ignores its parameter and unpacks the
 * stored array in order (fragment, inflater, container, bundle, join point) into
 * NormalCommentFragment.onCreateViewAround.
 */
package galsabex.showdo.normal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NormalCommentFragmentOnCreateViewClosure extends AroundClosure{
    public NormalCommentFragmentOnCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        return NormalCommentFragment.onCreateViewAround((NormalCommentFragment) state1[0],(LayoutInflater) state1[1],(ViewGroup) state1[2],(Bundle) state1[3],(JoinPoint) state1[4]);
    }
}
