/*
 * Builds Vizportal authentication info for a user. It first gets a workgroup session token from
 * the flow service over gRPC, calling as a fixed actor and retrying failures, and pairs that token
 * with a freshly generated XSRF token. With no FlowEditSession, it then asks the Vizportal web
 * client for session details and copies the site and user from the reply. With a session, it takes
 * the site and user from that session and makes no web call. init must run before any authenticate
 * call, since it creates the flow service client. gRPC failures are mapped by status code to a
 * ServerStatusInfo and raised as VizportalAuthenticationException.
 */
package com.vallalor.loom.vizportal;

import com.vallalor.flow.IFlowService;
import com.vallalor.grpc.context.v1.ActorV1Context;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.loom.common.FlowEditSession;
import com.vallalor.loom.utils.RetryPolicies;
import com.vallalor.loom.vizportal.exceptions.VizportalAuthenticationException;
import com.vallalor.loom.vizportal.grpc.helper.GrpcServiceHelper;
import com.vallalor.maestro.vizportal.VizportalAuthInfo;
import com.vallalor.maestro.vizportal.webClientApi.entities.SessionInfoResult;
import com.vallalor.maestro.vizportal.webClientApi.entities.Site;
import com.vallalor.maestro.vizportal.webClientApi.util.VizportalWebClientApiClient;
import com.elverel.instrumentation.Instrumented;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import io.grpc.StatusRuntimeException;

import jakarta.annotation.PostConstruct;

import java.util.UUID;

