/*
 * Stand-in for the engine server ("minerva"): reads the rows of a result set chunk by chunk and encodes each
 * chunk the way the engine sends result packets: Arrow IPC stream bytes or a flatbuffers ColumnSet.
 */
package com.vallalor.minerva.standin;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.protobuf.ByteString;
import com.vallalor.data.flatbuffer.Column;
import com.vallalor.data.flatbuffer.ColumnSet;
import com.vallalor.data.flatbuffer.WString;

import org.apache.arrow.memory.BufferAllocator;
import org.apache.arrow.vector.BigIntVector;
import org.apache.arrow.vector.BitVector;
import org.apache.arrow.vector.VarCharVector;
import org.apache.arrow.vector.VectorSchemaRoot;
import org.apache.arrow.vector.VectorUnloader;
import org.apache.arrow.vector.ipc.ArrowStreamWriter;
import org.apache.arrow.vector.ipc.WriteChannel;
import org.apache.arrow.vector.ipc.message.ArrowRecordBatch;
import org.apache.arrow.vector.ipc.message.MessageSerializer;
import org.apache.arrow.vector.types.pojo.ArrowType;
import org.apache.arrow.vector.types.pojo.Field;
import org.apache.arrow.vector.types.pojo.FieldType;
import org.apache.arrow.vector.types.pojo.Schema;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one result set, read lazily and encoded chunk by chunk. SQL booleans go as bool (Arrow Bit),
 * integer types as int64 (BigInt), everything else as its text (a UTF-16LE wide string, Arrow VarChar).
 * Arrow has no nulls here: a null goes as the type's empty value (false, 0, ""); a ColumnSet marks it in
 * {@code nulls} too. The first Arrow chunk starts with the schema (alone when it has no rows); later ones
 * hold only their record batch, and no zero-row batch is ever written.
 */
final class ResultEncoder {

    /** How a column goes: its ColumnSet data type, its Arrow type and the value sent for a null. */
    enum Kind {
        BOOL((byte) 1, ArrowType.Bool.INSTANCE, false),
        INT64((byte) 2, new ArrowType.Int(64, true), 0L),
        TEXT((byte) 5, ArrowType.Utf8.INSTANCE, "");

        final byte code;
        private final ArrowType arrowType;
        private final Object empty;

        Kind(byte code, ArrowType arrowType, Object empty) {
            this.code = code;
            this.arrowType = arrowType;
            this.empty = empty;
        }

        /** The kind of a java.sql.Types column type. */
        static Kind of(int sqlType) {
            return switch (sqlType) {
                case Types.BOOLEAN, Types.BIT -> BOOL;
                case Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT -> INT64;
                default -> TEXT;
            };
        }
    }

    private final ResultSet resultSet;
    private final boolean arrow;
    private final BufferAllocator allocator;
    private final Kind[] kinds;
    private final Schema schema;
    private boolean schemaSent;

    ResultEncoder(ResultSet resultSet, boolean arrow, BufferAllocator allocator) throws SQLException {
        this.resultSet = resultSet;
        this.arrow = arrow;
        this.allocator = allocator;
        ResultSetMetaData metadata = resultSet.getMetaData();
        kinds = new Kind[metadata.getColumnCount()];
        List<Field> fields = new ArrayList<>();
        for (int c = 0; c < kinds.length; c++) {
            kinds[c] = Kind.of(metadata.getColumnType(c + 1));
            fields.add(new Field(metadata.getColumnLabel(c + 1), FieldType.notNullable(kinds[c].arrowType), null));
        }
        schema = new Schema(fields);
    }

    boolean isArrow() {
        return arrow;
    }

    int columnCount() {
        return kinds.length;
    }

