package com.vallalor.loom.vizportal;

import com.vallalor.loom.common.FlowEditSession;
import com.vallalor.loom.vizportal.exceptions.VizportalAuthenticationException;
import com.vallalor.maestro.vizportal.VizportalAuthInfo;

/**
 * Gets a server session for a user, for work done on the user's behalf.
 */
public interface TableauServerAuthUtil {
    VizportalAuthInfo authenticate(long userId, String serverUrl) throws VizportalAuthenticationException;

    VizportalAuthInfo authenticate(long userId, String serverUrl, FlowEditSession flowEditSession)
            throws VizportalAuthenticationException;
}
