package com.vallalor.featureflag;

import java.util.Map;

/**
 * Evaluates boolean feature flags, either for the whole cell or for one site.
 */
public interface IFeatureFlagService
{
    /**
     * Cell-level evaluation.
     * @param flagKey       the flag
     * @param params        params the flag is evaluated with; can be null
     * @param defaultValue  the answer when the flag is unknown
     */
    boolean isEnabled(String flagKey, Map<String, Object> params, boolean defaultValue);

    /**
     * Site-level evaluation.
     * @param flagKey       the flag
     * @param siteLuid      the site the flag is evaluated for
     * @param defaultValue  the answer when the flag is unknown
     */
    boolean isEnabledForSite(String flagKey, String siteLuid, boolean defaultValue);
}
