/*
 * Immutable snapshot of a flow, copied field by field from a GetFlowByLuidResponse at
 * construction. The object keeps no reference to the response.
 */
package com.vallalor.flow;

import com.elverel.domain.content.protobuf.GetFlowByLuidResponse;

/**
 * A flow of the content repository.
 */
public class Flow {
    private final long id;
    private final String luid;
    private final String name;
    private final long siteId;
    private final long ownerId;
    private final String projectLuid;

    /**
     * Copies the id, LUID, name, site, owner and project LUID. Protobuf getters give defaults,
     * zero or the empty string, for unset fields, not null.
     */
    public Flow(GetFlowByLuidResponse response) {
        id = response.getFlowId();
        luid = response.getFlowLuid();
        name = response.getFlowName();
        siteId = response.getSiteId();
        ownerId = response.getOwnerId();
        projectLuid = response.getProjectLuid();
    }

    public long getId() {
        return id;
    }

    public String getLuid() {
        return luid;
    }

    public String getName() {
        return name;
    }

    public long getSiteId() {
        return siteId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getProjectLuid() {
        return projectLuid;
    }
}
