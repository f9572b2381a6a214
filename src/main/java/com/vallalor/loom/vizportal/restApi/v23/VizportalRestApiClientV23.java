/*
 * Signs in to the server's REST API 2.3 with a user name and password and turns the answer into a
 * VizportalAuthInfo session. The request posts JSON to /api/2.3/auth/signin. A transport failure,
 * a status other than 200 and an unreadable answer each become a VizportalQueryException. The
 * session token and the site and user ids are read from the answer's credentials object.
 */
package com.vallalor.loom.vizportal.restApi.v23;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.vallalor.loom.vizportal.exceptions.VizportalQueryException;
import com.vallalor.maestro.vizportal.VizportalAuthInfo;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client of the server's REST API, version 2.3.
 */
public class VizportalRestApiClientV23 {
    private static final Logger logger = LoggerFactory.getLogger(VizportalRestApiClientV23.class);
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * One JDK HttpClient per instance, reused for every sign-in.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();

    /**
     * Signs in to a site with a user name and password. The REST API has no XSRF token; the session gets a new
     * random one, as the sessions made for the flow processor do.
     *
     * @param serverHost the server's URL, such as https://server:8443
     * @param contentUrl the site's content URL; empty for the default site
     */
    public VizportalAuthInfo signInWithBasicAuth(String serverHost, String username, String secret, String contentUrl)
            throws VizportalQueryException {
        ObjectNode request = JSON.createObjectNode();
        ObjectNode credentials = request.putObject("credentials").put("name", username).put("password", secret);
        // A null content URL is sent as "", the same as the default site.
        credentials.putObject("site").put("contentUrl", contentUrl == null ? "" : contentUrl);

        HttpResponse<String> response;
        try {
            response = httpClient.send(HttpRequest.newBuilder(URI.create(serverHost.replaceAll("/+$", "")
                            + "/api/2.3/auth/signin"))
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(request)))
                    .build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | IllegalArgumentException e) {
            // URI.create throws IllegalArgumentException when the host doesn't form a valid URI.
            // That case and I/O failures are both reported as a failed sign-in.
            throw new VizportalQueryException("Unable to sign in to " + serverHost + ": " + e.getMessage(), e);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set before turning the interruption into a checked failure.
            Thread.currentThread().interrupt();
            throw new VizportalQueryException("Sign-in to " + serverHost + " was interrupted", e);
        }
        // Any status other than 200 counts as refused, and the answer body is kept in the message.
        if (response.statusCode() != 200) {
            throw new VizportalQueryException(String.format("Sign-in to %s as %s was refused (%d): %s",
                    serverHost, username, response.statusCode(), response.body()));
        }

        JsonNode answer;
        try {
            // path never returns null. A missing credentials member gives a missing node, and the
            // asText reads below then give empty strings instead of failing.
            answer = JSON.readTree(response.body()).path("credentials");
        } catch (IOException e) {
            throw new VizportalQueryException("Unreadable sign-in answer from " + serverHost, e);
        }
        logger.debug("Signed in to {} as {}", serverHost, username);
        // Both hosts are set to the given serverHost. siteName and role stay null because the
        // answer is not read for them.
        return new VizportalAuthInfo.Builder()
                .setInternalServerHost(serverHost)
                .setExternalServerHost(serverHost)
                .setWorkgroupSessionId(answer.path("token").asText())
                .setXsrfToken(UUID.randomUUID().toString())
                .setSiteLuid(answer.path("site").path("id").asText())
                .setSiteUrlName(answer.path("site").path("contentUrl").asText())
                .setUserId(answer.path("user").path("id").asText())
                .setUserName(username)
                .build();
    }
}
