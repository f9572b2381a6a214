package com.vallalor.featureflag;

import com.vallalor.config.source.AbstractConfigSource;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The feature flag service over the project's flag source: a flag is a boolean value of the config source, evaluated
 * for a site with the site LUID as the param {@value #SITE_LUID_PARAM}.
 */
public class ConfigSourceFeatureFlagService implements IFeatureFlagService
{
    public static final String SITE_LUID_PARAM = "siteLuid";

    private static final Logger logger = LoggerFactory.getLogger(ConfigSourceFeatureFlagService.class);

    private final AbstractConfigSource configSource;

    public ConfigSourceFeatureFlagService(AbstractConfigSource configSource)
    {
        this.configSource = configSource;
        logger.info("Feature flags are evaluated by the config source '{}'", configSource.getName());
    }

    @Override
    public boolean isEnabled(String flagKey, Map<String, Object> params, boolean defaultValue)
    {
        return configSource.getBool(flagKey, params, defaultValue);
    }

    @Override
    public boolean isEnabledForSite(String flagKey, String siteLuid, boolean defaultValue)
    {
        return configSource.getBool(flagKey, Map.of(SITE_LUID_PARAM, siteLuid), defaultValue);
    }
}
