/*
 * Checks the static FeatureFlags lookup. A boolean map given to initialize answers on its own;
 * with a flag service added, the map becomes the default. The service then evaluates per site when
 * the thread holds a flow edit session, and without a site otherwise. reset clears both the static
 * flags and the thread-local session before and after each test, since both outlive a single test.
 */
package com.vallalor.loom.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallalor.config.source.launchdarkly.LaunchDarklySource;
import com.vallalor.featureflag.ConfigSourceFeatureFlagService;
import com.vallalor.featureflag.IFeatureFlagService;
import com.vallalor.loom.common.security.ThreadLocalFlowEditSessionHolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Feature flags from the environment map, and through the project's flag service per site or per cell.
 */
class FeatureFlagsTest
{
    /** On for site-1 only; "envOnly" is not in the file. */
    private static final String FLAGS = "{\"flags\": {\"perSite\": {\"key\": \"perSite\", \"on\": true,"
        + " \"variations\": [false, true], \"offVariation\": 0, \"fallthrough\": {\"variation\": 0},"
        + " \"rules\": [{\"variation\": 1, \"clauses\": [{\"attribute\": \"siteLuid\", \"op\": \"in\", \"values\": [\"site-1\"]}]}]}}}";

    @TempDir
    Path dir;

    @BeforeEach
    @AfterEach
    void reset()
    {
        FeatureFlags.resetForTesting();
        ThreadLocalFlowEditSessionHolder.clear();
    }

    private static FlowEditSession sessionOnSite(String siteLuid)
    {
        // Only the site LUID, the third argument, varies between the tests; the other values just
        // fill the constructor.
        return new FlowEditSession("session", 1, siteLuid, 2, "user", "user-luid", "db", "config");
    }

    @Test
    void answersFromTheMapWithoutAService()
    {
        // FUTURE_FEATURE_FLAG is an ordinary key in the map, read by isFutureFeatureFlagEnabled.
        FeatureFlags.initialize(Map.of("on", true, "off", false, FeatureFlags.FUTURE_FEATURE_FLAG, true));

        assertTrue(FeatureFlags.isFeatureFlagEnabled("on"));
        assertFalse(FeatureFlags.isFeatureFlagEnabled("off"));
        // A key missing from the map reads as false.
        assertFalse(FeatureFlags.isFeatureFlagEnabled("unknown"));
        assertTrue(FeatureFlags.isFutureFeatureFlagEnabled());
    }

    @Test
    void theServiceEvaluatesPerSiteWithASessionElsePerCellWithTheMapAsDefault() throws Exception
    {
        Files.writeString(dir.resolve("flags.json"), FLAGS);
        try (LaunchDarklySource source = LaunchDarklySource.builder().flagDataFile(dir.resolve("flags.json")).build())
        {
            FeatureFlags.initialize(Map.of("perSite", true, "envOnly", true), new ConfigSourceFeatureFlagService(source));

            // With no session on the thread there is no siteLuid, so the rule misses and the
            // file's fallthrough false overrides the map's true.
            assertFalse(FeatureFlags.isFeatureFlagEnabled("perSite"));
            ThreadLocalFlowEditSessionHolder.setSession(sessionOnSite("site-1"));
            assertTrue(FeatureFlags.isFeatureFlagEnabled("perSite"));
            ThreadLocalFlowEditSessionHolder.setSession(sessionOnSite("site-2"));
            assertFalse(FeatureFlags.isFeatureFlagEnabled("perSite"));
            // An empty site LUID matches no rule value, so it also gets false.
            ThreadLocalFlowEditSessionHolder.setSession(sessionOnSite(""));
            assertFalse(FeatureFlags.isFeatureFlagEnabled("perSite"));

            // envOnly is not in the flag file, so the map's true is used as the default; unknown
            // is in neither and reads false.
            assertTrue(FeatureFlags.isFeatureFlagEnabled("envOnly"));
            assertFalse(FeatureFlags.isFeatureFlagEnabled("unknown"));
        }
    }

    /** A service that answers the same for every flag. */
    private record Fixed(boolean answer) implements IFeatureFlagService
    {
        @Override
        public boolean isEnabled(String flagKey, Map<String, Object> params, boolean defaultValue)
        {
            // Ignores key, params and default, so the answer alone shows which service is
            // installed.
            return answer;
        }

        @Override
        public boolean isEnabledForSite(String flagKey, String siteLuid, boolean defaultValue)
        {
            return answer;
        }
    }

    @Test
    void aSecondInitializeWithAServiceIsIgnored()
    {
        FeatureFlags.initialize(Map.of(), new Fixed(true));
        // The first service stays: Fixed(true) must still answer after this call.
        FeatureFlags.initialize(Map.of(), new Fixed(false));

        assertTrue(FeatureFlags.isFeatureFlagEnabled("flag"));
    }
}
