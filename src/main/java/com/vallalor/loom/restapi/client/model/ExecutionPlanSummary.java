package com.vallalor.loom.restapi.client.model;

/**
 * ExecutionPlanSummary
 */
public class ExecutionPlanSummary extends FreeFormModel {
}
