/*
 * Signs in to a server with a stored credential and registers the resulting session with the REST
 * API client. establishServerConnection picks the credential that matches the first URL and stores
 * it with the API stub in static fields, then calls setCredential. setCredential checks server
 * compatibility, signs in with basic auth and passes the session id and XSRF token to
 * setCredentials. refreshServerConnection reuses the stored fields, so it does nothing until a
 * sign-in has got past the basic-auth step. All state is static and so shared by every caller in
 * the process.
 */
package com.vallalor.tprep.cli.app.connections.utils;

import com.vallalor.loom.restapi.client.LoomApiClient;
import com.vallalor.loom.restapi.client.api.VizportalApiApi;
import com.vallalor.loom.restapi.client.model.CheckCompatibilityResponse;
import com.vallalor.loom.restapi.client.model.SetCredentialsRequest;
import com.vallalor.loom.restapi.client.model.SetCredentialsResponse;
import com.vallalor.loom.vizportal.exceptions.VizportalQueryException;
import com.vallalor.loom.vizportal.restApi.v23.VizportalRestApiClientV23;
import com.vallalor.maestro.vizportal.VizportalAuthInfo;
import com.vallalor.tprep.cli.app.config.StringConfig;
import com.vallalor.tprep.cli.app.connections.TableauServerConnectionInfo;
import com.vallalor.tprep.cli.app.exceptions.MissingOutputConnectionCredentialsException;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.AuthenticationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Given a server connection proceed to log in and create an authenticated client
 */
public class TableauServerConnectionUtils {

    private static Logger logger = LoggerFactory.getLogger(TableauServerConnectionUtils.class);

    /**
     * The credential chosen by the most recent establishServerConnection call, read by every later
     * setCredential call.
     */
    private static TableauServerConnectionInfo connectionInfo;
    /**
     * Set once basic-auth sign-in returns, even if setCredentials afterwards returns null; it is
     * never reset to false.
     */
    private static boolean hasSignedIn = false;

    /**
     * Replaced with a new client on each sign-in.
     */
    private static VizportalRestApiClientV23 vizportalRestApiClient;
    private static VizportalApiApi vizportalApiApi;

    /**
     * Given a list of url resources, match credentials from input parameters.
     * Only the first url resource is used.
     */
    public static boolean establishServerConnection(List<String> urlResources,
                                                    List<TableauServerConnectionInfo> tableauServerConnectionInfos,
                                                    LoomApiClient loomApiClient, boolean isServerConnectionFromInput)
            throws AuthenticationException, VizportalQueryException {
        Pattern pattern = Pattern.compile("(.+\\/site\\/)(.+)");
        vizportalApiApi = loomApiClient.getVizportalApiApi();

        // The loop body always returns or throws, so only the first URL is used and an empty list
        // gives false.
        for (String urlResource : urlResources) {
            // Stays empty when the URL has no "/site/" part, so in the host-based branch only a
            // credential whose content URL is empty matches.
            String siteName = "";

            Matcher matcher = pattern.matcher(urlResource);
            if (matcher.find()) {
                siteName = matcher.group(2);
            }

            // An effectively final copy is needed because the filter lambda below captures it.
            String site = siteName;

            Optional<TableauServerConnectionInfo> foundServerInfo;

            if (isServerConnectionFromInput) {
                // Case-insensitive prefix match on the full server URL; the site name is not
                // checked in this branch.
                foundServerInfo = tableauServerConnectionInfos.stream()
                        .filter(conn -> urlResource.toLowerCase().startsWith(conn.getServerUrl().toLowerCase())).findFirst();
            } else {
                foundServerInfo = tableauServerConnectionInfos.stream()
                        .filter(conn -> URI.create(urlResource).getHost()
                                .equalsIgnoreCase(URI.create(conn.getServerUrl()).getHost())
                                && site.equalsIgnoreCase(conn.getContentUrl())).findFirst();
            }

            if (foundServerInfo.isPresent()) {
                connectionInfo = foundServerInfo.get();
            } else {
                // A missing match is reported as missing output credentials, using the shared
                // message text.
                throw new MissingOutputConnectionCredentialsException(StringConfig.getInstance().userMessageCommandFailedCredentialsMissingOutput);
            }
            return setCredential();
        }
        return false;
    }

