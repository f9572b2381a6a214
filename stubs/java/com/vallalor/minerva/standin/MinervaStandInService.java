/*
 * Stand-in for the engine server ("minerva"): the MinervaService calls. Every answer is computed from the
 * request and the stand-in's in-memory state: sessions, their connections, the desktop sign-in and OAuth
 * credentials and the keychain. Licensing always refuses. The query and result calls run on the embedded
 * database of a genericjdbc connection: see StandInQueries for their conventions.
 */
package com.vallalor.minerva.standin;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;
import com.vallalor.minerva.protobuf.AppVersionInfoResponse;
import com.vallalor.minerva.protobuf.AttemptAutoLoginToTableauServerResponse;
import com.vallalor.minerva.protobuf.AuthenticateResponse;
import com.vallalor.minerva.protobuf.BeginConnectResponse;
import com.vallalor.minerva.protobuf.ColumnMetadataResponse;
import com.vallalor.minerva.protobuf.CompleteConnectResponse;
import com.vallalor.minerva.protobuf.ConnectorDialogDefinitionResponse;
import com.vallalor.minerva.protobuf.DoesDataSourceHaveUserReferenceResponse;
import com.vallalor.minerva.protobuf.ErrorInfo;
import com.vallalor.minerva.protobuf.ErrorSource;
import com.vallalor.minerva.protobuf.ExtractDateFormatsResponse;
import com.vallalor.minerva.protobuf.GetConnectionAttributesResponse;
import com.vallalor.minerva.protobuf.GetConnectorsResponse;
import com.vallalor.minerva.protobuf.GetKeychainResponse;
import com.vallalor.minerva.protobuf.GetLicenseStateResponse;
import com.vallalor.minerva.protobuf.GetMinervaHealthResponse;
import com.vallalor.minerva.protobuf.GetOAuthKeychainAttributesResponse;
import com.vallalor.minerva.protobuf.GetPromptDialogVariablesInfoResponse;
import com.vallalor.minerva.protobuf.GetTableauCountersResponse;
import com.vallalor.minerva.protobuf.HandleAvailableCrashDumpsRequest.CrashDumpMode;
import com.vallalor.minerva.protobuf.InitSessionRequest;
import com.vallalor.minerva.protobuf.InitSessionResponse;
import com.vallalor.minerva.protobuf.ListOAuthCredentialsResponse;
import com.vallalor.minerva.protobuf.MinervaDataSource;
import com.vallalor.minerva.protobuf.MinervaServiceGrpc;
import com.vallalor.minerva.protobuf.NewCrashDumpExistsResponse;
import com.vallalor.minerva.protobuf.NextResultResponse;
import com.vallalor.minerva.protobuf.OAuthCredentialsInfo;
import com.vallalor.minerva.protobuf.OAuthUserInfo;
import com.vallalor.minerva.protobuf.QueriesResponse;
import com.vallalor.minerva.protobuf.QueryRequest;
import com.vallalor.minerva.protobuf.QueryResponse;
import com.vallalor.minerva.protobuf.RefreshDatasourceRequest;
import com.vallalor.minerva.protobuf.RefreshDatasourceResponse;
import com.vallalor.minerva.protobuf.SetUpWorkgroupConnectionRequest;
import com.vallalor.minerva.protobuf.SplitCalcsResponse;
import com.vallalor.minerva.protobuf.StopPerfRecordingResponse;
import com.vallalor.minerva.protobuf.TableauDesktopInfoResponse;

import io.grpc.BindableService;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The calls of the stand-in engine server, each bound to the code that answers it.
 */
public class MinervaStandInService implements BindableService {
    private static final Logger logger = LoggerFactory.getLogger(MinervaStandInService.class);

