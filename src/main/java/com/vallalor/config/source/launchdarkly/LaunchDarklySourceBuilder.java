package com.vallalor.config.source.launchdarkly;

import com.launchdarkly.sdk.server.Components;
import com.launchdarkly.sdk.server.LDClient;
import com.launchdarkly.sdk.server.LDConfig;
import com.launchdarkly.sdk.server.integrations.FileData;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates the feature-flag SDK client and the {@link LaunchDarklySource} over it.
 *
 * <p>With a flag data file the client reads its flags from that file only (the SDK's file data source, which reloads
 * the file when it changes) and sends no events: it needs no network. Without one it connects to the flag service
 * with the SDK key.
 */
public class LaunchDarklySourceBuilder {
  private static final Logger LOGGER = LoggerFactory.getLogger(LaunchDarklySourceBuilder.class);

  @NotNull
  private String sdkKey = "";
  @Nullable
  private Path flagDataFile;
  @Nullable
  private String podName;
  @NotNull
  private final Map<String, Object> customParameters = new HashMap<>();

  LaunchDarklySourceBuilder() {
  }

  /**
   * The SDK key the client identifies itself with to the flag service; not used with a flag data file.
   */
  @NotNull
  public LaunchDarklySourceBuilder sdkKey(@NotNull final String sdkKey) {
    this.sdkKey = sdkKey;
    return this;
  }

  /**
   * Read the flags from this JSON flag data file instead of the flag service.
   */
  @NotNull
  public LaunchDarklySourceBuilder flagDataFile(@NotNull final Path flagDataFile) {
    this.flagDataFile = flagDataFile;
    return this;
  }

  /**
   * The pod this process runs in: every evaluation carries it as the param "pod".
   */
  @NotNull
  public LaunchDarklySourceBuilder podName(@Nullable final String podName) {
    this.podName = podName;
    return this;
  }

  /**
   * Params every evaluation carries; a request's own params win over them.
   */
  @NotNull
  public LaunchDarklySourceBuilder customParameters(@NotNull final Map<String, Object> customParameters) {
    this.customParameters.putAll(customParameters);
    return this;
  }

  /**
   * Creates the SDK client (waiting for its first flags) and the source over it.
   */
  @NotNull
  public LaunchDarklySource build() {
    final LDConfig.Builder config = new LDConfig.Builder();
    if (flagDataFile != null) {
      LOGGER.info("Reading feature flags from the flag data file '{}'.", flagDataFile);
      config.dataSource(FileData.dataSource().filePaths(flagDataFile).autoUpdate(true))
          .events(Components.noEvents())
          .diagnosticOptOut(true);
    }
    return new LaunchDarklySource(new LDClient(sdkKey, config.build()), podName, customParameters);
  }
}
