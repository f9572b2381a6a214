package com.vallalor.grpc.clientbuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface that {@link ProxyClientFactory} implements with calls of a gRPC service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GrpcRemotableService {
    /**
     * @return the service name the channel is looked up by, unless the client's parameters name another
     */
    String serviceName();

    /**
     * @return the generated {@code *Grpc} class of the service
     */
    Class<?> grpcServiceClass();
}
