/*
 * createClient checks each non-static annotated method of the interface before any call is made,
 * turning it into a RemoteMethod that holds the RPC's descriptor, a request builder and a response
 * converter, and reports every method that does not fit in one exception. The resulting Proxy
 * hands calls to ProxyClient, which finds the RemoteMethod and runs its invoke. A channel is
 * opened only on the first call for a service name, through channel(), and is then shared by all
 * clients of this factory until shutdown closes and forgets it. The deadline is read once per
 * interface and applied afresh to each call.
 */
package com.vallalor.grpc.clientbuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.ProtocolMessageEnum;
import com.vallalor.grpc.context.v1.ActorV1Context;
import com.vallalor.grpc.discovery.IServiceDiscovery;
import com.vallalor.grpc.discovery.IServiceLocation;
import com.vallalor.grpc.interceptors.context.AppendContextHeadersClientInterceptor;

import io.grpc.CallOptions;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.MethodDescriptor;
import io.grpc.ServiceDescriptor;
import io.grpc.Channel;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import jakarta.annotation.PreDestroy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Makes clients of gRPC services: a {@link Proxy} per {@link GrpcRemotableService} interface whose
 * {@link GrpcRemotableMethod} methods call the service's RPCs.
 * <p>
 * The RPC of a method is found in the interface's generated {@code *Grpc} class by {@code requestName} or the
 * method's name. Its request is built by the named request converter, is the method's one message argument, or
 * has the arguments set in the fields their {@link GrpcRemotableParam} names (null arguments are left unset).
 * Unary RPCs return the response converted by the named response converter, by the interface's static
 * {@code from<Method>Response}, or as it is; server-streaming RPCs return the responses' {@code Iterator};
 * client-streaming RPCs take the response observer and return the request observer.
 * A {@link StatusRuntimeException} reaches the caller as it is.
 * <p>
 * The channel of a service name is found by {@link IServiceDiscovery}, or is the one configured address, and is
 * kept for later calls. Every call carries the actor of the caller's gRPC context ({@link ActorV1Context}).
 */
