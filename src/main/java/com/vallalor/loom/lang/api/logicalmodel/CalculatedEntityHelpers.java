package com.vallalor.loom.lang.api.logicalmodel;

/**
 * Helpers for deriving entities from other entities.
 */
public class CalculatedEntityHelpers {
    private CalculatedEntityHelpers() {
    }

    /**
     * @return a builder that starts as a copy of the entity
     */
    public static Entity.Builder toCalculatedEntityBuilder(Entity entity) {
        return new Entity.Builder(entity);
    }
}
