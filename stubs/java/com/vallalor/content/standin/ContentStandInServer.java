/*
 * Stand-in for the content server's gRPC endpoint (the "monolith"), which serves the flow service, the datasource
 * service, the publishing service and the workbook-persistence service. One gRPC server on 127.0.0.1 serves all
 * four from in-memory state loaded from a JSON data file (sample: stubs/data/content-standin.json);
 * answers are computed from that state and the requests, and changes (renames, runs, publishes, stored
 * artifacts) stay in memory. It notes the method and actor (user, site) of every call it receives.
 * Start: ContentStandInServer --port <n> [--data <file>] (port 0 takes a free one).
 */
package com.vallalor.content.standin;

import com.vallalor.grpc.context.v1.ActorV1Context;
import com.vallalor.grpc.context.v1.ProtobufActor;

import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The content stand-in: one gRPC server on a loopback port for the four services.
 */
public class ContentStandInServer implements AutoCloseable {
    private static final Logger LOGGER = LoggerFactory.getLogger(ContentStandInServer.class);

    /** The actor of the call being served (the default instance if it carried none). */
    static final Context.Key<ProtobufActor> ACTOR = Context.key("standin-actor");

    private final Server server;
    private final ContentStandInState state;
    private final List<ReceivedCall> calls = new CopyOnWriteArrayList<>();

    /**
     * A call the stand-in received: the full method name and the actor it carried (null if none).
     */
    public static final class ReceivedCall {
        private final String method;
        private final ProtobufActor actor;

        ReceivedCall(String method, ProtobufActor actor) {
            this.method = method;
            this.actor = actor;
        }

        public String getMethod() {
            return method;
        }

        public ProtobufActor getActor() {
            return actor;
        }
    }

    public ContentStandInServer(int port, Path dataFile) throws IOException {
        state = ContentStandInState.load(dataFile);
        ServerInterceptor actorRecorder = new ServerInterceptor() {
            @Override
            public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                    ServerCallHandler<ReqT, RespT> next) {
                ProtobufActor actor = headers.get(ActorV1Context.ACTOR_HEADER);
                calls.add(new ReceivedCall(call.getMethodDescriptor().getFullMethodName(), actor));
                LOGGER.info("{} for {}", call.getMethodDescriptor().getFullMethodName(),
                        actor == null ? "no actor" : actor.getUsername() + " on site " + actor.getSiteLuid());
                return Contexts.interceptCall(Context.current().withValue(ACTOR,
                        actor == null ? ProtobufActor.getDefaultInstance() : actor), call, headers, next);
            }
        };
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port))
                .addService(ServerInterceptors.intercept(new FlowServiceStandIn(state), actorRecorder))
                .addService(ServerInterceptors.intercept(new DatasourceServiceStandIn(state), actorRecorder))
                .addService(ServerInterceptors.intercept(new PublishingServiceStandIn(state), actorRecorder))
                .addService(ServerInterceptors.intercept(new WorkbookPersistenceStandIn(state), actorRecorder))
                .build()
                .start();
        LOGGER.info("Content stand-in listening on 127.0.0.1:{} with data {}", server.getPort(), dataFile);
    }

    public int getPort() {
        return server.getPort();
    }

    public ContentStandInState getState() {
        return state;
    }

    /**
     * @return the calls received so far, oldest first
     */
    public List<ReceivedCall> getReceivedCalls() {
        return List.copyOf(calls);
    }

    @Override
    public void close() {
        server.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = 9200;
        Path data = Paths.get("stubs/data/content-standin.json");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--data".equals(args[i])) {
                data = Paths.get(args[i + 1]);
            } else {
                throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        ContentStandInServer server = new ContentStandInServer(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        server.server.awaitTermination();
    }
}
