// Written by hand in the form flatc generates for flatbuffers-java 25.2.10, with the field names kept as the
// schema spells them (Name(), AttributesLength(), ...), as the older generator did. Schema (pipeline.fbs):
//
//   namespace com.elverel.endeavour.protocol.v1.api;
//   table StandardAttribute { Name:string; Value:string; }   // Name: label of a standard attribute
//   table CustomAttribute { Name:string; Value:string; }
//   table SpanCondition { span_name:string; standard_attributes:[StandardAttribute]; custom_attributes:[CustomAttribute]; }
//   table ScrubbedAttribute { Name:string; Method:byte; }     // Method: 0 = Mask, 1 = Drop
//   table ScrubbedAttributes { Name:string; Attributes:[ScrubbedAttribute]; }
//   table BlockingVectors { Name:string; Values:[string]; }
//   table GetPipelineConfigurationReply { revert_blocked_to_allowed_events:bool; blocked_spans:[SpanCondition];
//     blocked_events:[string]; scrubbed_events_attributes:[ScrubbedAttributes]; block_entities_by_vector:[BlockingVectors]; }
//   root_type GetPipelineConfigurationReply;

package com.elverel.endeavour.protocol.v1.api;

import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The collector's telemetry pipeline configuration: which spans and events are sent and how events are scrubbed. */
@SuppressWarnings("unused")
public final class GetPipelineConfigurationReply extends Table {
  /**
   * Fails with NoSuchMethodError when the FlatBuffers runtime on the classpath lacks the 25.2.10
   * marker method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  /**
   * Allocates a fresh wrapper; use the two-argument form to reuse one wrapper when reading many
   * buffers.
   */
  public static GetPipelineConfigurationReply getRootAsGetPipelineConfigurationReply(ByteBuffer _bb) { return getRootAsGetPipelineConfigurationReply(_bb, new GetPipelineConfigurationReply()); }
  /**
   * Sets the caller's buffer to little-endian, the FlatBuffers wire order, then reads the 4-byte
   * root offset at the buffer's position and adds that position, so the message need not start at
   * index 0; for example, position 16 holding 12 puts the root table at 28.
   */
  public static GetPipelineConfigurationReply getRootAsGetPipelineConfigurationReply(ByteBuffer _bb, GetPipelineConfigurationReply obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public GetPipelineConfigurationReply __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot offsets are 4 + 2 × field id: id 0 gives 4, blockedSpans with id 1 gives 6, and so
   * on up to id 4, which gives 12; __offset returns 0 when the field is absent, which yields the
   * default false.
   */
  public boolean revertBlockedToAllowedEvents() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public SpanCondition blockedSpans(int j) { return blockedSpans(new SpanCondition(), j); }
  /**
   * __vector gives the first element, and each element is a 4-byte relative offset that __indirect
   * follows to the table; j must be below blockedSpansLength(), as no range check is made here,
   * and a missing vector yields null.
   */
  public SpanCondition blockedSpans(SpanCondition obj, int j) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Zero when the vector is absent, so a loop up to the length does nothing.
   */
  public int blockedSpansLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Decodes a new String from UTF-8 on every call, so cache it when one entry is read repeatedly.
   */
  public String blockedEvents(int j) { int o = __offset(8); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public int blockedEventsLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public ScrubbedAttributes scrubbedEventsAttributes(int j) { return scrubbedEventsAttributes(new ScrubbedAttributes(), j); }
  public ScrubbedAttributes scrubbedEventsAttributes(ScrubbedAttributes obj, int j) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int scrubbedEventsAttributesLength() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
  public BlockingVectors blockEntitiesByVector(int j) { return blockEntitiesByVector(new BlockingVectors(), j); }
  public BlockingVectors blockEntitiesByVector(BlockingVectors obj, int j) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int blockEntitiesByVectorLength() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }

  /**
   * All nested strings, vectors and tables must be finished before this call, since a builder can
   * build only one object at a time.
   */
  public static int createGetPipelineConfigurationReply(FlatBufferBuilder builder,
      boolean revertBlockedToAllowedEvents,
      int blockedSpansOffset,
      int blockedEventsOffset,
      int scrubbedEventsAttributesOffset,
      int blockEntitiesByVectorOffset) {
    builder.startTable(5);
    // Fields go in from the highest id down, with the 4-byte offsets before the 1-byte bool, which
    // puts the bool last and keeps padding small; the ids passed, not this order, decide where
    // readers find each field.
    GetPipelineConfigurationReply.addBlockEntitiesByVector(builder, blockEntitiesByVectorOffset);
    GetPipelineConfigurationReply.addScrubbedEventsAttributes(builder, scrubbedEventsAttributesOffset);
    GetPipelineConfigurationReply.addBlockedEvents(builder, blockedEventsOffset);
    GetPipelineConfigurationReply.addBlockedSpans(builder, blockedSpansOffset);
    GetPipelineConfigurationReply.addRevertBlockedToAllowedEvents(builder, revertBlockedToAllowedEvents);
    return GetPipelineConfigurationReply.endGetPipelineConfigurationReply(builder);
  }

  public static void startGetPipelineConfigurationReply(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * A value equal to its default, false here or 0 for the offsets below, is not written unless the
   * builder forces defaults, and it then reads back as the default.
   */
  public static void addRevertBlockedToAllowedEvents(FlatBufferBuilder builder, boolean revertBlockedToAllowedEvents) { builder.addBoolean(0, revertBlockedToAllowedEvents, false); }
  public static void addBlockedSpans(FlatBufferBuilder builder, int blockedSpansOffset) { builder.addOffset(1, blockedSpansOffset, 0); }
  /**
   * The builder writes from the end backwards, so elements are added last to first and data[0]
   * ends up at index 0; each element is 4 bytes with 4-byte alignment.
   */
  public static int createBlockedSpansVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call the caller adds numElems offsets itself, in reverse order, and closes the
   * vector with builder.endVector().
   */
  public static void startBlockedSpansVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addBlockedEvents(FlatBufferBuilder builder, int blockedEventsOffset) { builder.addOffset(2, blockedEventsOffset, 0); }
  public static int createBlockedEventsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startBlockedEventsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addScrubbedEventsAttributes(FlatBufferBuilder builder, int scrubbedEventsAttributesOffset) { builder.addOffset(3, scrubbedEventsAttributesOffset, 0); }
  public static int createScrubbedEventsAttributesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startScrubbedEventsAttributesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addBlockEntitiesByVector(FlatBufferBuilder builder, int blockEntitiesByVectorOffset) { builder.addOffset(4, blockEntitiesByVectorOffset, 0); }
  public static int createBlockEntitiesByVectorVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startBlockEntitiesByVectorVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  /**
   * endTable writes the vtable, reusing an identical earlier one when the builder finds it, and
   * returns the table's offset.
   */
  public static int endGetPipelineConfigurationReply(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * Writes the root offset that getRootAsGetPipelineConfigurationReply reads; the buffer can be
   * read only after this call.
   */
  public static void finishGetPipelineConfigurationReplyBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
