/*
 * Stand-in for the engine server ("minerva"): its query and result calls, run on the embedded database of a
 * genericjdbc connection (its "url" setting, see StandInConnection). The stand-in's conventions:
 * - Data source: the MinervaDataSource.data_source text of a query names the connection it runs on with an
 *   attribute connection='<connection id>' (e.g. <datasource connection='c1'/>); MinervaQuery.sql runs there.
 * - Encoding: the session attribute result_encoding is arrow (the default: Arrow IPC stream bytes in data_arrow)
 *   or columnset (a flatbuffers ColumnSet in data_v2); see ResultEncoder for the column types.
 * - Packets: GetNextResult packet n answers the next chunk_size rows (all rows when chunk_size <= 0, as for
 *   metadata), read lazily from the ResultSet. Packet 0 always carries data (with no rows: the schema alone, or a
 *   ColumnSet of empty columns); the first packet that finds no more rows answers done with rows_transmitted; the
 *   packet after done (the client's ack) frees the request. Asking for the last packet again answers it again.
 *   GetResultServerStreaming sends the remaining packets and the done message of a request, then frees it.
 * - Metadata: from the connection's JDBC metadata, in the column layouts the client reads. The lists of the
 *   engine's own functions (calls without a connection) come from a fresh private in-memory database.
 * - Select-into: runs pre_output_commands, then inserts the query's rows into the table that the option
 *   target_table names (a table of the same database), chunk_size rows per GetNextHighWaterMark, which answers
 *   the rows written so far; once all are written it runs post_output_commands and answers done with
 *   rows_transmitted and output_tds_text <datasource connection='<id>' table='<target_table>'/>.
 * - Cancel: ends one request, or all of the session's; the request's next packet fails with CANCELLED.
 * A failing SQL statement fails the request with INVALID_ARGUMENT and the database's message.
 */
package com.vallalor.minerva.standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.vallalor.minerva.protobuf.CancelRequest;
import com.vallalor.minerva.protobuf.HighWaterMarkResponse;
import com.vallalor.minerva.protobuf.MetadataQueryRequest;
import com.vallalor.minerva.protobuf.MinervaDataSource;
import com.vallalor.minerva.protobuf.NextResultResponse;
import com.vallalor.minerva.protobuf.QueryRequest;
import com.vallalor.minerva.protobuf.RelationName;
import com.vallalor.minerva.protobuf.StartSelectIntoQueryRequest;

import io.grpc.Status;

import org.apache.arrow.memory.BufferAllocator;
import org.apache.arrow.memory.RootAllocator;
import org.h2.tools.SimpleResultSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The running queries of the stand-in, by request id.
 */
final class StandInQueries {
    private static final Logger logger = LoggerFactory.getLogger(StandInQueries.class);

    /** The session attribute that picks the encoding of results: arrow or columnset. */
    static final String ENCODING_ATTRIBUTE = "result_encoding";
    /** The select-into option naming the target table. */
    static final String TARGET_TABLE_OPTION = "target_table";
    private static final Pattern CONNECTION = Pattern.compile("\\bconnection=(?:'([^']*)'|\"([^\"]*)\")");

    private final Map<Long, Request> requests = new ConcurrentHashMap<>();
    private final AtomicLong nextRequestId = new AtomicLong(1);
    private final BufferAllocator allocator = new RootAllocator();

