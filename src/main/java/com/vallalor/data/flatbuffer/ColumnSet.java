// Written by hand in the form flatc 25.2.10 generates for flatbuffers-java 25.2.10, from this schema:
//
//   namespace com.vallalor.data.flatbuffer;
//   table WString { data:[ubyte]; }
//   table Column { dataType:byte; nulls:[bool]; integers:[long]; bools:[bool]; wstrings:[WString]; }
//   table ColumnSet { columns:[Column]; }
//   root_type ColumnSet;

package com.vallalor.data.flatbuffer;

import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A result-set chunk in flatbuffers form: its columns. A {@code new ColumnSet()} that was never
 * assigned a buffer has no columns.
 */
@SuppressWarnings("unused")
public final class ColumnSet extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  public static ColumnSet getRootAsColumnSet(ByteBuffer _bb) { return getRootAsColumnSet(_bb, new ColumnSet()); }
  public static ColumnSet getRootAsColumnSet(ByteBuffer _bb, ColumnSet obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public ColumnSet __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public Column columns(int j) { return columns(new Column(), j); }
  public Column columns(Column obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int columnsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

  public static int createColumnSet(FlatBufferBuilder builder,
      int columnsOffset) {
    builder.startTable(1);
    ColumnSet.addColumns(builder, columnsOffset);
    return ColumnSet.endColumnSet(builder);
  }

  public static void startColumnSet(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addColumns(FlatBufferBuilder builder, int columnsOffset) { builder.addOffset(0, columnsOffset, 0); }
  public static int createColumnsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startColumnsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endColumnSet(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void finishColumnSetBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