    /**
     * Re-Signin to the current creds
     */
    public static boolean refreshServerConnection() throws AuthenticationException, VizportalQueryException {
        // Without a previous sign-in there is nothing to repeat, so it returns false without any
        // network call.
        if (hasSignedIn) {
            return setCredential();
        }
        return false;
    }

    /**
     * Synchronized on the class, so two sign-ins never run at once; returns true only when
     * setCredentials answers with a response.
     */
    private static synchronized boolean setCredential() throws AuthenticationException, VizportalQueryException {
        String serverHost = connectionInfo.getServerUrl();
        Map<String, Object> checkCompatibilityRequest = new HashMap<>();
        checkCompatibilityRequest.put("serverHost", serverHost);

        // The full server URL from the credential is sent as serverHost, not just the host name.
        CheckCompatibilityResponse responsePresModel = vizportalApiApi.checkCompatibility(checkCompatibilityRequest);

        CheckCompatibilityResponse.CheckCompatibilityStatusCodeEnum compatibilityStatus = responsePresModel != null
                ? responsePresModel.getCheckCompatibilityStatusCode() : null;

        // A null response gives a null status, which also fails here and yields the general
        // connection message.
        if (compatibilityStatus != CheckCompatibilityResponse.CheckCompatibilityStatusCodeEnum.COMPATIBLE) {
            throw new AuthenticationException(getCompatibilityFailureMessage(compatibilityStatus));
        }

        vizportalRestApiClient = new VizportalRestApiClientV23();

        // Sign-in uses the credential's user name, secret and content URL; any failure propagates
        // as AuthenticationException or VizportalQueryException.
        VizportalAuthInfo authInfo = vizportalRestApiClient.signInWithBasicAuth(serverHost,
                connectionInfo.getUsername(), connectionInfo.getSecret(), connectionInfo.getContentUrl());
        hasSignedIn = true;


        SetCredentialsRequest setCredentialsRequest = new SetCredentialsRequest();
        setCredentialsRequest.setServerHostUrl(serverHost);
        setCredentialsRequest.setWorkgroupSessionId(authInfo.getWorkgroupSessionId());
        setCredentialsRequest.setXsrfToken(authInfo.getXsrfToken());

        // The API client receives the session id and XSRF token from the sign-in; a null reply
        // makes this method return false.
        SetCredentialsResponse setCredentialsResponse = vizportalApiApi.setCredentials(setCredentialsRequest);

        if (setCredentialsResponse != null) {
            logger.info(String.format("Signed in successfully as %s to site %s (%s)", setCredentialsResponse.getUserName(), setCredentialsResponse.getSiteName(), setCredentialsResponse.getSiteUrlName()));
            return true;
        } else {
            logger.info(String.format("Could not signed in successfully as %s to server %s (%s)", connectionInfo.getUsername(), serverHost, connectionInfo.getContentUrl()));
            return false;
        }
    }

    /**
     * Maps each compatibility failure status to its user message; null and any status without its
     * own case get the general connection message.
     */
    private static String getCompatibilityFailureMessage(CheckCompatibilityResponse.CheckCompatibilityStatusCodeEnum compatibilityStatus) {
        StringConfig stringConfig = StringConfig.getInstance();

        if (compatibilityStatus == null) {
            return stringConfig.userMessageCommandFailedConnectionGeneral;
        }

        switch (compatibilityStatus) {
            case REST_API_DISABLED:
                return stringConfig.userMessageCommandFailedConnectionRestApiDisabled;

            case VERSION_INCOMPATIBLE:
                return stringConfig.userMessageCommandFailedConnectionUnsupportedVersion;

            case SSL_ERROR:
                return stringConfig.userMessageCommandFailedConnectionSslError;

            default:
                return stringConfig.userMessageCommandFailedConnectionGeneral;
        }
    }
}
