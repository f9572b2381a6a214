/*
 * Client side of the Minerva gRPC service: it turns Java calls into blocking or streaming RPCs and
 * turns the replies into the package's utility types. init must run first: it can spawn the
 * service process, creates the default channel and the session header store, and then releases
 * startGuard, which almost every other entry point waits on before it uses the channel. Most
 * operations build a protobuf request and pass a lambda to Transient.retry. That lambda gets a
 * stub for the session, calls it inside getContext(session) and checks the error info with
 * MinervaErrorHandler.ThrowOnFailure, and the reply is then mapped. Queries and metadata listings
 * return a request id, and their rows are pulled packet by packet by processQueryResults or pushed
 * by getResultServerStreaming into an Arrow callback or a flatbuffer ColumnSet callback such as
 * the inner classes below. The singleton shares one channel, one logger and one Arrow
 * RootAllocator across all sessions and threads.
 */
package com.vallalor.minerva.grpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.Empty;
import com.google.protobuf.util.JsonFormat;
import com.vallalor.data.flatbuffer.Column;
import com.vallalor.data.flatbuffer.ColumnSet;
import com.vallalor.grpc.context.v1.ActorV1Context;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.minerva.exceptions.MinervaErrorHandler;
import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.interceptors.SessionIdClientInterceptor;
import com.vallalor.minerva.lifecycle.MinervaProcess;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.protobuf.ActivateLicenseATRRequest;
import com.vallalor.minerva.protobuf.AppVersionInfoRequest;
import com.vallalor.minerva.protobuf.AppVersionInfoResponse;
import com.vallalor.minerva.protobuf.AttemptAutoLoginToTableauServerResponse;
import com.vallalor.minerva.protobuf.AuthenticateAndSetupWorkgroupConnectionRequest;
import com.vallalor.minerva.protobuf.AuthenticateRequest;
import com.vallalor.minerva.protobuf.AuthenticateResponse;
import com.vallalor.minerva.protobuf.BeginConnectRequest;
import com.vallalor.minerva.protobuf.BeginConnectResponse;
import com.vallalor.minerva.protobuf.CancelRequest;
import com.vallalor.minerva.protobuf.CloneConnectionRequest;
import com.vallalor.minerva.protobuf.ColumnMetadataRequest;
import com.vallalor.minerva.protobuf.ColumnMetadataResponse;
import com.vallalor.minerva.protobuf.CompleteConnectRequest;
import com.vallalor.minerva.protobuf.CompleteConnectResponse;
import com.vallalor.minerva.protobuf.Connector;
import com.vallalor.minerva.protobuf.ConnectorDialogDefinitionRequest;
import com.vallalor.minerva.protobuf.ConnectorDialogDefinitionResponse;
import com.vallalor.minerva.protobuf.ConnectorTypeCategory;
import com.vallalor.minerva.protobuf.ConnectorTypeGroup;
import com.vallalor.minerva.protobuf.DoesDataSourceHaveUserReferenceRequest;
import com.vallalor.minerva.protobuf.DoesDataSourceHaveUserReferenceResponse;
import com.vallalor.minerva.protobuf.DropTableRequest;
import com.vallalor.minerva.protobuf.EntitlementInfo;
import com.vallalor.minerva.protobuf.ErrorInfo;
import com.vallalor.minerva.protobuf.ExtractDateFormatsRequest;
import com.vallalor.minerva.protobuf.ExtractDateFormatsResponse;
import com.vallalor.minerva.protobuf.GetConnectionAttributesRequest;
import com.vallalor.minerva.protobuf.GetConnectionAttributesResponse;
import com.vallalor.minerva.protobuf.GetConnectorsRequest;
import com.vallalor.minerva.protobuf.GetConnectorsResponse;
import com.vallalor.minerva.protobuf.GetKeychainResponse;
import com.vallalor.minerva.protobuf.GetLastRegistrationInfoResponse;
import com.vallalor.minerva.protobuf.GetLatestAccessTokenRequest;
import com.vallalor.minerva.protobuf.GetLicenseStateResponse;
import com.vallalor.minerva.protobuf.GetMinervaHealthResponse;
import com.vallalor.minerva.protobuf.GetOAuthKeychainAttributesRequest;
import com.vallalor.minerva.protobuf.GetOAuthKeychainAttributesResponse;
import com.vallalor.minerva.protobuf.GetPromptDialogVariablesInfoRequest;
import com.vallalor.minerva.protobuf.GetPromptDialogVariablesInfoResponse;
import com.vallalor.minerva.protobuf.GetTableauCountersResponse;
import com.vallalor.minerva.protobuf.HandleAvailableCrashDumpsRequest;
import com.vallalor.minerva.protobuf.HighWaterMarkRequest;
import com.vallalor.minerva.protobuf.HighWaterMarkResponse;
import com.vallalor.minerva.protobuf.InitSessionRequest;
import com.vallalor.minerva.protobuf.InitSessionResponse;
import com.vallalor.minerva.protobuf.LicenseRequest;
import com.vallalor.minerva.protobuf.ListOAuthCredentialsResponse;
import com.vallalor.minerva.protobuf.LookupMultipleEntitlementsResponse;
import com.vallalor.minerva.protobuf.MetadataQueryRequest;
import com.vallalor.minerva.protobuf.MetadataSearchType;
import com.vallalor.minerva.protobuf.MetadataType;
import com.vallalor.minerva.protobuf.MinervaDataSource;
import com.vallalor.minerva.protobuf.MinervaQuery;
import com.vallalor.minerva.protobuf.MinervaServiceGrpc;
import com.vallalor.minerva.protobuf.NewCrashDumpExistsResponse;
import com.vallalor.minerva.protobuf.NextResultRequest;
import com.vallalor.minerva.protobuf.NextResultResponse;
import com.vallalor.minerva.protobuf.OAuthCredentialsInfo;
import com.vallalor.minerva.protobuf.OAuthUserInfo;
import com.vallalor.minerva.protobuf.QueriesRequest;
import com.vallalor.minerva.protobuf.QueriesResponse;
import com.vallalor.minerva.protobuf.QueryRequest;
import com.vallalor.minerva.protobuf.QueryResponse;
import com.vallalor.minerva.protobuf.RefreshDatasourceRequest;
import com.vallalor.minerva.protobuf.RefreshDatasourceResponse;
import com.vallalor.minerva.protobuf.RegisterLicenseRequest;
import com.vallalor.minerva.protobuf.RelationName;
import com.vallalor.minerva.protobuf.RemoveConnectionsRequest;
import com.vallalor.minerva.protobuf.SetUpWorkgroupConnectionRequest;
import com.vallalor.minerva.protobuf.SplitCalcsRequest;
import com.vallalor.minerva.protobuf.SplitCalcsResponse;
import com.vallalor.minerva.protobuf.StartSelectIntoQueryRequest;
import com.vallalor.minerva.protobuf.StopPerfRecordingResponse;
import com.vallalor.minerva.protobuf.TableauDesktopInfoResponse;
import com.vallalor.minerva.protobuf.TextFileMetadataRequest;
import com.vallalor.minerva.protobuf.TextFileMetadataResponse;
import com.vallalor.minerva.protobuf.TextScanColumn;
import com.vallalor.minerva.protobuf.TextScanDataType;
import com.vallalor.minerva.protobuf.UpdateSessionAttributesRequest;
import com.vallalor.minerva.session.SessionHeaderStoreFactory;
import com.vallalor.minerva.utils.AppVersionInfo;
import com.vallalor.minerva.utils.AuthenticateResult;
import com.vallalor.minerva.utils.AutoLoginToTableauServerResponse;
import com.vallalor.minerva.utils.ColumnMetadata;
import com.vallalor.minerva.utils.ConnectionInfo;
import com.vallalor.minerva.utils.ConnectorList;
import com.vallalor.minerva.utils.Constraint;
import com.vallalor.minerva.utils.Function;
import com.vallalor.minerva.utils.HealthResponse;
import com.vallalor.minerva.utils.HighWatermarkCallback;
import com.vallalor.minerva.utils.Keychain;
import com.vallalor.minerva.utils.MinervaLogger;
import com.vallalor.minerva.utils.ModularConnectionDialog;
import com.vallalor.minerva.utils.NextResultCallback;
import com.vallalor.minerva.utils.OAuthCredential;
import com.vallalor.minerva.utils.OnStartCallback;
import com.vallalor.minerva.utils.RunQueryResponse;
import com.vallalor.minerva.utils.SelectAttrs;
import com.vallalor.minerva.utils.SelectIntoResponse;
import com.vallalor.minerva.utils.SessionAttrs;
import com.vallalor.minerva.utils.StoredProcedureParameter;
import com.vallalor.minerva.utils.Table;
import com.vallalor.minerva.utils.TableField;
import com.vallalor.minerva.utils.TableauDesktopInfo;
import com.vallalor.minerva.utils.TextScanColumnMetadata;
import com.vallalor.minerva.utils.TextScanMetadata;
import com.vallalor.minerva.utils.Transient;
import com.vallalor.minerva.utils.arrow.ArrowReader;
import com.vallalor.minerva.utils.arrow.CapabilityArrowCallback;
import com.vallalor.minerva.utils.arrow.ConstraintArrowCallback;
import com.vallalor.minerva.utils.arrow.FunctionArrowCallback;
import com.vallalor.minerva.utils.arrow.SingleColumnArrowCallBack;
import com.vallalor.minerva.utils.arrow.StoredProcedureParameterArrowCallback;
import com.vallalor.minerva.utils.arrow.TableArrowCallback;
import com.vallalor.minerva.utils.arrow.TableFieldArrowCallback;
import com.vallalor.minerva.utils.promptvariable.VariablePromptDialog;
import com.elverel.instrumentation.Instrumented;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import io.grpc.Context;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.apache.arrow.memory.RootAllocator;
import org.zeroturnaround.exec.StartedProcess;

/**
 * Only init writes startupParams, minervaProcess and storeFactory. The rest of the class reads
 * them after waitForInit has returned, so reads that follow init see the values it stored.
 */
public class MinervaClient {

    /**
     * Set by init. When startupParams.spawnMinerva is true, its port field is overwritten with the
     * port of the spawned process. getPort and shutdown read it afterwards.
     */
    private MinervaStartupParams startupParams;

    /**
     * Static and shared by every call in the class. init creates its default channel. initSession
     * and initSessionNonInteractiveUser register the assigned host with addNewChannel, and
     * removeSession calls removeSessionId.
     */
    private static final GrpcChannel channel = GrpcChannel.getInstance();

    private static final MinervaLogger logger = new MinervaLogger(MinervaClient.class);

    /**
     * Created eagerly during class initialisation. channel and logger come earlier in textual
     * order, so they already exist when this runs. utf16le comes later, but only the static
     * helpers use it, and only at run time, not while INSTANCE is built.
     */
    private static final MinervaClient INSTANCE = new MinervaClient();

    /**
     * Has a count of one and is released exactly once, in the finally block of init, whether init
     * succeeds or fails. Until then waitForInit blocks every public method that calls it. A call
     * made before init is ever invoked therefore waits without limit.
     */
    private final CountDownLatch startGuard = new CountDownLatch(1);

    /**
     * Set only when startupParams.spawnMinerva is true. shutdown reads it to reach the child
     * process and destroy it.
     */
    private MinervaProcess minervaProcess;

    /**
     * Charset that getWideString uses to decode the bytes of flatbuffer wide-string columns as
     * little-endian UTF-16.
     */
    private static final Charset utf16le = Charset.forName("UTF-16LE");

    /**
     * One allocator for all Arrow decoding done through ArrowReader, in both the paged and the
     * streaming result paths. The limit is Long.MAX_VALUE, so this allocator sets no cap of its
     * own.
     */
    private RootAllocator arrowBufferAllocator = new RootAllocator(Long.MAX_VALUE);

    /**
     * Created in init from the same startup params. It stays null if init never got that far, and
     * cleanupSessionHeaderStore checks for that.
     */
    private SessionHeaderStoreFactory storeFactory;

    /**
     * Both result readers, processQueryResults and getResultServerStreaming, pass the allocator to
     * ArrowReader through this getter, so every Arrow buffer comes from the one allocator.
     */
    public RootAllocator getArrowBufferAllocator() {
        return arrowBufferAllocator;
    }

    /**
     * Returns the eagerly created singleton without waiting for init, so callers must still call
     * init before the other methods unblock.
     */
    public static MinervaClient getInstance() {
        return INSTANCE;
    }

    /**
     * Blocks until startGuard reaches zero. An interrupt or any other exception during the wait is
     * logged and rethrown as a MinervaRuntimeException with an internal client status, so callers
     * never see InterruptedException from here.
     */
    private void waitForInit() {

        try {
            startGuard.await();
        } catch (Exception e) {
            logger.error(null, "Exception was thrown waiting for initialization.", e);
            throw new MinervaRuntimeException("Exception thrown waiting for initialization", new ServerStatusInfo(new TableauErrorCode(932139365),
                    TableauErrorSource.Client, TableauStatusCode.INTERNAL), e);
        }
    }