    static final String PRODUCT = "Minerva engine stand-in";
    static final String VERSION = "1.0.0";
    static final String BUILD = "1";
    static final String BUILD_DATE = "2025-01-01";
    /** The session attribute that names the session's cache database. */
    static final String CACHE_DATABASE_ATTRIBUTE = "hyper_cache_db_name";
    /** The system property naming the crash dump directory (default: minerva-crashdumps under tmp). */
    static final String CRASH_DUMPS_PROPERTY = "minerva.standin.crashdumps";
    private static final int ERROR_CODE_BASE = 0x5700;
    private static final ErrorInfo OK = ErrorInfo.getDefaultInstance();
    private static final ErrorInfo NOT_LICENSED = error(Status.Code.PERMISSION_DENIED, "not licensed");

    private final Map<String, StandInSession> sessions = new ConcurrentHashMap<>();
    /** Keychain entries by keychain id (the id of the connection that made them). */
    private final Map<String, Map<String, String>> keychain = new ConcurrentHashMap<>();
    /** OAuth credentials of the desktop user, by provider, instance url and username. */
    private final Map<List<String>, Credential> credentials = new ConcurrentHashMap<>();
    private final AtomicLong nextRequestId = new AtomicLong(1);
    private final StandInQueries queries = new StandInQueries();
    private final SecureRandom random = new SecureRandom();
    private volatile SetUpWorkgroupConnectionRequest workgroup;
    private volatile boolean crashReportingDisabled;

    @Override
    public ServerServiceDefinition bindService() {
        ServerServiceDefinition.Builder service = ServerServiceDefinition.builder(MinervaServiceGrpc.getServiceDescriptor());
        bindSessions(service);
        bindQueries(service);
        bindConnections(service);
        bindDataPrep(service);
        bindSignIn(service);
        bindLicensing(service);
        bindDiagnostics(service);
        return service.build();
    }

    /** Counts a call for its session and adds it to the session's performance recording. */
    void onCall(String sessionId, String rpc) {
        StandInSession session = sessionId == null ? null : sessions.get(sessionId);
        if (session != null) {
            session.counters.merge(rpc, 1L, Long::sum);
            List<String> recording = session.perfRecording;
            if (recording != null && !rpc.equals("StopPerfRecording")) {
                recording.add(rpc);
            }
        }
    }

    private void bindSessions(ServerServiceDefinition.Builder service) {
        unary(service, MinervaServiceGrpc.getInitSessionMethod(), this::newSession);
        unary(service, MinervaServiceGrpc.getInitSessionNonInteractiveUserMethod(), this::newSession);
        unary(service, MinervaServiceGrpc.getInitSessionDesktopUserMethod(), this::newSession);
        action(service, MinervaServiceGrpc.getRemoveSessionMethod(), request -> {
            StandInSession session = sessions.remove(session().id);
            queries.endSession(session.id);
            session.connections.values().forEach(StandInConnection::close);
        });
        action(service, MinervaServiceGrpc.getUpdateSessionAttributesMethod(),
                request -> session().attributes.putAll(request.getSessionAttributesMap()));
        action(service, MinervaServiceGrpc.getCreateCacheDatabaseMethod(), request -> {
            StandInSession session = session();
            String name = session.attributes.getOrDefault(CACHE_DATABASE_ATTRIBUTE, "");
            if (name.isEmpty()) {
                throw fail(Status.Code.INVALID_ARGUMENT, "The session has no attribute " + CACHE_DATABASE_ATTRIBUTE);
            }
            session.cacheDatabase = name;
        });
        action(service, MinervaServiceGrpc.getDropTableMethod(), request -> {
            if (!request.getDatabaseName().equals(session().cacheDatabase)) {
                throw fail(Status.Code.NOT_FOUND, "'" + request.getDatabaseName() + "' is not the session's cache database");
            }
        });
    }

    private InitSessionResponse newSession(InitSessionRequest request) {
        StandInSession session = new StandInSession(UUID.randomUUID().toString());
        session.attributes.putAll(request.getSessionAttributesMap());
        sessions.put(session.id, session);
        // The session is pinned to this engine, as a real engine assigns its sessions a host: the host:port the
        // client reached it by, so that the host is one the client knows
        return InitSessionResponse.newBuilder()
                .setErrorInfo(OK.toBuilder().setAssignedHost(MinervaStandInServer.AUTHORITY.get()))
                .setSessionId(session.id).build();
    }

