package com.vallalor.loom.lang.api.logicalmodel;

import com.google.common.collect.ImmutableMap;

/**
 * An entity of the logical model: its fields by key, in display order.
 */
public class Entity {
    private final ImmutableMap<String, LogicalField> fields;

    public Entity(ImmutableMap<String, LogicalField> fields) {
        this.fields = fields;
    }

    public ImmutableMap<String, LogicalField> getFields() {
        return fields;
    }

    /**
     * Builds a new entity from an existing one, with some parts replaced.
     */
    public static class Builder {
        private ImmutableMap<String, LogicalField> fields;

        Builder(Entity entity) {
            this.fields = entity.getFields();
        }

        public Builder setFields(ImmutableMap<String, LogicalField> fields) {
            this.fields = fields;
            return this;
        }

        public Entity build() {
            return new Entity(fields);
        }
    }
}
