/*
 * Runs MinervaClient's result-set jobs against the engine from StandInMinerva.client(). Each test
 * opens a connection "db" to its own in-memory H2 database, which the sample script fills. Data
 * reaches the callbacks either as Arrow VectorSchemaRoot chunks or as flatbuffer ColumnSet chunks.
 * The Rows helper turns both into plain lists of values, so one expectation covers both encodings
 * and both fetch modes (polling and server streaming). The tests check that results arrive in
 * chunks, that cancelling works, that metadata comes from the database, that select-into fills its
 * target table, and that a failure partway through a stream is reported.
 */
package com.vallalor.minerva.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elverel.server.status.reporting.TableauStatusCode;
import com.vallalor.data.flatbuffer.Column;
import com.vallalor.data.flatbuffer.ColumnSet;
import com.vallalor.minerva.StandInMinerva;
import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.protobuf.MetadataSearchType;
import com.vallalor.minerva.protobuf.MinervaDataSource;
import com.vallalor.minerva.protobuf.MinervaQuery;
import com.vallalor.minerva.utils.Constraint;
import com.vallalor.minerva.utils.Function;
import com.vallalor.minerva.utils.NextResultCallback;
import com.vallalor.minerva.utils.OnStartCallback;
import com.vallalor.minerva.utils.SelectAttrs;
import com.vallalor.minerva.utils.SelectIntoResponse;
import com.vallalor.minerva.utils.StoredProcedureParameter;
import com.vallalor.minerva.utils.Table;
import com.vallalor.minerva.utils.TableField;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.arrow.vector.FieldVector;
import org.apache.arrow.vector.VectorSchemaRoot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The result-set jobs of MinervaClient (queries, cancel, metadata, select-into) against the engine stand-in, whose
 * genericjdbc connections run them on an in-memory database loaded with stubs/data/minerva-sample.sql. Jobs that
 * decode rows run with both encodings the stand-in offers (session attribute result_encoding).
 */
class MinervaQueriesTest {
    /**
     * Made absolute because it is embedded in the JDBC URL's RUNSCRIPT, so finding the script does
     * not depend on the working directory the URL is resolved from.
     */
    private static final Path SAMPLE = Path.of("stubs", "data", "minerva-sample.sql").toAbsolutePath();
    /**
     * H2 in-memory databases with the same name share their contents within a JVM. Numbering the
     * names keeps every test, and every parameterized run, on a fresh copy of the sample data. For
     * example, the NAMES table created by the select-into test is never seen elsewhere.
     */
    private static final AtomicInteger DATABASES = new AtomicInteger();
    /**
     * Points at the connection named "db" that session() opens. The select-into test expects this
     * XML back with a table attribute added.
     */
    private static final MinervaDataSource DB = MinervaDataSource.newBuilder().setDataSource("<datasource connection='db'/>").build();
    /**
     * The empty map means polling and UseServerStreaming=true means server streaming. The
     * row-decoding tests loop over both on one session and expect the same rows and chunk sizes
     * from each.
     */
    private static final List<Map<String, String>> POLLING_AND_STREAMING = List.of(Map.of(), Map.of(SelectAttrs.UseServerStreaming, "true"));
    private static MinervaClient client;

    /** The database of this test: a new one each time. */
    private final String database = "SAMPLE" + DATABASES.incrementAndGet();

    @BeforeAll
    static void startClient() {
        client = StandInMinerva.client();
    }