    /** Queries and results, run on the database of a connection: see StandInQueries. */
    private void bindQueries(ServerServiceDefinition.Builder service) {
        unary(service, MinervaServiceGrpc.getStartQueryMethod(),
                request -> QueryResponse.newBuilder().setRequestId(startQuery(request)).build());
        unary(service, MinervaServiceGrpc.getStartQueriesMethod(), request -> QueriesResponse.newBuilder()
                .addAllRequestId(request.getQueryRequestsList().stream().map(this::startQuery).toList())
                .build());
        unary(service, MinervaServiceGrpc.getStartMetadataQueryMethod(), request -> QueryResponse.newBuilder()
                .setRequestId(queries.startMetadata(session().id, session().attributes,
                        request.getConnectionId().isEmpty() ? null : connection(request.getConnectionId()), request))
                .build());
        unary(service, MinervaServiceGrpc.getStartSelectIntoQueryMethod(), request -> QueryResponse.newBuilder()
                .setRequestId(queries.startSelectInto(session().id,
                        connection(StandInQueries.connectionId(request.getDataSourceTds())), request))
                .build());
        unary(service, MinervaServiceGrpc.getGetNextResultMethod(),
                request -> queries.nextResult(session().id, request.getRequestId(), request.getPacketNumber()));
        // the data packets go out as they come; answer sends the done message, or the failure, and completes
        service.addMethod(MinervaServiceGrpc.getGetResultServerStreamingMethod(), ServerCalls.asyncServerStreamingCall(
                (request, out) -> answer(out, NextResultResponse.getDefaultInstance(),
                        () -> queries.stream(session().id, request.getRequestId(), out::onNext))));
        unary(service, MinervaServiceGrpc.getGetNextHighWaterMarkMethod(),
                request -> queries.nextHighWaterMark(session().id, request.getRequestId(), request.getPacketNumber()));
        action(service, MinervaServiceGrpc.getCancelMethod(), request -> queries.cancel(session().id, request));
    }

    private long startQuery(QueryRequest request) {
        StandInSession session = session();
        return queries.startQuery(session.id, session.attributes,
                connection(StandInQueries.connectionId(request.getDataSourceTds())), request);
    }

