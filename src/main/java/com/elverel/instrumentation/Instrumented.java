package com.elverel.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose calls are measured under the given metric name.
 * InstrumentedAspect records the measurements (a log line per call).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Instrumented {
    /** Metric name, e.g. {@code "minerva.init"}. */
    String value();
}