    /** A new session with the encoding and a connection "db" to this test's database, computing rows as they are fetched. */
    private MinervaSession session(String encoding) {
        // The result_encoding attribute decides which chunk type Rows.process receives:
        // VectorSchemaRoot for "arrow", ColumnSet for "columnset".
        MinervaSession session = client.initSessionDesktopUser(Map.of("result_encoding", encoding));
        // LAZY_QUERY_EXECUTION lets H2 compute rows only as they are fetched.
        // errorPacketMidStreamFails depends on this, because its division by zero must surface
        // after earlier rows have been delivered. INIT=RUNSCRIPT loads the sample data when the
        // connection opens.
        client.connectToServer(session, "db", Map.of("class", "genericjdbc",
                "url", "jdbc:h2:mem:" + database + ";LAZY_QUERY_EXECUTION=TRUE;INIT=RUNSCRIPT FROM '" + SAMPLE + "'"), false, null);
        return session;
    }

    private static MinervaQuery sql(String sql) {
        return MinervaQuery.newBuilder().setSql(sql).build();
    }

    /**
     * Fails the test unless the call throws a MinervaRuntimeException (or a subclass), and returns
     * the status code the server attached to it.
     */
    private static TableauStatusCode failure(Executable call) {
        return assertThrows(MinervaRuntimeException.class, call).getServerStatusInfo().getStatusCode();
    }

    /** Records the request id, then the rows of each chunk (Arrow or ColumnSet) and whether the Arrow schema was kept meanwhile. */
    private static final class Rows implements OnStartCallback, NextResultCallback<Object> {
        final MinervaSession session;
        final List<Object> events = new ArrayList<>();
        final List<List<Object>> rows = new ArrayList<>();
        /**
         * Starts as the value given to the constructor, which is 0 when the id is not yet known.
         * onStart replaces it, and the Arrow branch uses it to look up the schema.
         */
        long requestId;

        Rows(MinervaSession session, long requestId) {
            this.session = session;
            this.requestId = requestId;
        }

        @Override
        public void onStart(long requestId) {
            this.requestId = requestId;
            events.add("start");
        }

