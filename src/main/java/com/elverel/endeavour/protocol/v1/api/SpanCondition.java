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

/** Spans of one name that are blocked when they carry one of the attribute values given. */
@SuppressWarnings("unused")
public final class SpanCondition extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  public static SpanCondition getRootAsSpanCondition(ByteBuffer _bb) { return getRootAsSpanCondition(_bb, new SpanCondition()); }
  public static SpanCondition getRootAsSpanCondition(ByteBuffer _bb, SpanCondition obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public SpanCondition __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String spanName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public StandardAttribute standardAttributes(int j) { return standardAttributes(new StandardAttribute(), j); }
  public StandardAttribute standardAttributes(StandardAttribute obj, int j) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int standardAttributesLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public CustomAttribute customAttributes(int j) { return customAttributes(new CustomAttribute(), j); }
  public CustomAttribute customAttributes(CustomAttribute obj, int j) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int customAttributesLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }

  public static int createSpanCondition(FlatBufferBuilder builder,
      int spanNameOffset,
      int standardAttributesOffset,
      int customAttributesOffset) {
    builder.startTable(3);
    SpanCondition.addCustomAttributes(builder, customAttributesOffset);
    SpanCondition.addStandardAttributes(builder, standardAttributesOffset);
    SpanCondition.addSpanName(builder, spanNameOffset);
    return SpanCondition.endSpanCondition(builder);
  }

  public static void startSpanCondition(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addSpanName(FlatBufferBuilder builder, int spanNameOffset) { builder.addOffset(0, spanNameOffset, 0); }
  public static void addStandardAttributes(FlatBufferBuilder builder, int standardAttributesOffset) { builder.addOffset(1, standardAttributesOffset, 0); }
  public static int createStandardAttributesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startStandardAttributesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addCustomAttributes(FlatBufferBuilder builder, int customAttributesOffset) { builder.addOffset(2, customAttributesOffset, 0); }
  public static int createCustomAttributesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startCustomAttributesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endSpanCondition(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
