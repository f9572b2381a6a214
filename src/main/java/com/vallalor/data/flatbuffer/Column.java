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
 * One column of a {@link ColumnSet}. {@code dataType} tells which vector holds the values
 * (1 = bools, 2 = integers, 5 = wstrings); {@code nulls} has one entry per row.
 */
@SuppressWarnings("unused")
public final class Column extends Table {
  /**
   * Referencing this runtime constant makes the class fail to link against a flatbuffers-java
   * runtime that does not define it.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * This points the object at table position _i in _bb and returns it, so a reader can reuse one
   * Column instance across many columns.
   */
  public Column __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * When the field is absent from the vtable, the result is 0. A dataType of 0 is never written,
   * because addDataType skips the default, and it still reads back as 0.
   */
  public byte dataType() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  /**
   * j must be below nullsLength(), because the accessor does not check it. Any nonzero byte reads
   * as true, and an absent vector gives false for every j.
   */
  public boolean nulls(int j) { int o = __offset(6); return o != 0 ? 0!=bb.get(__vector(o) + j * 1) : false; }
  public int nullsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Each element takes 8 bytes, so element j starts at the vector start plus j*8; for example, j=2
   * starts 16 bytes in.
   */
  public long integers(int j) { int o = __offset(8); return o != 0 ? bb.getLong(__vector(o) + j * 8) : 0; }
  public int integersLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public boolean bools(int j) { int o = __offset(10); return o != 0 ? 0!=bb.get(__vector(o) + j * 1) : false; }
  public int boolsLength() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
  /**
   * This form allocates a new WString on each call. In loops, use the two-argument form with one
   * reused object.
   */
  public WString wstrings(int j) { return wstrings(new WString(), j); }
  /**
   * Each element is a 4-byte relative offset, and __indirect follows it to the WString table.
   */
  public WString wstrings(WString obj, int j) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int wstringsLength() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }

  /**
   * Every child vector must be finished before this is called, because the builder cannot start a
   * vector while a table is open. The 4-byte offsets are added before the 1-byte dataType to keep
   * the padding small. Passing 0 for an offset leaves that vector absent, and its length then
   * reads 0.
   */
  public static int createColumn(FlatBufferBuilder builder,
      byte dataType,
      int nullsOffset,
      int integersOffset,
      int boolsOffset,
      int wstringsOffset) {
    // The slot count 5 must match the number of fields, since field ids 0 to 4 index these slots.
    builder.startTable(5);
    Column.addWstrings(builder, wstringsOffset);
    Column.addBools(builder, boolsOffset);
    Column.addIntegers(builder, integersOffset);
    Column.addNulls(builder, nullsOffset);
    Column.addDataType(builder, dataType);
    return Column.endColumn(builder);
  }

  public static void startColumn(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addDataType(FlatBufferBuilder builder, byte dataType) { builder.addByte(0, dataType, 0); }
  public static void addNulls(FlatBufferBuilder builder, int nullsOffset) { builder.addOffset(1, nullsOffset, 0); }
  /**
   * The builder writes from the end of its buffer toward the front, so the reversed loop leaves
   * data[0] as the first element.
   */
  public static int createNullsVector(FlatBufferBuilder builder, boolean[] data) { builder.startVector(1, data.length, 1); for (int i = data.length - 1; i >= 0; i--) builder.addBoolean(data[i]); return builder.endVector(); }
  public static void startNullsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(1, numElems, 1); }
  public static void addIntegers(FlatBufferBuilder builder, int integersOffset) { builder.addOffset(2, integersOffset, 0); }
  public static int createIntegersVector(FlatBufferBuilder builder, long[] data) { builder.startVector(8, data.length, 8); for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]); return builder.endVector(); }
  public static void startIntegersVector(FlatBufferBuilder builder, int numElems) { builder.startVector(8, numElems, 8); }
  public static void addBools(FlatBufferBuilder builder, int boolsOffset) { builder.addOffset(3, boolsOffset, 0); }
  public static int createBoolsVector(FlatBufferBuilder builder, boolean[] data) { builder.startVector(1, data.length, 1); for (int i = data.length - 1; i >= 0; i--) builder.addBoolean(data[i]); return builder.endVector(); }
  public static void startBoolsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(1, numElems, 1); }
  public static void addWstrings(FlatBufferBuilder builder, int wstringsOffset) { builder.addOffset(4, wstringsOffset, 0); }
  /**
   * data holds the offsets of WString tables that are already finished, in row order.
   */
  public static int createWstringsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startWstringsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  /**
   * This writes the vtable and returns the offset of the column, ready to be placed in a vector of
   * columns.
   */
  public static int endColumn(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