        @Override
        public void process(Object chunk) {
            // The size before decoding, so the event added at the end counts only this chunk's
            // rows.
            int before = rows.size();
            if (chunk instanceof VectorSchemaRoot root) {
                // The session must still hold the Arrow schema of the request while its chunks are
                // being delivered. After the call returns, the tests assert the schema is gone.
                assertTrue(session.getArrowSchema(requestId) != null, "the schema is kept while the request runs");
                for (int r = 0; r < root.getRowCount(); r++) {
                    List<Object> row = new ArrayList<>();
                    for (FieldVector vector : root.getFieldVectors()) {
                        Object value = vector.getObject(r);
                        // Booleans and Longs are kept as they are, and every other value becomes
                        // its toString(), so Arrow text compares equal to Java Strings. A null
                        // would make toString throw; the expected rows depend on a null EMAIL
                        // arriving as "".
                        row.add(value instanceof Boolean || value instanceof Long ? value : value.toString());
                    }
                    rows.add(row);
                }
            } else {
                ColumnSet set = (ColumnSet) chunk;
                // The row count is taken from the length of column 0's nulls vector. This needs at
                // least one column, and every column is assumed to be that long.
                for (int r = 0; r < set.columns(0).nullsLength(); r++) {
                    List<Object> row = new ArrayList<>();
                    for (int c = 0; c < set.columnsLength(); c++) {
                        Column column = set.columns(c);
                        // Only types 1, 2 and 5 are expected. The default branch below decodes the
                        // buffer fetched here, which is fetched only for type 5.
                        ByteBuffer text = column.dataType() == 5 ? column.wstrings(r).dataAsByteBuffer() : null;
                        row.add(switch (column.dataType()) {
                            case 1 -> column.bools(r);
                            case 2 -> column.integers(r);
                            // The wide-string bytes are read as little-endian UTF-16.
                            default -> StandardCharsets.UTF_16LE.decode(text).toString();
                        });
                    }
                    rows.add(row);
                }
            }
            // Added once per chunk, so an empty chunk would show up as a 0.
            events.add(rows.size() - before);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"arrow", "columnset"})
    void runQueryHandsEachChunkToTheCallback(String encoding) {
        MinervaSession session = session(encoding);
        for (Map<String, String> options : POLLING_AND_STREAMING) {
            Rows rows = new Rows(session, 0);
            // Chunks hold at most 2 rows, so the 5 customers arrive as 2, 2 and 1.
            // getRowsTransmitted counts all 5.
            assertEquals(5, client.runQuery(session, sql("SELECT ID, NAME, EMAIL, VIP FROM CUSTOMERS ORDER BY ID"), DB, 2, options,
                    rows, rows).getRowsTransmitted());
            // The options map is the failure message, which shows whether polling or streaming
            // broke.
            assertEquals(List.of("start", 2, 2, 1), rows.events, options.toString());
            assertEquals(List.of(List.of(1L, "Ann", "ann@example.com", true), List.of(2L, "Bob", "", false), // a null goes as ""
                    List.of(3L, "Cy", "cy@example.com", false), List.of(4L, "Dee", "dee@example.com", true),
                    List.of(5L, "Eve", "eve@example.com", false)), rows.rows);
            // Once runQuery returns, the session no longer keeps an Arrow schema for the finished
            // request.
            assertNull(session.getArrowSchema(rows.requestId));
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"arrow", "columnset"})
    void startedQueriesAreCollectedByRequestId(String encoding) {
        MinervaSession session = session(encoding);
        // runQueries starts both queries and returns their ids in order, with nothing fetched yet.
        // The results are collected later by id: the first by polling, the second by streaming.
        // Each Rows gets its id up front, since onStart is not relied on here.
        List<Long> ids = client.runQueries(session, List.of(sql("SELECT NAME FROM CUSTOMERS WHERE VIP ORDER BY ID"),
                sql("SELECT CUSTOMER_ID, COUNT(*) FROM ORDERS GROUP BY CUSTOMER_ID ORDER BY CUSTOMER_ID")), List.of(DB, DB), 10, Map.of());
        Rows vip = new Rows(session, ids.get(0));
        assertEquals(2, client.getQueryResponse(session, vip, ids.get(0)).getRowsTransmitted());
        assertEquals(List.of(List.of("Ann"), List.of("Dee")), vip.rows);
        Rows orders = new Rows(session, ids.get(1));
        assertEquals(4, client.getStreamingQueryResponse(session, orders, ids.get(1)).getRowsTransmitted());
        // Customer 3 has no orders, so the grouping yields 4 rows. Their counts add up to 2+1+2+1
        // = 6, the ORDERS row count checked in cancelledRequestsFail.
        assertEquals(List.of(List.of(1L, 2L), List.of(2L, 1L), List.of(4L, 2L), List.of(5L, 1L)), orders.rows);
    }

    @Test
    void cancelledRequestsFail() {
        MinervaSession session = session("arrow");
        MinervaQuery query = sql("SELECT ID FROM ORDERS");
        List<Long> ids = client.runQueries(session, List.of(query, query, query), List.of(DB, DB, DB), 2, Map.of());
        // Only the first request is cancelled. Fetching it afterwards fails with CANCELLED, while
        // the second still yields all 6 rows.
        client.cancelQuery(session, ids.get(0));
        assertEquals(TableauStatusCode.CANCELLED, failure(() -> client.getQueryResponse(session, new Rows(session, ids.get(0)), ids.get(0))));
        assertEquals(6, client.getQueryResponse(session, new Rows(session, ids.get(1)), ids.get(1)).getRowsTransmitted()); // not cancelled
        // cancelAll reaches the third request, which was never fetched, so its streaming fetch
        // also fails.
        client.cancelAll(session);
        assertEquals(TableauStatusCode.CANCELLED, failure(() -> client.getStreamingQueryResponse(session, new Rows(session, ids.get(2)), ids.get(2))));
    }

