/*
 * Starts a Spring annotation context that component-scans com.vallalor.discovery, fetches the gRPC
 * server bean from it and hands the main thread to that server's awaitTermination.
 */
package com.vallalor.discovery.app;

import com.vallalor.discovery.grpc.ColumboGrpcServer;

import java.io.IOException;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.ComponentScan;

@ComponentScan(basePackages = "com.vallalor.discovery")
public class DiscoveryServiceApplication
{
    public static void main(String[] args) throws IOException {
        // Using this class as the configuration is what makes its @ComponentScan register the
        // discovery beans, including the gRPC server.
        ApplicationContext context = new AnnotationConfigApplicationContext( DiscoveryServiceApplication.class );

        ColumboGrpcServer server = context.getBean( ColumboGrpcServer.class );
        server.awaitTermination();
    }
}
