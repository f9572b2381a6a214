/*
 * Holds the identity and context of one edit session (site, user, language, database name,
 * lifecycle state) plus mutable per-session sets of allowed input and output directories and a map
 * of session-level feature flags. Every constructor chains down to the Jackson constructor, and
 * the convenience ones fill omitted values from the DEFAULT_ constants, ACTIVE state or a fixed
 * user agent. The session ID may be assigned only once, so a session built without one can get it
 * later through setSessionId. Equality and hashing cover every field except currentSessionDbName,
 * including the mutable sets, flag map, state and last access time.
 */
package com.vallalor.loom.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Objects;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
    Represents a one-to-one relationship between a given iPrep edit session and a temporarily allocated ID.
 */
public class FlowEditSession
{
    /**
     * Set at construction and changeable through the setter; the constructors that take no state
     * argument start in ACTIVE.
     */
    public enum State
    {
        ACTIVE,
        EXPIRED,
        REAPED
    }

    /**
     * Defaults used only by the convenience constructors: version 1, site and user IDs 0, empty
     * site and user strings, and en_US as the language.
     */
    private static final int DEFAULT_VERSION = 1;
    private static final int DEFAULT_SITE_ID = 0;
    private static final String DEFAULT_SITE_LUID = "";
    private static final int DEFAULT_USER_ID = 0;
    private static final String DEFAULT_USER_NAME = "";
    private static final String DEFAULT_USER_LUID = "";
    private static final String DEFAULT_LANGUAGE = "en_US";
    private static final String DEFAULT_DOMAIN_ID = "";
    private static final String DEFAULT_SYSTEM_USER_ID = "";
    private static final String DEFAULT_SITE_ROLE_ID = "";

    @Getter
    private final int version;
    /**
        The main key for a FlowEditSession
     */
    @Getter
    private String sessionId;
    /**
     * If the FlowEditSession is in context of a draftId, this can be set
     */
    @Getter
    private final String draftId;
    @Getter
    private final int siteId;
    /**
     * The user ID
     */
    @Getter
    private final int userId;
    @Getter
    private final String userName;
    @Getter
    private final String userLuid;
    @Getter
    private final String workgroupSessionId;
    /**
     * The timestamp for when this session was last accessed
     */
    @Getter
    @Setter
    private Timestamp lastAccessTime;
    /**
     * The language this session was initiated with
     */
    @Getter
    private final String language;
    /**
     * The name of the database associated with this session
     */
    @Getter
    private final String currentSessionDbName;
    @Getter
    @Setter
    private State state;
    @Getter
    private final String serverConfig;
    /**
     * The user agent of the client creating this session
     */
    @Getter
    private final String userAgent;

    /**
     * Has no Lombok getter; it is read and serialized through noNeedCacheDb(), and every
     * constructor that lacks this argument passes false.
     */
    private final boolean noNeedCacheDb;

    /**
     * FeatureFlags.isFeatureFlagEnabled reads this from the thread's session; an empty value, as
     * the default constructors give, makes it evaluate flags without site context.
     */
    @Getter
    private final String siteLuid;

    @Getter
    private final String domainId;

    @Getter
    private final String systemUserId;

    @Getter
    private final String siteRoleId;

    @Setter @Getter  (onMethod = @__ (@JsonIgnore ))
    private Set<String> allowedFlowOutputTempDirs;

    /**
     * Reachable only through addFlowEditSessionFeatureFlag and getFlowEditSessionFeatureFlag; it
     * starts empty on every construction path.
     */
    private Map<String, Boolean> flowEditSessionFeatureFlag;

    @Setter @Getter (onMethod = @__ (@JsonIgnore ))
    private Set<String> allowedFlowInputDirs;

    /**
     * Canonical constructor and Jackson entry point; the JSON key "dbName" fills
     * currentSessionDbName. The two directory sets and the flag map are not parameters, so even a
     * deserialized session starts with them empty.
     */
    @JsonCreator
    public FlowEditSession(
        @JsonProperty ("version") int version,
        @JsonProperty ("sessionId") String sessionId,
        @JsonProperty ("draftId") String draftId,
        @JsonProperty ("siteId") int siteId,
        @JsonProperty ("siteLuid") String siteLuid,
        @JsonProperty ("userId") int userId,
        @JsonProperty ("userName") String userName,
        @JsonProperty ("userLuid") String userLuid,
        @JsonProperty ("workgroupSessionId") String workgroupSessionId,
        @JsonProperty ("lastAccessTime") Timestamp lastAccessTime,
        @JsonProperty ("language") String language,
        @JsonProperty ("dbName") String currentSessionDbName,
        @JsonProperty ("state") State state,
        @JsonProperty ("serverConfig") String serverConfig,
        @JsonProperty ("userAgent") String userAgent,
        @JsonProperty ("noNeedCacheDb") boolean noNeedCacheDb,
        @JsonProperty ("domainId") String domainId,
        @JsonProperty ("systemUserId") String systemUserId,
        @JsonProperty ("siteRoleId") String siteRoleId)
    {
        this.version = version;
        this.sessionId = sessionId;
        this.draftId = draftId;
        this.siteId = siteId;
        this.userId = userId;
        this.userName = userName;
        this.userLuid = userLuid;
        this.workgroupSessionId = workgroupSessionId;
        this.lastAccessTime = lastAccessTime;
        this.language = language;
        this.currentSessionDbName = currentSessionDbName;
        this.state = state;
        this.serverConfig = serverConfig;
        this.userAgent = userAgent;
        this.noNeedCacheDb = noNeedCacheDb;
        this.siteLuid = siteLuid;
        this.allowedFlowOutputTempDirs = new HashSet<>();
        this.flowEditSessionFeatureFlag = new HashMap<>();
        this.allowedFlowInputDirs = new HashSet<>();
        this.domainId = domainId;
        this.systemUserId = systemUserId;
        this.siteRoleId = siteRoleId;
    }