    @ParameterizedTest
    @ValueSource(strings = {"arrow", "columnset"})
    void metadataComesFromTheDatabase(String encoding) {
        MinervaSession s = session(encoding);
        assertEquals(true, client.listCapabilities(s, "db", null).get("supportsTransactions"));
        // Four lists from four calls, each expected to include UPPER in group 1.
        List<List<Function>> functionLists = List.of(client.listFunctions(s, "db", null), client.listHyperFunctions(s, null),
                client.listFedEngineFunctions(s, null), client.listFederationFunctions(s, null));
        for (List<Function> functions : functionLists) {
            assertTrue(functions.stream().anyMatch(f -> f.getName().equals("UPPER") && f.getGroup() == 1), functions.toString());
        }
        // Of the four lists, only the one from listFedEngineFunctions is checked for a group name.
        assertEquals(List.of("string"), functionLists.get(2).stream().filter(f -> f.getName().equals("UPPER")).map(Function::getGroupName).toList());

        // A job whose result set has no rows gives an empty list rather than failing.
        assertEquals(List.of(), client.listWarehouses(s, "db", null)); // an empty result
        // H2 reports the in-memory database's name as its only database, so this is the per-test
        // name in the database field.
        assertEquals(List.of(database), client.listDatabases(s, "db", null));
        assertEquals(List.of("INFORMATION_SCHEMA", "PUBLIC"), client.listSchemas(s, "db", "", database, null));
        // The lowercase "pub" still finds PUBLIC, so the starts-with search ignores case, and
        // INFORMATION_SCHEMA is not matched.
        assertEquals(List.of("PUBLIC"), client.slowSearchSchemas(s, "db", "pub", MetadataSearchType.METADATA_SEARCH_TYPE_STARTS_WITH, null));
        // The first table listed under PUBLIC is CUSTOMERS. The tooltip is schema-qualified, and
        // the pill icon carries the table type.
        Table customers = client.listTables(s, "db", "", database, "PUBLIC", null).get(0);
        assertEquals(List.of("CUSTOMERS", "CUSTOMERS", "PUBLIC.CUSTOMERS", "BASE TABLE", false), List.of(customers.getName(),
                customers.getCaption(), customers.getTooltip(), customers.getTablePillIcon(), customers.getHasUserReference()));
        // A contains-search for "rder" matches ORDERS only.
        assertEquals(List.of("ORDERS"), client.slowSearchTables(s, "db", "PUBLIC", "rder", MetadataSearchType.METADATA_SEARCH_TYPE_CONTAINS, null)
                .stream().map(Table::getName).toList());

        assertEquals(List.of("ORDER_TOTAL"), client.listStoredProcedures(s, "db", database, "PUBLIC", null));
        StoredProcedureParameter parameter = client.listStoredProcedureParameters(s, "db", "ORDER_TOTAL", null).get(0);
        assertEquals(List.of("P1", 4L, 1L), List.of(parameter.getName(), parameter.getDataType(), parameter.getPosition())); // INTEGER

        // The table is named and the query is empty, so the constraints come from the ORDERS
        // table. The foreign keys are grouped by constraint name.
        Constraint orders = client.listConstraints(s, "db", database, "ORDERS", "", null);
        assertEquals(List.of("ID"), orders.getPrimaryKeys());
        Constraint.ForeignKey customer = orders.getForeignKeys().get("FK_ORDERS_CUSTOMER").get(0);
        assertEquals(List.of("CUSTOMER_ID", "ID", "CUSTOMERS"), List.of(customer.getField(), customer.getPrimaryField(), customer.getPrimaryTable()));
        assertEquals(List.of(List.of("EMAIL")), List.copyOf(client.listConstraints(s, "db", database, "CUSTOMERS", "", null)
                .getUniqueConstraints().values()));
        // With the table empty and a query given, constraints are limited to the selected columns.
        // ID stays the primary key, and the unique constraint on EMAIL drops out.
        Constraint query = client.listConstraints(s, "db", database, "", "SELECT ID, NAME FROM CUSTOMERS", null);
        assertEquals(List.of(List.of("ID"), Map.of()), List.of(query.getPrimaryKeys(), query.getUniqueConstraints())); // EMAIL isn't selected
        // Giving neither a table nor a query is rejected with INVALID_ARGUMENT.
        assertEquals(TableauStatusCode.INVALID_ARGUMENT, failure(() -> client.listConstraints(s, "db", database, "", "", null)));

        List<TableField> fields = client.listTableFields(s, "db", database, "ORDERS", "", null);
        assertEquals(List.of("ID", "CUSTOMER_ID", "AMOUNT", "ORDERED_ON"), fields.stream().map(TableField::getName).toList());
        assertEquals(List.of(2L, 2L, 5L, 5L), fields.stream().map(TableField::getDataType).toList());
        // Fields can also come from a query. They keep the SELECT order, and nullability is
        // reported per column: VIP is not nullable and EMAIL is.
        List<TableField> selected = client.listTableFields(s, "db", database, "", "SELECT VIP, EMAIL FROM CUSTOMERS", null);
        assertEquals(List.of(List.of("VIP", 1L, false), List.of("EMAIL", 5L, true)),
                selected.stream().map(f -> List.<Object>of(f.getName(), f.getDataType(), f.getContainsNull())).toList());
    }

