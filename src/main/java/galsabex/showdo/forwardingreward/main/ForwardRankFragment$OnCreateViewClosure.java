/*
 * Carries onCreateView's fragment, arguments and join point in its state array, and run passes
 * them to ForwardRankFragment.onCreateViewAroundBody.
 */
package galsabex.showdo.forwardingreward.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForwardRankFragment$OnCreateViewClosure extends AroundClosure {
    public ForwardRankFragment$OnCreateViewClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored, and indices 0 to 4 must follow the order in which
        // onCreateView fills the state array.
        return ForwardRankFragment.onCreateViewAroundBody((ForwardRankFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