public class ProxyClientFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(ProxyClientFactory.class);
    /**
     * Name of a constant an interface may declare to set its calls' deadline; any Number type is
     * accepted.
     */
    private static final String DEADLINE_FIELD = "DEADLINE_DURATION_IN_SECONDS";
    /**
     * Used when the interface declares no such constant.
     */
    private static final long DEFAULT_DEADLINE_SECONDS = 60;

    /**
     * Maps a service name to where it listens; a null result makes channel() fail the call.
     */
    private final Function<String, IServiceLocation> locator;
    /**
     * Keyed by service name; computeIfAbsent on this concurrent map builds at most one channel per
     * name even when first calls race.
     */
    private final Map<String, ManagedChannel> channels = new ConcurrentHashMap<>();

    /**
     * @param serviceDiscovery finds the instance of each service name
     */
    public ProxyClientFactory(IServiceDiscovery serviceDiscovery) {
        // Discovery runs only when a service name has no cached channel, so a later change of
        // instance is not seen until shutdown clears the cache.
        locator = serviceDiscovery::getSingleInstance;
    }

    /**
     * @param host host that serves every service name
     * @param port its port
     */
    public ProxyClientFactory(String host, int port) {
        IServiceLocation location = new IServiceLocation() {
            @Override
            public String getHost() {
                return host;
            }

            @Override
            public int getPort() {
                return port;
            }
        };
        // Every name maps to the same location, yet channels stays keyed by name, so each service
        // name still gets its own channel to that one address.
        locator = serviceName -> location;
    }

    /**
     * @return a client of the parameters' interface
     * @throws IllegalArgumentException if the interface or one of its methods does not fit its service
     */
    public <T> T createClient(ProxyClient.Parameters<T> parameters) {
        Class<T> serviceInterface = parameters.getServiceInterface();
        GrpcRemotableService service = serviceInterface.getAnnotation(GrpcRemotableService.class);
        if (service == null) {
            throw new IllegalArgumentException(serviceInterface.getName() + " is not annotated @GrpcRemotableService");
        }
        // A name set in the parameters wins over the annotation, so one interface can be pointed
        // at another registered service.
        String serviceName = parameters.getServiceName() != null ? parameters.getServiceName() : service.serviceName();
        // Fails with IllegalArgumentException when the class has no static getServiceDescriptor.
        ServiceDescriptor serviceDescriptor = serviceDescriptor(service.grpcServiceClass());
        // Read once here and shared by all methods of this client.
        long deadlineSeconds = deadlineSeconds(serviceInterface);

        Map<Method, RemoteMethod> methods = new HashMap<>();
        List<String> problems = new ArrayList<>();
        // Static methods declared by the interface are also listed here, which is why they are
        // skipped below; an unannotated method gets no entry, so calling it makes ProxyClient
        // throw UnsupportedOperationException.
        for (Method method : serviceInterface.getMethods()) {
            GrpcRemotableMethod remotable = method.getAnnotation(GrpcRemotableMethod.class);
            if (remotable == null || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            // Only IllegalArgumentException is collected; with two bad methods a and b the message
            // reads "Cannot make a client of X: a: ...; b: ...". Any other exception stops at
            // once.
            try {
                methods.put(method, remoteMethod(serviceInterface, serviceDescriptor, method, remotable, serviceName,
                        deadlineSeconds));
            } catch (IllegalArgumentException e) {
                problems.add(e.getMessage());
            }
        }
        if (!problems.isEmpty()) {
            throw new IllegalArgumentException("Cannot make a client of " + serviceInterface.getName() + ": "
                    + String.join("; ", problems));
        }
        LOGGER.debug("Client of {} for service {} with {} methods", serviceInterface.getName(), serviceName, methods.size());
        // No channel is opened here; the first method call opens it.
        return serviceInterface.cast(Proxy.newProxyInstance(serviceInterface.getClassLoader(),
                new Class<?>[] {serviceInterface}, new ProxyClient(serviceInterface, serviceName, methods)));
    }

    /**
     * Shuts down the channels made so far.
     */
    @PreDestroy
    public void shutdown() {
        // shutdownNow also cancels calls in flight; clearing the map means a call after this opens
        // a new channel.
        channels.values().forEach(ManagedChannel::shutdownNow);
        channels.clear();
    }

    private Channel channel(String serviceName) {
        // If the lookup throws or returns null, the exception reaches the caller, nothing is
        // stored, and the next call tries the lookup again.
        ManagedChannel channel = channels.computeIfAbsent(serviceName, name -> {
            IServiceLocation location = locator.apply(name);
            if (location == null) {
                throw new IllegalStateException("No instance of service " + name + " found");
            }
            LOGGER.info("Channel to service {} at {}:{}", name, location.getHost(), location.getPort());
            // The channel speaks plaintext, without TLS.
            return ManagedChannelBuilder.forAddress(location.getHost(), location.getPort()).usePlaintext().build();
        });
        // Only this cheap wrapper is made per call; the ManagedChannel underneath stays cached and
        // shared.
        return ClientInterceptors.intercept(channel,
                new AppendContextHeadersClientInterceptor(List.of(new ActorV1Context())));
    }

    private static ServiceDescriptor serviceDescriptor(Class<?> grpcServiceClass) {
        try {
            // The generated method is static, hence the null receiver.
            return (ServiceDescriptor) grpcServiceClass.getMethod("getServiceDescriptor").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(grpcServiceClass.getName() + " is not a generated gRPC service class", e);
        }
    }

    /**
     * getField also finds a constant inherited from a superinterface; for example a constant of 5
     * gives 5-second calls, and a double 2.5 is truncated to 2.
     */
    private static long deadlineSeconds(Class<?> serviceInterface) {
        try {
            Field field = serviceInterface.getField(DEADLINE_FIELD);
            return ((Number) field.get(null)).longValue();
        } catch (NoSuchFieldException e) {
            return DEFAULT_DEADLINE_SECONDS;
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private RemoteMethod remoteMethod(Class<?> serviceInterface, ServiceDescriptor serviceDescriptor, Method method,
            GrpcRemotableMethod remotable, String serviceName, long deadlineSeconds) {
        String rpcName = remotable.requestName().isEmpty() ? method.getName() : remotable.requestName();
        // Matches the descriptor's bare name, for example method or requestName getFlow is looked
        // up as GetFlow.
        String bareName = capitalize(rpcName);
        // The unchecked cast is needed because descriptor types are known only at run time; the
        // first descriptor with the bare name is taken.
        MethodDescriptor<Message, Message> rpc = (MethodDescriptor<Message, Message>) serviceDescriptor.getMethods().stream()
                .filter(descriptor -> bareName.equals(descriptor.getBareMethodName()))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(method.getName() + ": no RPC " + bareName
                        + " in " + serviceDescriptor.getName()));
        // The prototypes give the RPC's concrete message classes for the checks and request
        // building below.
        Message requestPrototype = prototype(rpc.getRequestMarshaller(), method);
        Message responsePrototype = prototype(rpc.getResponseMarshaller(), method);
        // The class must equal the RPC's request class exactly, not a subclass, unless left at its
        // default.
        if (remotable.requestMessageClass() != Message.class
                && remotable.requestMessageClass() != requestPrototype.getClass()) {
            throw new IllegalArgumentException(method.getName() + ": request class " + remotable.requestMessageClass().getName()
                    + " is not the request of RPC " + bareName);
        }

        MethodDescriptor.MethodType type = rpc.getType();
        Function<Object[], Message> requestBuilder = null;
        Function<Object, Object> responseConverter = response -> response;
        // Client-streaming and bidi RPCs keep a null request builder, which invoke never uses for
        // those types; their signature must be exactly StreamObserver m(StreamObserver).
        if (type == MethodDescriptor.MethodType.UNARY || type == MethodDescriptor.MethodType.SERVER_STREAMING) {
            requestBuilder = requestBuilder(serviceInterface, method, remotable, requestPrototype);
        } else if (method.getParameterCount() != 1 || method.getParameterTypes()[0] != StreamObserver.class
                || method.getReturnType() != StreamObserver.class) {
            throw new IllegalArgumentException(method.getName() + ": a streaming-request RPC needs StreamObserver m(StreamObserver)");
        }
        // Only unary RPCs get a converter; a server-streaming method must declare exactly Iterator
        // as its return type.
        if (type == MethodDescriptor.MethodType.UNARY) {
            responseConverter = responseConverter(serviceInterface, method, remotable, responsePrototype.getClass());
        } else if (type == MethodDescriptor.MethodType.SERVER_STREAMING && method.getReturnType() != java.util.Iterator.class) {
            throw new IllegalArgumentException(method.getName() + ": a server-streaming RPC returns an Iterator");
        }
        // The factory is kept so the channel is fetched at call time, not now.
        return new RemoteMethod(this, serviceName, rpc, deadlineSeconds, requestBuilder, responseConverter);
    }

    private static Message prototype(MethodDescriptor.Marshaller<?> marshaller, Method method) {
        // Only a prototype marshaller yielding a protobuf Message is accepted; any other
        // marshaller is rejected.
        if (marshaller instanceof MethodDescriptor.PrototypeMarshaller) {
            Object prototype = ((MethodDescriptor.PrototypeMarshaller<?>) marshaller).getMessagePrototype();
            if (prototype instanceof Message) {
                return (Message) prototype;
            }
        }
        throw new IllegalArgumentException(method.getName() + ": the RPC's messages are not protobuf messages");
    }

    private static Function<Object[], Message> requestBuilder(Class<?> serviceInterface, Method method,
            GrpcRemotableMethod remotable, Message requestPrototype) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        // Strategies are tried in order: a named converter, then one unannotated message argument,
        // then annotated fields.
        if (!remotable.requestConverterFunctionName().isEmpty()) {
            // getMethod needs the converter's parameter types to equal the interface method's
            // exactly; its return type may be the request class or a subclass.
            Method converter = staticMethod(serviceInterface, remotable.requestConverterFunctionName(), parameterTypes);
            if (converter == null || !requestPrototype.getClass().isAssignableFrom(converter.getReturnType())) {
                throw new IllegalArgumentException(method.getName() + ": no static " + remotable.requestConverterFunctionName()
                        + " taking its arguments and returning " + requestPrototype.getClass().getSimpleName());
            }
            return args -> (Message) invokeStatic(converter, args);
        }
        // An entry stays null when its argument has no GrpcRemotableParam.
        GrpcRemotableParam[] names = new GrpcRemotableParam[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            for (java.lang.annotation.Annotation annotation : method.getParameterAnnotations()[i]) {
                if (annotation instanceof GrpcRemotableParam) {
                    names[i] = (GrpcRemotableParam) annotation;
                }
            }
        }
        // With no arguments this branch is skipped and the field loop below has nothing to
        // resolve, so each call sends a request with all fields unset.
        if (parameterTypes.length == 1 && names[0] == null) {
            if (!requestPrototype.getClass().isAssignableFrom(parameterTypes[0])) {
                throw new IllegalArgumentException(method.getName() + ": its argument is not a "
                        + requestPrototype.getClass().getSimpleName());
            }
            return args -> (Message) args[0];
        }
        // Field names are resolved now, so a misspelled name fails at client creation rather than
        // on each call; lookup is by proto name such as flow_luid, not camelCase.
        FieldDescriptor[] fields = new FieldDescriptor[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            if (names[i] == null) {
                throw new IllegalArgumentException(method.getName() + ": argument " + i + " has no @GrpcRemotableParam");
            }
            fields[i] = requestPrototype.getDescriptorForType().findFieldByName(names[i].value());
            if (fields[i] == null) {
                throw new IllegalArgumentException(method.getName() + ": " + requestPrototype.getDescriptorForType().getName()
                        + " has no field " + names[i].value());
            }
        }
        return args -> {
            // A fresh builder per call, so values never carry over between calls; a null argument
            // leaves its field at the proto default.
            Message.Builder builder = requestPrototype.newBuilderForType();
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null) {
                    setField(builder, fields[i], args[i]);
                }
            }
            return builder.build();
        };
    }

    private static void setField(Message.Builder builder, FieldDescriptor field, Object value) {
        // Each element of an Iterable is converted and appended to the repeated field; the builder
        // is fresh, so nothing is appended twice.
        if (field.isRepeated() && value instanceof Iterable) {
            for (Object element : (Iterable<?>) value) {
                builder.addRepeatedField(field, fieldValue(field, element));
            }
        } else {
            builder.setField(field, fieldValue(field, value));
        }
    }

    /**
     * Converts a Java value to the type protobuf reflection expects for the field.
     */
    private static Object fieldValue(FieldDescriptor field, Object value) {
        switch (field.getJavaType()) {
            case INT:
                // toIntExact throws ArithmeticException out of int range, for example a long of
                // 3000000000; a Long of 5 becomes the Integer 5.
                return Math.toIntExact(((Number) value).longValue());
            case LONG:
                return ((Number) value).longValue();
            case FLOAT:
                return ((Number) value).floatValue();
            case DOUBLE:
                return ((Number) value).doubleValue();
            case ENUM:
                // Reflection setters take the value descriptor, not the generated enum constant.
                return ((ProtocolMessageEnum) value).getValueDescriptor();
            case BYTE_STRING:
                // A byte array is copied into a ByteString; a ByteString passes unchanged.
                return value instanceof byte[] ? ByteString.copyFrom((byte[]) value) : value;
            default:
                return value;
        }
    }

    private static Function<Object, Object> responseConverter(Class<?> serviceInterface, Method method,
            GrpcRemotableMethod remotable, Class<?> responseClass) {
        // The default name for method getFlow is fromGetFlowResponse.
        String name = remotable.responseConverterFunctionName().isEmpty()
                ? "from" + capitalize(method.getName()) + "Response"
                : remotable.responseConverterFunctionName();
        // The first static method with that name and one parameter that accepts the response class
        // wins.
        for (Method candidate : serviceInterface.getMethods()) {
            if (Modifier.isStatic(candidate.getModifiers()) && candidate.getName().equals(name)
                    && candidate.getParameterCount() == 1 && candidate.getParameterTypes()[0].isAssignableFrom(responseClass)) {
                return response -> invokeStatic(candidate, new Object[] {response});
            }
        }
        // A converter that was named explicitly must exist; only the default name may be absent.
        if (!remotable.responseConverterFunctionName().isEmpty()) {
            throw new IllegalArgumentException(method.getName() + ": no static " + name + " taking " + responseClass.getSimpleName());
        }
        // Without a converter the response is returned as is, so the method's return type must be
        // able to hold it, for example the response class itself or Message.
        if (!method.getReturnType().isAssignableFrom(responseClass)) {
            throw new IllegalArgumentException(method.getName() + ": no static " + name + " and it does not return "
                    + responseClass.getSimpleName());
        }
        return response -> response;
    }

    private static Method staticMethod(Class<?> type, String name, Class<?>[] parameterTypes) {
        try {
            Method method = type.getMethod(name, parameterTypes);
            // Null both when absent and when not static, so the caller reports one message for
            // either.
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Object invokeStatic(Method method, Object[] args) {
        try {
            // Null receiver because only static methods are invoked here.
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets a converter's RuntimeException or Error reach the caller as thrown;
            // a checked exception is wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String capitalize(String name) {
        // Input is never empty here, since method names are non-empty and requestName is used only
        // when set; only the first character changes.
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * One interface method's RPC call.
     */
    static final class RemoteMethod {
        /**
         * All fields are fixed at client creation and shared by every call of the method.
         */
        private final ProxyClientFactory factory;
        private final String serviceName;
        private final MethodDescriptor<Message, Message> rpc;
        private final long deadlineSeconds;
        private final Function<Object[], Message> requestBuilder;
        private final Function<Object, Object> responseConverter;

        RemoteMethod(ProxyClientFactory factory, String serviceName, MethodDescriptor<Message, Message> rpc,
                long deadlineSeconds, Function<Object[], Message> requestBuilder, Function<Object, Object> responseConverter) {
            this.factory = factory;
            this.serviceName = serviceName;
            this.rpc = rpc;
            this.deadlineSeconds = deadlineSeconds;
            this.requestBuilder = requestBuilder;
            this.responseConverter = responseConverter;
        }

        @SuppressWarnings("unchecked")
        Object invoke(Object[] args) {
            // The first call for a service name triggers discovery here.
            Channel channel = factory.channel(serviceName);
            // The deadline counts from each call's start; for server streaming it covers the whole
            // stream.
            CallOptions callOptions = CallOptions.DEFAULT.withDeadlineAfter(deadlineSeconds, TimeUnit.SECONDS);
            switch (rpc.getType()) {
                case UNARY:
                    return responseConverter.apply(
                            ClientCalls.blockingUnaryCall(channel, rpc, callOptions, requestBuilder.apply(args)));
                case SERVER_STREAMING:
                    // Returns a blocking Iterator that reads responses as it is advanced.
                    return ClientCalls.blockingServerStreamingCall(channel, rpc, callOptions, requestBuilder.apply(args));
                case CLIENT_STREAMING:
                    // The caller's response observer gets the reply; the returned request observer
                    // is what the caller sends messages into.
                    return ClientCalls.asyncClientStreamingCall(channel.newCall(rpc, callOptions),
                            (StreamObserver<Message>) args[0]);
                // Reached for bidi RPCs, the only other type whose signature createClient
                // accepted.
                default:
                    return ClientCalls.asyncBidiStreamingCall(channel.newCall(rpc, callOptions),
                            (StreamObserver<Message>) args[0]);
            }
        }
    }
}
