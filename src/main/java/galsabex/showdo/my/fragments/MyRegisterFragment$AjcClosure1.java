/*
 * Closure that the FragmentAspectj around advice runs to execute MyRegisterFragment's real
 * onCreateView body. run unpacks the fragment, inflater, container, saved state and join point
 * from state slots 0 to 4. It passes them to onCreateView_aroundBody0.
 */
package galsabex.showdo.my.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyRegisterFragment$AjcClosure1 extends AroundClosure { public MyRegisterFragment$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; MyRegisterFragment ajc$this_ = (MyRegisterFragment)state[0]; LayoutInflater inflater = (LayoutInflater)state[1]; ViewGroup container = (ViewGroup)state[2]; Bundle savedInstanceState = (Bundle)state[3]; JoinPoint joinPoint = (JoinPoint)state[4]; return MyRegisterFragment.onCreateView_aroundBody0(ajc$this_, inflater, container, savedInstanceState, joinPoint); } }