    /**
     * Init makes the client go.
     *
     * @param startupParams parameters start up Minerva and (eventually) connect to it
     */
    @Instrumented("minerva.init")
    public synchronized void init(MinervaStartupParams startupParams)
            throws InterruptedException, ExecutionException, IOException {

        // Stored before any step that can fail. getPort and shutdown therefore read the params set
        // here even when a later step of init throws.
        this.startupParams = startupParams;

        try {
            // Spawn the Minerva process ourselves if requested
            if (startupParams.spawnMinerva) {
                // The field is set before spawnMinerva runs, so shutdown can reach the process
                // object even if spawning throws. spawnMinerva returns the port the child listens
                // on, and that port replaces the configured one.
                minervaProcess = new MinervaProcess(startupParams);
                this.startupParams.port = minervaProcess.spawnMinerva();
            }

            // Runs after the port may have been replaced, so it receives params that already hold
            // the port of the spawned process.
            channel.createDefaultChannel(startupParams);

            try {
                // A failure to build or initialise the store is wrapped in a
                // MinervaRuntimeException with a system internal status, and the original
                // exception is kept as the cause. The finally block still releases startGuard.
                storeFactory = new SessionHeaderStoreFactory(startupParams);
                storeFactory.initializeSessionHeaderStore();
            } catch (Exception e) {
                throw new MinervaRuntimeException("Failed to initialize session header store",
                    new ServerStatusInfo(new TableauErrorCode(1864700206),
                        TableauErrorSource.System, TableauStatusCode.INTERNAL), e);
            }
        } finally {
            // a failed init counts as called too, so that shutdown does not wait for ever and ends a spawned process
            startGuard.countDown();
        }
    }

    /**
     * Cleans up the session header store, if one was created.
     */
    @Instrumented("minerva.cleanupSessionHeaderStore")
    public synchronized void cleanupSessionHeaderStore() {

        // A null store means init was not called or failed before the store was created. There is
        // nothing to clean up then, and the method returns quietly. A failure during cleanup is
        // wrapped and rethrown, not swallowed.
        if (storeFactory != null) {
            try {
                logger.info("Cleaning up session header store");
                storeFactory.cleanup();
            } catch (Exception e) {
                throw new MinervaRuntimeException("Error cleaning up session header store during shutdown",
                    new ServerStatusInfo(new TableauErrorCode(943363192),
                        TableauErrorSource.System, TableauStatusCode.INTERNAL), e);
            }
        }
    }

    /**
     * This is called to shut down Minerva. Note that this must be called after {@link #init} have been called.
     */
    @Instrumented("minerva.shutdown")
    public synchronized void shutdown() {
        // shutdown and init are both synchronized on this instance. A shutdown called while init
        // runs on another thread therefore waits for the lock first, and after that waitForInit
        // returns at once.
        waitForInit();

        // Only a process this client spawned is destroyed. With spawnMinerva false, a service
        // started elsewhere keeps running. destroy is called on the java.lang.Process held by the
        // zt-exec StartedProcess.
        if (startupParams.spawnMinerva && minervaProcess.getProcess() != null) {
            StartedProcess process = minervaProcess.getProcess();
            process.getProcess().destroy();
        }
    }

    /**
     * Returns the port that Minerva is running on. Note that this must be called after {@link #init} have been called.
     *
     * @return the port number
     */
    @Instrumented("minerva.getPort")
    public int getPort() {
        // Returns the spawned port when init spawned the process, and otherwise the port from the
        // caller's params.
        waitForInit();
        return startupParams.port;
    }

    /**
     * Builds the gRPC context that session-scoped calls run in, starting from Context.current().
     * The session's actor is put in only when the current context has no actor yet, so an actor
     * the caller already set is kept. The session itself always goes into the returned context
     * under SessionIdClientInterceptor.MINERVA_SESSION_KEY. With a null session, the current
     * context is returned unchanged.
     */
    private Context getContext(MinervaSession session) {
        Context context = Context.current();

        if (null != session) {
            ProtobufActor actor = session.getActor();
            if (actor != null && ActorV1Context.get(context) == null) {
                context = ActorV1Context.with(actor);
            }

            context = context.withValue(SessionIdClientInterceptor.MINERVA_SESSION_KEY, session);
        }

        return context;
    }

    /**
     * Gives the caller the request id after the server has accepted the request and before any
     * result is read. Any Throwable from the callback, an Error included, is wrapped with the
     * caller's error code and stops the operation before results are fetched. A null callback is
     * simply skipped.
     */
    private static void processCallback(OnStartCallback onStartCallback, long requestId, int uniqueFullHexInt) {
        if (onStartCallback != null) {
            try {
                onStartCallback.onStart(requestId);
            } catch (Throwable e) {
                throw new MinervaRuntimeException(new ServerStatusInfo(new TableauErrorCode(uniqueFullHexInt),
                        TableauErrorSource.Client, TableauStatusCode.INTERNAL), e);
            }
        }
    }

