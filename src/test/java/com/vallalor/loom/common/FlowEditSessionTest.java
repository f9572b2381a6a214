/*
 * Checks FlowEditSession's constructors and its Jackson mapping. A fully built session must
 * survive a write-and-read round trip equal to itself, and a session must read from a minimal JSON
 * object. The session id can be set only once, and session feature flags and allowed folders stay
 * out of the JSON. A single ObjectMapper with default settings does all the mapping.
 */
package com.vallalor.loom.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Timestamp;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The edit session: built by its constructors and from JSON, and carried through JSON whole.
 */
class FlowEditSessionTest
{
    private static final ObjectMapper JSON = new ObjectMapper();

    @Test
    void roundTripsThroughJsonWithEveryField() throws Exception
    {
        // Every constructor argument is set, including a non-default state and the no-cache-db
        // flag true, so the equals check covers each field.
        FlowEditSession session = new FlowEditSession(3, "session", "draft", 4, "site-luid", 5, "user", "user-luid",
            "wg-session", new Timestamp(1_700_000_000_000L), "de_DE", "db", FlowEditSession.State.EXPIRED,
            "config", "agent", true, "domain", "system-user", "site-role");

        FlowEditSession copy = JSON.readValue(JSON.writeValueAsString(session), FlowEditSession.class);

        assertEquals(session, copy);
        // The boolean true given to the constructor comes back through JSON as noNeedCacheDb.
        assertTrue(copy.noNeedCacheDb());
        assertEquals("db", copy.getCurrentSessionDbName());
    }

    @Test
    void isBuiltFromJsonWithTheDbNameKeyAndNoCacheDbFlagOff() throws Exception
    {
        // The JSON key dbName fills getCurrentSessionDbName; fields left out take their defaults,
        // so noNeedCacheDb is false.
        FlowEditSession session = JSON.readValue("{\"sessionId\": \"s\", \"siteLuid\": \"site\", \"dbName\": \"db\","
            + " \"userAgent\": \"agent\", \"state\": \"ACTIVE\"}", FlowEditSession.class);

        assertEquals("s", session.getSessionId());
        assertEquals("db", session.getCurrentSessionDbName());
        assertFalse(session.noNeedCacheDb());
        // no domain, system user or site role
        assertEquals(session, JSON.readValue(JSON.writeValueAsString(session), FlowEditSession.class));
    }

    @Test
    void theSessionIdIsSetOnlyOnce()
    {
        // Built without a session id, so the first setSessionId is allowed.
        FlowEditSession session = new FlowEditSession("draft", 1, "site", 2, "user", "user-luid", null, null,
            "en_US", "db", "config");
        session.setSessionId("first");

        assertEquals("first", session.getSessionId());
        // A second set must throw, even with a different value.
        assertThrows(RuntimeException.class, () -> session.setSessionId("second"));
    }

    @Test
    void keepsSessionFeatureFlagsAndAllowedFoldersOutOfJson() throws Exception
    {
        FlowEditSession session = new FlowEditSession("s", "db", "config");
        session.addFlowEditSessionFeatureFlag("on", true);
        session.addFlowEditSessionFeatureFlag("off", false);
        session.setAllowedFlowInputDirs(Set.of("/in"));
        session.setAllowedFlowOutputTempDirs(Set.of("/out"));

        assertTrue(session.getFlowEditSessionFeatureFlag("on"));
        assertFalse(session.getFlowEditSessionFeatureFlag("off"));
        // A flag that was never added reads as false, the same as one added as false.
        assertFalse(session.getFlowEditSessionFeatureFlag("unknown"));

        // After the round trip both folder sets read as empty sets rather than null, and the
        // session flag on reads false like an unknown one.
        FlowEditSession copy = JSON.readValue(JSON.writeValueAsString(session), FlowEditSession.class);
        assertEquals(Set.of(), copy.getAllowedFlowInputDirs());
        assertEquals(Set.of(), copy.getAllowedFlowOutputTempDirs());
        assertFalse(copy.getFlowEditSessionFeatureFlag("on"));
    }
}
