/*
 * Publishes a live data source through the server's web-client API within a session that is
 * already signed in. The static block builds the join-point signature and reads the method's
 * Instrumented annotation once. publishLiveDataSource packs its arguments and a join point into a
 * state array and hands a closure to InstrumentedAspect. publishLiveDataSource_aroundBody14 builds
 * the JSON request, and post sends it with the cookie and XSRF header of the VizportalAuthInfo
 * given at construction.
 */
package com.vallalor.loom.vizportal;

import com.elverel.instrumentation.Instrumented;
import com.elverel.instrumentation.InstrumentedAspect;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.vallalor.maestro.vizportal.VizportalAuthInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Server calls made in a signed-in session. Not woven: {@link #publishLiveDataSource} runs its body through the
 * {@link Instrumented} advice with {@code VizportalAdaptor$AjcClosure15}, as woven code would.
 */
public class VizportalAdaptor {
    /**
     * Shared by every instance and never reconfigured after creation.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Built once here and reused for the JoinPoint of every publishLiveDataSource call.
     */
    private static final JoinPoint.StaticPart ajc$tjp_7;
    /**
     * Handed to the advice on each call, so the annotation is not looked up by reflection each
     * time.
     */
    private static final Instrumented ajc$anno$7;

    static {
        Factory factory = new Factory("VizportalAdaptor.java", VizportalAdaptor.class);
        // The type and name strings list the eight parameters in declared order, separated by
        // colons. Nothing here checks them against the real method.
        ajc$tjp_7 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "publishLiveDataSource",
                "com.vallalor.loom.vizportal.VizportalAdaptor",
                "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:"
                        + "java.lang.Boolean:java.util.List:com.vallalor.loom.vizportal.EmbedSavedCredentialInfo",
                "datasourceName:projectLuid:connectionType:serverAddress:databaseName:overwrite:tables:credentials",
                "", "java.util.Map"), 0);
        // The lookup uses the exact parameter types, so changing a parameter type of
        // publishLiveDataSource without changing this list throws NoSuchMethodException when the
        // class loads.
        try {
            ajc$anno$7 = VizportalAdaptor.class.getDeclaredMethod("publishLiveDataSource", String.class,
                    String.class, String.class, String.class, String.class, Boolean.class, List.class,
                    EmbedSavedCredentialInfo.class).getAnnotation(Instrumented.class);
        } catch (NoSuchMethodException e) {
            // Fails class initialization, so any later use of VizportalAdaptor gets
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Every post sends its host, session id and XSRF token, which ties the adaptor to this one
     * session.
     */
    private final VizportalAuthInfo authInfo;
    private final HttpClient httpClient = HttpClient.newHttpClient();

    public VizportalAdaptor(VizportalAuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * Publishes a data source that stays live on its database: one connection of the given type to a database on
     * a server, over the given tables, with the credentials embedded.
     *
     * @param overwrite whether a data source of the same name in the project is replaced
     * @return the server's answer: the data source's "id" and "url"
     */
    @Instrumented("microservices.maestro.vizportal.publishLiveDataSource")
    public Map<String, String> publishLiveDataSource(String datasourceName, String projectLuid, String connectionType,
                                                     String serverAddress, String databaseName, Boolean overwrite,
                                                     List<String> tables, EmbedSavedCredentialInfo credentials) {
        // The JoinPoint carries the adaptor as both this and target, and the eight arguments in
        // declared order.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, new Object[]{datasourceName, projectLuid,
                connectionType, serverAddress, databaseName, overwrite, tables, credentials});
        Object[] state = {this, datasourceName, projectLuid, connectionType, serverAddress, databaseName, overwrite,
                tables, credentials, joinPoint};
        try {
            // around answers Object, so the cast to Map<String, String> can't be checked.
            @SuppressWarnings("unchecked")
            Map<String, String> answer = (Map<String, String>) InstrumentedAspect.aspectOf().around(
                    new VizportalAdaptor$AjcClosure15(state).linkClosureAndJoinPoint(69648), ajc$anno$7);
            return answer;
        } catch (RuntimeException | Error e) {
            // Runtime exceptions and errors pass through unchanged, so callers see them just as
            // from a plain call.
            throw e;
        } catch (Throwable e) {
            // Any checked Throwable is wrapped, because this method declares no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> publishLiveDataSource_aroundBody14(VizportalAdaptor ajc$this, String datasourceName,
                                                                  String projectLuid, String connectionType,
                                                                  String serverAddress, String databaseName,
                                                                  Boolean overwrite, List tables,
                                                                  EmbedSavedCredentialInfo credentials,
                                                                  JoinPoint joinPoint) {
        ObjectNode request = JSON.createObjectNode();
        ObjectNode params = request.put("method", "publishLiveDataSource").putObject("params");
        // A null overwrite is sent as false; only Boolean.TRUE sends true.
        params.put("name", datasourceName).put("projectLuid", projectLuid)
                .put("overwrite", Boolean.TRUE.equals(overwrite));
        ObjectNode connection = params.putObject("connection").put("class", connectionType)
                .put("server", serverAddress).put("dbname", databaseName);
        // A null tables list is sent as an empty array, so the connection always has a tables
        // field.
        connection.set("tables", JSON.valueToTree(tables == null ? List.of() : tables));
        // Without credentials the connection has no username, password or embedPassword field at
        // all.
        if (credentials != null) {
            connection.put("username", credentials.getUsername()).put("password", credentials.getPassword())
                    .put("embedPassword", true);
        }
        return ajc$this.post("publishLiveDataSource", request);
    }

    /** Sends a web-client API call in the session; answers its "result". */
    private Map<String, String> post(String method, ObjectNode request) {
        VizportalAuthInfo auth = authInfo;
        try {
            HttpResponse<String> response = httpClient.send(HttpRequest.newBuilder(URI.create(
                            auth.getInternalServerHost().replaceAll("/+$", "") + "/vizportal/api/web/v1/" + method))
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .header("Cookie", "workgroup_session_id=" + auth.getWorkgroupSessionId()
                            + "; XSRF-TOKEN=" + auth.getXsrfToken())
                    .header("X-XSRF-TOKEN", auth.getXsrfToken())
                    .POST(HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(request)))
                    .build(), HttpResponse.BodyHandlers.ofString());
            // Any status other than 200 is a failure, including other 2xx codes, and the body goes
            // into the message.
            if (response.statusCode() != 200) {
                throw new IllegalStateException(String.format("%s was refused (%d): %s", method,
                        response.statusCode(), response.body()));
            }
            // Only the "result" member is converted, into a map of strings; the rest of the answer
            // is dropped.
            return JSON.convertValue(JSON.readTree(response.body()).path("result"), new TypeReference<>() {
            });
        } catch (IOException e) {
            // I/O failures and unreadable JSON become unchecked, since neither post nor
            // publishLiveDataSource declares checked exceptions.
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, so callers up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(method + " was interrupted", e);
        }
    }
}