    /** The id of the connection that the data source text names; fails when it names none. */
    static String connectionId(MinervaDataSource dataSource) {
        Matcher matcher = CONNECTION.matcher(dataSource.getDataSource());
        if (!matcher.find()) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "The data source names no connection='<id>'");
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }

    long startQuery(String sessionId, Map<String, String> sessionAttributes, StandInConnection connection, QueryRequest request) {
        boolean arrow = isArrow(sessionAttributes);
        try {
            ResultEncoder encoder = new ResultEncoder(query(connection.jdbc(), request.getQuery().getSql()), arrow, allocator);
            return add(new Request(sessionId, encoder, request.getChunkSize()));
        } catch (SQLException e) {
            throw sqlFailure(e);
        }
    }

    /** Starts a metadata query; connection is null when the request names none. */
    long startMetadata(String sessionId, Map<String, String> sessionAttributes, StandInConnection connection, MetadataQueryRequest request) {
        boolean arrow = isArrow(sessionAttributes);
        try {
            ResultSet rows = switch (request.getType()) {
                case METADATA_TYPE_HYPER_FUNCTIONS, METADATA_TYPE_FEDENGINE_FUNCTIONS -> engineFunctions(true);
                case METADATA_TYPE_FEDERATION_FUNCTIONS -> engineFunctions(false);
                default -> {
                    if (connection == null) {
                        throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, request.getType() + " needs a connection");
                    }
                    yield metadata(connection.jdbc(), request);
                }
            };
            return add(new Request(sessionId, new ResultEncoder(rows, arrow, allocator), 0));
        } catch (SQLException e) {
            throw sqlFailure(e);
        }
    }

    long startSelectInto(String sessionId, StandInConnection connection, StartSelectIntoQueryRequest request) {
        String target = request.getOptionsMap().getOrDefault(TARGET_TABLE_OPTION, "");
        if (target.isEmpty()) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "The options name no " + TARGET_TABLE_OPTION);
        }
        Connection jdbc = connection.jdbc();
        try {
            execute(jdbc, request.getPreOutputCommandsList());
            ResultEncoder encoder = new ResultEncoder(query(jdbc, request.getQuery().getSql()), false, allocator);
            PreparedStatement insert = jdbc.prepareStatement("INSERT INTO " + quote(target)
                    + " VALUES (" + String.join(", ", Collections.nCopies(encoder.columnCount(), "?")) + ")");
            Request selectInto = new Request(sessionId, encoder, request.getChunkSize());
            selectInto.insert = insert;
            selectInto.postCommands = request.getPostOutputCommandsList();
            selectInto.output = "<datasource connection='" + xml(connection.getId()) + "' table='" + xml(target) + "'/>";
            return add(selectInto);
        } catch (SQLException e) {
            throw sqlFailure(e);
        }
    }

    NextResultResponse nextResult(String sessionId, long requestId, long packet) {
        return request(sessionId, requestId).nextResult(packet);
    }

    /** Hands every remaining data packet of the request to out, frees the request and returns its done message. */
    NextResultResponse stream(String sessionId, long requestId, Consumer<NextResultResponse> out) {
        Request request = request(sessionId, requestId);
        for (long packet = request.nextPacket(); ; packet++) {
            NextResultResponse response = request.nextResult(packet);
            if (response.getDone()) {
                request.nextResult(packet + 1);
                return response;
            }
            out.accept(response);
        }
    }

    HighWaterMarkResponse nextHighWaterMark(String sessionId, long requestId, long packet) {
        return request(sessionId, requestId).nextHighWaterMark(packet);
    }

    void cancel(String sessionId, CancelRequest request) {
        if (request.getAllRequests()) {
            requests.values().stream().filter(r -> r.sessionId.equals(sessionId)).forEach(Request::cancel);
        } else {
            request(sessionId, request.getRequestId()).cancel();
        }
    }

    /** Ends the requests of a removed session. */
    void endSession(String sessionId) {
        requests.values().stream().filter(r -> r.sessionId.equals(sessionId)).forEach(Request::end);
    }

    private long add(Request request) {
        requests.put(request.id, request);
        return request.id;
    }

    private Request request(String sessionId, long requestId) {
        Request request = requests.get(requestId);
        if (request == null || !request.sessionId.equals(sessionId)) {
            throw MinervaStandInService.fail(Status.Code.NOT_FOUND, "Unknown request " + requestId);
        }
        return request;
    }

    private static boolean isArrow(Map<String, String> sessionAttributes) {
        String encoding = sessionAttributes.getOrDefault(ENCODING_ATTRIBUTE, "arrow");
        return switch (encoding) {
            case "arrow" -> true;
            case "columnset" -> false;
            default -> throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT,
                    "Unknown " + ENCODING_ATTRIBUTE + " '" + encoding + "' (arrow or columnset)");
        };
    }

    private static ResultSet query(Connection jdbc, String sql) throws SQLException {
        Statement statement = jdbc.createStatement();
        try {
            return statement.executeQuery(sql);
        } catch (SQLException e) {
            statement.close();
            throw e;
        }
    }

    private static void execute(Connection jdbc, List<String> commands) throws SQLException {
        for (String command : commands) {
            try (Statement statement = jdbc.createStatement()) {
                statement.execute(command);
            }
        }
    }

    private static MinervaStandInService.Failure sqlFailure(SQLException e) {
        return MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, e.getMessage());
    }

    /** A quoted SQL identifier. */
    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- metadata

    private static ResultSet metadata(Connection jdbc, MetadataQueryRequest request) throws SQLException {
        DatabaseMetaData metadata = jdbc.getMetaData();
        String database = request.getDatabase().isEmpty() ? null : request.getDatabase();
        RelationName relation = request.getRelationNamesCount() > 0 ? request.getRelationNames(0) : RelationName.getDefaultInstance();
        switch (request.getType()) {
            case METADATA_TYPE_CAPABILITIES: {
                SimpleResultSet result = result("CAPABILITY:s", "VALUE:b");
                result.addRow("supportsTransactions", metadata.supportsTransactions());
                result.addRow("supportsStoredProcedures", metadata.supportsStoredProcedures());
                result.addRow("supportsOuterJoins", metadata.supportsOuterJoins());
                result.addRow("supportsFullOuterJoins", metadata.supportsFullOuterJoins());
                result.addRow("supportsUnionAll", metadata.supportsUnionAll());
                result.addRow("supportsSubqueriesInExists", metadata.supportsSubqueriesInExists());
                result.addRow("supportsBatchUpdates", metadata.supportsBatchUpdates());
                result.addRow("isReadOnly", metadata.isReadOnly());
                return result;
            }
            case METADATA_TYPE_FUNCTIONS:
                return functions(metadata, false);
            case METADATA_TYPE_WAREHOUSES:
                return result("NAME:s"); // a JDBC database has catalogs and schemas, no warehouses
            case METADATA_TYPE_DATABASES:
                return names(metadata.getCatalogs(), "TABLE_CAT", request);
            case METADATA_TYPE_SCHEMAS:
                return names(metadata.getSchemas(database, null), "TABLE_SCHEM", request);
            case METADATA_TYPE_TABLES: {
                SimpleResultSet result = result("NAME:s", "CAPTION:s", "TOOLTIP:s", "TABLE_PILL_ICON:s", "HAS_USER_REFERENCE:b");
                String schema = request.getSchema().isEmpty() ? null : request.getSchema();
                try (ResultSet tables = metadata.getTables(database, schema, null, new String[] {"TABLE", "VIEW"})) {
                    while (tables.next()) {
                        String name = tables.getString("TABLE_NAME");
                        if (matches(name, request)) {
                            result.addRow(name, name, tables.getString("TABLE_SCHEM") + "." + name, tables.getString("TABLE_TYPE"), false);
                        }
                    }
                }
                return result;
            }
            case METADATA_TYPE_STORED_PROCEDURES:
                return names(metadata.getProcedures(database, request.getSchema().isEmpty() ? null : request.getSchema(), null),
                        "PROCEDURE_NAME", request);
            case METADATA_TYPE_STORED_PROCEDURES_PARAMETERS: {
                SimpleResultSet result = result("INDEX:i", "NAME:s", "TYPE:i", "POSITION:i");
                long index = 0;
                try (ResultSet parameters = metadata.getProcedureColumns(database, null, relation.getStoredProcedure(), null)) {
                    while (parameters.next()) {
                        int kind = parameters.getInt("COLUMN_TYPE");
                        if (parameters.getString("PROCEDURE_NAME").equals(relation.getStoredProcedure())
                                && (kind == DatabaseMetaData.procedureColumnIn || kind == DatabaseMetaData.procedureColumnInOut
                                        || kind == DatabaseMetaData.procedureColumnOut)) {
                            result.addRow(index++, parameters.getString("COLUMN_NAME"),
                                    (long) parameters.getInt("DATA_TYPE"), (long) parameters.getInt("ORDINAL_POSITION"));
                        }
                    }
                }
                return result;
            }
            case METADATA_TYPE_CONSTRAINTS: {
                SimpleResultSet result = result("TYPE:s", "CONSTRAINT_NAME:s", "FIELD:s", "PRIMARY_FIELD:s", "PRIMARY_TABLE:s");
                if (!relation.getTable().isEmpty()) {
                    constraints(result, metadata, database, null, relation.getTable(), null);
                } else {
                    // the constraints of the tables the query reads whose fields the query returns
                    Map<List<String>, Set<String>> fieldsByTable = new LinkedHashMap<>();
                    try (PreparedStatement statement = jdbc.prepareStatement(relation.getSqlText())) {
                        ResultSetMetaData columns = statement.getMetaData();
                        for (int c = 1; c <= columns.getColumnCount(); c++) {
                            if (!columns.getTableName(c).isEmpty()) {
                                fieldsByTable.computeIfAbsent(List.of(columns.getSchemaName(c), columns.getTableName(c)),
                                        key -> new LinkedHashSet<>()).add(columns.getColumnName(c));
                            }
                        }
                    }
                    for (Map.Entry<List<String>, Set<String>> table : fieldsByTable.entrySet()) {
                        constraints(result, metadata, database, table.getKey().get(0), table.getKey().get(1), table.getValue());
                    }
                }
                return result;
            }
            case METADATA_TYPE_COLUMNS: {
                SimpleResultSet result = result("INDEX:i", "NAME:s", "DATA_TYPE:i", "COLLATION:s", "WIDTH:i", "CONTAINS_NULL:b",
                        "CAPTION:s", "ORDINAL:i", "REMOTE_TYPE:i", "AGG_FUNC:s");
                String sql = relation.getTable().isEmpty() ? relation.getSqlText() : "SELECT * FROM " + quote(relation.getTable());
                try (PreparedStatement statement = jdbc.prepareStatement(sql)) {
                    ResultSetMetaData columns = statement.getMetaData();
                    for (int c = 1; c <= columns.getColumnCount(); c++) {
                        // dataType: how the stand-in sends the column (1 bool, 2 int64, 5 text); remoteType: its java.sql.Types
                        result.addRow((long) c - 1, columns.getColumnLabel(c), (long) ResultEncoder.Kind.of(columns.getColumnType(c)).code,
                                "", (long) columns.getPrecision(c), columns.isNullable(c) != ResultSetMetaData.columnNoNulls,
                                columns.getColumnLabel(c), (long) c, (long) columns.getColumnType(c), "");
                    }
                }
                return result;
            }
            default:
                throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Unknown metadata type " + request.getType());
        }
    }

    /** The primary key, unique constraints and foreign keys of a table; only those of the given fields unless fields is null. */
    private static void constraints(SimpleResultSet result, DatabaseMetaData metadata, String database, String schema, String table,
                                    Set<String> fields) throws SQLException {
        Set<String> primaryKey = new LinkedHashSet<>();
        try (ResultSet keys = metadata.getPrimaryKeys(database, schema, table)) {
            while (keys.next()) {
                primaryKey.add(keys.getString("COLUMN_NAME"));
                if (fields == null || fields.contains(keys.getString("COLUMN_NAME"))) {
                    result.addRow("PrimaryKey", keys.getString("PK_NAME"), keys.getString("COLUMN_NAME"), "", "");
                }
            }
        }
        Map<String, List<String>> uniques = new LinkedHashMap<>();
        try (ResultSet indexes = metadata.getIndexInfo(database, schema, table, true, false)) {
            while (indexes.next()) {
                if (!indexes.getBoolean("NON_UNIQUE") && indexes.getString("COLUMN_NAME") != null) {
                    uniques.computeIfAbsent(indexes.getString("INDEX_NAME"), key -> new ArrayList<>()).add(indexes.getString("COLUMN_NAME"));
                }
            }
        }
        uniques.forEach((name, columns) -> {
            if (!Set.copyOf(columns).equals(primaryKey)) { // the primary key's own index
                columns.stream().filter(c -> fields == null || fields.contains(c))
                        .forEach(c -> result.addRow("UniqueConstraint", name, c, "", ""));
            }
        });
        try (ResultSet keys = metadata.getImportedKeys(database, schema, table)) {
            while (keys.next()) {
                if (fields == null || fields.contains(keys.getString("FKCOLUMN_NAME"))) {
                    result.addRow("ForeignKey", keys.getString("FK_NAME"), keys.getString("FKCOLUMN_NAME"),
                            keys.getString("PKCOLUMN_NAME"), keys.getString("PKTABLE_NAME"));
                }
            }
        }
    }

    /** The functions the metadata lists, by group (numeric, string, date and time, system); 9 columns for the engine's lists. */
    private static ResultSet functions(DatabaseMetaData metadata, boolean engineLayout) throws SQLException {
        List<String> columns = new ArrayList<>(List.of("NAME:s", "AGGREGATE:b", "TABLE_CALC:b", "ANALYTICAL:b", "RETURN_TYPE:s",
                "PARAMETERS:s", "GROUP:i"));
        if (engineLayout) {
            columns.addAll(List.of("GROUP_NAME:s", "IS_VAR_ARG:b"));
        }
        SimpleResultSet result = result(columns.toArray(String[]::new));
        String[][] groups = {{"numeric", metadata.getNumericFunctions()}, {"string", metadata.getStringFunctions()},
                {"datetime", metadata.getTimeDateFunctions()}, {"system", metadata.getSystemFunctions()}};
        for (int group = 0; group < groups.length; group++) {
            for (String name : groups[group][1].split(",")) {
                if (!name.isBlank()) {
                    result.addRow(engineLayout
                            ? new Object[] {name.trim(), false, false, false, "", "", (long) group, groups[group][0], false}
                            : new Object[] {name.trim(), false, false, false, "", "", (long) group});
                }
            }
        }
        return result;
    }

    /** The functions of the stand-in's own embedded database engine. */
    private static ResultSet engineFunctions(boolean engineLayout) throws SQLException {
        try (Connection engine = DriverManager.getConnection("jdbc:h2:mem:")) {
            return functions(engine.getMetaData(), engineLayout);
        }
    }

    /** One column of names out of a metadata result, those the request's search term matches. */
    private static ResultSet names(ResultSet rows, String column, MetadataQueryRequest request) throws SQLException {
        SimpleResultSet result = result("NAME:s");
        try (rows) {
            while (rows.next()) {
                if (matches(rows.getString(column), request)) {
                    result.addRow(rows.getString(column));
                }
            }
        }
        return result;
    }

    /** Whether a name matches the search term of the request (ignoring case); true when the request has none. */
    private static boolean matches(String name, MetadataQueryRequest request) {
        if (request.getRelationNamesCount() == 0) {
            return true;
        }
        String term = request.getRelationNames(0).getSqlText().toLowerCase(Locale.ROOT);
        String lower = name.toLowerCase(Locale.ROOT);
        return switch (request.getSearchType()) {
            case METADATA_SEARCH_TYPE_EXACT -> lower.equals(term);
            case METADATA_SEARCH_TYPE_STARTS_WITH -> lower.startsWith(term);
            default -> lower.contains(term);
        };
    }

    /** An empty in-memory result of columns "NAME:t", t being s (text), b (boolean) or i (integer). */
    private static SimpleResultSet result(String... columns) {
        SimpleResultSet result = new SimpleResultSet();
        for (String column : columns) {
            String[] nameType = column.split(":");
            int type = switch (nameType[1]) {
                case "b" -> Types.BOOLEAN;
                case "i" -> Types.BIGINT;
                default -> Types.VARCHAR;
            };
            result.addColumn(nameType[0], type, 0, 0);
        }
        return result;
    }

    // ---------------------------------------------------------------- requests

    /** One request: its rows, which packet was answered last, and for a select-into its target. */
    private final class Request {
        final long id = nextRequestId.getAndIncrement();
        final String sessionId;
        private final ResultEncoder encoder;
        private final int chunkSize;
        /** Select-into only: the insert into the target, the commands to run after it and the output text. */
        PreparedStatement insert;
        List<String> postCommands;
        String output;
        private long packet = -1;
        private Message last;
        private boolean done;
        private long rowCount;
        private boolean cancelled;

        Request(String sessionId, ResultEncoder encoder, int chunkSize) {
            this.sessionId = sessionId;
            this.encoder = encoder;
            this.chunkSize = chunkSize;
        }

        synchronized long nextPacket() {
            return packet + 1;
        }

        NextResultResponse nextResult(long packet) {
            return answer(packet, NextResultResponse.getDefaultInstance(), () -> {
                List<Object[]> rows = encoder.read(chunkSize);
                if (rows.isEmpty() && this.packet >= 0) {
                    done = true;
                    return NextResultResponse.newBuilder().setDone(true).setRowsTransmitted(rowCount).build();
                }
                rowCount += rows.size();
                ByteString data = encoder.encode(rows);
                NextResultResponse.Builder response = NextResultResponse.newBuilder();
                return (encoder.isArrow() ? response.setDataArrow(data) : response.setDataV2(data)).build();
            });
        }

        HighWaterMarkResponse nextHighWaterMark(long packet) {
            return answer(packet, HighWaterMarkResponse.getDefaultInstance(), () -> {
                List<Object[]> rows = encoder.read(chunkSize);
                for (Object[] row : rows) {
                    for (int c = 0; c < row.length; c++) {
                        insert.setObject(c + 1, row[c]);
                    }
                    insert.addBatch();
                }
                insert.executeBatch();
                rowCount += rows.size();
                if (!rows.isEmpty()) {
                    return HighWaterMarkResponse.newBuilder().setWatermark(rowCount).build();
                }
                execute(insert.getConnection(), postCommands);
                done = true;
                return HighWaterMarkResponse.newBuilder().setDone(true).setRowsTransmitted(rowCount).setOutputTdsText(output).build();
            });
        }

        /**
         * Answers a packet: the last answer again when it is asked for again, else the next one; the packet after
         * done (the ack) and any failure end the request.
         */
        @SuppressWarnings("unchecked")
        private synchronized <R extends Message> R answer(long packet, R ack, SqlSupplier<R> next) {
            if (cancelled) {
                end();
                throw MinervaStandInService.fail(Status.Code.CANCELLED, "Request " + id + " was cancelled");
            } else if (packet == this.packet) {
                return (R) last;
            } else if (packet != this.packet + 1) {
                throw MinervaStandInService.fail(Status.Code.OUT_OF_RANGE,
                        "Request " + id + " expects packet " + (this.packet + 1));
            } else if (done) {
                end();
                return ack;
            }
            try {
                last = next.get();
            } catch (SQLException e) {
                end();
                throw sqlFailure(e);
            }
            this.packet = packet;
            return (R) last;
        }

        /** Stops the request; its next packet fails with CANCELLED. */
        synchronized void cancel() {
            cancelled = true;
            close();
        }

        synchronized void end() {
            requests.remove(id);
            close();
        }

        private void close() {
            try {
                encoder.close();
                if (insert != null) {
                    insert.close();
                }
            } catch (SQLException e) {
                logger.warn("Can't close request {}: {}", id, e.getMessage());
            }
        }
    }

    /** Computes a value; may fail with an SQLException. */
    private interface SqlSupplier<T> {
        T get() throws SQLException;
    }
}
