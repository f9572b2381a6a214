package com.vallalor.grpc.context.v1;

import com.vallalor.grpc.interceptors.context.IContextProvider;

import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.protobuf.ProtoUtils;

/**
 * The user a call is made for ({@link ProtobufActor}), kept in the gRPC {@link Context} and sent to the server
 * as the binary header {@value #ACTOR_HEADER_NAME} holding the serialized actor.
 */
public class ActorV1Context implements IContextProvider {
    public static final String ACTOR_HEADER_NAME = "actor-v1-bin";

    /** Request header carrying the actor. */
    public static final Metadata.Key<ProtobufActor> ACTOR_HEADER =
        Metadata.Key.of(ACTOR_HEADER_NAME, ProtoUtils.metadataMarshaller(ProtobufActor.getDefaultInstance()));

    private static final Context.Key<ProtobufActor> ACTOR_KEY = Context.key("actor-v1");

    /**
     * @return the actor held by the given context, or null
     */
    public static ProtobufActor get(Context context) {
        return ACTOR_KEY.get(context);
    }

    /**
     * @return the current context with the given actor added
     */
    public static Context with(ProtobufActor actor) {
        return Context.current().withValue(ACTOR_KEY, actor);
    }

    @Override
    public void appendHeaders(Context context, Metadata headers) {
        ProtobufActor actor = get(context);
        if (actor != null) {
            headers.put(ACTOR_HEADER, actor);
        }
    }
}
