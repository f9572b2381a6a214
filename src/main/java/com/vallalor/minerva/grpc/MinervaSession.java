package com.vallalor.minerva.grpc;

import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.minerva.protobuf.SessionCapabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.arrow.vector.types.pojo.Schema;

/**
 * One session on the Minerva server: the actor and attributes it was opened with, the id the
 * server gave it, the host it is pinned to, and the Arrow schemas of its running requests.
 */
public class MinervaSession {
    private final ProtobufActor actor;
    private final Map<String, String> sessionAttributes;
    // schemas are added by streaming callbacks on gRPC threads and removed on the caller's thread
    private final Map<Long, Schema> arrowSchemas = new ConcurrentHashMap<>();
    private volatile String id;
    private volatile String persistedSessionHeader;
    private volatile String assignedHostName;
    private volatile SessionCapabilities capabilities;

    public MinervaSession(ProtobufActor actor, Map<String, String> sessionAttributes) {
        this.actor = actor;
        this.sessionAttributes = sessionAttributes;
    }

    /**
     * @return true if the session is not null and has a non-empty id
     */
    public static boolean validSessionId(MinervaSession session) {
        return session != null && session.getId() != null && !session.getId().isEmpty();
    }

    public ProtobufActor getActor() {
        return actor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCapability(SessionCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public String getPersistedSessionHeader() {
        return persistedSessionHeader;
    }

    public void setPersistedSessionHeader(String persistedSessionHeader) {
        this.persistedSessionHeader = persistedSessionHeader;
    }

    public String getAssignedHostName() {
        return assignedHostName;
    }

    public void setAssignedHostName(String assignedHostName) {
        this.assignedHostName = assignedHostName;
    }

    /**
     * @return the value of the session attribute the session was opened with, or "" if it has none
     */
    public String GetAttribute(String name) {
        return sessionAttributes.getOrDefault(name, "");
    }

    public void addArrowSchema(long requestId, Schema schema) {
        arrowSchemas.put(requestId, schema);
    }

    /**
     * @return the Arrow schema of the request, or null if none was received yet
     */
    public Schema getArrowSchema(long requestId) {
        return arrowSchemas.get(requestId);
    }

    public void removeArrowSchema(long requestId) {
        arrowSchemas.remove(requestId);
    }
}