    /**
     * Same as the canonical constructor with noNeedCacheDb fixed to false.
     */
    public FlowEditSession(
        int version,
        String sessionId,
        String draftId,
        int siteId,
        String siteLuid,
        int userId,
        String userName,
        String userLuid,
        String workgroupSessionId,
        Timestamp lastAccessTime,
        String language,
        String currentSessionDbName,
        State state,
        String serverConfig,
        String userAgent,
        String domainId,
        String systemUserId,
        String siteRoleId)
    {
        this(version, sessionId, draftId, siteId, siteLuid, userId, userName, userLuid, workgroupSessionId,
                lastAccessTime, language, currentSessionDbName, state, serverConfig, userAgent,
                false, domainId, systemUserId, siteRoleId);
    }

    /**
     * Starts the session ACTIVE with the user agent "Prep Web Authoring" and empty domain, system
     * user and site role IDs.
     */
    public FlowEditSession(
        int version,
        String sessionId,
        String draftId,
        int siteId,
        String siteLuid,
        int userId,
        String userName,
        String userLuid,
        String workgroupSessionId,
        Timestamp lastAccessTime,
        String language,
        String currentSessionDbName,
        String serverConfig)
    {
        this(version, sessionId, draftId, siteId, siteLuid, userId, userName, userLuid, workgroupSessionId,
                lastAccessTime, language, currentSessionDbName, State.ACTIVE, serverConfig, "Prep Web Authoring",
                DEFAULT_DOMAIN_ID, DEFAULT_SYSTEM_USER_ID, DEFAULT_SITE_ROLE_ID);
    }

    /**
     * Like the previous constructor, but the caller supplies the user agent.
     */
    public FlowEditSession(
        int version,
        String sessionId,
        String draftId,
        int siteId,
        String siteLuid,
        int userId,
        String userName,
        String userLuid,
        String workgroupSessionId,
        Timestamp lastAccessTime,
        String language,
        String currentSessionDbName,
        String serverConfig,
        String userAgent)
    {
        this(version, sessionId, draftId, siteId, siteLuid, userId, userName, userLuid, workgroupSessionId,
                lastAccessTime, language, currentSessionDbName, State.ACTIVE, serverConfig, userAgent,
                DEFAULT_DOMAIN_ID, DEFAULT_SYSTEM_USER_ID, DEFAULT_SITE_ROLE_ID);
    }

    /**
     * Chains through the thirteen-argument constructor, so the result has version 1, no draft or
     * workgroup session, a null last access time, en_US, ACTIVE state and the "Prep Web Authoring"
     * user agent.
     */
    public FlowEditSession(
        String sessionId,
        int siteId,
        String siteLuid,
        int userId,
        String userName,
        String userLuid,
        String currentSessionDbName,
        String serverConfig)
    {
        this(DEFAULT_VERSION, sessionId, null, siteId, siteLuid, userId, userName, userLuid, null, null,
                DEFAULT_LANGUAGE, currentSessionDbName, serverConfig);
    }

    /**
     * Caller gives version, draft and workgroup IDs; last access time stays null and the language
     * is en_US.
     */
    public FlowEditSession(
        int version,
        String sessionId,
        String draftId,
        int siteId,
        String siteLuid,
        int userId,
        String userName,
        String userLuid,
        String workgroupSessionId,
        String currentSessionDbName,
        String serverConfig)
    {
        this(version, sessionId, draftId, siteId, siteLuid, userId, userName, userLuid, workgroupSessionId, null,
                DEFAULT_LANGUAGE, currentSessionDbName, serverConfig);
    }

    /**
     * Same as the thirteen-argument constructor with the version fixed to 1.
     */
    public FlowEditSession(
        String sessionId,
        String draftId,
        int siteId,
        String siteLuid,
        int userId,
        String userName,
        String userLuid,
        String workgroupSessionId,
        Timestamp lastAccessTime,
        String language,
        String currentSessionDbName,
        String serverConfig)
    {
        this(DEFAULT_VERSION, sessionId, draftId, siteId, siteLuid, userId, userName, userLuid, workgroupSessionId,
                lastAccessTime, language, currentSessionDbName, serverConfig);
    }