    /**
     * Creates a session on the server for the given actor. After the retried RPC succeeds, the id
     * and any capabilities are stored on the session. If the session has a persisted header, it is
     * saved under the new id. Finally the host reported in the error info is registered for the
     * session through addNewChannel. The id is set before storePersistentSession, which uses it as
     * the key.
     */
    @Instrumented("minerva.initSession")
    public MinervaSession initSession(ProtobufActor actor, Map<String, String> sessionAttributes) throws MinervaRuntimeException {
        waitForInit();

        InitSessionRequest request = InitSessionRequest.newBuilder()
                .putAllSessionAttributes(sessionAttributes)
                .build();

        // Built before the RPC so that Transient.retry, the stub lookup and getContext all have a
        // session object, even though it has no id yet.
        MinervaSession session = new MinervaSession(actor, sessionAttributes);

        // The stub is fetched inside the lambda. Each time Transient.retry runs the lambda, the
        // call goes through whatever stub the channel returns at that moment, chosen here with the
        // session attributes.
        InitSessionResponse initSessionResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session, sessionAttributes);
            // Context.call runs the blocking RPC with the session's context attached for that call
            // only, and the caller's context comes back afterwards.
            InitSessionResponse response = getContext(session).call(() -> minervaService.initSession(request));
            // Failures are reported with a null session here because the session has no id yet.
            // initSessionDesktopUser passes the session instead.
            MinervaErrorHandler.ThrowOnFailure(null, response.getErrorInfo());
            return response;
        });

        logger.info(null, String.format("minerva.initSession: Session initialized with id=%s", initSessionResponse.getSessionId()));

        session.setId(initSessionResponse.getSessionId());

        // Capabilities are optional in the reply. Without them the session is left without
        // setCapability ever being called.
        if (initSessionResponse.hasCapabilities()) {
            session.setCapability(initSessionResponse.getCapabilities());
        }

        if (session.getPersistedSessionHeader() != null) {
            PersistedSessionHeaderManager.getInstance().storePersistentSession(session.getId(), session.getPersistedSessionHeader());
        }

        // The assigned host is read from the error info even on success and is handed to
        // addNewChannel for this session.
        String assignedHost = initSessionResponse.getErrorInfo().getAssignedHost();

        channel.addNewChannel(session, assignedHost);

        return session;
    }

    /**
     * Same flow as initSession, but the actor is built here from the site luid alone, and the
     * server is reached through the initSessionNonInteractiveUser RPC.
     */
    @Instrumented("minerva.initSessionNonInteractiveUser")
    public MinervaSession initSessionNonInteractiveUser(String siteLuid, Map<String, String> sessionAttributes)
            throws MinervaRuntimeException {
        waitForInit();

        InitSessionRequest request = InitSessionRequest.newBuilder()
                .putAllSessionAttributes(sessionAttributes)
                .build();

        // The actor carries only the site luid. Every other actor field keeps its protobuf
        // default.
        ProtobufActor actor = ProtobufActor.newBuilder().setSiteLuid(siteLuid).build();

        MinervaSession session = new MinervaSession(actor, sessionAttributes);

        InitSessionResponse initSessionResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session, sessionAttributes);
            InitSessionResponse response = getContext(session).call(() -> minervaService.initSessionNonInteractiveUser(request));
            MinervaErrorHandler.ThrowOnFailure(null, response.getErrorInfo());
            return response;
        });

        logger.info(null, String.format("minerva.initSession: Session initialized with id=%s", initSessionResponse.getSessionId()));

        session.setId(initSessionResponse.getSessionId());

        if (initSessionResponse.hasCapabilities()) {
            session.setCapability(initSessionResponse.getCapabilities());
        }

        // As in initSession, the id was set just above, so the persisted header is stored under
        // the server-assigned id.
        if (session.getPersistedSessionHeader() != null) {
            PersistedSessionHeaderManager.getInstance()
                    .storePersistentSession(session.getId(), session.getPersistedSessionHeader());
        }

        String assignedHost = initSessionResponse.getErrorInfo().getAssignedHost();
        channel.addNewChannel(session, assignedHost);

        return session;
    }

    /**
     * Desktop form of session creation. The actor is a fixed placeholder, the stub is looked up
     * without the session attributes, and failures are reported with the session. Unlike the other
     * two init methods, it stores no persisted header and adds no new channel.
     */
    @Instrumented("minerva.initSessionDesktopUser")
    public MinervaSession initSessionDesktopUser(Map<String, String> sessionAttributes)
    throws MinervaRuntimeException {
        waitForInit();
        InitSessionRequest request = InitSessionRequest.newBuilder()
                .putAllSessionAttributes(sessionAttributes).build();

        // Placeholder identity made of dash strings, zero ids and an empty session id. getContext
        // attaches this actor only when the caller's context has none.
        ProtobufActor actor = ProtobufActor.newBuilder()
                .setUsername("-")
                .setUserId(0)
                .setUserLuid("-")
                .setSiteId(0)
                .setSiteLuid("-")
                .setSessionId("")
                .build();

        MinervaSession session = new MinervaSession(actor, sessionAttributes);

        InitSessionResponse initSessionResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            InitSessionResponse response = getContext(session).call(() -> minervaService.initSessionDesktopUser(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        logger.info(null, String.format("minerva.initSession: Session initialized with id=%s", initSessionResponse.getSessionId()));

        session.setId(initSessionResponse.getSessionId());

        if (initSessionResponse.hasCapabilities()) {
            session.setCapability(initSessionResponse.getCapabilities());
        }

        return session;
    }

    /**
     * Remove session id from the session. Note that this must be called after {@link #init} have been called.
     *
     * @param session remove session id from this session
     */
    @Instrumented("minerva.removeSession")
    public void removeSession(MinervaSession session) throws MinervaRuntimeException {
        // channel.removeSessionId runs only after the server has accepted the removal. If the
        // retried RPC ends in an exception, that exception propagates and the channel keeps the
        // session.
        waitForInit();

        Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);

            ErrorInfo response = getContext(session).call(() -> minervaService.removeSession(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });

        channel.removeSessionId(session);
    }

    /**
     * Sends the whole attribute map to the server. This method does not update the MinervaSession
     * instance itself.
     */
    @Instrumented("minerva.updateSessionAttributes")
    public void updateSessionAttributes(MinervaSession session, Map<String, String> sessionAttributes) throws MinervaRuntimeException {
        waitForInit();

        UpdateSessionAttributesRequest request = UpdateSessionAttributesRequest.newBuilder()
                .putAllSessionAttributes(sessionAttributes)
                .build();

        Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);

            ErrorInfo response = getContext(session).call(() -> minervaService.updateSessionAttributes(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });
    }

    /**
     * An RPC with an empty request whose only result is its error info. A reported failure is
     * thrown by ThrowOnFailure inside the retried lambda.
     */
    @Instrumented("minerva.createCacheDatabase")
    public void createCacheDatabase(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);

            ErrorInfo response = getContext(session).call(() -> minervaService.createCacheDatabase(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });
    }

    /**
     * Starts a query, reports its request id, then reads the results on the calling thread and
     * returns the row count the server sends with its final message. Query, data source and
     * options are each optional, and the chunk size is always sent. The same nextResultCallback
     * fills both the Arrow slot and the flatbuffer slot, so it receives whichever format the
     * server uses.
     */
    @Instrumented("minerva.runQuery")
    public RunQueryResponse runQuery(MinervaSession session, MinervaQuery query, MinervaDataSource dataSource, int chunkSize, Map<String, String> options, OnStartCallback onStartCallback, NextResultCallback nextResultCallback) throws MinervaRuntimeException {
        waitForInit();

        // Kept as a builder and built inside the retried lambda, so each attempt builds its own
        // message from the same fields.
        QueryRequest.Builder request = QueryRequest.newBuilder()
                .setChunkSize(chunkSize);

        if (null != query) {
            request.setQuery(query);
        }

        if (null != dataSource) {
            request.setDataSourceTds(dataSource);
        }

        if (null != options) {
            request.putAllOptions(options);
        }

        QueryResponse queryResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);

            QueryResponse response = getContext(session).call(() -> minervaService.startQuery(request.build()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());

            return response;
        });

        long requestId = queryResponse.getRequestId();

        // Runs before any result is fetched. A callback that throws ends runQuery here, before the
        // result loop starts.
        processCallback(onStartCallback, requestId, 858029654);

        logger.info(session, "runQuery: Starting to execute GetNextResult.");

        // Get Next Result...

        long rowsTransmitted = -1;

        // The streaming path needs the SelectAttrs.UseServerStreaming option set to a string that
        // Boolean.parseBoolean reads as true. Otherwise results are polled packet by packet. Both
        // branches overwrite the initial -1.
        if (useServerStreaming(options)) {
            rowsTransmitted = getResultServerStreaming(session, requestId, nextResultCallback);
        }
        else {
            // This error code is used only if processQueryResults has to wrap an exception that is
            // not already a MinervaRuntimeException.
            QueryResult queryResult = processQueryResults(session, requestId, nextResultCallback, nextResultCallback, -436974384);
            rowsTransmitted = queryResult.rowsTransmitted;
        }

        return new RunQueryResponse(rowsTransmitted);
    }

    /**
     * Null options or a missing key give false. Boolean.parseBoolean ignores case and accepts only
     * "true": "TRUE" turns streaming on, while "yes" or "1" leave it off.
     */
    private Boolean useServerStreaming(Map<String, String> options){
        if (options != null && Boolean.parseBoolean(options.getOrDefault(SelectAttrs.UseServerStreaming, "false"))) {
            return true;
        }
        return false;
    }

    /**
     * Starts several queries in one RPC and reads no results. The caller later drains each id with
     * getQueryResponse or getStreamingQueryResponse. Every query gets the same chunk size and
     * options, and a null entry in either list just leaves that field unset for its query.
     */
    @Instrumented("minerva.runQueries")
    public List<Long> runQueries(MinervaSession session, List<MinervaQuery> queries, List<MinervaDataSource> dataSources, int chunkSize, Map<String, String> options) throws MinervaRuntimeException {
        waitForInit();

        // The two lists are paired by index, so both must exist and have the same length. For
        // example, two queries with one data source fail here with INVALID_ARGUMENT before
        // anything is sent.
        if (null == queries || null == dataSources || queries.size() != dataSources.size()) {
            throw new MinervaRuntimeException("queries.size() != dataSources.size()",
                    new ServerStatusInfo(new TableauErrorCode(786393211),
                            TableauErrorSource.Client, TableauStatusCode.INVALID_ARGUMENT));
        }

        QueriesRequest.Builder request = QueriesRequest.newBuilder();

        for (int i = 0; i < queries.size(); ++i) {
            QueryRequest.Builder builder = QueryRequest.newBuilder().setChunkSize(chunkSize);

            if (null != queries.get(i)) {
                builder.setQuery(queries.get(i));
            }

            if (null != dataSources.get(i)) {
                builder.setDataSourceTds(dataSources.get(i));
            }

            if (null != options) {
                builder.putAllOptions(options);
            }

            request.addQueryRequests(builder);
        }

        QueriesResponse queriesResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);

            QueriesResponse response = getContext(session).call(() -> minervaService.startQueries(request.build()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());

            return response;
        });

        // The protobuf list of request ids is returned as is. No rows have been read for any of
        // these ids yet.
        return queriesResponse.getRequestIdList();
    }

    /**
     * Drains one request id that an earlier call started, using the paged protocol. It does not
     * call waitForInit itself, since the id can only come from a call that already waited.
     */
    @Instrumented("minerva.getQueryResponse")
    public RunQueryResponse getQueryResponse(MinervaSession session, NextResultCallback nextResultCallback, long requestId) {
        QueryResult queryResult = processQueryResults(session, requestId, nextResultCallback, nextResultCallback, -1944063194);
        return new RunQueryResponse(queryResult.rowsTransmitted);
    }

    /**
     * Streaming counterpart of getQueryResponse. The count is -1 if the stream ends without a done
     * message.
     */
    @Instrumented("minerva.getStreamingQueryResponse")
    public RunQueryResponse getStreamingQueryResponse(MinervaSession session, NextResultCallback nextResultCallback, long requestId) {
        long rowsTransmitted = getResultServerStreaming(session, requestId, nextResultCallback);
        return new RunQueryResponse(rowsTransmitted);
    }

    /**
     * Starts a select-into query, reports its id, then polls high-water marks until the server
     * reports done, and returns the final row count and output data source text. Query, data
     * source and both attribute maps are always set. Options and the pre-output and post-output
     * command lists are added only when they are non-null and non-empty.
     */
    @Instrumented("minerva.runSelectIntoQuery")
    public SelectIntoResponse runSelectIntoQuery(MinervaSession session, MinervaQuery query, MinervaDataSource dataSource, int chunkSize,
                                                 Map<String, String> selectIntoOptions, Map<String, String> connectionAttributes, Map<String, String> relationAttributes,
                                                 List<String> preOutputCommands, List<String> postOutputCommands, OnStartCallback selectIntoCallback,
                                                 HighWatermarkCallback watermarkCallback) throws MinervaRuntimeException {
        waitForInit();

        StartSelectIntoQueryRequest.Builder requestBuilder = StartSelectIntoQueryRequest.newBuilder()
                .setQuery(query)
                .setDataSourceTds(dataSource)
                .setChunkSize(chunkSize)
                .putAllConnectionAttributes(connectionAttributes)
                .putAllRelationAttributes(relationAttributes);

        if (selectIntoOptions != null && selectIntoOptions.size() > 0) {
            requestBuilder.putAllOptions(selectIntoOptions);
        }

        if (preOutputCommands != null && preOutputCommands.size() > 0) {
            requestBuilder.addAllPreOutputCommands(preOutputCommands);
        }

        if (postOutputCommands != null && postOutputCommands.size() > 0) {
            requestBuilder.addAllPostOutputCommands(postOutputCommands);
        }

        StartSelectIntoQueryRequest request = requestBuilder.build();

        QueryResponse queryResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);

            // The request was built once, outside the lambda, so every retry resends the identical
            // message.
            QueryResponse response = getContext(session).call( () -> minervaService.startSelectIntoQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());

            return response;
        });

        long requestId = queryResponse.getRequestId();

        // The callback gets the request id before the first high-water-mark poll. A throwing
        // callback is wrapped in processCallback and never reaches the try block below.
        processCallback(selectIntoCallback, requestId, -1183565610);

        // Get High Water Mark Response

        logger.info(session, "runSelectIntoQuery: Starting to execute GetNextHighWaterMark.");

        // Each poll sends the next packet number, starting at zero.
        long packet = 0;
        // Both are assigned only in the done branch. The loop exits only through that branch or an
        // exception, so both are set when the return statement runs.
        Long rowsTransmitted;
        String outputTdsText;

        try {
            while (true)
            {
                HighWaterMarkRequest highWaterMarkrequest = HighWaterMarkRequest.newBuilder()
                        .setRequestId(requestId)
                        .setPacketNumber(packet)
                        .build();

                // Each poll is retried on its own. highWaterMarkrequest is built outside the
                // lambda, so a retried poll sends the same packet number.
                HighWaterMarkResponse highWaterMarkResponse = Transient.retry(session, () ->
                {
                    MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
                    HighWaterMarkResponse response = getContext(session).call( () -> minervaService.getNextHighWaterMark(highWaterMarkrequest) );
                    MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
                    return response;
                });

                // Incremented only after a poll succeeds, so a retried poll does not skip a
                // number.
                ++packet;

                // Done is checked before the watermark callback runs, so the watermark of the
                // final response is never reported.
                if (highWaterMarkResponse.getDone()) {
                    rowsTransmitted = highWaterMarkResponse.getRowsTransmitted();
                    outputTdsText = highWaterMarkResponse.getOutputTdsText();

                    try
                    {
                        // One more request goes out, numbered one past the done packet (if done
                        // arrived on packet 2, this sends packet 3). It is not retried and any
                        // exception is swallowed, so it cannot turn a finished query into a
                        // failure.
                        HighWaterMarkRequest finalRequest = HighWaterMarkRequest.newBuilder()
                                .setRequestId(requestId)
                                .setPacketNumber(packet)
                                .build();

                        getContext(session).call( () -> channel.getMinervaStub(session).getNextHighWaterMark(finalRequest) );
                    }
                    catch(Exception e) {
                        // Intentional
                    }

                    logger.info(session, "SelectIntoAsync: high water mark response is done.");

                    break;
                }

                // The watermark of every response that is not done is passed on in arrival order.
                // Without a callback the loop just keeps polling.
                if (watermarkCallback != null) {
                    watermarkCallback.getHighWaterMark(highWaterMarkResponse.getWatermark());
                }
            }
        }
        catch(MinervaRuntimeException e)
        {
            // A MinervaRuntimeException, such as one from ThrowOnFailure, passes through
            // unchanged. Any other Throwable, including one from the watermark callback, is logged
            // and wrapped with an unknown status and the original as its cause.
            throw e;
        }
        catch(Throwable e)
        {
            String errorMessage = String.format("Error in selectIntoAsync: %s", e.getMessage());

            logger.error(session, errorMessage, e);

            throw new MinervaRuntimeException(errorMessage,
                    new ServerStatusInfo(new TableauErrorCode(1276307203),
                            TableauErrorSource.NeedsClassification, TableauStatusCode.UNKNOWN), e);
        }

        return new SelectIntoResponse(rowsTransmitted, outputTdsText);
    }

    /**
     * Cancels a pending query. Note that this must be called after {@link #init} have been called.
     *
     * @param requestId the request to cancel
     */
    @Instrumented("minerva.cancelQuery")
    public void cancelQuery(MinervaSession session, Long requestId) throws MinervaRuntimeException {
        waitForInit();

        // requestId is a boxed Long that setRequestId unboxes, so a null id throws
        // NullPointerException before any RPC is sent.
        CancelRequest request = CancelRequest.newBuilder()
                .setRequestId(requestId).build();

        Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.cancel(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });

        logger.info(session, String.format("minerva.cancelQuery: Query request with id=%s cancelled.", requestId));
    }

    /**
     * Cancels all pending queries. Note that this must be called after {@link #init} have been called.
     */
    @Instrumented("minerva.cancelAll")
    public void cancelAll(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        // Sets the all-requests flag instead of an id, so every pending request is covered and the
        // request id field stays unset.
        CancelRequest request = CancelRequest.newBuilder()
                .setAllRequests(true).build();

        Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.cancel(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });

        logger.info(session, "minerva.cancelAll");
    }

    /**
     * Maps each known protobuf category to the local enum. Any other value, including one this
     * enum does not list, becomes invalid instead of throwing.
     */
    private ConnectorList.ConnectorTypeCategory convertCategory(ConnectorTypeCategory protobufCategory) {
        ConnectorList.ConnectorTypeCategory category;
        switch (protobufCategory) {
            case CONNECTOR_TYPE_CATEGORY_DATABASE: category = ConnectorList.ConnectorTypeCategory.database; break;
            case CONNECTOR_TYPE_CATEGORY_CLOUD_FILE: category = ConnectorList.ConnectorTypeCategory.cloudfile; break;
            case CONNECTOR_TYPE_CATEGORY_LEGACY_OAUTH: category = ConnectorList.ConnectorTypeCategory.legacyoauth; break;
            case CONNECTOR_TYPE_CATEGORY_MORE: category = ConnectorList.ConnectorTypeCategory.more; break;
            case CONNECTOR_TYPE_CATEGORY_SEARCH_FOR_DATASET:
                category = ConnectorList.ConnectorTypeCategory.searchfordataset;
                break;
            case CONNECTOR_TYPE_CATEGORY_OTHER: category = ConnectorList.ConnectorTypeCategory.other; break;
            default: category = ConnectorList.ConnectorTypeCategory.invalid;
        }
        return category;
    }

    /**
     * Gets the list of connectors. Note that this must be called after {@link #init} have been called.
     *
     * @param connectorTypeGroup
     * @param disabledConnectionsClassNames
     * @return the list of connectors
     */
    @Instrumented("minerva.getConnectors")
    public ConnectorList getConnectors(MinervaSession session, ConnectorTypeGroup connectorTypeGroup, List<String> disabledConnectionsClassNames) throws MinervaRuntimeException {
        waitForInit();

        // The connector group and the disabled class names go to the server. The reply is then
        // copied without further filtering here.
        GetConnectorsRequest request = GetConnectorsRequest.newBuilder()
                .setGroup(connectorTypeGroup)
                .addAllDisabledConnectionsClassNames(disabledConnectionsClassNames)
                .build();

        GetConnectorsResponse getConnectorsResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetConnectorsResponse response = getContext(session).call(() -> minervaService.getConnectors(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Each protobuf connector is copied field by field in reply order, and its category is
        // converted by convertCategory.
        List<ConnectorList.Connector> connectors = new ArrayList<>();
        for(Connector connector : getConnectorsResponse.getConnectorsList()) {
            connectors.add(new ConnectorList.Connector(connector.getName(),
                    connector.getLabel(),
                    connector.getHasDriver(),
                    connector.getHasLicense(),
                    connector.getIsEnabled(),
                    convertCategory(connector.getCategory()),
                    connector.getFileExtensionsList(),
                    connector.getCorsProxyUrlPrefix()));
        }
        return new ConnectorList(connectors, getConnectorsResponse.getLabel());
    }

    /**
     * Returns the connector dialog definition. Note that this must be called after {@link #init} have
     * been called.
     *
     * @param connectionAttributes the optional connection attributes that are passed to the connection
     * @return the connector dialog definition
     */
    @Instrumented("minerva.getConnectorDialogDefinition")
    public ModularConnectionDialog getConnectorDialogDefinition(MinervaSession session, Map<String, String> connectionAttributes) throws MinervaRuntimeException {
        waitForInit();

        ConnectorDialogDefinitionRequest request = ConnectorDialogDefinitionRequest.newBuilder()
                .putAllConnectionAttributes(connectionAttributes)
                .build();

        ConnectorDialogDefinitionResponse connectorDialogDefinitionResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ConnectorDialogDefinitionResponse response = getContext(session).call( () -> minervaService.getConnectorDialogDefinition(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // The reply's fields go straight into the ModularConnectionDialog constructor. Nothing is
        // checked or defaulted here.
        return new ModularConnectionDialog(connectorDialogDefinitionResponse.getDsClass(),
                connectorDialogDefinitionResponse.getConnectionCaption(),
                connectorDialogDefinitionResponse.getConfigName(),
                connectorDialogDefinitionResponse.getModularConnectionSettings(),
                connectorDialogDefinitionResponse.getConnectorAttributesMap());
    }

    /**
     * Second half of the connect handshake, shared by connectToServer and cloneConnection. It asks
     * for packet 0 of the pending connection, with retries and an error check. It then sends
     * packet 1 once, without retry, and ignores its result and any exception. Finally it copies
     * the packet-0 reply into a ConnectionInfo.
     */
    private ConnectionInfo getConnectionInfo(MinervaSession session, BeginConnectResponse beginConnectResponse) {
        CompleteConnectRequest completeConnectRequest = CompleteConnectRequest.newBuilder()
                .setConnectionRequestId(beginConnectResponse.getConnectionRequestId())
                .setPacketNumber(0).build();

        CompleteConnectResponse completeConnectResponse = Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            CompleteConnectResponse response = getContext(session).call(() -> minervaService.completeConnect(completeConnectRequest));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // This follow-up cannot fail the connect, because the connection details were already
        // received in the packet-0 reply.
        try {
            CompleteConnectRequest finalRequest = CompleteConnectRequest.newBuilder()
                    .setConnectionRequestId(beginConnectResponse.getConnectionRequestId())
                    .setPacketNumber(1).build();

            getContext(session).call(() -> channel.getMinervaStub(session).completeConnect(finalRequest));
        } catch (Exception e) { // errors from the final packet are ignored
        }

        // Every setting and flag is copied from the packet-0 reply. A bool the server leaves unset
        // reads as false, the protobuf default.
        ConnectionInfo info = new ConnectionInfo();
        info.setConnectionName(completeConnectResponse.getConnectionName());
        info.setConnectionSettings(completeConnectResponse.getConnectionSettingsMap());
        info.setConnectionTypeLabel(completeConnectResponse.getConnectionTypeLabel());
        info.setConnectionDescriptionLabel(completeConnectResponse.getConnectionDescriptionLabel());
        info.setAllowCustomDatabase(completeConnectResponse.getAllowCustomDatabase());
        info.setAllowCustomSchema(completeConnectResponse.getAllowCustomSchema());
        info.setAllowCustomSQL(completeConnectResponse.getAllowCustomSQL());
        info.setAllowCustomSQLWithoutSchema(completeConnectResponse.getAllowCustomSQLWithoutSchema());
        info.setAllowStoredProc(completeConnectResponse.getAllowStoredProc());
        info.setAllowRandomSampling(completeConnectResponse.getAllowRandomSampling());
        info.setHasWarehouses(completeConnectResponse.getHasWarehouses());
        info.setHasDatabases(completeConnectResponse.getHasDatabases());
        info.setHasSchemas(completeConnectResponse.getHasSchemas());
        info.setHasTables(completeConnectResponse.getHasTables());
        info.setHasIntegratedAuth(completeConnectResponse.getHasIntegratedAuth());
        info.setHasOAuth(completeConnectResponse.getHasOAuth());
        info.setSupportPrepOut(completeConnectResponse.getSupportPrepOut());
        info.setHasFastMetadata(completeConnectResponse.getHasFastMetadata());
        info.setIsExtractBased(completeConnectResponse.getIsExtractBased());

        return info;
    }

    /**
     * Creates a connection from the inputs. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param settings     the connection settings
     * @return the connection information
     */
    @Instrumented("minerva.connectToServer")
    public ConnectionInfo connectToServer(MinervaSession session, String connectionId, Map<String, String> settings, boolean withKeychain, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        // Short form that sends no capabilities, metadata XML, relation XML or federated leaf
        // names, since the full form skips null values.
        return connectToServer(session, connectionId, settings, null, null, null, null, withKeychain, onStartCallback);
    }

    /**
     * Creates a connection from the inputs. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param settings     the connection settings
     * @return the connection information
     */
    @Instrumented("minerva.connectoToServer")
    public ConnectionInfo connectToServer(MinervaSession session, String connectionId, Map<String, String> settings,
                                          Map<String, Boolean> capabilities, String metadataXml, String relationXml,
                                          List<String> federatedLeafConnections, boolean withKeychain, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        // Starts the handshake with beginConnect, reports the connection request id, then finishes
        // through getConnectionInfo. Each optional input is sent only when non-null and non-empty,
        // so an empty map, list or string counts the same as null.
        waitForInit();

        // The connection id and the keychain flag are always sent.
        BeginConnectRequest.Builder request = BeginConnectRequest.newBuilder()
                .setConnectionId(connectionId)
                .setWithKeychain(withKeychain);

        if (null != settings && !settings.isEmpty()) request.putAllConnectionSettings(settings);

        if (null != capabilities && !capabilities.isEmpty()) request.putAllConnectionCapabilities(capabilities);

        if (null != metadataXml && !metadataXml.isEmpty()) request.setMetadataRecordsXml(metadataXml);

        if (null != relationXml && !relationXml.isEmpty()) request.setRelationsXml(relationXml);

        if (null != federatedLeafConnections && !federatedLeafConnections.isEmpty())
            request.addAllLeafConnectionNames(federatedLeafConnections);

        BeginConnectResponse beginConnectResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            BeginConnectResponse response = getContext(session).call(() -> minervaService.beginConnect(request.build()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // The callback gets the connection request id between beginConnect and completeConnect,
        // before the connection details are fetched.
        processCallback(onStartCallback, beginConnectResponse.getConnectionRequestId(), -828520806);

        return getConnectionInfo(session, beginConnectResponse);
    }

    public ConnectionInfo cloneConnection(MinervaSession session,
                                          String connectionId, String connectionIdToClone,
                                          Map<String, String> modifiedSettings, OnStartCallback onStartCallback) {
        // Passes empty XML strings, which the full form treats as absent.
        return cloneConnection(session, connectionId, connectionIdToClone, modifiedSettings, "", "", onStartCallback);
    }

    @Instrumented("minerva.cloneConnection")
    public ConnectionInfo cloneConnection(MinervaSession session,
                                          String connectionId, String connectionIdToClone,
                                          Map<String, String> modifiedSettings,
                                          String variablesXml,
                                          String relationXml,
                                          OnStartCallback onStartCallback) throws MinervaRuntimeException {
        // Starts the handshake with the cloneConnection RPC instead of beginConnect. Its reply has
        // the same BeginConnectResponse shape, so the rest of the handshake goes through
        // getConnectionInfo as it does for connectToServer.
        waitForInit();

        CloneConnectionRequest.Builder requestBuilder = CloneConnectionRequest.newBuilder()
                .setConnectionId(connectionId)
                .setConnectionIdToClone(connectionIdToClone)
                .putAllModifiedSettings(modifiedSettings);

        // An empty string means absent. Neither string may be null, because isEmpty is called on
        // it directly and null would throw NullPointerException.
        if(!variablesXml.isEmpty()) {
            requestBuilder.setVariablesXml(variablesXml);
        }
        if(!relationXml.isEmpty()) {
            requestBuilder.setRelationXml(relationXml);
        }
        CloneConnectionRequest request = requestBuilder.build();

        BeginConnectResponse beginConnectResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            BeginConnectResponse response = getContext(session).call(() -> minervaService.cloneConnection(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // A throwing callback here is reported with the same error code that connectToServer uses.
        processCallback(onStartCallback, beginConnectResponse.getConnectionRequestId(), -828520806);

        return getConnectionInfo(session, beginConnectResponse);
    }

    /**
     * Get the list of capabilities. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param onStartCallback
     * @return the list of capabilities
     */
    @Instrumented("minerva.listCapabilities")
    public Map<String, Boolean> listCapabilities(MinervaSession session, String connectionId, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Capabilities come back as a metadata query. The flow is to start it, report the id, then
        // read the rows through both an Arrow callback and a flatbuffer callback.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_CAPABILITIES).build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), -632472706);

        CapabilityArrowCallback arrowCallback = new CapabilityArrowCallback();
        Capabilities flatbufCallback = new Capabilities();

        QueryResult result = processQueryResults(session, queryResponse.getRequestId(), arrowCallback, flatbufCallback, -1272886892);

        // processQueryResults sets useArrow when any packet carried Arrow data, and only then is
        // the Arrow callback's map returned. Otherwise the flatbuffer map is returned, which stays
        // empty if no packet carried data.
        return result.useArrow ? arrowCallback.getCapabilities() : flatbufCallback.map;
    }

    /**
     * Shared by the four function listings. Each builds its own metadata request and passes
     * forHyperFunctions to both readers. For the flatbuffer reader, true means nine columns
     * including group name and varargs, and false means seven.
     */
    private List<Function> getMetadataForFunctions(MinervaSession session,
                                                   OnStartCallback onStartCallback,
                                                   MetadataQueryRequest request, Boolean forHyperFunctions) throws MinervaRuntimeException {
        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call(() -> minervaService.startMetadataQuery(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), 1180845704);

        FunctionArrowCallback arrowCallback = new FunctionArrowCallback(forHyperFunctions);
        Functions flatbufCallback = new Functions(forHyperFunctions);

        QueryResult result = processQueryResults(session, queryResponse.getRequestId(), arrowCallback, flatbufCallback, 2070771112);

        return result.useArrow ? arrowCallback.getFunctions() : flatbufCallback.functions;
    }

    /**
     * Get the list of functions. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param onStartCallback
     * @return the list of functions
     */
    @Instrumented("minerva.listFunctions")
    public List<Function> listFunctions(MinervaSession session,
                                        String connectionId,
                                        OnStartCallback onStartCallback) throws MinervaRuntimeException {

        waitForInit();

        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_FUNCTIONS).build();

        // Scoped to a connection and read with the seven-column layout.
        return getMetadataForFunctions(session, onStartCallback, request, false);
    }

    /**
     * Get the list of hyper functions. Note that this must be called after {@link #init} have been called.
     *
     * @param onStartCallback
     * @return the list of functions
     */
    @Instrumented("minerva.listHyperFunctions")
    public List<Function> listHyperFunctions(MinervaSession session, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // No connection id is set, and the nine-column layout is used.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setType(MetadataType.METADATA_TYPE_HYPER_FUNCTIONS).build();

        return getMetadataForFunctions(session, onStartCallback, request, true);
    }

    /**
     * Get the list of FedEngine functions. Note that this must be called after {@link #init} have been called.
     *
     * @param onStartCallback
     * @return the list of functions
     */
    @Instrumented("minerva.listFedEngineFunctions")
    public List<Function> listFedEngineFunctions(MinervaSession session, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Also sent without a connection id, and also read with the nine-column layout.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setType(MetadataType.METADATA_TYPE_FEDENGINE_FUNCTIONS).build();

        return getMetadataForFunctions(session, onStartCallback, request, true);
    }

    /**
     * Get the list of federation functions. Note that this must be called after {@link #init} have been called.
     *
     * @param onStartCallback
     * @return the list of functions
     */
    @Instrumented("minerva.listFederationFunctions")
    public List<Function> listFederationFunctions(MinervaSession session, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Sent without a connection id, but read with the seven-column layout, as listFunctions
        // is.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setType(MetadataType.METADATA_TYPE_FEDERATION_FUNCTIONS).build();

        return getMetadataForFunctions(session, onStartCallback, request, false);
    }


    /**
     * Gets the list of warehouses. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param onStartCallback
     * @return the list of warehouses
     */
    @Instrumented("minerva.listWarehouses")
    public List<String> listWarehouses(MinervaSession session, String connectionId, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Warehouses, databases, schemas, schema searches and stored procedures all come back as
        // one text column and share readStringColumnResponse. Only the request type and the filter
        // fields differ.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder().setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_WAREHOUSES).build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), 1102906097);

        // Each caller passes its own error code, and it ends up in the status of any wrapped
        // failure that was not already a MinervaRuntimeException.
        return readStringColumnResponse(session, queryResponse, 1656218769);
    }

    /**
     * Gets the list of databases. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param onStartCallback
     * @return the list of databases
     */
    @Instrumented("minerva.listDatabases")
    public List<String> listDatabases(MinervaSession session, String connectionId, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_DATABASES).build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), 1322464628);

        return readStringColumnResponse(session, queryResponse, 1416028658);
    }

    /**
     * Get the list of schemas. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param warehouse the warehouse name
     * @param database the database name
     * @param onStartCallback
     * @return the list of schemas
     */
    @Instrumented("minerva.listSchemas")
    public List<String> listSchemas(MinervaSession session,
                                    String connectionId,
                                    String warehouse, String database,
                                    OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Warehouse and database are always sent as filters for the schema listing.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_SCHEMAS)
                .setWarehouse(warehouse)
                .setDatabase(database).build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), 621084504);

        return readStringColumnResponse(session, queryResponse, -181167249);
    }

    /**
     * Get the list of tables. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param warehouse the warehouse name
     * @param database the database name
     * @param schema the schema name
     * @param onStartCallback
     * @return the list of tables
     */
    @Instrumented("minerva.listTables")
    public List<Table> listTables(MinervaSession session,
                                  String connectionId,
                                  String warehouse,
                                  String database,
                                  String schema,
                                  OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Tables are read with the five-column table layout through readTableResponse instead of
        // the single-column reader.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_TABLES)
                .setWarehouse(warehouse)
                .setDatabase(database)
                .setSchema(schema).build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), -1620286460);

        return readTableResponse(session, queryResponse, 1292357322);
    }

    /**
     * Searches the list of schemas. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId      the connection id
     * @param searchTerm        the search terms
     * @param searchType        the type of search
     * @param onStartCallback
     * @return the list of schemas
     */
    @Instrumented("minerva.slowSearchSchemas")
    public List<String> slowSearchSchemas(MinervaSession session, String connectionId, String searchTerm,
                                          MetadataSearchType searchType, OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // The search term is sent as SQL text in the first relation name, inserted at index 0 of
        // the empty list, and searchType is sent beside it.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_SCHEMAS)
                .addRelationNames(0, RelationName.newBuilder()
                        .setSqlText(searchTerm)
                        .build())
                .setSearchType(searchType).build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), -470304116);

        return readStringColumnResponse(session, queryResponse, -1132541016);
    }

    /**
     * Searches the list of tables. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param schema the schema name
     * @param searchTerm the search terms
     * @param searchType the type of the search
     * @param onStartCallback
     * @return the list of tables
     */
    @Instrumented("minerva.slowSearchTables")
    public List<Table> slowSearchTables(MinervaSession session,
                                        String connectionId,
                                        String schema,
                                        String searchTerm,
                                        MetadataSearchType searchType,
                                        OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Uses the same search encoding as slowSearchSchemas, restricted to one schema, and reads
        // the results with the five-column table layout.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_TABLES)
                .setSchema(schema)
                .addRelationNames(0, RelationName.newBuilder()
                        .setSqlText(searchTerm)
                        .build())
                .setSearchType(searchType).build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), 671314664);

        return readTableResponse(session, queryResponse, -113410783);
    }

    /**
     * Get the list of stored procedures. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param database the database name
     * @param schema the schema name
     * @param onStartCallback
     * @return the list of stored procedure
     */
    @Instrumented("minerva.listStoredProcedures")
    public List<String> listStoredProcedures(MinervaSession session, String connectionId,
                                             String database, String schema,
                                             OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // Database and schema are always sent. The procedure names come back in the single-column
        // layout.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_STORED_PROCEDURES)
                .setDatabase(database)
                .setSchema(schema)
                .build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), -325898179);

        return readStringColumnResponse(session, queryResponse, 1567894013);
    }

    /**
     * Get the list of stored procedure parameters. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param storedProcedure the stored procedure
     * @param onStartCallback
     * @return the list of stored procedure parameters
     */
    @Instrumented("minerva.listStoredProcedures")
    public List<StoredProcedureParameter> listStoredProcedureParameters(MinervaSession session,
                                                                        String connectionId,
                                                                        String storedProcedure,
                                                                        OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        // The procedure name is sent in the stored-procedure field of the first relation name, not
        // as SQL text.
        MetadataQueryRequest request = MetadataQueryRequest.newBuilder()
                .setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_STORED_PROCEDURES_PARAMETERS)
                .addRelationNames(0, RelationName.newBuilder()
                        .setStoredProcedure(storedProcedure)
                        .build())
                .build();

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), -1636453239);

        StoredProcedureParameterArrowCallback arrowCallback = new StoredProcedureParameterArrowCallback();
        StoredProcParamCallback flatbufCallback = new StoredProcParamCallback();

        QueryResult result = processQueryResults(session, queryResponse.getRequestId(), arrowCallback, flatbufCallback, -1990700152);

        // As with the other metadata readers, the Arrow list is returned only if some packet
        // carried Arrow data. Otherwise the flatbuffer list is returned.
        return result.useArrow ? arrowCallback.getStoredProcedureParameters() : flatbufCallback.storedProc;
    }

    /**
     * Get the table constraints. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param database the database name
     * @param table the table name
     * @param customSQL the custom SQL
     * @param onStartCallback
     * @return the table constraint
     */
    @Instrumented("minerva.listConstraints")
    public Constraint listConstraints(MinervaSession session,
                                      String connectionId,
                                      String database,
                                      String table,
                                      String customSQL,
                                      OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        MetadataQueryRequest.Builder request = MetadataQueryRequest.newBuilder();

        request.setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_CONSTRAINTS)
                .setDatabase(database);

        // table takes precedence over customSQL when both are set. With both empty, the call fails
        // with INVALID_ARGUMENT before any RPC. Neither may be null, since isEmpty is called on
        // both.
        if (!table.isEmpty()) {
            request.addRelationNames(0, RelationName.newBuilder().setTable(table).build());
        } else if (!customSQL.isEmpty()) {
            request.addRelationNames(0, RelationName.newBuilder().setSqlText(customSQL).build());
        } else {
            throw new MinervaRuntimeException("Empty search key",
                    new ServerStatusInfo(new TableauErrorCode(-176293705),
                            TableauErrorSource.Client, TableauStatusCode.INVALID_ARGUMENT));
        }

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            // The builder is built inside the lambda, so each attempt gets a fresh message with
            // the same fields.
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request.build()) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), -1538201541);

        ConstraintArrowCallback arrowCallback = new ConstraintArrowCallback();
        ConstraintsCallback flatbufCallback = new ConstraintsCallback();

        QueryResult result = processQueryResults(session, queryResponse.getRequestId(), arrowCallback, flatbufCallback, -2144476681);

        return result.useArrow ? arrowCallback.getConstraint() : flatbufCallback.constraint;
    }

    /**
     * Get the table fields. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId the connection id
     * @param database the database name
     * @param table the table name
     * @param customSQL the custom SQL
     * @param onStartCallback
     * @return the list of table fields
     */
    @Instrumented("minerva.listTableFields")
    public List<TableField> listTableFields(MinervaSession session,
                                            String connectionId,
                                            String database,
                                            String table,
                                            String customSQL,
                                            OnStartCallback onStartCallback) throws MinervaRuntimeException {
        waitForInit();

        MetadataQueryRequest.Builder request = MetadataQueryRequest.newBuilder();

        request.setConnectionId(connectionId)
                .setType(MetadataType.METADATA_TYPE_COLUMNS)
                .setDatabase(database);

        // Same precedence as listConstraints: table first, then custom SQL, and INVALID_ARGUMENT
        // if both are empty.
        if (!table.isEmpty()) {
            request.addRelationNames(0, RelationName.newBuilder().setTable(table).build());
        } else if (!customSQL.isEmpty()) {
            request.addRelationNames(0, RelationName.newBuilder().setSqlText(customSQL).build());
        } else {
            throw new MinervaRuntimeException("Empty search key",
                    new ServerStatusInfo(new TableauErrorCode(658832163),
                            TableauErrorSource.Client, TableauStatusCode.INVALID_ARGUMENT));
        }

        QueryResponse queryResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            QueryResponse response = getContext(session).call( () -> minervaService.startMetadataQuery(request.build()) );
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        processCallback(onStartCallback, queryResponse.getRequestId(), 466174782);

        TableFieldArrowCallback arrowCallback = new TableFieldArrowCallback();
        TableFieldsCallback flatbufCallback = new TableFieldsCallback();

        QueryResult result = processQueryResults(session, queryResponse.getRequestId(), arrowCallback, flatbufCallback, 119796674);

        return result.useArrow ? arrowCallback.getTableFields() : flatbufCallback.tableFields;
    }

    /**
     * Removes a connection. Note that this must be called after {@link #init} have been called.
     *
     * @param connectionId
     */
    @Instrumented("minerva.removeConnection")
    public void removeConnection(MinervaSession session, String connectionId) throws MinervaRuntimeException {
        waitForInit();

        // Removes one connection by id. removeAllConnections below sends an empty request and
        // takes no id.
        RemoveConnectionsRequest request = RemoveConnectionsRequest.newBuilder()
                .setConnectionId(connectionId).build();

        Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.removeConnection(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });
    }

    /**
     * Removes all connections. Note that this must be called after {@link #init} have been called.
     */
    @Instrumented("minerva.removeAllConnections")
    public void removeAllConnections(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        Transient.retry(session, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.removeAllConnections(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });
    }

    /**
     * Runs the shared result loop with a one-column reader for each format and returns whichever
     * list was filled. The error code is used only for wrapped unexpected failures.
     */
    private List<String> readStringColumnResponse(MinervaSession session, QueryResponse queryResponse, int uniqueFullHexInt) {
        SingleColumnArrowCallBack arrowCallback = new SingleColumnArrowCallBack();
        ServerObjectNames flatbufCallback = new ServerObjectNames();

        QueryResult result = processQueryResults(session, queryResponse.getRequestId(), arrowCallback, flatbufCallback, uniqueFullHexInt);

        return result.useArrow ? arrowCallback.getNames() : flatbufCallback.names;
    }

    /**
     * Same as readStringColumnResponse, but both readers parse the five-column table layout into
     * Table objects.
     */
    private List<Table> readTableResponse(MinervaSession session, QueryResponse queryResponse, int uniqueFullHexInt) {
        TableArrowCallback arrowCallback = new TableArrowCallback();
        TableCallback flatbufCallback = new TableCallback();

        QueryResult result = processQueryResults(session, queryResponse.getRequestId(), arrowCallback, flatbufCallback, uniqueFullHexInt);

        return result.useArrow ? arrowCallback.getTable() : flatbufCallback.table;
    }


    /**
     * Flatbuffer reader for table listings. process can run once per result packet, so rows from
     * every packet accumulate in the list in arrival order.
     */
    private class TableCallback implements NextResultCallback<ColumnSet> {
        public final List<Table> table;

        TableCallback() {
            table = new ArrayList<>();
        }

        @Override
        public void process(ColumnSet columnSet) {
            // At least five columns are needed, and extra columns are ignored.
            assertColumnCount(columnSet, 5, 1317305950);

            // Columns are read by position. getColumn compares each column's data type byte with
            // the expected one and throws on a mismatch.
            Column colName = getColumn(columnSet, 0, (byte) 5);
            Column colCaption = getColumn(columnSet, 1, (byte) 5);
            Column colTooltip = getColumn(columnSet, 2, (byte) 5);
            Column colTablePillIcon = getColumn(columnSet, 3, (byte) 5);
            Column colHasUserReference = getColumn(columnSet, 4, (byte) 1);

            // The row count is the length of the first column's nulls vector, and every other
            // column is read for the same number of rows.
            int rowCount = colName.nullsLength();

            for (int i = 0; i < rowCount; i++) {
                String columnName = getWideString(colName, i);
                String columnCaption = getWideString(colCaption, i);
                String columnTooltip = getWideString(colTooltip, i);
                String columnTablePillIcon = getWideString(colTablePillIcon, i);
                Boolean columnHasUserReference = getBoolean(colHasUserReference, i);
                table.add(new Table(columnName, columnCaption, columnTooltip, columnTablePillIcon, columnHasUserReference));
            }
        }
    }


    /**
     * Flatbuffer reader for column metadata. Like the other readers, it appends rows from every
     * packet it is given.
     */
    private class TableFieldsCallback implements NextResultCallback<ColumnSet> {
        public final List<TableField> tableFields;

        TableFieldsCallback() {
            tableFields = new ArrayList<>();
        }

        @Override
        public void process(ColumnSet columnSet) {
            // At least ten columns are required. An eleventh and a twelfth column are optional.
            assertColumnCount(columnSet, 10, -1687115075);

            // With 10 columns, both optional names are "". With 11, prettified names are read and
            // parent names are "". With 12, both are read.
            Boolean hasPrettifiedName = (columnSet.columnsLength() >= 11);
            Boolean hasParentName = (columnSet.columnsLength() >= 12);

            Column colIndex = getColumn(columnSet, 0, (byte) 2);
            Column colName = getColumn(columnSet, 1, (byte) 5);
            Column colDataType = getColumn(columnSet, 2, (byte) 2);
            Column colCollation = getColumn(columnSet, 3, (byte) 5);
            Column colWidth = getColumn(columnSet, 4, (byte) 2);
            Column colContainsNull = getColumn(columnSet, 5, (byte) 1);
            Column colCaption = getColumn(columnSet, 6, (byte) 5);
            Column colOrdinal = getColumn(columnSet, 7, (byte) 2);
            Column colRemoteType = getColumn(columnSet, 8, (byte) 2);
            Column colAggFunc = getColumn(columnSet, 9, (byte) 5);

            Column colPrettifiedName = hasPrettifiedName ? getColumn(columnSet, 10, (byte) 5) : null;
            Column colParentName = hasParentName ? getColumn(columnSet, 11, (byte) 5) : null;

            // The row count is the length of the index column's nulls vector.
            int rowCount = colIndex.nullsLength();

            for (int i = 0; i < rowCount; i++) {
                // Integer and bool values are read straight from the columns, and only the text
                // columns go through UTF-16 decoding.
                Long index = colIndex.integers(i);
                String columnName = getWideString(colName, i);
                Long dataType = colDataType.integers(i);
                String collation = getWideString(colCollation, i);
                Long width = colWidth.integers(i);
                Boolean containsNull = colContainsNull.bools(i);
                String caption = getWideString(colCaption, i);
                Long ordinal = colOrdinal.integers(i);
                Long remoteType = colRemoteType.integers(i);
                String aggFunc = getWideString(colAggFunc, i);
                String prettifiedName = hasPrettifiedName ? getWideString(colPrettifiedName, i) : "";
                String parentName = hasParentName ? getWideString(colParentName, i) : "";

                tableFields.add(new TableField(index, columnName, dataType, collation, width,
                        containsNull, caption, ordinal, remoteType, aggFunc, prettifiedName, parentName));
            }
        }
    }

    /**
     * Flatbuffer reader for stored procedure parameters, collecting each parameter's name, type
     * and position.
     */
    private class StoredProcParamCallback implements NextResultCallback<ColumnSet>
    {
        public final List<StoredProcedureParameter> storedProc;

        StoredProcParamCallback()
        {
            storedProc = new ArrayList<>();
        }


        @Override
        public void process(ColumnSet columnSet) {
            assertColumnCount(columnSet, 4, -467686246);

            // An empty first column means there are no parameters. Returning here skips the data
            // type checks in getColumn.
            if(emptyResponse(columnSet)) {
                return;
            }

            Column procIndex = getColumn(columnSet, 0, (byte) 2);
            Column procParamName = getColumn(columnSet, 1, (byte) 5);
            Column procType = getColumn(columnSet, 2, (byte) 2);
            Column procPosition = getColumn(columnSet, 3, (byte) 2);

            // The first column supplies only the row count. Its values are not copied into the
            // result.
            int rowCount = procIndex.nullsLength();

            for (int i = 0; i < rowCount; i++) {
                String name = getWideString(procParamName, i);
                Long dataType = procType.integers(i);
                Long pos = procPosition.integers(i);

                storedProc.add(new StoredProcedureParameter(name, dataType, pos));
            }
        }
    }

    /**
     * Maps each capability name to its bool value. A name repeated in later rows or packets
     * overwrites the earlier value.
     */
    private class Capabilities implements NextResultCallback<ColumnSet> {
        public final Map<String, Boolean> map;

        Capabilities() {
            map = new HashMap<>();
        }

        @Override
        public void process(ColumnSet columnSet) {
            assertColumnCount(columnSet, 2, 1288101007);

            Column capCol = getColumn(columnSet, 0, (byte) 5);
            Column valCol = getColumn(columnSet, 1, (byte) 1);

            // Row count comes from the name column's nulls vector.
            int rowCount = capCol.nullsLength();

            for (int i = 0; i < rowCount; i++) {
                String key = getWideString(capCol, i);
                Boolean value = valCol.bools(i);

                map.put(key, value);
            }
        }
    }

    /**
     * Flatbuffer reader for function listings. forHyperFunctions picks between the seven-column
     * and nine-column layouts.
     */
    private class Functions implements NextResultCallback<ColumnSet> {
        private Boolean forHyperFunctions;

        public Functions(Boolean forHyperFunctions) {
            this.forHyperFunctions = forHyperFunctions;
        }

        /**
         * Field initialisers run before the constructor body, so this list exists even though it
         * is declared after the constructor.
         */
        public final List<Function> functions = new ArrayList<>();
        @Override
        public void process(ColumnSet columnSet) {

            // forHyperFunctions is a boxed Boolean and is unboxed here. The minimum column count
            // follows its value.
            if (forHyperFunctions)
                assertColumnCount(columnSet, 9, 432866604);
            else
                assertColumnCount(columnSet, 7, 666523336);

            Column name = getColumn(columnSet, 0, (byte) 5);
            Column agg = getColumn(columnSet, 1, (byte) 1);
            Column calc = getColumn(columnSet, 2, (byte) 1);
            Column analytic = getColumn(columnSet, 3, (byte) 1);
            Column rtype = getColumn(columnSet, 4, (byte) 5);
            Column param = getColumn(columnSet, 5, (byte) 5);
            Column grp = getColumn(columnSet, 6, (byte) 2);

            // These stay null in the seven-column layout and are read only when forHyperFunctions
            // is true.
            Column grpName = null;
            Column vararg = null;
            if (forHyperFunctions) {
                grpName = getColumn(columnSet, 7, (byte) 5);
                vararg = getColumn(columnSet, 8, (byte) 1);
            }

            int rowCount = name.nullsLength();

            for (int i = 0; i < rowCount; i++) {
                String functionName = getWideString(name, i);
                Boolean aggregate = agg.bools(i);
                Boolean tableCalc = calc.bools(i);
                Boolean analytical = analytic.bools(i);
                String returnType = getWideString(rtype, i);
                String parameters = getWideString(param, i);
                Long group = grp.integers(i);
                // The nine-argument Function adds the group name and the varargs flag. The
                // seven-argument form leaves them out.
                if (forHyperFunctions) {
                    String groupName = getWideString(grpName, i);
                    Boolean isVarArg = vararg.bools(i);
                    functions.add(new Function(functionName, returnType, parameters, aggregate, tableCalc, analytical, group, groupName, isVarArg));
                }
                else
                {
                    functions.add(new Function(functionName, returnType, parameters, aggregate, tableCalc, analytical, group));
                }
            }
        }
    }

    /**
     * Flatbuffer reader for single-column name listings, appending each decoded name in row order.
     */
    private class ServerObjectNames implements NextResultCallback<ColumnSet> {
        public final List<String> names;

        ServerObjectNames() {
            names = new ArrayList<>();
        }

        @Override
        public void process(ColumnSet columnSet) {
            assertColumnCount(columnSet, 1, 666523336);

            Column column = getColumn(columnSet, 0, (byte) 5);

            int rowCount = column.nullsLength();

            for (int i = 0; i < rowCount; ++i) {
                names.add(getWideString(column, i));
            }
        }
    }

    /**
     * Flatbuffer reader that sorts each constraint row into the shared Constraint object by its
     * type string.
     */
    private class ConstraintsCallback implements NextResultCallback<ColumnSet> {
        public final Constraint constraint;

        ConstraintsCallback() {
            constraint = new Constraint();
        }

        @Override
        public void process(ColumnSet columnSet) {
            assertColumnCount(columnSet, 5, 514442530);

            Column type = getColumn(columnSet, 0, (byte) 5);
            Column name = getColumn(columnSet, 1, (byte) 5);
            Column field = getColumn(columnSet, 2, (byte) 5);
            Column primaryField = getColumn(columnSet, 3, (byte) 5);
            Column primaryTable = getColumn(columnSet, 4, (byte) 5);

            int rowCount = type.nullsLength();

            for (int i = 0; i < rowCount; i++) {
                String sType = getWideString(type, i);
                String fieldName = getWideString(field, i);
                String constraintName = getWideString(name, i);

                // The type string is compared case-sensitively. A primary key adds only the field.
                // A unique constraint adds field and name. A foreign key adds those plus the
                // referenced field and table. Any other type throws an internal error, leaving the
                // rows already processed in place.
                if (sType.equals("PrimaryKey")) {
                    constraint.primaryKeys.add(fieldName);
                } else if (sType.equals("UniqueConstraint")) {
                    constraint.addConstraint(fieldName, constraintName);
                } else if (sType.equals("ForeignKey")) {
                    constraint.addForeignKey(fieldName, constraintName, getWideString(primaryField, i), getWideString(primaryTable, i));
                } else {
                    throw new MinervaRuntimeException("Unknown type of constraint",
                            new ServerStatusInfo(new TableauErrorCode(-1121160227),
                                    TableauErrorSource.System, TableauStatusCode.INTERNAL));
                }
            }
        }
    }

    /**
     * Enforces only a minimum. More columns than expected pass, and fewer throw an internal error
     * that reports both counts, for example expected=5, actual=4.
     */
    private static void assertColumnCount(ColumnSet columnSet, int expectedCount, int uniqueFullHexInt) {
        int actualCount = columnSet.columnsLength();
        if (actualCount < expectedCount) {
            String errorMessage = String.format("Error in assertColumnCount: expected=%d, actual=%d", expectedCount, actualCount);

            throw new MinervaRuntimeException(errorMessage,
                    new ServerStatusInfo(new TableauErrorCode(uniqueFullHexInt),
                            TableauErrorSource.System, TableauStatusCode.INTERNAL));
        }
    }

    /**
     * True when the first column's nulls vector has no entries. The caller has already ensured
     * there is at least one column.
     */
    private static boolean emptyResponse(ColumnSet columnSet) {
        Column column = columnSet.columns(0);
        return column.nullsLength() == 0;
    }

    /**
     * Returns the column at the given index after checking its data type byte. A mismatch throws,
     * with index, expected and actual values in the message, under one error code shared by all
     * callers.
     */
    private static Column getColumn(ColumnSet columnSet, int index, byte expectedDataType) {
        Column column = columnSet.columns(index);
        byte actualDataType = column.dataType();
        if (actualDataType != expectedDataType) {
            String errorMessage = String.format("Error in getColumn: index=%d, expected=%d, actual=%d",
                    index, expectedDataType, actualDataType);

            throw new MinervaRuntimeException(errorMessage,
                    new ServerStatusInfo(new TableauErrorCode(-903449922),
                            TableauErrorSource.System, TableauStatusCode.INTERNAL));
        }
        return column;
    }

    /**
     * Copies the remaining bytes of the row's wide-string buffer into an array and decodes them as
     * UTF-16LE. For example, the bytes 0x41 0x00 0x42 0x00 give "AB".
     */
    private static String getWideString(Column column, int rowIndex) {
        ByteBuffer buf = column.wstrings(rowIndex).dataAsByteBuffer();
        byte[] bytes = new byte[buf.remaining()];
        buf.get(bytes);
        return new String(bytes, utf16le);
    }

    private static Boolean getBoolean(Column column, int rowIndex) {
        return column.bools(rowIndex);
    }

    /**
     * Outcome of processQueryResults. It holds the server's final row count and whether any packet
     * went to the Arrow callback, which callers use to decide which callback's data to return.
     */
    private class QueryResult {
        long rowsTransmitted = 0;
        boolean useArrow = false;
    }

    /**
     * Pulls results for one request id with numbered polls from packet 0 until a done reply. Each
     * data packet goes to the Arrow callback if it has Arrow data and that callback is set.
     * Otherwise it goes to the flatbuffer callback if it has V2 data, and a packet matching
     * neither is skipped. On done, the row count is kept, one unretried follow-up with the next
     * packet number is sent with its errors ignored, and the result is returned.
     */
    private QueryResult processQueryResults(MinervaSession session, long requestId, NextResultCallback nextResultArrowCallback, NextResultCallback nextResultFlatbufCallback, int uniqueFullHexInt) {
        long packet = 0;

        QueryResult queryResult = new QueryResult();

        try {
            while (true) {
                NextResultRequest nextResultRequest = NextResultRequest.newBuilder()
                        .setRequestId(requestId)
                        .setPacketNumber(packet)
                        .build();

                // Each poll is retried on its own. nextResultRequest is built before the lambda,
                // so every retry of a poll sends the same packet number.
                NextResultResponse nextResultResponse = Transient.retry(session, () ->
                {
                    MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
                    NextResultResponse response = getContext(session).call(() -> minervaService.getNextResult(nextResultRequest));
                    // V2 error info takes precedence. V1 is checked only when V2 is absent, and a
                    // reply with neither passes unchecked.
                    if (response.hasErrorInfoV2())
                        MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfoV2());
                    else if (response.hasErrorInfoV1())
                        MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfoV1());
                    return response;
                });

                // Counted after a successful poll, so a retried poll reuses its number. If done
                // arrives on packet 3, the follow-up request is packet 4.
                ++packet;

                if (nextResultResponse.getDone()) {
                    logger.info(session, "processQueryResults: NextRowSetResponse is done.");

                    queryResult.rowsTransmitted = nextResultResponse.getRowsTransmitted();

                    // The follow-up runs outside Transient.retry and its exceptions are discarded,
                    // so a finished result set is returned even if this request fails.
                    try {
                        NextResultRequest finalRequest = NextResultRequest.newBuilder()
                                .setRequestId(requestId)
                                .setPacketNumber(packet)
                                .build();

                        getContext(session).call(() -> channel.getMinervaStub(session).getNextResult(finalRequest));
                    } catch (Exception e) { // errors from the final packet are ignored
                    }

                    return queryResult;
                }

                if (nextResultArrowCallback != null && nextResultResponse.hasDataArrow()) {
                    ByteString data = nextResultResponse.getDataArrow();
                    ArrowReader.readArrowBuffer(requestId, session, getArrowBufferAllocator(), nextResultArrowCallback, data.toByteArray());

                    // Set once and never reset, so if formats mix across packets, Arrow is still
                    // reported.
                    queryResult.useArrow = true;
                } else if (nextResultFlatbufCallback != null && nextResultResponse.hasDataV2()) {
                    ByteString data = nextResultResponse.getDataV2();
                    // Empty V2 data is passed on as a fresh ColumnSet instead of being parsed from
                    // zero bytes.
                    ColumnSet columnSet = data.isEmpty() ? new ColumnSet() : ColumnSet.getRootAsColumnSet(data.asReadOnlyByteBuffer());
                    nextResultFlatbufCallback.process(columnSet);
                }
            }
        } catch (MinervaRuntimeException e) {
            // A MinervaRuntimeException from the server or a reader is rethrown unchanged. Any
            // other Throwable is logged and wrapped with the caller's error code and an unknown
            // status.
            throw e;
        } catch (Throwable e) {
            String errorMessage = String.format("Error in processQueryResults: %s", e.getMessage());
            logger.error(session, errorMessage, e);
            throw new MinervaRuntimeException(errorMessage,
                    new ServerStatusInfo(new TableauErrorCode(uniqueFullHexInt), TableauErrorSource.NeedsClassification, TableauStatusCode.UNKNOWN), e);
        } finally {
            // Runs on every exit, success or failure, so the session drops any Arrow schema it
            // holds for this request id.
            session.removeArrowSchema(requestId);
        }
    }

    /**
     * Reads results for one request id over a single server-streaming call. The observer passes
     * each data message to the callback and completes a future with the row count when the done
     * message arrives. The calling thread blocks on that future.
     */
    private long getResultServerStreaming(MinervaSession session, long requestId, NextResultCallback nextResultCallback) throws MinervaRuntimeException {
        CompletableFuture<Long> future = new CompletableFuture<>();

        StreamObserver<NextResultResponse> responseObserver = new StreamObserver<NextResultResponse>() {
            @Override
            public void onNext(NextResultResponse response) {
                // Only error info V2 is checked on this path. The paged loop also falls back to
                // V1.
                MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfoV2());
                if (response.getDone()) {
                    future.complete(response.getRowsTransmitted());
                } else {
                    if (nextResultCallback != null) {
                        // Arrow data goes to ArrowReader with the shared allocator. Unlike the
                        // paged path, one callback takes both formats.
                        if (response.hasDataArrow()) {
                            ByteString data = response.getDataArrow();
                            ArrowReader.readArrowBuffer(requestId, session, getArrowBufferAllocator(), nextResultCallback, data.toByteArray());
                        }
                        else
                        {
                            // Without Arrow data, the V2 bytes are used even when unset, because
                            // the protobuf getter then returns an empty ByteString, and that
                            // becomes a fresh ColumnSet.
                            ByteString data = response.getDataV2();
                            ColumnSet columnSet = data.isEmpty() ? new ColumnSet() : ColumnSet.getRootAsColumnSet(data.asReadOnlyByteBuffer());
                            nextResultCallback.process(columnSet);
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable throwable) {
                // The cause is preferred, so the exception unwrapped from future.get below is the
                // inner one when the stream error wraps another.
                if (throwable.getCause() != null) {
                    future.completeExceptionally(throwable.getCause());
                } else {
                    future.completeExceptionally(throwable);
                }
            }
            @Override
            public void onCompleted() {
                // Reached when the server ends the stream. If a done message already completed the
                // future, this -1 has no effect, because a CompletableFuture completes only once.
                future.complete(-1L);
            }
        };

        NextResultRequest request = NextResultRequest.newBuilder()
                .setRequestId(requestId).build();

        // The streaming RPC needs the async stub, which comes from the same channel helper as the
        // blocking stubs.
        MinervaServiceGrpc.MinervaServiceStub asyncStub = channel.getMinervaAsyncStub(session);

        // The session context is attached only while the call is started, and the thread's
        // previous context is restored afterwards. gRPC binds a call to the context that is
        // current when the call is created.
        Context context = getContext(session);
        Context previousContext = context.attach();
        try {
            asyncStub.getResultServerStreaming(request, responseObserver);
        } finally {
            context.detach(previousContext); // restore previous context in current thread
        }

        try {
            // Blocks until the done message, the end of the stream or an error. A
            // MinervaRuntimeException cause is rethrown as is. Any other cause is wrapped with
            // UNAVAILABLE, including a missing cause when the wait is interrupted.
            return future.get();
        } catch (Exception ex) {
            Throwable originalException = ex.getCause();
            if (originalException instanceof MinervaRuntimeException) {
                throw (MinervaRuntimeException)originalException;
            } else {
                throw new MinervaRuntimeException(
                        new ServerStatusInfo(new TableauErrorCode(221117409),
                                TableauErrorSource.System, TableauStatusCode.UNAVAILABLE),
                        originalException);
            }
        } finally {
            // As in the paged path, the Arrow schema for this request id is removed on every exit.
            session.removeArrowSchema(requestId);
        }
    }

    /**
     * Works without a session. The stub is fetched for null, and the RPC is called directly rather
     * than through getContext. The health info message is rendered as JSON text with protobuf's
     * JsonFormat and returned with the process id and load. This is the only call shown that
     * passes extra arguments, 0 and true, to Transient.retry.
     */
    @Instrumented("minerva.getMinervaHealth")
    public HealthResponse getMinervaHealth() throws MinervaRuntimeException {
        waitForInit();

        return Transient.retry(null, () -> {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(null);

            GetMinervaHealthResponse response = minervaService.getMinervaHealth(Empty.getDefaultInstance());
            MinervaErrorHandler.ThrowOnFailure(null, response.getErrorInfo());

            return new HealthResponse(JsonFormat.printer().print(response.getHealthInfo()), response.getProcessId(), response.getLoad());
        }, 0, true);
    }

    @Instrumented("minerva.dropTable")
    public void dropTable(MinervaSession session, String schemaName, String tableName) throws MinervaRuntimeException {
        waitForInit();
        
        // The target database name comes from the session's attribute, not from the caller. An
        // empty value fails with INVALID_ARGUMENT before any RPC.
        String dbName = session.GetAttribute(SessionAttrs.HyperCacheDbName);
        if(dbName.isEmpty()) {
            throw new MinervaRuntimeException("Database name not in session",
                    new ServerStatusInfo(new TableauErrorCode(980598781), TableauErrorSource.Client, TableauStatusCode.INVALID_ARGUMENT));
        }

        DropTableRequest request = DropTableRequest.newBuilder()
                .setDatabaseName(dbName)
                .setSchemaName(schemaName)
                .setTableName(tableName)
                .build();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);

            ErrorInfo response = getContext(session).call(() -> minervaService.dropTable(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);

            return null;
        });
    }

    @Instrumented("minerva.extractDateFormats")
    public List<String> extractDateFormats(MinervaSession session, List<String> samples, String collation) throws MinervaRuntimeException {
        waitForInit();

        // Sends the sample strings with the collation and returns the date format strings from the
        // reply, in reply order.
        ExtractDateFormatsRequest request = ExtractDateFormatsRequest.newBuilder()
                .setCollation(collation)
                .addAllSamples(samples)
                .build();

        ExtractDateFormatsResponse extractDateFormatsResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ExtractDateFormatsResponse response = getContext(session).call(() -> minervaService.extractDateFormats(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return extractDateFormatsResponse.getDateFormatsList();
    }

    @Instrumented("minerva.generateSplitCalcs")
    public List<String> generateSplitCalcs(MinervaSession session, List<String> samples, String name,
                                           String delimiter, SplitCalcsRequest.CustomSplitOnSeperators mode, int numberSplits) throws MinervaRuntimeException {
        waitForInit();

        // All split settings are sent as given, including the mode and the maximum number of
        // splits. The reply is a list of calculation strings.
        SplitCalcsRequest request = SplitCalcsRequest.newBuilder()
                .addAllSampleData(samples)
                .setColumnName(name)
                .setDelimiterForCustomSplit(delimiter)
                .setCustomSplitMode(mode)
                .setMaximumNumberOfCustomSeperatorSplits(numberSplits)
                .build();

        SplitCalcsResponse splitCalcsResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            SplitCalcsResponse response = getContext(session).call(() -> minervaService.generateSplitCalcs(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return splitCalcsResponse.getCalcsList();
    }

    @Instrumented("minerva.doesDataSourceHaveUserReference")
    public boolean doesDataSourceHaveUserReference(MinervaSession session, String connectionId) throws MinervaRuntimeException {
        waitForInit();

        // Asks about a single connection id and returns the server's boolean answer.
        DoesDataSourceHaveUserReferenceRequest request = DoesDataSourceHaveUserReferenceRequest.newBuilder()
                .setConnectionId(connectionId)
                .build();

        DoesDataSourceHaveUserReferenceResponse doesDataSourceHaveUserReferenceResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            DoesDataSourceHaveUserReferenceResponse response = getContext(session).call(() -> minervaService.doesDataSourceHaveUserReference(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return doesDataSourceHaveUserReferenceResponse.getHasUserReference();
    }

    /**
     * Unlike convertCategory, an unknown type is an internal error rather than a fallback value,
     * so one unrecognised column fails the whole metadata call.
     */
    private TextScanColumnMetadata.DataType convertTextScanDataType(TextScanDataType type) {
        switch (type) {
            case TEXT_SCAN_DATA_TYPE_INTEGER: return TextScanColumnMetadata.DataType.Integer;
            case TEXT_SCAN_DATA_TYPE_REAL: return TextScanColumnMetadata.DataType.Real;
            case TEXT_SCAN_DATA_TYPE_STRING: return TextScanColumnMetadata.DataType.String;
            case TEXT_SCAN_DATA_TYPE_DATETIME: return TextScanColumnMetadata.DataType.DateTime;
            case TEXT_SCAN_DATA_TYPE_BOOLEAN: return TextScanColumnMetadata.DataType.Boolean;
            case TEXT_SCAN_DATA_TYPE_DATE: return TextScanColumnMetadata.DataType.Date;
            case TEXT_SCAN_DATA_TYPE_SPATIAL: return TextScanColumnMetadata.DataType.Spatial;
            default: throw new MinervaRuntimeException("Unknown text scan data type",
                    new ServerStatusInfo(new TableauErrorCode(-911620588),
                            TableauErrorSource.System, TableauStatusCode.INTERNAL));
        }
    }

    @Instrumented("minerva.getTextFileMetadata")
    public TextScanMetadata getTextFileMetadata(MinervaSession session, String filename, String columnDelimiter,
                                                String textQuoteChar, String locale, String charSet, int numHeaderRows,
                                                String rowLocator) throws MinervaRuntimeException {
        waitForInit();

        TextFileMetadataRequest request = TextFileMetadataRequest.newBuilder()
                .setFilename(filename)
                .setColumnDelimiter(columnDelimiter)
                .setQuoteCharacterForTextFields(textQuoteChar)
                .setDataSourceLocale(locale)
                .setCharacterSet(charSet)
                .setNumberOfHeaderRows(numHeaderRows)
                .setRowLocator(rowLocator)
                .build();


        TextFileMetadataResponse textFileMetadataResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            TextFileMetadataResponse response = getContext(session).call(() -> minervaService.getTextFileMetadata(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Sized to the reply's column count. Each column's type goes through
        // convertTextScanDataType, which throws on unknown types.
        List<TextScanColumnMetadata> columns = new ArrayList<>(textFileMetadataResponse.getColumnsCount());
        for(TextScanColumn column : textFileMetadataResponse.getColumnsList()) {
            columns.add(new TextScanColumnMetadata(column.getName(), convertTextScanDataType(column.getDataType()),
                    column.getCollation(), column.getOrdinalPosition(), column.getIsHidden()));
        }

        // File settings are read back from the request that the reply carries, not from this
        // method's arguments. The row locator is not part of the result.
        return new TextScanMetadata(textFileMetadataResponse.getRequest().getFilename(),
                textFileMetadataResponse.getRequest().getColumnDelimiter(),
                textFileMetadataResponse.getRequest().getQuoteCharacterForTextFields(),
                textFileMetadataResponse.getRequest().getDataSourceLocale(),
                textFileMetadataResponse.getRequest().getCharacterSet(),
                textFileMetadataResponse.getRequest().getNumberOfHeaderRows(),
                columns);
    }

    @Instrumented("minerva.setUpWorkgroupConnectionDesktop")
    public void setUpWorkgroupConnectionDesktop(MinervaSession session,
                                                String accessToken,
                                                String refreshToken,
                                                String server,
                                                String site,
                                                String userID,
                                                String username,
                                                String clientID,
                                                String deviceID) throws MinervaRuntimeException {
        waitForInit();

        // Forwards the tokens and identity strings unchanged in one request. The reply carries
        // only error info.
        SetUpWorkgroupConnectionRequest request = SetUpWorkgroupConnectionRequest.newBuilder()
                .setAccessToken(accessToken)
                .setRefreshToken(refreshToken)
                .setServer(server)
                .setSite(site)
                .setUserId(userID)
                .setUsername(username)
                .setClientId(clientID)
                .setDeviceId(deviceID)
                .build();

        Transient.retry(session,
                () -> {
                    MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
                    ErrorInfo response =
                            getContext(session).call(() -> minervaService.setUpWorkgroupConnectionDesktop(request));
                    MinervaErrorHandler.ThrowOnFailure(session, response);
                    return null; });
    }

    /**
     * Sends an empty request and returns nothing. Only a reported error changes the outcome.
     */
    @Instrumented("minerva.removeWorkgroupConnectionDesktop")
    public void removeWorkgroupConnectionDesktop(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.removeWorkgroupConnectionDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.listOAuthCredentialsDesktop")
    public List<OAuthCredential> listOAuthCredentialsDesktop(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        ListOAuthCredentialsResponse listOAuthCredentialsResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ListOAuthCredentialsResponse response = getContext(session).call(() -> minervaService.listOAuthCredentialsDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Converts each provider entry with its nested user list. Providers, usernames and aliases
        // keep the reply's order.
        List<OAuthCredential> oauthCredentials = new ArrayList<>();
        for (OAuthCredentialsInfo oauthCredentialsInfo : listOAuthCredentialsResponse.getOauthCredentialsInfosList()) {
            List<OAuthCredential.UserInfo> userInfos = new ArrayList<>();
            for (OAuthUserInfo userInfo : oauthCredentialsInfo.getUserInfosList())
                userInfos.add(new OAuthCredential.UserInfo(userInfo.getUsername(), userInfo.getUsernameAlias()));
            oauthCredentials.add(new OAuthCredential(oauthCredentialsInfo.getProvider(),
                    oauthCredentialsInfo.getInstanceUrl(),
                    userInfos));
        }

        return oauthCredentials;
    }

    @Instrumented("minerva.getKeychain")
    public List<Keychain> getKeychain(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        GetKeychainResponse getKeychainResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetKeychainResponse response = getContext(session).call(() -> minervaService.getKeychain(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Each keychain entry keeps its connection id and attribute map from the reply.
        List<Keychain> keychainList = new ArrayList<>();
        for (GetKeychainResponse.KeychainInfo keychainInfo : getKeychainResponse.getKeychainInfoList()) {
            keychainList.add(new Keychain(keychainInfo.getConnectionId(), keychainInfo.getKeychainAttributesMap()));
        }

        return keychainList;
    }

    @Instrumented("minerva.refreshDatasource")
    public String refreshDatasource(MinervaSession session, MinervaDataSource datasource,
                                    Map<String, String> connectionAttributes) throws MinervaRuntimeException {
        waitForInit();

        RefreshDatasourceRequest request = RefreshDatasourceRequest.newBuilder()
                .setDataSourceTds(datasource)
                .putAllConnectionAttributes(connectionAttributes)
                .build();

        RefreshDatasourceResponse refreshDatasourceResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            RefreshDatasourceResponse response = getContext(session).call(() -> minervaService.refreshDatasource(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Returns only the data source text of the refreshed definition in the reply.
        return refreshDatasourceResponse.getDataSourceTds().getDataSource();
    }

    @Instrumented("minerva.newCrashDumpExistsDesktop")
    public boolean newCrashDumpExistsDesktop() throws MinervaRuntimeException {
        waitForInit();

        // With a null session, getContext returns the current context unchanged, and the stub is
        // looked up for null.
        MinervaSession session = null;
        NewCrashDumpExistsResponse newCrashDumpExistsResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            NewCrashDumpExistsResponse response = getContext(session).call(() -> minervaService.newCrashDumpExistsDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return newCrashDumpExistsResponse.getNewCrashDumpExists();
    }

    @Instrumented("minerva.handleAvailableCrashDumpsDesktop")
    public void handleAvailableCrashDumpsDesktop(boolean disablePermanently, boolean uploadCrashDumps) throws MinervaRuntimeException {
        waitForInit();

        MinervaSession session = null;

        // Disabling takes precedence over uploading. (true, true) and (true, false) disable,
        // (false, true) uploads, and (false, false) sends UNSPECIFIED.
        HandleAvailableCrashDumpsRequest request = HandleAvailableCrashDumpsRequest.newBuilder()
                .setCrashDumpMode(disablePermanently ?
                        HandleAvailableCrashDumpsRequest.CrashDumpMode.CRASH_DUMP_MODE_DISABLE :
                        uploadCrashDumps ? HandleAvailableCrashDumpsRequest.CrashDumpMode.CRASH_DUMP_MODE_UPLOAD : HandleAvailableCrashDumpsRequest.CrashDumpMode.CRASH_DUMP_MODE_UNSPECIFIED)
                .build();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.handleAvailableCrashDumpsDesktop(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.getAppVersionInfoDesktop")
    public AppVersionInfo getAppVersionInfo(boolean forceNumbers) throws MinervaRuntimeException {
        waitForInit();

        MinervaSession session = null;
        // forceNumbers is forwarded unchanged. The call runs without a session.
        AppVersionInfoRequest request = AppVersionInfoRequest.newBuilder().setForceNumbers(forceNumbers).build();

        AppVersionInfoResponse appVersionInfoResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            AppVersionInfoResponse response = getContext(session).call(() -> minervaService.getAppVersionInfo(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return new AppVersionInfo(appVersionInfoResponse.getAppVersionAbout(),
                appVersionInfoResponse.getAppVersionBuildDate(),
                appVersionInfoResponse.getAppVersionBuild(),
                appVersionInfoResponse.getAppVersionDocument(),
                appVersionInfoResponse.getAppVersionExternal(),
                appVersionInfoResponse.getAppVersionProduct());
    }

    @Instrumented("minerva.getTableauInfoDesktop")
    public TableauDesktopInfo getTableauInfoDesktop() throws MinervaRuntimeException {
        waitForInit();

        // Runs without a session, like the health check, but this call still goes through
        // getContext(null), which returns the current context.
        TableauDesktopInfoResponse tableauDesktopInfoResponse = Transient.retry(null, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(null);
            TableauDesktopInfoResponse response = getContext(null).call(() -> minervaService.getTableauInfoDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(null, response.getErrorInfo());
            return response;
        });

        return new TableauDesktopInfo(tableauDesktopInfoResponse.getTableauPath(),
                tableauDesktopInfoResponse.getVersionRelease(),
                tableauDesktopInfoResponse.getVersionYear(),
                tableauDesktopInfoResponse.getVersionDatestamp(),
                tableauDesktopInfoResponse.getVersionTimestamp());
    }

    /**
     * Pairs with stopPerfRecording, which returns the metrics log path the server reports.
     */
    @Instrumented("minerva.startPerfRecording")
    public void startPerfRecording(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.startPerfRecording(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.stopPerfRecording")
    public String stopPerfRecording(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        StopPerfRecordingResponse stopPerfRecordingResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            StopPerfRecordingResponse response = getContext(session).call(() -> minervaService.stopPerfRecording(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return stopPerfRecordingResponse.getMetricsLogPath();
    }

    @Instrumented("minerva.getColumnMetadata")
    public ColumnMetadata getColumnMetadata(MinervaSession session, String connectionId,
                                            Map<String, String> connectionAttributes,
                                            String tableName, String columnName) throws MinervaRuntimeException {
        waitForInit();

        // Only the minimum and maximum values the server reports for the column are returned.
        ColumnMetadataRequest request = ColumnMetadataRequest.newBuilder()
                .setConnectionId(connectionId)
                .putAllConnectionAttributes(connectionAttributes)
                .setTableName(tableName)
                .setColumnName(columnName)
                .build();

        ColumnMetadataResponse columnMetadataResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ColumnMetadataResponse response = getContext(session).call(() -> minervaService.getColumnMetadata(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return new ColumnMetadata(columnMetadataResponse.getMinValue(), columnMetadataResponse.getMaxValue());
    }

    @Instrumented("minerva.authenticateDesktop")
    public AuthenticateResult authenticateDesktop(MinervaSession session, String provider, Map<String, String> connectionAttributes, boolean returnAccessToken) throws MinervaRuntimeException {
        waitForInit();

        AuthenticateRequest request = AuthenticateRequest.newBuilder()
                .setProvider(provider)
                .putAllConnectionAttributes(connectionAttributes)
                .setReturnAccessToken(returnAccessToken)
                .build();

        // The result wraps the reply's access token and OAuth matching attributes.
        // returnAccessToken is only forwarded to the server.
        AuthenticateResponse authenticateResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            AuthenticateResponse response = getContext(session).call(() -> minervaService.authenticateDesktop(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return new AuthenticateResult(authenticateResponse.getAccessToken(),
                authenticateResponse.getOauthMatchingAttributesMap());
    }

    @Instrumented("minerva.cancelAuthenticationDesktop")
    public void cancelAuthenticationDesktop(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.cancelAuthenticationDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.getLatestAccessTokenDesktop")
    public String getLatestAccessToken(MinervaSession session, String provider, String oauthClient, String username, String instanceUrl, String role) throws MinervaRuntimeException {
        waitForInit();

        GetLatestAccessTokenRequest.Builder requestBuilder = GetLatestAccessTokenRequest.newBuilder()
                .setProvider(provider)
                .setOauthClient(oauthClient)
                .setUsername(username)
                .setInstanceUrl(instanceUrl);

        // The role is optional, and a null role leaves the field unset. Provider, client, username
        // and instance URL are always set.
        if (role != null) {
            requestBuilder.setRole(role);
        }

        GetLatestAccessTokenRequest request = requestBuilder.build();

        AuthenticateResponse authenticateResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            AuthenticateResponse response = getContext(session).call(() -> minervaService.getLatestAccessToken(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return authenticateResponse.getAccessToken();
    }

    @Instrumented("minerva.AttemptAutoLoginToTableauServerDesktop")
    public AutoLoginToTableauServerResponse AttemptAutoLoginToTableauServerDesktop(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        // Returns the access token, refresh token and server fields from the reply.
        AttemptAutoLoginToTableauServerResponse autoLoginToTableauServerResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            AttemptAutoLoginToTableauServerResponse response = getContext(session).call(() -> minervaService.attemptAutoLoginToTableauServerDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return new AutoLoginToTableauServerResponse(autoLoginToTableauServerResponse.getAccessToken(),
                autoLoginToTableauServerResponse.getRefreshToken(),
                autoLoginToTableauServerResponse.getServer());
    }

    @Instrumented("minerva.activateLicenseDesktop")
    public void activateLicenseDesktop(String productKey) throws MinervaRuntimeException {
        waitForInit();

        MinervaSession session = null;
        // The license calls run without a session, and getContext(null) leaves the caller's
        // context as it is.
        LicenseRequest request = LicenseRequest.newBuilder().setProductKey(productKey).build();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.activateLicenseDesktop(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.deactivateLicenseDesktop")
    public void deactivateLicenseDesktop(String productKey) throws MinervaRuntimeException {
        waitForInit();
        MinervaSession session = null;
        // Same sessionless shape as activateLicenseDesktop, with the product key as the only
        // input.
        LicenseRequest request = LicenseRequest.newBuilder().setProductKey(productKey).build();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.deactivateLicenseDesktop(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.activateLicenseATRDesktop")
    public void activateLicenseATRDesktop(String serverUri, String xsrfToken, String sessionToken) throws MinervaRuntimeException {
        waitForInit();

        MinervaSession session = null;
        ActivateLicenseATRRequest.Builder requestBuilder = ActivateLicenseATRRequest.newBuilder()
                .setServerUri(serverUri)
                .setSessionToken(sessionToken);

        // The XSRF token is optional. The server URI and session token are always set.
        if (xsrfToken != null) {
            requestBuilder.setXsrfToken(xsrfToken);
        }

        ActivateLicenseATRRequest request = requestBuilder.build();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.activateLicenseATRDesktop(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.activateTrialDesktop")
    public void activateTrialDesktop() throws MinervaRuntimeException {
        waitForInit();

        // Sends an empty request without a session. Only a reported error changes the outcome.
        MinervaSession session = null;

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.activateTrialDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.registerLicenseDesktop")
    public void registerLicenseDesktop(Map<String, String> registrationFields) throws MinervaRuntimeException {
        waitForInit();
        MinervaSession session = null;

        // The registration fields are sent as one map. getLastRegistrationInfoDesktop returns a
        // map from the server.
        RegisterLicenseRequest request = RegisterLicenseRequest.newBuilder()
                .putAllRegistrationFields(registrationFields)
                .build();

        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.registerLicenseDesktop(request));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.getLastRegistrationInfoDesktop")
    public Map<String, String> getLastRegistrationInfoDesktop() throws MinervaRuntimeException {
        waitForInit();
        MinervaSession session = null;

        GetLastRegistrationInfoResponse getLastRegistrationInfoResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetLastRegistrationInfoResponse response = getContext(session).call(() -> minervaService.getLastRegistrationInfoDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Returns the reply's registration field map without conversion.
        return getLastRegistrationInfoResponse.getRegistrationFieldsMap();
    }

    @Instrumented("minerva.resyncLicensesDesktop")
    public void resyncLicensesDesktop() throws MinervaRuntimeException {
        waitForInit();
        MinervaSession session = null;

        // Another sessionless call with an empty request.
        Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            ErrorInfo response = getContext(session).call(() -> minervaService.resyncLicensesDesktop(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response);
            return null;
        });
    }

    @Instrumented("minerva.lookupMultipleEntitlements")
    public List<EntitlementInfo> lookupMultipleEntitlements() throws MinervaRuntimeException {
        waitForInit();
        MinervaSession session = null;

        LookupMultipleEntitlementsResponse lookupMultipleEntitlementsResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            LookupMultipleEntitlementsResponse response = getContext(session).call(() -> minervaService.lookupMultipleEntitlements(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Returns the protobuf entitlement list directly, without conversion to local types.
        return lookupMultipleEntitlementsResponse.getEntitlementInfosList();
    }

    @Instrumented("minerva.getLicenseState")
    public GetLicenseStateResponse getLicenseState() throws MinervaRuntimeException {
        waitForInit();
        MinervaSession session = null;

        GetLicenseStateResponse getLicenseStateResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetLicenseStateResponse response = getContext(session).call(() -> minervaService.getLicenseState(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Returns the raw protobuf reply, so callers read its fields directly.
        return getLicenseStateResponse;
    }

    @Instrumented("minerva.getTableuCounters")
    public GetTableauCountersResponse getTableuCounters(MinervaSession session) throws MinervaRuntimeException {
        waitForInit();

        GetTableauCountersResponse getTableauCountersResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetTableauCountersResponse response = getContext(session).call(() -> minervaService.getTableauCounters(Empty.getDefaultInstance()));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Session-scoped, and the raw protobuf reply is returned without conversion.
        return getTableauCountersResponse;
    }

    @Instrumented("minerva.getConnectionAttributes")
    public Map<String,String> getConnectionAttributes(MinervaSession session,
                                          String connectionId,
                                          String warehouse,
                                          String database,
                                          String schema) throws MinervaRuntimeException {
        waitForInit();

        // All four identifiers are always set, and the reply's attribute map is returned as is.
        GetConnectionAttributesRequest request = GetConnectionAttributesRequest.newBuilder()
                .setConnectionId(connectionId)
                .setWarehouse(warehouse)
                .setDatabase(database)
                .setSchema(schema).build();

        GetConnectionAttributesResponse getConnectionAttributesResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetConnectionAttributesResponse response = getContext(session).call(() -> minervaService.getConnectionAttributes(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });
        return getConnectionAttributesResponse.getConnectionAttributesMap();
    }

    @Instrumented("minerva.getPromptDialogVariablesInfoResponse")
    public VariablePromptDialog getPromptDialogVariablesInfo(MinervaSession session,
                                                             String connectionId,
                                                             Map<String, String> connectionAttributes,
                                                             String tableName) throws MinervaRuntimeException {
        waitForInit();

        GetPromptDialogVariablesInfoRequest request = GetPromptDialogVariablesInfoRequest.newBuilder()
                .setConnectionId(connectionId)
                .putAllConnectionAttributes(connectionAttributes)
                .setTableName(tableName)
                .build();

        GetPromptDialogVariablesInfoResponse getPromptDialogVariablesInfoResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetPromptDialogVariablesInfoResponse response = getContext(session).call(() -> minervaService.getPromptDialogVariablesInfo(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        // Wraps the reply's variable info in a VariablePromptDialog.
        return new VariablePromptDialog(getPromptDialogVariablesInfoResponse.getPromptDialogVariablesInfo());
    }

    @Instrumented("minerva.getOAuthKeychainAttributesRequest")
    public Map<String,String> getOAuthKeychainAttributes(MinervaSession session,
                                                                String keychainId) throws MinervaRuntimeException {
        waitForInit();

        // Looks up one keychain by id and returns the connection attributes map from the reply.
        GetOAuthKeychainAttributesRequest request = GetOAuthKeychainAttributesRequest.newBuilder()
                .setKeychainId(keychainId).build();

        GetOAuthKeychainAttributesResponse getOAuthKeychainAttributesResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            GetOAuthKeychainAttributesResponse response = getContext(session).call(() -> minervaService.getOAuthKeychainAttributes(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return getOAuthKeychainAttributesResponse.getConnectionAttributesMap();
    }

    @Instrumented("minerva.authenticateAndSetupWorkgroupConnection")
    public AuthenticateResult authenticateAndSetupWorkgroupConnection(MinervaSession session, String provider,
                                                                      Map<String, String> connectionAttributes,
                                                                      boolean isLBLMRequest) throws MinervaRuntimeException {
        waitForInit();

        // The result has the same shape as authenticateDesktop's, but the request carries the
        // isLBLMRequest flag instead of a return-token flag.
        AuthenticateAndSetupWorkgroupConnectionRequest request =
                AuthenticateAndSetupWorkgroupConnectionRequest.newBuilder()
                        .setProvider(provider)
                        .putAllConnectionAttributes(connectionAttributes)
                        .setIsLblmRequest(isLBLMRequest)
                        .build();

        AuthenticateResponse authenticateResponse = Transient.retry(session, () ->
        {
            MinervaServiceGrpc.MinervaServiceBlockingStub minervaService = channel.getMinervaStub(session);
            AuthenticateResponse response = getContext(session).call(() -> minervaService.authenticateAndSetupWorkgroupConnection(request));
            MinervaErrorHandler.ThrowOnFailure(session, response.getErrorInfo());
            return response;
        });

        return new AuthenticateResult(authenticateResponse.getAccessToken(),
                authenticateResponse.getOauthMatchingAttributesMap());
    }

}
