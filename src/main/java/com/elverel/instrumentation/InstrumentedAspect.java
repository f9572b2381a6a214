package com.elverel.instrumentation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Times each call of an {@link Instrumented} method and logs it under the annotation's metric name.
 * Classes that are not woven call {@link #aspectOf()} and {@link #around} themselves, with their closure.
 */
@Aspect
public class InstrumentedAspect {
    private static final Logger logger = LoggerFactory.getLogger(InstrumentedAspect.class);
    private static final InstrumentedAspect INSTANCE = new InstrumentedAspect();

    public static InstrumentedAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@com.elverel.instrumentation.Instrumented * *(..)) && @annotation(instrumented)")
    public Object around(ProceedingJoinPoint joinPoint, Instrumented instrumented) throws Throwable {
        long start = System.nanoTime();
        String outcome = "failed";
        try {
            Object result = joinPoint.proceed();
            outcome = "ok";
            return result;
        } finally {
            logger.info("{} {} in {} ms ({})", instrumented.value(), outcome,
                    (System.nanoTime() - start) / 1_000_000, joinPoint.getSignature().toShortString());
        }
    }
}
