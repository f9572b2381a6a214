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

/**
 * One wide string of a {@link Column}: its UTF-16LE bytes.
 */
@SuppressWarnings("unused")
public final class WString extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public WString __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public int data(int j) { int o = __offset(4); return o != 0 ? bb.get(__vector(o) + j * 1) & 0xFF : 0; }
  public int dataLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public ByteBuffer dataAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }

  public static int createWString(FlatBufferBuilder builder,
      int dataOffset) {
    builder.startTable(1);
    WString.addData(builder, dataOffset);
    return WString.endWString(builder);
  }

  public static void startWString(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(0, dataOffset, 0); }
  public static int createDataVector(FlatBufferBuilder builder, byte[] data) { return builder.createByteVector(data); }
  public static int createDataVector(FlatBufferBuilder builder, ByteBuffer data) { return builder.createByteVector(data); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(1, numElems, 1); }
  public static int endWString(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