    private void bindConnections(ServerServiceDefinition.Builder service) {
        unary(service, MinervaServiceGrpc.getGetConnectorsMethod(), request -> GetConnectorsResponse.newBuilder()
                .addAllConnectors(Arrays.stream(StandInConnection.Kind.values())
                        .filter(kind -> kind.inGroup(request.getGroup()))
                        .filter(kind -> !request.getDisabledConnectionsClassNamesList().contains(kind.className))
                        .map(StandInConnection.Kind::toProto)
                        .toList())
                .setLabel(switch (request.getGroup()) {
                    case CONNECTOR_TYPE_GROUP_DATABASE -> "Databases";
                    case CONNECTOR_TYPE_GROUP_FILE -> "Files";
                    default -> "All connectors";
                })
                .build());
        unary(service, MinervaServiceGrpc.getGetConnectorDialogDefinitionMethod(), request -> {
            Map<String, String> attributes = request.getConnectionAttributesMap();
            StandInConnection.Kind kind = StandInConnection.Kind.of(attributes.getOrDefault("class", ""));
            return ConnectorDialogDefinitionResponse.newBuilder()
                    .setDsClass(kind.className)
                    .setConnectionCaption(attributes.getOrDefault("caption", kind.label))
                    .setConfigName(kind.className)
                    .setModularConnectionSettings(kind.dialogSettings())
                    .putAllConnectorAttributes(attributes)
                    .build();
        });
        unary(service, MinervaServiceGrpc.getBeginConnectMethod(),
                request -> pendingConnect(session(), StandInConnection.begin(request)));
        unary(service, MinervaServiceGrpc.getCloneConnectionMethod(),
                request -> pendingConnect(session(), connection(request.getConnectionIdToClone()).cloneFor(request)));
        // packet 0 completes the connection and describes it; packet 1 is the client's ack, which frees the request
        unary(service, MinervaServiceGrpc.getCompleteConnectMethod(), request -> {
            StandInSession session = session();
            StandInConnection connection = session.pendingConnects.get(request.getConnectionRequestId());
            if (connection == null) {
                throw fail(Status.Code.NOT_FOUND, "Unknown connection request " + request.getConnectionRequestId());
            } else if (request.getPacketNumber() == 1) {
                session.pendingConnects.remove(request.getConnectionRequestId());
                return CompleteConnectResponse.getDefaultInstance();
            } else if (request.getPacketNumber() != 0) {
                throw fail(Status.Code.INVALID_ARGUMENT, "No packet " + request.getPacketNumber() + " in a connect");
            }
            connection.open();
            StandInConnection replaced = session.connections.put(connection.getId(), connection);
            if (replaced != null) {
                replaced.close();
            }
            if (connection.isWithKeychain()) {
                keychain.put(connection.getId(), Map.copyOf(connection.getSettings()));
            }
            return connection.describe();
        });
        action(service, MinervaServiceGrpc.getRemoveConnectionMethod(), request -> {
            StandInConnection removed = session().connections.remove(request.getConnectionId());
            if (removed == null) {
                throw fail(Status.Code.NOT_FOUND, "Unknown connection '" + request.getConnectionId() + "'");
            }
            removed.close();
        });
        action(service, MinervaServiceGrpc.getRemoveAllConnectionsMethod(), request -> {
            Map<String, StandInConnection> connections = session().connections;
            connections.values().forEach(StandInConnection::close);
            connections.clear();
        });
        unary(service, MinervaServiceGrpc.getGetConnectionAttributesMethod(), request -> GetConnectionAttributesResponse.newBuilder()
                .putAllConnectionAttributes(connection(request.getConnectionId())
                        .attributes(request.getWarehouse(), request.getDatabase(), request.getSchema()))
                .build());
        unary(service, MinervaServiceGrpc.getDoesDataSourceHaveUserReferenceMethod(),
                request -> DoesDataSourceHaveUserReferenceResponse.newBuilder()
                        .setHasUserReference(connection(request.getConnectionId()).hasUserReference())
                        .build());
        unary(service, MinervaServiceGrpc.getGetPromptDialogVariablesInfoMethod(),
                request -> GetPromptDialogVariablesInfoResponse.newBuilder()
                        .setPromptDialogVariablesInfo(connection(request.getConnectionId())
                                .promptVariables(request.getTableName(), request.getConnectionAttributesMap()))
                        .build());
        unary(service, MinervaServiceGrpc.getGetColumnMetadataMethod(), request -> {
            StandInConnection connection = connection(request.getConnectionId());
            Map<String, String> settings = new LinkedHashMap<>(connection.getSettings());
            settings.putAll(request.getConnectionAttributesMap());
            String[] minMax = TextData.columnMinMax(connection.tableFile(request.getTableName()), settings, request.getColumnName());
            return ColumnMetadataResponse.newBuilder().setMinValue(minMax[0]).setMaxValue(minMax[1]).build();
        });
        unary(service, MinervaServiceGrpc.getRefreshDatasourceMethod(), MinervaStandInService::refreshDatasource);
    }

    private BeginConnectResponse pendingConnect(StandInSession session, StandInConnection connection) {
        long requestId = nextRequestId.getAndIncrement();
        session.pendingConnects.put(requestId, connection);
        return BeginConnectResponse.newBuilder().setConnectionRequestId(requestId).build();
    }

    /** Sets each attribute k='old' of the data source text to the value of connection attribute k. */
    private static RefreshDatasourceResponse refreshDatasource(RefreshDatasourceRequest request) {
        String text = request.getDataSourceTds().getDataSource();
        for (Map.Entry<String, String> attribute : request.getConnectionAttributesMap().entrySet()) {
            String value = attribute.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("'", "&apos;").replace("\"", "&quot;");
            text = Pattern.compile("(?<=\\s)" + Pattern.quote(attribute.getKey()) + "=(?:'[^']*'|\"[^\"]*\")").matcher(text)
                    .replaceAll(Matcher.quoteReplacement(attribute.getKey() + "='" + value + "'"));
        }
        return RefreshDatasourceResponse.newBuilder()
                .setDataSourceTds(MinervaDataSource.newBuilder().setDataSource(text))
                .build();
    }

