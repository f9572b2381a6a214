/*
 * gRPC bindings for a service with one client-streaming method, Store, where the client sends many
 * StoreRequest messages and receives a single StoreResponse. Client and server both go through
 * getStoreMethod, which lazily builds one shared method descriptor with protobuf marshallers.
 * Clients get one of four stub kinds from the static factories, each a thin wrapper over a Channel
 * and CallOptions. On the server, an implementation of AsyncService or
 * WorkbookPersistenceServiceImplBase is registered through bindService, which maps Store to a
 * MethodHandlers instance that forwards each incoming call to the implementation's store.
 * getServiceDescriptor ties the service name, method descriptor and protobuf schema together for
 * reflection.
 */
package com.vallalor.workbookpersistence.v4;

@io.grpc.stub.annotations.GrpcGenerated
public final class WorkbookPersistenceServiceGrpc {

  /**
   * Private so the class is never instantiated; everything in it is reached through static members
   * and nested types.
   */
  private WorkbookPersistenceServiceGrpc() {}

  /**
   * Combined with the method name to form the wire path
   * tableau.workbookpersistence.v4.WorkbookPersistenceService/Store, so it must match the name the
   * peer uses or calls are rejected as unknown.
   */
  public static final String SERVICE_NAME = "tableau.workbookpersistence.v4.WorkbookPersistenceService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.vallalor.workbookpersistence.v4.StoreRequest,
      com.vallalor.workbookpersistence.v4.StoreResponse> getStoreMethod;

  /**
   * These annotation values mirror what the builder below sets: full method name, request and
   * response types and the client-streaming call type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Store",
      requestType = com.vallalor.workbookpersistence.v4.StoreRequest.class,
      responseType = com.vallalor.workbookpersistence.v4.StoreResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<com.vallalor.workbookpersistence.v4.StoreRequest,
      com.vallalor.workbookpersistence.v4.StoreResponse> getStoreMethod() {
    io.grpc.MethodDescriptor<com.vallalor.workbookpersistence.v4.StoreRequest, com.vallalor.workbookpersistence.v4.StoreResponse> getStoreMethod;
    // Double-checked locking: the volatile field is read once without a lock, then rechecked
    // inside the class lock, so concurrent first callers build the descriptor at most once and
    // every thread sees it fully built.
    if ((getStoreMethod = WorkbookPersistenceServiceGrpc.getStoreMethod) == null) {
      synchronized (WorkbookPersistenceServiceGrpc.class) {
        if ((getStoreMethod = WorkbookPersistenceServiceGrpc.getStoreMethod) == null) {
          WorkbookPersistenceServiceGrpc.getStoreMethod = getStoreMethod =
              io.grpc.MethodDescriptor.<com.vallalor.workbookpersistence.v4.StoreRequest, com.vallalor.workbookpersistence.v4.StoreResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Store"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.workbookpersistence.v4.StoreRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.workbookpersistence.v4.StoreResponse.getDefaultInstance()))
              .setSchemaDescriptor(new WorkbookPersistenceServiceMethodDescriptorSupplier("Store"))
              .build();
        }
      }
    }
    return getStoreMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static WorkbookPersistenceServiceStub newStub(io.grpc.Channel channel) {
    // Each factory method hands AbstractStub an anonymous factory that calls the private
    // constructor, so stubs start with default CallOptions; the with* methods of a stub then
    // produce modified copies through build.
    io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceStub>() {
        @java.lang.Override
        public WorkbookPersistenceServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkbookPersistenceServiceStub(channel, callOptions);
        }
      };
    return WorkbookPersistenceServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static WorkbookPersistenceServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceBlockingV2Stub>() {
        @java.lang.Override
        public WorkbookPersistenceServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkbookPersistenceServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return WorkbookPersistenceServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static WorkbookPersistenceServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceBlockingStub>() {
        @java.lang.Override
        public WorkbookPersistenceServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkbookPersistenceServiceBlockingStub(channel, callOptions);
        }
      };
    return WorkbookPersistenceServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static WorkbookPersistenceServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WorkbookPersistenceServiceFutureStub>() {
        @java.lang.Override
        public WorkbookPersistenceServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WorkbookPersistenceServiceFutureStub(channel, callOptions);
        }
      };
    return WorkbookPersistenceServiceFutureStub.newStub(factory, channel);
  }

  /**
   * The default store answers every call with an UNIMPLEMENTED status; an implementation overrides
   * it and returns a StreamObserver that receives each StoreRequest chunk, while the single
   * StoreResponse goes out through responseObserver.
   */
  public interface AsyncService {