    /** The next rows, at most max of them (all that are left when max <= 0); a null cell stays null. */
    List<Object[]> read(int max) throws SQLException {
        List<Object[]> rows = new ArrayList<>();
        while ((max <= 0 || rows.size() < max) && resultSet.next()) {
            Object[] row = new Object[kinds.length];
            for (int c = 0; c < row.length; c++) {
                Object value = switch (kinds[c]) {
                    case BOOL -> resultSet.getBoolean(c + 1);
                    case INT64 -> resultSet.getLong(c + 1);
                    case TEXT -> resultSet.getString(c + 1);
                };
                row[c] = resultSet.wasNull() ? null : value;
            }
            rows.add(row);
        }
        return rows;
    }

    /** The rows as one packet's data: Arrow IPC stream bytes or a ColumnSet. */
    ByteString encode(List<Object[]> rows) {
        return ByteString.copyFrom(arrow ? arrow(rows) : columnSet(rows));
    }

    /** Closes the result set and its statement. */
    void close() throws SQLException {
        Statement statement = resultSet.getStatement();
        resultSet.close();
        if (statement != null) {
            statement.close();
        }
    }

    private Object value(Object[] row, int c) {
        return row[c] == null ? kinds[c].empty : row[c];
    }

    private byte[] arrow(List<Object[]> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (VectorSchemaRoot root = VectorSchemaRoot.create(schema, allocator)) {
            root.allocateNew();
            for (int c = 0; c < kinds.length; c++) {
                for (int r = 0; r < rows.size(); r++) {
                    Object value = value(rows.get(r), c);
                    switch (kinds[c]) {
                        case BOOL -> ((BitVector) root.getVector(c)).setSafe(r, (Boolean) value ? 1 : 0);
                        case INT64 -> ((BigIntVector) root.getVector(c)).setSafe(r, (Long) value);
                        case TEXT -> ((VarCharVector) root.getVector(c)).setSafe(r, ((String) value).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            root.setRowCount(rows.size());
            if (schemaSent) {
                try (ArrowRecordBatch batch = new VectorUnloader(root).getRecordBatch()) {
                    MessageSerializer.serialize(new WriteChannel(Channels.newChannel(out)), batch);
                }
            } else {
                try (ArrowStreamWriter writer = new ArrowStreamWriter(root, null, out)) {
                    writer.start();
                    if (!rows.isEmpty()) {
                        writer.writeBatch();
                    }
                    writer.end();
                }
                schemaSent = true;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private byte[] columnSet(List<Object[]> rows) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int[] columns = new int[kinds.length];
        for (int c = 0; c < kinds.length; c++) {
            Kind kind = kinds[c];
            boolean[] nulls = new boolean[rows.size()];
            boolean[] bools = new boolean[rows.size()];
            long[] integers = new long[rows.size()];
            int[] strings = new int[rows.size()];
            for (int r = 0; r < rows.size(); r++) {
                nulls[r] = rows.get(r)[c] == null;
                Object value = value(rows.get(r), c);
                switch (kind) {
                    case BOOL -> bools[r] = (Boolean) value;
                    case INT64 -> integers[r] = (Long) value;
                    case TEXT -> strings[r] = WString.createWString(builder,
                            WString.createDataVector(builder, ((String) value).getBytes(StandardCharsets.UTF_16LE)));
                }
            }
            int values = switch (kind) {
                case BOOL -> Column.createBoolsVector(builder, bools);
                case INT64 -> Column.createIntegersVector(builder, integers);
                case TEXT -> Column.createWstringsVector(builder, strings);
            };
            int nullsVector = Column.createNullsVector(builder, nulls);
            columns[c] = Column.createColumn(builder, kind.code, nullsVector, kind == Kind.INT64 ? values : 0,
                    kind == Kind.BOOL ? values : 0, kind == Kind.TEXT ? values : 0);
        }
        ColumnSet.finishColumnSetBuffer(builder, ColumnSet.createColumnSet(builder, ColumnSet.createColumnsVector(builder, columns)));
        return builder.sizedByteArray();
    }
}