    private void bindDataPrep(ServerServiceDefinition.Builder service) {
        unary(service, MinervaServiceGrpc.getExtractDateFormatsMethod(), request -> ExtractDateFormatsResponse.newBuilder()
                .addAllDateFormats(TextData.dateFormats(request.getSamplesList(), request.getCollation().isEmpty()
                        ? Locale.ENGLISH
                        : Locale.forLanguageTag(request.getCollation().replace('_', '-'))))
                .build());
        unary(service, MinervaServiceGrpc.getGenerateSplitCalcsMethod(),
                request -> SplitCalcsResponse.newBuilder().addAllCalcs(TextData.splitCalcs(request)).build());
        unary(service, MinervaServiceGrpc.getGetTextFileMetadataMethod(), TextData::metadata);
    }

    /** Server sign-in, OAuth and keychain of the desktop user: plain stand-in logic, no sign-in service is reached. */
    private void bindSignIn(ServerServiceDefinition.Builder service) {
        action(service, MinervaServiceGrpc.getSetUpWorkgroupConnectionDesktopMethod(), request -> workgroup = request);
        action(service, MinervaServiceGrpc.getRemoveWorkgroupConnectionDesktopMethod(), request -> workgroup = null);
        unary(service, MinervaServiceGrpc.getAttemptAutoLoginToTableauServerDesktopMethod(), request -> {
            SetUpWorkgroupConnectionRequest workgroup = this.workgroup;
            if (workgroup == null) {
                throw fail(Status.Code.UNAUTHENTICATED, "No stored server sign-in");
            }
            return AttemptAutoLoginToTableauServerResponse.newBuilder()
                    .setAccessToken(workgroup.getAccessToken())
                    .setRefreshToken(workgroup.getRefreshToken())
                    .setServer(workgroup.getServer())
                    .build();
        });
        unary(service, MinervaServiceGrpc.getAuthenticateDesktopMethod(), request ->
                authenticate(request.getProvider(), request.getConnectionAttributesMap()).toResponse(request.getReturnAccessToken()));
        unary(service, MinervaServiceGrpc.getAuthenticateAndSetupWorkgroupConnectionMethod(), request -> {
            Credential credential = authenticate(request.getProvider(), request.getConnectionAttributesMap());
            workgroup = SetUpWorkgroupConnectionRequest.newBuilder()
                    .setAccessToken(credential.accessToken())
                    .setRefreshToken(newToken())
                    .setServer(credential.instanceUrl())
                    .setSite(request.getConnectionAttributesMap().getOrDefault("site", ""))
                    .setUsername(credential.username())
                    .build();
            return credential.toResponse(true);
        });
        action(service, MinervaServiceGrpc.getCancelAuthenticationDesktopMethod(), request -> { });
        unary(service, MinervaServiceGrpc.getGetLatestAccessTokenMethod(), request -> credentials.values().stream()
                .filter(c -> c.provider().equals(request.getProvider()))
                .filter(c -> request.getUsername().isEmpty() || c.username().equals(request.getUsername()))
                .filter(c -> request.getInstanceUrl().isEmpty() || c.instanceUrl().equals(request.getInstanceUrl()))
                .findFirst()
                .map(c -> c.toResponse(true))
                .orElseThrow(() -> fail(Status.Code.NOT_FOUND, "No access token for provider '" + request.getProvider() + "'")));
        unary(service, MinervaServiceGrpc.getListOAuthCredentialsDesktopMethod(), request -> {
            Map<List<String>, OAuthCredentialsInfo.Builder> infos = new LinkedHashMap<>();
            for (Credential c : credentials.values()) {
                infos.computeIfAbsent(List.of(c.provider(), c.instanceUrl()),
                                key -> OAuthCredentialsInfo.newBuilder().setProvider(c.provider()).setInstanceUrl(c.instanceUrl()))
                        .addUserInfos(OAuthUserInfo.newBuilder().setUsername(c.username()).setUsernameAlias(c.username()));
            }
            ListOAuthCredentialsResponse.Builder response = ListOAuthCredentialsResponse.newBuilder();
            infos.values().forEach(response::addOauthCredentialsInfos);
            return response.build();
        });
        unary(service, MinervaServiceGrpc.getGetKeychainMethod(), request -> {
            GetKeychainResponse.Builder response = GetKeychainResponse.newBuilder();
            keychain.forEach((id, attributes) -> response.addKeychainInfo(GetKeychainResponse.KeychainInfo.newBuilder()
                    .setConnectionId(id)
                    .putAllKeychainAttributes(attributes)));
            return response.build();
        });
        unary(service, MinervaServiceGrpc.getGetOAuthKeychainAttributesMethod(), request -> {
            Map<String, String> attributes = keychain.get(request.getKeychainId());
            if (attributes == null) {
                throw fail(Status.Code.NOT_FOUND, "Unknown keychain entry '" + request.getKeychainId() + "'");
            }
            return GetOAuthKeychainAttributesResponse.newBuilder().putAllConnectionAttributes(attributes).build();
        });
    }

