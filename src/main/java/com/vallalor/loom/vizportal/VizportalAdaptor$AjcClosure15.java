/*
 * An AspectJ AroundClosure that, when run, unpacks its stored state and calls
 * VizportalAdaptor.publishLiveDataSource_aroundBody14.
 */
package com.vallalor.loom.vizportal;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VizportalAdaptor$AjcClosure15 extends AroundClosure { public VizportalAdaptor$AjcClosure15(Object[] args) { super(args); }

@Override
public Object run(Object[] args) { Object[] state = this.state;return VizportalAdaptor.publishLiveDataSource_aroundBody14((VizportalAdaptor) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (Boolean) state[6], (List) state[7], (EmbedSavedCredentialInfo) state[8], (JoinPoint) state[9]); } }
