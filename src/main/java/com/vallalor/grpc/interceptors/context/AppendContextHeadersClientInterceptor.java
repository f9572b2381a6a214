/*
 * Writes values from the caller's gRPC context into the request headers of each outgoing call,
 * just before the call starts. Each provider gets the same headers in list order, so a later
 * provider sees what earlier ones wrote.
 */
package com.vallalor.grpc.interceptors.context;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Context;
import io.grpc.ForwardingClientCall.SimpleForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import java.util.List;

/**
 * Lets every context provider write its value of the caller's gRPC context into the request headers.
 */
public class AppendContextHeadersClientInterceptor implements ClientInterceptor {
    private final List<IContextProvider> providers;

    public AppendContextHeadersClientInterceptor(List<IContextProvider> providers) {
        this.providers = providers;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return new SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // The context is read in start, on the thread that starts the call, so it holds
                // the caller's values. An empty provider list leaves the headers as they came.
                Context context = Context.current();
                for (IContextProvider provider : providers) {
                    provider.appendHeaders(context, headers);
                }
                super.start(responseListener, headers);
            }
        };
    }
}
