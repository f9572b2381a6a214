package com.vallalor.grpc.clientbuilder;

import com.google.protobuf.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface method that calls an RPC of the interface's service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GrpcRemotableMethod {
    /**
     * @return the request message class; {@code Message.class} takes the RPC's own request type
     */
    Class<? extends Message> requestMessageClass() default Message.class;

    /**
     * @return the RPC's name (first letter in either case); empty for the method's name
     */
    String requestName() default "";

    /**
     * @return the name of the interface's static method that builds the request from the method's arguments;
     *         empty to build it from the arguments' {@link GrpcRemotableParam} names
     */
    String requestConverterFunctionName() default "";

    /**
     * @return the name of the interface's static method that converts the response; empty for
     *         {@code from<Method>Response}, or the response itself when there is none
     */
    String responseConverterFunctionName() default "";
}
