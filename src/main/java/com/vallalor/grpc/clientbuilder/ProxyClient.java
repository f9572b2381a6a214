package com.vallalor.grpc.clientbuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The invocation handler behind a client made by {@link ProxyClientFactory}: each interface method runs its
 * prepared RPC call.
 */
public class ProxyClient implements InvocationHandler {
    private final Class<?> serviceInterface;
    private final String serviceName;
    private final Map<Method, ProxyClientFactory.RemoteMethod> methods;

    ProxyClient(Class<?> serviceInterface, String serviceName, Map<Method, ProxyClientFactory.RemoteMethod> methods) {
        this.serviceInterface = serviceInterface;
        this.serviceName = serviceName;
        this.methods = methods;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "ProxyClient[" + serviceInterface.getName() + " -> " + serviceName + "]";
            }
        }
        ProxyClientFactory.RemoteMethod remoteMethod = methods.get(method);
        if (remoteMethod == null) {
            throw new UnsupportedOperationException(method + " is not a remotable method");
        }
        return remoteMethod.invoke(args == null ? new Object[0] : args);
    }

    /**
     * What a client is made for: the annotated interface, and optionally the service name its channel is
     * looked up by (default: the interface's {@link GrpcRemotableService#serviceName()}).
     */
    public static class Parameters<T> {
        private final Class<T> serviceInterface;
        private String serviceName;

        public Parameters(Class<T> serviceInterface) {
            this.serviceInterface = serviceInterface;
        }

        public Class<T> getServiceInterface() {
            return serviceInterface;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