    /** Issues a new access token for the provider and remembers the credential. */
    private Credential authenticate(String provider, Map<String, String> attributes) {
        if (provider.isEmpty()) {
            throw fail(Status.Code.INVALID_ARGUMENT, "No OAuth provider given");
        }
        Credential credential = new Credential(provider, attributes.getOrDefault("instanceurl", attributes.getOrDefault("server", "")),
                attributes.getOrDefault("username", ""), newToken());
        credentials.put(List.of(credential.provider(), credential.instanceUrl(), credential.username()), credential);
        return credential;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** Licensing always refuses: no key, setting or input lets it pass. */
    private void bindLicensing(ServerServiceDefinition.Builder service) {
        refuse(service, MinervaServiceGrpc.getActivateLicenseDesktopMethod());
        refuse(service, MinervaServiceGrpc.getDeactivateLicenseDesktopMethod());
        refuse(service, MinervaServiceGrpc.getActivateLicenseATRDesktopMethod());
        refuse(service, MinervaServiceGrpc.getActivateTrialDesktopMethod());
        refuse(service, MinervaServiceGrpc.getRegisterLicenseDesktopMethod());
        refuse(service, MinervaServiceGrpc.getGetLastRegistrationInfoDesktopMethod());
        refuse(service, MinervaServiceGrpc.getResyncLicensesDesktopMethod());
        refuse(service, MinervaServiceGrpc.getLookupMultipleEntitlementsMethod());
        unary(service, MinervaServiceGrpc.getGetLicenseStateMethod(),
                request -> withError(GetLicenseStateResponse.newBuilder().setLicensed(false).setState("unlicensed").build(), NOT_LICENSED));
    }

    private static <Q, R extends Message> void refuse(ServerServiceDefinition.Builder service, MethodDescriptor<Q, R> method) {
        unary(service, method, request -> {
            throw new Failure(NOT_LICENSED);
        });
    }

    private void bindDiagnostics(ServerServiceDefinition.Builder service) {
        unary(service, MinervaServiceGrpc.getGetMinervaHealthMethod(), request -> GetMinervaHealthResponse.newBuilder()
                .setHealthInfo(Struct.newBuilder()
                        .putFields("status", Value.newBuilder().setStringValue("ok").build())
                        .putFields("version", Value.newBuilder().setStringValue(VERSION).build())
                        .putFields("sessions", Value.newBuilder().setNumberValue(sessions.size()).build())
                        .putFields("connections", Value.newBuilder()
                                .setNumberValue(sessions.values().stream().mapToInt(s -> s.connections.size()).sum()).build()))
                .setProcessId(ProcessHandle.current().pid())
                .setLoad(ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage())
                .build());
        unary(service, MinervaServiceGrpc.getNewCrashDumpExistsDesktopMethod(), request -> NewCrashDumpExistsResponse.newBuilder()
                .setNewCrashDumpExists(!crashReportingDisabled && !crashDumps().isEmpty())
                .build());
        // UPLOAD and DISABLE remove the dumps (nothing is uploaded); DISABLE also stops reporting them
        action(service, MinervaServiceGrpc.getHandleAvailableCrashDumpsDesktopMethod(), request -> {
            CrashDumpMode mode = request.getCrashDumpMode();
            if (mode == CrashDumpMode.CRASH_DUMP_MODE_UPLOAD || mode == CrashDumpMode.CRASH_DUMP_MODE_DISABLE) {
                crashDumps().forEach(dump -> dump.toFile().delete());
            }
            crashReportingDisabled |= mode == CrashDumpMode.CRASH_DUMP_MODE_DISABLE;
        });
        unary(service, MinervaServiceGrpc.getGetAppVersionInfoMethod(), request -> {
            boolean numbers = request.getForceNumbers();
            return AppVersionInfoResponse.newBuilder()
                    .setAppVersionAbout(numbers ? VERSION + "." + BUILD : PRODUCT + " " + VERSION + " (build " + BUILD + ")")
                    .setAppVersionBuildDate(BUILD_DATE)
                    .setAppVersionBuild(BUILD)
                    .setAppVersionDocument(VERSION.substring(0, VERSION.lastIndexOf('.')))
                    .setAppVersionExternal(numbers ? VERSION : VERSION + " (stand-in)")
                    .setAppVersionProduct(numbers ? VERSION : PRODUCT)
                    .build();
        });
        // no companion desktop install is there: all fields empty
        unary(service, MinervaServiceGrpc.getGetTableauInfoDesktopMethod(), request -> TableauDesktopInfoResponse.getDefaultInstance());
        action(service, MinervaServiceGrpc.getStartPerfRecordingMethod(),
                request -> session().perfRecording = Collections.synchronizedList(new ArrayList<>()));
        // writes the calls of the session since StartPerfRecording, one a line, into a log file under tmp
        unary(service, MinervaServiceGrpc.getStopPerfRecordingMethod(), request -> {
            StandInSession session = session();
            List<String> recording = session.perfRecording;
            if (recording == null) {
                throw fail(Status.Code.FAILED_PRECONDITION, "No performance recording is running");
            }
            session.perfRecording = null;
            try {
                Path log = Files.createTempFile("minerva-perf-", ".log");
                synchronized (recording) {
                    Files.write(log, recording);
                }
                return StopPerfRecordingResponse.newBuilder().setMetricsLogPath(log.toString()).build();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        unary(service, MinervaServiceGrpc.getGetTableauCountersMethod(), request -> {
            if (MinervaStandInServer.SESSION_ID.get() == null) {
                throw fail(Status.Code.INVALID_ARGUMENT, "The call carries no session id");
            }
            return GetTableauCountersResponse.newBuilder().putAllCounters(session().counters).build();
        });
    }

    private static List<Path> crashDumps() {
        Path directory = Path.of(System.getProperty(CRASH_DUMPS_PROPERTY,
                Path.of(System.getProperty("java.io.tmpdir"), "minerva-crashdumps").toString()));
        if (!Files.isDirectory(directory)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(directory)) {
            return files.filter(file -> file.getFileName().toString().endsWith(".dmp")).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- state and answers

    private StandInSession session() {
        String id = MinervaStandInServer.SESSION_ID.get();
        StandInSession session = id == null ? null : sessions.get(id);
        if (session == null) {
            throw fail(Status.Code.NOT_FOUND, id == null ? "The call carries no session id" : "Unknown session '" + id + "'");
        }
        return session;
    }

    private StandInConnection connection(String connectionId) {
        StandInConnection connection = session().connections.get(connectionId);
        if (connection == null) {
            throw fail(Status.Code.NOT_FOUND, "Unknown connection '" + connectionId + "'");
        }
        return connection;
    }

    /** Binds a unary call to the function that answers it. */
    private static <Q, R extends Message> void unary(ServerServiceDefinition.Builder service, MethodDescriptor<Q, R> method,
                                                     Function<Q, R> body) {
        service.addMethod(method, ServerCalls.asyncUnaryCall((request, out) -> answer(out, prototype(method), () -> body.apply(request))));
    }

    /** Binds a call that answers a bare ErrorInfo: OK unless the action fails. */
    private static <Q> void action(ServerServiceDefinition.Builder service, MethodDescriptor<Q, ErrorInfo> method, Consumer<Q> body) {
        unary(service, method, request -> {
            body.accept(request);
            return OK;
        });
    }

    /** Sends what the body answers, or the prototype with a failing ErrorInfo when the body fails. */
    private static <R extends Message> void answer(StreamObserver<R> out, R prototype, Supplier<R> body) {
        R reply;
        try {
            reply = body.get();
        } catch (Failure e) {
            reply = withError(prototype, e.error);
        } catch (RuntimeException e) {
            logger.error("Stand-in call failed", e);
            reply = withError(prototype, error(Status.Code.INTERNAL, e.toString()));
        }
        out.onNext(reply);
        out.onCompleted();
    }

    @SuppressWarnings("unchecked")
    private static <R> R prototype(MethodDescriptor<?, R> method) {
        return ((MethodDescriptor.PrototypeMarshaller<R>) method.getResponseMarshaller()).getMessagePrototype();
    }

    /** The message with every ErrorInfo field set to the error (or the error itself for an ErrorInfo). */
    @SuppressWarnings("unchecked")
    private static <R extends Message> R withError(R message, ErrorInfo error) {
        if (message instanceof ErrorInfo) {
            return (R) error;
        }
        Message.Builder builder = message.toBuilder();
        for (FieldDescriptor field : builder.getDescriptorForType().getFields()) {
            if (field.getJavaType() == FieldDescriptor.JavaType.MESSAGE && field.getMessageType().equals(ErrorInfo.getDescriptor())) {
                builder.setField(field, error);
            }
        }
        return (R) builder.build();
    }

    /** A failure to answer with: throw it from a call's body. */
    static Failure fail(Status.Code code, String message) {
        return new Failure(error(code, message));
    }

    static ErrorInfo error(Status.Code code, String message) {
        ErrorSource source = switch (code) {
            case PERMISSION_DENIED -> ErrorSource.ERROR_SOURCE_CONFIGURATION;
            case UNIMPLEMENTED, INTERNAL -> ErrorSource.ERROR_SOURCE_SYSTEM;
            default -> ErrorSource.ERROR_SOURCE_CLIENT;
        };
        return ErrorInfo.newBuilder()
                .setStatusCode(code.value())
                .setErrorCode(ERROR_CODE_BASE + code.value())
                .setErrorSource(source)
                .setMessage(message)
                .build();
    }

    /** A failing answer, carried out of a call's body. */
    static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        private final transient ErrorInfo error;

        Failure(ErrorInfo error) {
            super(error.getMessage(), null, false, false);
            this.error = error;
        }
    }

    /** An OAuth credential the stand-in issued. */
    private record Credential(String provider, String instanceUrl, String username, String accessToken) {
        AuthenticateResponse toResponse(boolean withAccessToken) {
            return AuthenticateResponse.newBuilder()
                    .setAccessToken(withAccessToken ? accessToken : "")
                    .putOauthMatchingAttributes("provider", provider)
                    .putOauthMatchingAttributes("instanceurl", instanceUrl)
                    .putOauthMatchingAttributes("username", username)
                    .build();
        }
    }

    /** A session: its attributes, connections, cache database, call counters and performance recording. */
    private static class StandInSession {
        final String id;
        final Map<String, String> attributes = new ConcurrentHashMap<>();
        final Map<String, StandInConnection> connections = new ConcurrentHashMap<>();
        final Map<Long, StandInConnection> pendingConnects = new ConcurrentHashMap<>();
        final Map<String, Long> counters = new ConcurrentHashMap<>();
        volatile String cacheDatabase;
        /** The calls since StartPerfRecording; null when not recording. */
        volatile List<String> perfRecording;

        StandInSession(String id) {
            this.id = id;
        }
    }
}
