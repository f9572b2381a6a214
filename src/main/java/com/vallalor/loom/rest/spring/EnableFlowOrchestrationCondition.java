package com.vallalor.loom.rest.spring;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * True when flow orchestration is enabled: the property {@value #PROPERTY} is true.
 */
public class EnableFlowOrchestrationCondition implements Condition {
    public static final String PROPERTY = "flow.orchestration.enabled";

    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        return context.getEnvironment().getProperty(PROPERTY, Boolean.class, false);
    }
}
