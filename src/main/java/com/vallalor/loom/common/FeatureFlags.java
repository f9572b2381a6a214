package com.vallalor.loom.common;

import com.vallalor.featureflag.IFeatureFlagService;
import com.vallalor.loom.common.security.ThreadLocalFlowEditSessionHolder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeatureFlags
{
    private static Map<String, Boolean> featureFlags = new HashMap<>();

    public static String FUTURE_FEATURE_FLAG = "futureFeature";
    public static String ACTIONS_EVERYWHERE_FEATURE_FLAG = "actionsEverywhere";

    /* useFeatureFlagService is true only if a FeatureFlagService was provided on initialization. If useFeatureFlagService is true then the feature flag service is not null and ready to be used. */
    private static IFeatureFlagService featureFlagService;
    private static boolean useFeatureFlagService;

    private static Logger s_logger = LoggerFactory.getLogger(FeatureFlags.class);

    static synchronized void resetForTesting()
    {
        featureFlags.clear();
        featureFlagService = null;
        useFeatureFlagService = false;
    }

    /**
     * Initialize {@link FeatureFlags} without a {@link com.vallalor.featureflag.IFeatureFlagService}. Use this method if
     * you only need to initialize {@link FeatureFlags} with feature flags loaded from the environment directly.
     */
    public static void initialize(Map<String, Boolean> featureFlags)
    {
        s_logger.info("Initializing FeatureFlags without FeatureFlagService");
        useFeatureFlagService = false;
        FeatureFlags.featureFlags.putAll(featureFlags);
    }

    /**
     * Initialize {@link FeatureFlags}, optionally with a feature flag service. Only the first call with a service takes effect.
     * @param featureFlags    Feature flags loaded from the environment directly.
     * @param featureFlagService  Feature flag service loaded from the environment. Can be null.
     */
    public static synchronized void initialize(Map<String, Boolean> featureFlags, IFeatureFlagService featureFlagService)
    {
        if (FeatureFlags.featureFlagService != null)
        {
            s_logger.warn("FeatureFlagService already initialized, not initializing again.");
            return;
        }

        FeatureFlags.featureFlags.putAll(featureFlags);

        if (featureFlagService == null)
        {
            s_logger.warn("Tried to initialize FeatureFlags with FeatureFlagService, " +
                "but FeatureFlagService is null. Initializing without feature flag service");
            useFeatureFlagService = false;
        }
        else
        {
            s_logger.info("Initializing FeatureFlags with FeatureFlagService");
            FeatureFlags.featureFlagService = featureFlagService;
            useFeatureFlagService = true;
        }
    }

    /**
     * This method will ask the Feature Flag Service if flag should be enabled. Unless the FFS has been initialized as per above it will simply
     * check that it's in featureFlags Map and return the value as a boolean.
     *
     * When using the FFS, the site LUID is resolved from the current {@link FlowEditSession} in {@link ThreadLocalFlowEditSessionHolder}.
     * Site-level evaluation is only performed if the session carries a non-empty siteLuid; otherwise we fall back to cell-level evaluation.
     */
    public static synchronized boolean isFeatureFlagEnabled(String flagKey)
    {
        Boolean isFlagSet = featureFlags.get(flagKey);
        isFlagSet = isFlagSet == null ? false : isFlagSet;

        if (useFeatureFlagService && featureFlagService != null)
        {
            // delegate to Feature Flag Service
            FlowEditSession session = ThreadLocalFlowEditSessionHolder.getSession();
            String siteLuid = session == null ? null : session.getSiteLuid();

            if (StringUtils.isEmpty(siteLuid))
            {
                s_logger.debug(
                    "Evaluating feature flag '{}' without site context (no FlowEditSession on ThreadLocal or empty siteLuid); " +
                    "falling back to cell-level evaluation.",
                    flagKey);
                return featureFlagService.isEnabled(flagKey, null, isFlagSet);
            }

            s_logger.debug("Evaluating feature flag '{}' for siteLuid '{}'.", flagKey, siteLuid);
            return featureFlagService.isEnabledForSite(flagKey, siteLuid, isFlagSet);
        }

        // Defer to environment variable
        return isFlagSet;
    }

    public static boolean isFutureFeatureFlagEnabled()
    {
        Boolean isFlagSet = featureFlags.get(FUTURE_FEATURE_FLAG);
        return isFlagSet == null ? false : isFlagSet;
    }
}