    /**
     * Leaves sessionId null, so setSessionId can assign it exactly once later.
     */
    public FlowEditSession(
        String draftId,
        int siteId,
        String siteLuid,
        int userId,
        String userName,
        String userLuid,
        String workgroupSessionId,
        Timestamp lastAccessTime,
        String language,
        String currentSessionDbName,
        String serverConfig)
    {
        this(DEFAULT_VERSION, null, draftId, siteId, siteLuid, userId, userName, userLuid, workgroupSessionId,
                lastAccessTime, language, currentSessionDbName, serverConfig);
    }

    /**
     * Builds a session with no site or user context: IDs 0, empty site LUID, user name and user
     * LUID, and an empty serverConfig; the language comes from the caller and the path goes
     * through the user-agent constructor.
     */
    public FlowEditSession(String sessionId, String currentSessionDbName, String userAgent, String userLanguageKey)
    {
        this(DEFAULT_VERSION, sessionId, null, DEFAULT_SITE_ID, DEFAULT_SITE_LUID, DEFAULT_USER_ID, DEFAULT_USER_NAME, DEFAULT_USER_LUID,
                null, null, userLanguageKey, currentSessionDbName, "", userAgent);
    }

    /**
     * No site or user context, en_US language and the caller's serverConfig; chaining through the
     * thirteen-argument constructor sets the "Prep Web Authoring" user agent.
     */
    public FlowEditSession(String sessionId, String currentSessionDbName, String serverConfig)
    {
        this(DEFAULT_VERSION, sessionId, null, DEFAULT_SITE_ID, DEFAULT_SITE_LUID, DEFAULT_USER_ID, DEFAULT_USER_NAME, DEFAULT_USER_LUID,
                null, null, DEFAULT_LANGUAGE, currentSessionDbName, serverConfig);
    }

    /**
     * The session ID can only be set once; changing an already assigned ID throws.
     */
    public void setSessionId(String sessionId)
    {
        // Any call after a non-null ID exists throws, even with the same value: with sessionId
        // "abc", setSessionId("abc") still throws. While the ID is null, any value, null included,
        // is accepted.
        if (this.sessionId != null)
        {
            throw new RuntimeException("Attempt to change session ID for session " + this.sessionId + " to " + sessionId);
        }
        this.sessionId = sessionId;
    }

    /**
     * The annotation keeps the key "noNeedCacheDb" in JSON, matching the creator parameter,
     * because the method name is not a bean getter name.
     */
    @JsonProperty ("noNeedCacheDb")
    public boolean noNeedCacheDb()
    {
        return this.noNeedCacheDb;
    }

    public void addFlowEditSessionFeatureFlag(String key, Boolean value)
    {
        // A repeated key overwrites the earlier value; a null value is stored as given.
        this.flowEditSessionFeatureFlag.put(key, value);
    }

    @JsonIgnore
    public boolean getFlowEditSessionFeatureFlag(String key)
    {
        // Only a stored TRUE yields true; a missing key, a stored null or FALSE all give false, so
        // with {"x": null} getFlowEditSessionFeatureFlag("x") returns false.
        return Boolean.TRUE.equals(this.flowEditSessionFeatureFlag.get(key));
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing runtime classes means an instance is never equal to an instance of a subclass,
        // or the reverse.
        if (o != null && getClass() == o.getClass())
        {
            FlowEditSession that = (FlowEditSession) o;
            // currentSessionDbName is left out, so two sessions differing only in database name
            // are equal; lastAccessTime is included, so updating it changes equality.
            return version == that.version && siteId == that.siteId && userId == that.userId
                    && Objects.equal(userName, that.userName) && Objects.equal(userLuid, that.userLuid)
                    && Objects.equal(sessionId, that.sessionId) && Objects.equal(lastAccessTime, that.lastAccessTime)
                    && Objects.equal(language, that.language)
                    && Objects.equal(workgroupSessionId, that.workgroupSessionId)
                    && Objects.equal(draftId, that.draftId) && state == that.state
                    && Objects.equal(serverConfig, that.serverConfig) && Objects.equal(userAgent, that.userAgent)
                    && noNeedCacheDb == that.noNeedCacheDb && Objects.equal(siteLuid, that.siteLuid)
                    && allowedFlowOutputTempDirs.equals(that.allowedFlowOutputTempDirs)
                    && flowEditSessionFeatureFlag.equals(that.flowEditSessionFeatureFlag)
                    && allowedFlowInputDirs.equals(that.allowedFlowInputDirs) && Objects.equal(domainId, that.domainId)
                    && Objects.equal(systemUserId, that.systemUserId) && Objects.equal(siteRoleId, that.siteRoleId);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields equals compares, so equal sessions hash alike; because state,
        // lastAccessTime and the sets and map are mutable, a session used as a hash key must not
        // be changed while it is stored.
        return Objects.hashCode(version, sessionId, draftId, siteId, userId, userName, userLuid, workgroupSessionId,
                lastAccessTime, language, state, serverConfig, userAgent, noNeedCacheDb, siteLuid,
                allowedFlowOutputTempDirs, flowEditSessionFeatureFlag, allowedFlowInputDirs, domainId, systemUserId,
                siteRoleId);
    }
}
