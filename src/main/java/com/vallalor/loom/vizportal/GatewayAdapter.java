/*
 * Builds the HTTP base URL of a gateway in one of two ways. findLocalGateway uses localhost with
 * the configured port, and findAnyGateway uses the host and port of one instance that service
 * discovery returns under the name "gateway". Discovery timeouts are retried with backoff, and
 * neither method caches its result.
 */
package com.vallalor.loom.vizportal;

import com.vallalor.grpc.discovery.IServiceDiscovery;
import com.vallalor.grpc.discovery.IServiceLocation;
import com.vallalor.microservices.status.service.ServiceDeadlineExceededException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewayAdapter {

    private static final Logger logger = LoggerFactory.getLogger(GatewayAdapter.class);

    /**
     * Held as a string and parsed on each findLocalGateway call, so a bad value only shows up
     * there.
     */
    private String gatewayPort;
    private final IServiceDiscovery serviceDiscovery;

    private static final int MAX_RETRIES = 3;
    /**
     * Only ServiceDeadlineExceededException is retried, at most 3 times, so there are up to four
     * attempts, with delays starting at 100 ms and capped at 500 ms; other exceptions are not
     * retried.
     */
    private static final RetryPolicy RETRY_POLICY = new RetryPolicy()
            .retryOn(ServiceDeadlineExceededException.class)
            .withBackoff(100, 500, TimeUnit.MILLISECONDS)
            .withMaxRetries(MAX_RETRIES);

    public GatewayAdapter(IServiceDiscovery serviceDiscovery, String gatewayPort) {
        this.serviceDiscovery = serviceDiscovery;
        this.gatewayPort = gatewayPort;
    }

    public URL findLocalGateway() {
        final String protocol = "http";
        final String host = "localhost";
        final String file = "";

        try {
            int port = Integer.parseInt(gatewayPort);
            return new URL(protocol, host, port, file);
        } catch (MalformedURLException | NumberFormatException e) {
            throw new RuntimeException("Local gateway URL cannot be constructed", e);
        }
    }

    public URL findAnyGateway() {
        // A warning is logged after each timed-out attempt and another once retries run out, after
        // which the last failure leaves the method.
        IServiceLocation gateway =  Failsafe.with(RETRY_POLICY)
                .onFailedAttempt((failure) -> logger.warn("Service Discovery timed out trying to find gateway. Retrying."))
                .onFailure((failure) ->
                        logger.warn("Service Discovery timed out trying to find gateway after {} retries.",
                                MAX_RETRIES))
                .get(() -> serviceDiscovery.getSingleInstance("gateway"));
        // Discovery can return null without throwing, so that case is turned into an explicit
        // RuntimeException.
        if (gateway == null) {
            String msg = "No gateway returned from service discovery client.";
            logger.error(msg);
            throw new RuntimeException(msg);
        }
        try {
            // The empty file part gives a bare scheme, host and port URL, the same form
            // findLocalGateway builds.
            URL url = new URL(
                    "http",
                    gateway.getHost(),
                    gateway.getPort(),
                    "");
            logger.debug("Gateway host URL found: {}", url.toString());
            return url;
        } catch (MalformedURLException | NumberFormatException e) {
            throw new RuntimeException("Any gateway URL cannot be constructed", e);
        }
    }
}
