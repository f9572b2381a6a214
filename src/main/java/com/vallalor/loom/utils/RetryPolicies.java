package com.vallalor.loom.utils;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.jodah.failsafe.RetryPolicy;
import net.jodah.failsafe.function.Predicate;

/**
 * Retry policies shared by the service clients.
 */
public final class RetryPolicies {
    /** gRPC codes of failures that may pass when the call is made again. */
    private static final Set<Status.Code> TRANSIENT_CODES =
            EnumSet.of(Status.Code.UNAVAILABLE, Status.Code.DEADLINE_EXCEEDED, Status.Code.RESOURCE_EXHAUSTED, Status.Code.ABORTED);

    private static final Predicate<Throwable> IS_TRANSIENT_GRPC_FAILURE = failure ->
            failure instanceof StatusRuntimeException
                    && TRANSIENT_CODES.contains(((StatusRuntimeException) failure).getStatus().getCode());

    /**
     * Retries a gRPC call up to 3 times, with backoff from 200 ms to 2 s, when it failed with a transient status
     * (unavailable, deadline exceeded, resource exhausted, aborted); other failures are not retried.
     */
    public static final RetryPolicy ROBUST_GRPC_RETRY_POLICY = new RetryPolicy()
            .retryOn(IS_TRANSIENT_GRPC_FAILURE)
            .withBackoff(200, 2000, TimeUnit.MILLISECONDS)
            .withMaxRetries(3);

    private RetryPolicies() {
    }
}