import net.jodah.failsafe.Failsafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConductorTableauServerAuthUtil implements TableauServerAuthUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConductorTableauServerAuthUtil.class);
    /**
     * Username set on the gRPC actor for every token request, whatever userId is being
     * authenticated.
     */
    private static final String GRPC_USER_NAME = "FlowProcessor";

    private final GrpcServiceHelper grpcServiceHelper;
    /**
     * Created by the constructor itself rather than passed in.
     */
    private final VizportalWebClientApiClient vizportalWebClientApiClient;

    /**
     * Stays null until init runs, and generateWorkgroupSessionToken dereferences it on every
     * attempt.
     */
    private IFlowService flowServiceClient;

    public ConductorTableauServerAuthUtil(GrpcServiceHelper grpcServiceHelper) {
        this.grpcServiceHelper = grpcServiceHelper;
        this.vizportalWebClientApiClient = new VizportalWebClientApiClient();
    }

    @PostConstruct
    public void init() {
        flowServiceClient = grpcServiceHelper.constructClient(IFlowService.class, "flowservice");
    }

    @Override
    public VizportalAuthInfo authenticate(
            final long userId,
            final String serverUrl)
            throws VizportalAuthenticationException
    {
        // The deprecation warning is logged on every call to this overload, including calls that
        // fall back to it from the three-argument overload.
        LOGGER.warn(
                "DEPRECATED: We should not be using this method anymore for " +
                "conductor authentication post AC-256. Please use the appropriate channels");
        // The token is obtained before any web request, so a token failure throws before Vizportal
        // is contacted.
        String workgroupSessionId = generateWorkgroupSessionToken(userId);

        // The XSRF token is a random UUID made here, sent with the session request and kept in the
        // result so the same pair can be presented later.
        String xsrfToken = UUID.randomUUID().toString();
        SessionInfoResult sessionInfoResult = vizportalWebClientApiClient.getSessionInfoResult(
                serverUrl, workgroupSessionId, xsrfToken);

        final Site site = sessionInfoResult.getSite();
        // Only this path sets the site name, role and site URL name, all taken from the session
        // info reply.
        return new VizportalAuthInfo.Builder()
                .setInternalServerHost(serverUrl)
                .setXsrfToken(xsrfToken)
                .setWorkgroupSessionId(workgroupSessionId)
                .setSiteName(site.getName())
                .setSiteLuid(site.getLuid())
                .setRole(site.getRole())
                .setSiteUrlName(site.getUrlName())
                .setUserName(sessionInfoResult.getUser().getUserName())
                .setUserId(sessionInfoResult.getUser().getUserId())
                .build();
    }

    @Override
    public VizportalAuthInfo authenticate(
            final long userId,
            final String serverUrl,
            final FlowEditSession flowEditSession)
            throws VizportalAuthenticationException
    {
        // A null session falls back to the two-argument overload, which does the web lookup.
        if (flowEditSession == null) {
            return authenticate(userId, serverUrl);
        }
        String workgroupSessionId = generateWorkgroupSessionToken(userId);

        String xsrfToken = UUID.randomUUID().toString();
        // No web call is made, so the site name, role and site URL name stay unset, and the
        // external host is the same serverUrl; the numeric user id is stored as a string.
        return new VizportalAuthInfo.Builder()
                .setInternalServerHost(serverUrl)
                .setExternalServerHost(serverUrl)
                .setXsrfToken(xsrfToken)
                .setWorkgroupSessionId(workgroupSessionId)
                .setSiteLuid(flowEditSession.getSiteLuid())
                .setUserId(String.valueOf(flowEditSession.getUserId()))
                .setUserName(flowEditSession.getUserName())
                .build();
    }

    @Instrumented("microservices.maestro.vizportal.generateWorkgroupSessionToken")
    String generateWorkgroupSessionToken(long userId) throws VizportalAuthenticationException {
        final ProtobufActor protobufActor = ProtobufActor.newBuilder()
                .setUsername(GRPC_USER_NAME)
                .build();

        try {
            // Each attempt runs inside an ActorV1Context, so the flow service call carries the
            // fixed actor; the shared retry policy decides how many attempts are made before
            // onFailure logs and the exception reaches the catch.
            return Failsafe.with(RetryPolicies.ROBUST_GRPC_RETRY_POLICY)
                    .onFailure((failure) -> LOGGER.error("Error when trying to generate workgroup session. Retrying...", failure))
                    .get(() ->
                        ActorV1Context.with(protobufActor).call(
                                () -> flowServiceClient.generateWorkgroupSessionTokenForFlowOwner(userId)));
        } catch (Exception e) {
            // Failsafe rethrows the gRPC failure unwrapped; a checked failure comes wrapped, with it as the cause
            if (e instanceof StatusRuntimeException) {
                // A failure carrying a gRPC status gets a status-specific ServerStatusInfo from
                // the mapping helper.
                throw handleGenerateWorkgroupSessionTokenException((StatusRuntimeException) e, userId);
            }
            if (e.getCause() instanceof StatusRuntimeException) {
                throw handleGenerateWorkgroupSessionTokenException((StatusRuntimeException) e.getCause(), userId);
            }
            // Any other exception is reported as NeedsClassification with an UNKNOWN status and is
            // kept as the cause.
            final ServerStatusInfo serverStatusInfo = new ServerStatusInfo(
                    new TableauErrorCode(-1336493156),
                    TableauErrorSource.NeedsClassification,
                    TableauStatusCode.UNKNOWN);
            String errorMsg =
                    String.format("Unable to generate workgroup session token for user %d (%s).",
                            userId, serverStatusInfo);
            LOGGER.error(errorMsg, e);
            throw new VizportalAuthenticationException(serverStatusInfo, e);
        }
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw before the call and
     * the compiler treats that branch as ending there.
     */
    private VizportalAuthenticationException handleGenerateWorkgroupSessionTokenException(
            StatusRuntimeException e, long userId) {
        final ServerStatusInfo serverStatusInfo;
        // UNAUTHENTICATED is attributed to the client, NOT_FOUND is left as NeedsClassification,
        // and INTERNAL is attributed to the system; any other code, for example DEADLINE_EXCEEDED,
        // becomes a system UNKNOWN.
        switch (e.getStatus().getCode()) {
            case UNAUTHENTICATED:
                serverStatusInfo = new ServerStatusInfo(
                        new TableauErrorCode(731006055),
                        TableauErrorSource.Client,
                        TableauStatusCode.UNAUTHENTICATED);
                break;
            case NOT_FOUND:
                serverStatusInfo = new ServerStatusInfo(
                        new TableauErrorCode(1501185442),
                        TableauErrorSource.NeedsClassification,
                        TableauStatusCode.NOT_FOUND);
                break;
            case INTERNAL:
                serverStatusInfo = new ServerStatusInfo(
                        new TableauErrorCode(890764126),
                        TableauErrorSource.System,
                        TableauStatusCode.INTERNAL);
                break;
            default:
                serverStatusInfo = new ServerStatusInfo(
                        new TableauErrorCode(-1485792842),
                        TableauErrorSource.System,
                        TableauStatusCode.UNKNOWN);
                break;
        }

        String errorMsg =
                String.format("Unable to generate workgroup session token for user %d (%s).",
                        userId, serverStatusInfo);
        LOGGER.error(errorMsg, e);

        return new VizportalAuthenticationException(serverStatusInfo, e);
    }

}