    @Test
    void selectIntoFillsTheTargetTable() {
        MinervaSession session = session("columnset");
        List<Long> watermarks = new ArrayList<>();
        // WHERE ID > 1 selects 4 customers, written 3 rows per chunk. The watermark callback
        // receives the running total after each chunk: 3, then 4. target_table names the table,
        // which the CREATE TABLE statement in the list creates first.
        SelectIntoResponse response = client.runSelectIntoQuery(session, sql("SELECT ID, NAME FROM CUSTOMERS WHERE ID > 1"), DB, 3,
                Map.of("target_table", "NAMES"), Map.of(), Map.of(), List.of("CREATE TABLE NAMES (ID INT PRIMARY KEY, NAME VARCHAR(50))"),
                List.of(), null, watermarks::add);
        assertEquals(List.of(3L, 4L), watermarks);
        // The output data source is the input XML with the target table added as an attribute.
        assertEquals(List.of(4L, "<datasource connection='db' table='NAMES'/>"), List.of(response.getRowsTransmitted(), response.getOutputTdsText()));
        Rows target = new Rows(session, 0);
        // Reads the new table back through the same connection to check what select-into wrote.
        client.runQuery(session, sql("SELECT * FROM NAMES ORDER BY ID"), DB, 0, Map.of(), target, target);
        assertEquals(List.of(List.of(2L, "Bob"), List.of(3L, "Cy"), List.of(4L, "Dee"), List.of(5L, "Eve")), target.rows);
    }

    @ParameterizedTest
    @ValueSource(strings = {"arrow", "columnset"})
    void errorPacketMidStreamFails(String encoding) {
        MinervaSession session = session(encoding);
        for (Map<String, String> options : POLLING_AND_STREAMING) {
            Rows rows = new Rows(session, 0);
            // X runs from 1 to 5, so 10/(1-3) = -5 and 10/(2-3) = -10. At X = 3 the divisor is
            // zero. With one row per chunk, two chunks are delivered before the error, and the
            // error is reported as INVALID_ARGUMENT.
            assertEquals(TableauStatusCode.INVALID_ARGUMENT, failure(() -> client.runQuery(session,
                    sql("SELECT 10 / (X - 3) FROM SYSTEM_RANGE(1, 5)"), DB, 1, options, rows, rows))); // division by zero at row 3
            assertEquals(List.of("start", 1, 1), rows.events, options.toString());
            assertEquals(List.of(List.of(-5L), List.of(-10L)), rows.rows);
            // The Arrow schema is dropped even when the request ends in an error.
            assertNull(session.getArrowSchema(rows.requestId));
        }
    }
}
