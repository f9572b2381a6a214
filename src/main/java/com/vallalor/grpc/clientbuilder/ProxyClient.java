package com.vallalor.grpc.clientbuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The invocation handler behind a client made by {@link ProxyClientFactory}: each interface method runs its
 * prepared RPC call.
 */
public class ProxyClient implements InvocationHandler {
    private final Class<?> m_serviceInterface;
    private final String m_serviceName;
    private final Map<Method, ProxyClientFactory.RemoteMethod> m_methods;

    ProxyClient(Class<?> serviceInterface, String serviceName, Map<Method, ProxyClientFactory.RemoteMethod> methods) {
        m_serviceInterface = serviceInterface;
        m_serviceName = serviceName;
        m_methods = methods;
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
                    return "ProxyClient[" + m_serviceInterface.getName() + " -> " + m_serviceName + "]";
            }
        }
        ProxyClientFactory.RemoteMethod remoteMethod = m_methods.get(method);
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
        private final Class<T> m_serviceInterface;
        private String m_serviceName;

        public Parameters(Class<T> serviceInterface) {
            m_serviceInterface = serviceInterface;
        }

        public Class<T> getServiceInterface() {
            return m_serviceInterface;
        }

        public String getServiceName() {
            return m_serviceName;
        }

        public void setServiceName(String serviceName) {
            m_serviceName = serviceName;
        }
    }
}
