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

/** The scrubbed attributes of one event, by the event's name. */
@SuppressWarnings("unused")
public final class ScrubbedAttributes extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  public static ScrubbedAttributes getRootAsScrubbedAttributes(ByteBuffer _bb) { return getRootAsScrubbedAttributes(_bb, new ScrubbedAttributes()); }
  public static ScrubbedAttributes getRootAsScrubbedAttributes(ByteBuffer _bb, ScrubbedAttributes obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public ScrubbedAttributes __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String Name() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ScrubbedAttribute Attributes(int j) { return Attributes(new ScrubbedAttribute(), j); }
  public ScrubbedAttribute Attributes(ScrubbedAttribute obj, int j) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int AttributesLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

  public static int createScrubbedAttributes(FlatBufferBuilder builder,
      int NameOffset,
      int AttributesOffset) {
    builder.startTable(2);
    ScrubbedAttributes.addAttributes(builder, AttributesOffset);
    ScrubbedAttributes.addName(builder, NameOffset);
    return ScrubbedAttributes.endScrubbedAttributes(builder);
  }

  public static void startScrubbedAttributes(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addName(FlatBufferBuilder builder, int NameOffset) { builder.addOffset(0, NameOffset, 0); }
  public static void addAttributes(FlatBufferBuilder builder, int AttributesOffset) { builder.addOffset(1, AttributesOffset, 0); }
  public static int createAttributesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startAttributesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endScrubbedAttributes(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
