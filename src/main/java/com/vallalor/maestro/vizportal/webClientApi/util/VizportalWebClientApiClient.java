/*
 * Asks the server's web-client API for the site and user of an existing session, given its session
 * id and XSRF token. Failures become VizportalAuthenticationException with a status. It is UNKNOWN
 * from the system when the server can't be reached or a 200 answer can't be read. It is
 * UNAUTHENTICATED from the client when the server answers with any status but 200.
 */
package com.vallalor.maestro.vizportal.webClientApi.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vallalor.loom.vizportal.exceptions.VizportalAuthenticationException;
import com.vallalor.maestro.vizportal.webClientApi.entities.SessionInfoResult;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Client of the server's web-client API, which takes a session as its cookie and XSRF header.
 */
public class VizportalWebClientApiClient {
    /**
     * Ignores answer members that the entity classes don't declare, as their JsonIgnoreProperties
     * also does.
     */
    private static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final HttpClient httpClient = HttpClient.newHttpClient();

    /**
     * The site and user of a session.
     *
     * @throws VizportalAuthenticationException when the server refuses the session (UNAUTHENTICATED) or can't be
     *                                          asked (UNKNOWN)
     */
    public SessionInfoResult getSessionInfoResult(String serverUrl, String workgroupSessionId, String xsrfToken)
            throws VizportalAuthenticationException {
        HttpResponse<String> response;
        try {
            response = httpClient.send(HttpRequest.newBuilder(URI.create(serverUrl.replaceAll("/+$", "")
                            + "/vizportal/api/web/v1/getSessionInfo"))
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .header("Cookie", "workgroup_session_id=" + workgroupSessionId + "; XSRF-TOKEN=" + xsrfToken)
                    .header("X-XSRF-TOKEN", xsrfToken)
                    .POST(HttpRequest.BodyPublishers.ofString("{\"method\":\"getSessionInfo\",\"params\":{}}"))
                    .build(), HttpResponse.BodyHandlers.ofString());
            // Only a 200 status returns; any other status falls through to the UNAUTHENTICATED
            // throw below.
            if (response.statusCode() == 200) {
                return JSON.treeToValue(JSON.readTree(response.body()).path("result"), SessionInfoResult.class);
            }
        } catch (IOException | IllegalArgumentException e) {
            // A malformed URL, a transport failure or an unreadable 200 answer is each treated as
            // the system's fault, with status UNKNOWN.
            throw new VizportalAuthenticationException(new ServerStatusInfo(new TableauErrorCode(1918344513),
                    TableauErrorSource.System, TableauStatusCode.UNKNOWN), e);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; an interrupted call is reported the same way as a
            // transport failure.
            Thread.currentThread().interrupt();
            throw new VizportalAuthenticationException(new ServerStatusInfo(new TableauErrorCode(1918344513),
                    TableauErrorSource.System, TableauStatusCode.UNKNOWN), e);
        }
        // The cause records the refused status code and body, which the status info doesn't hold.
        throw new VizportalAuthenticationException(new ServerStatusInfo(new TableauErrorCode(1918344514),
                TableauErrorSource.Client, TableauStatusCode.UNAUTHENTICATED),
                new IOException("getSessionInfo answered " + response.statusCode() + ": " + response.body()));
    }
}