    /**
     * <pre>
     * -------------------
     * STORE
     * - receives an artifact
     * - the file content is streamed via grpc stream in chunks
     * </pre>
     */
    default io.grpc.stub.StreamObserver<com.vallalor.workbookpersistence.v4.StoreRequest> store(
        io.grpc.stub.StreamObserver<com.vallalor.workbookpersistence.v4.StoreResponse> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getStoreMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service WorkbookPersistenceService.
   */
  public static abstract class WorkbookPersistenceServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass is registered through the static bindService and therefore with the
     * same method table.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return WorkbookPersistenceServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service WorkbookPersistenceService.
   */
  public static final class WorkbookPersistenceServiceStub
      extends io.grpc.stub.AbstractAsyncStub<WorkbookPersistenceServiceStub> {
    private WorkbookPersistenceServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with* method needs a copy bound to new CallOptions; it must
     * return the same stub type.
     */
    @java.lang.Override
    protected WorkbookPersistenceServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkbookPersistenceServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * -------------------
     * STORE
     * - receives an artifact
     * - the file content is streamed via grpc stream in chunks
     * </pre>
     */
    public io.grpc.stub.StreamObserver<com.vallalor.workbookpersistence.v4.StoreRequest> store(
        io.grpc.stub.StreamObserver<com.vallalor.workbookpersistence.v4.StoreResponse> responseObserver) {
      // Each call opens a new ClientCall on the channel and returns the request observer: the
      // caller sends chunks with onNext and ends with onCompleted, and the one reply or error
      // arrives on responseObserver.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getStoreMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service WorkbookPersistenceService.
   */
  public static final class WorkbookPersistenceServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<WorkbookPersistenceServiceBlockingV2Stub> {
    private WorkbookPersistenceServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WorkbookPersistenceServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkbookPersistenceServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * <pre>
     * -------------------
     * STORE
     * - receives an artifact
     * - the file content is streamed via grpc stream in chunks
     * </pre>
     */
    @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
    public io.grpc.stub.BlockingClientCall<com.vallalor.workbookpersistence.v4.StoreRequest, com.vallalor.workbookpersistence.v4.StoreResponse>
        store() {
      // Returns a call object the caller writes requests to and reads the single response from,
      // blocking the calling thread while it waits.
      return io.grpc.stub.ClientCalls.blockingClientStreamingCall(
          getChannel(), getStoreMethod(), getCallOptions());
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service WorkbookPersistenceService.
   */
  public static final class WorkbookPersistenceServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<WorkbookPersistenceServiceBlockingStub> {
    /**
     * No store method here, because this blocking stub type covers only unary and server-streaming
     * calls; Store callers use the async or BlockingV2 stub instead.
     */
    private WorkbookPersistenceServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WorkbookPersistenceServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkbookPersistenceServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service WorkbookPersistenceService.
   */
  public static final class WorkbookPersistenceServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<WorkbookPersistenceServiceFutureStub> {
    /**
     * Future stubs serve unary calls only, so with Store being client-streaming this type has no
     * RPC methods.
     */
    private WorkbookPersistenceServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WorkbookPersistenceServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WorkbookPersistenceServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * Index the MethodHandlers switch uses to pick which service method a call goes to; Store is the
   * only entry.
   */
  private static final int METHODID_STORE = 0;

  /**
   * One class implements all four handler shapes so it can be passed to any ServerCalls helper;
   * for Store only the client-streaming invoke that takes a response observer is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There is no unary or server-streaming method, so this path has no cases and any call that
      // reaches it throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_STORE:
          // The casts are unchecked because Req and Resp are erased; bindService only pairs
          // METHODID_STORE with StoreRequest and StoreResponse, so they hold.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.store(
              (io.grpc.stub.StreamObserver<com.vallalor.workbookpersistence.v4.StoreResponse>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Using getServiceDescriptor keeps the registered service name and method list identical to
    // what clients and reflection see; asyncClientStreamingCall adapts the handler to the
    // client-streaming call type.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getStoreMethod(),
          io.grpc.stub.ServerCalls.asyncClientStreamingCall(
            new MethodHandlers<
              com.vallalor.workbookpersistence.v4.StoreRequest,
              com.vallalor.workbookpersistence.v4.StoreResponse>(
                service, METHODID_STORE)))
        .build();
  }

  /**
   * Supplies the protobuf schema for this service to reflection tools: the file descriptor comes
   * from WorkbookPersistenceServiceOuterClass, and the service is found by its proto name, giving
   * null if no service of that name exists in the file.
   */
  private static abstract class WorkbookPersistenceServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    WorkbookPersistenceServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.vallalor.workbookpersistence.v4.WorkbookPersistenceServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("WorkbookPersistenceService");
    }
  }

  private static final class WorkbookPersistenceServiceFileDescriptorSupplier
      extends WorkbookPersistenceServiceBaseDescriptorSupplier {
    WorkbookPersistenceServiceFileDescriptorSupplier() {}
  }

  private static final class WorkbookPersistenceServiceMethodDescriptorSupplier
      extends WorkbookPersistenceServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    WorkbookPersistenceServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks up the proto method by the name given at construction, so getStoreMethod passes
      // Store to match the proto definition.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Built lazily by getServiceDescriptor with the same double-checked pattern as the Store method
   * descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (WorkbookPersistenceServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // getStoreMethod is called here while the class lock is already held; it synchronizes on
          // the same class, and since Java locks are reentrant this nesting cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new WorkbookPersistenceServiceFileDescriptorSupplier())
              .addMethod(getStoreMethod())
              .build();
        }
      }
    }
    return result;
  }
}
