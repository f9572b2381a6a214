/*
 * Immutable pair of a flow parameter's GUID and LUID, built only through its Builder.
 */
package com.vallalor.flow;

/**
 * A parameter of a flow: its GUID in the flow document, and its LUID.
 */
public class FlowParameter {
    private final String guid;
    private final String luid;

    /**
     * Takes the builder's values at the time of build, so later changes to the builder do not
     * affect objects already built.
     */
    private FlowParameter(Builder builder) {
        guid = builder.guid;
        luid = builder.luid;
    }

    public String getGuid() {
        return guid;
    }

    public String getLuid() {
        return luid;
    }

    /**
     * The setters return the builder for chaining. build does no checks, so any field left unset
     * is null in the result.
     */
    public static class Builder {
        private String guid;
        private String luid;

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setLuid(String luid) {
            this.luid = luid;
            return this;
        }

        public FlowParameter build() {
            return new FlowParameter(this);
        }
    }
}
