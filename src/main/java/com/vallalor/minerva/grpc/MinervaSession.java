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
    private final ProtobufActor m_actor;
    private final Map<String, String> m_sessionAttributes;
    // schemas are added by streaming callbacks on gRPC threads and removed on the caller's thread
    private final Map<Long, Schema> m_arrowSchemas = new ConcurrentHashMap<>();
    private volatile String m_id;
    private volatile String m_persistedSessionHeader;
    private volatile String m_assignedHostName;
    private volatile SessionCapabilities m_capabilities;

    public MinervaSession(ProtobufActor actor, Map<String, String> sessionAttributes) {
        m_actor = actor;
        m_sessionAttributes = sessionAttributes;
    }

    /**
     * @return true if the session is not null and has a non-empty id
     */
    public static boolean validSessionId(MinervaSession session) {
        return session != null && session.getId() != null && !session.getId().isEmpty();
    }

    public ProtobufActor getActor() {
        return m_actor;
    }

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public void setCapability(SessionCapabilities capabilities) {
        m_capabilities = capabilities;
    }

    public String getPersistedSessionHeader() {
        return m_persistedSessionHeader;
    }

    public void setPersistedSessionHeader(String persistedSessionHeader) {
        m_persistedSessionHeader = persistedSessionHeader;
    }

    public String getAssignedHostName() {
        return m_assignedHostName;
    }

    public void setAssignedHostName(String assignedHostName) {
        m_assignedHostName = assignedHostName;
    }

    /**
     * @return the value of the session attribute the session was opened with, or "" if it has none
     */
    public String GetAttribute(String name) {
        return m_sessionAttributes.getOrDefault(name, "");
    }

    public void addArrowSchema(long requestId, Schema schema) {
        m_arrowSchemas.put(requestId, schema);
    }

    /**
     * @return the Arrow schema of the request, or null if none was received yet
     */
    public Schema getArrowSchema(long requestId) {
        return m_arrowSchemas.get(requestId);
    }

    public void removeArrowSchema(long requestId) {
        m_arrowSchemas.remove(requestId);
    }
}
