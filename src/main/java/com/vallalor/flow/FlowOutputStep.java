package com.vallalor.flow;

/**
 * An output step of a flow: its step id in the flow document, and the LUID of what it outputs.
 */
public class FlowOutputStep {
    private final String id;
    private final String luid;

    private FlowOutputStep(Builder builder) {
        id = builder.id;
        luid = builder.luid;
    }

    public String getId() {
        return id;
    }

    public String getLuid() {
        return luid;
    }

    public static class Builder {
        private String id;
        private String luid;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLuid(String luid) {
            this.luid = luid;
            return this;
        }

        public FlowOutputStep build() {
            return new FlowOutputStep(this);
        }
    }
}
