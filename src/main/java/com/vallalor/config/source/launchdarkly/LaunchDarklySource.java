/*
 * Adapts a LaunchDarkly client to the config-source abstraction. Every typed getter funnels
 * through getJson, which merges the source's fixed custom parameters with per-request parameters,
 * builds an LDUser from them, evaluates the flag as JSON and converts the result to Gson. Each
 * evaluation may be sampled into an info log and is counted in an OpenTelemetry counter whose
 * attributes come from a fixed key set. getAllValues and change listeners reuse the same parameter
 * folding, and close shuts down the shared client.
 */
package com.vallalor.config.source.launchdarkly;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.launchdarkly.sdk.EvaluationDetail;
import com.launchdarkly.sdk.LDUser;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.server.interfaces.LDClientInterface;
import com.vallalor.config.listener.IConfigValueChangeListener;
import com.vallalor.config.source.AbstractConfigSource;

import io.opentelemetry.api.GlobalOpenTelemetry;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.api.metrics.LongCounter;
import io.opentelemetry.api.metrics.Meter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.VisibleForTesting;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LaunchDarklySource extends AbstractConfigSource {
  private static final Logger LOGGER = LoggerFactory.getLogger(LaunchDarklySource.class);
  /**
   * Key of a flag whose integer value, evaluated for the same user, is the percentage of
   * evaluations to log; a missing flag yields 0 and disables logging.
   */
  public static final String FEATURE_FLAG_LOG_SAMPLE_RATE_KEY = "feature_flag_log_percentage";
  /**
   * Resolved once at class load to the short host name, or "unknown" if the local host cannot be
   * resolved.
   */
  private static final String HOST_NAME = getHostName();
  private static final Meter METER = GlobalOpenTelemetry.get().getMeter("com.vallalor.launchdarkly");
  /**
   * Only parameters with these names are copied onto the evaluation counter; any other request
   * parameter never reaches the metric.
   */
  private static final Set<String> ALLOWED_METRIC_KEYS = Set.of(
      "flag",
      "host",
      "pod",
      "tab.version.external",
      "tab.version.rstr");
  private static final LongCounter EVALUATION_TOTAL_COUNTER =
      METER.counterBuilder("gater.feature_flag.evaluation.total")
          .setDescription("Total number of feature flag evaluations via gater")
          .build();

  @NotNull
  private final LDClientInterface ldClient;

  @NotNull
  private final Map<String, Object> customParameters;

  LaunchDarklySource(
      @NotNull final LDClientInterface ldClient,
      @Nullable final String podName,
      @Nullable final Map<String, Object> customParameters) {
    this.ldClient = ldClient;
    // A mutable copy is needed because pod and host are written into it below; a null map starts
    // empty, and later changes to the caller's map do not leak in.
    this.customParameters = customParameters == null ? new HashMap<>() : new HashMap<>(customParameters);
    // A non-null pod name overrides any "pod" entry passed in, while the host is only filled in
    // when the caller gave none.
    if (podName != null) {
      this.customParameters.put("pod", podName);
    }
    this.customParameters.putIfAbsent("host", HOST_NAME);
    LOGGER.info("New LaunchDarklySource is created with content: '{}'.", this.customParameters);
  }

  @NotNull
  public static LaunchDarklySourceBuilder builder() {
    return new LaunchDarklySourceBuilder();
  }

  @Override
  @NotNull
  public String getName() {
    return "LaunchDarkly";
  }

  @Override
  protected boolean isExactKeyKnown(@NotNull String exactKey) {
    LOGGER.trace("Checking if '{}' knows the key '{}'", getName(), exactKey);
    return ldClient.isFlagKnown(exactKey);
  }

  @Override
  public boolean getBool(
      @NotNull final String key,
      @Nullable final Map<String, Object> params,
      final boolean defaultValue) {
    // The default is wrapped as JSON so it can be handed to the client; converting the returned
    // element is left to Gson, so a flag whose JSON value does not fit the requested type fails
    // here instead of falling back to the default.
    return getJson(key, params, new JsonPrimitive(defaultValue)).getAsBoolean();
  }

  @Override
  public double getDouble(
      @NotNull final String key,
      @Nullable final Map<String, Object> params,
      final double defaultValue) {
    return getJson(key, params, new JsonPrimitive(defaultValue)).getAsDouble();
  }

  @Override
  public int getInt(
      @NotNull final String key,
      @Nullable final Map<String, Object> params,
      final int defaultValue) {
    return getJson(key, params, new JsonPrimitive(defaultValue)).getAsInt();
  }

  @Override
  public long getLong(
      @NotNull final String key,
      @Nullable final Map<String, Object> params,
      final long defaultValue) {
    // Defaults must fit in an int, e.g. 3000000000L throws IllegalArgumentException before any
    // evaluation happens.
    if (defaultValue < Integer.MIN_VALUE || defaultValue > Integer.MAX_VALUE) {
      throw new IllegalArgumentException(
          "Cannot use defaults that are outside of the range of Integers.");
    }
    return getJson(key, params, new JsonPrimitive(defaultValue)).getAsLong();
  }

  @Override
  @NotNull
  public String getString(
      @NotNull final String key,
      @Nullable final Map<String, Object> params,
      @NotNull final String defaultValue) {
    final JsonElement value = getJson(key, params, new JsonPrimitive(defaultValue));
    // Objects and arrays come back as their JSON text, primitives as their plain value, e.g. the
    // JSON string "abc" gives abc and the number 5 gives "5".
    return value.isJsonObject() || value.isJsonArray() ? value.toString() : value.getAsString();
  }

  @Override
  @NotNull
  public JsonElement getJson(
      @NotNull final String key,
      @Nullable final Map<String, Object> params,
      @NotNull final JsonElement defaultValue) {
    // The formatted key is used for the evaluation, the "flag" attribute and the getValue call
    // alike.
    final String formattedKey = formatKey(key);
    final Map<String, Object> paramsPlusCustom = foldRequestParams(params);
    // the flag key is added as an attribute unless the caller already passed one
    paramsPlusCustom.putIfAbsent("flag", formattedKey);
    final LDUser user = LDUserUtils.createUser(paramsPlusCustom);

    // JsonNull maps to an LD null; any other default round-trips through its JSON text, e.g.
    // JsonPrimitive(5) becomes "5" and then an LD number 5.
    final LDValue defaultLDValue =
        JsonNull.INSTANCE.equals(defaultValue) ? LDValue.ofNull() : LDValue.parse(defaultValue.toString());

    // The evaluation runs inside the supplier handed to the base class's getValue together with
    // the key and the folded parameters.
    return getValue(formattedKey, paramsPlusCustom, () -> {
      final EvaluationDetail<LDValue> evaluationDetail = ldClient.jsonValueVariationDetail(formattedKey, user, defaultLDValue);
      // Deciding whether to log costs one extra flag evaluation for the same user on every call.
      if (shouldLogEvaluationResult(user)) {
        // key, user, evaluation result, and reason are logged
        LOGGER.info(
            "key: {}, user: {}, value: {}, reason: {}",
            formattedKey,
            user,
            evaluationDetail.getValue(),
            evaluationDetail.getReason());
      }
      // Record evaluation to metrics (if possible)
      recordEvaluation(evaluationDetail, paramsPlusCustom);

      LDValue value = evaluationDetail.getValue();
      // a null LDValue is returned as JsonNull
      return value.isNull() ? JsonNull.INSTANCE : JsonParser.parseString(value.toJsonString());
    }
    );
  }

  /**
   * Metric failures are caught and logged at debug level, so a problem in telemetry never
   * propagates out of a flag evaluation.
   */
  private static void recordEvaluation(
      final EvaluationDetail<LDValue> evaluationDetail,
      final Map<String, Object> paramsPlusCustom) {
    try {
      final AttributesBuilder attrsBuilder = Attributes.builder();
      // provided by LD
      attrsBuilder.put("value", String.valueOf(evaluationDetail.getValue()));
      attrsBuilder.put("reason", String.valueOf(evaluationDetail.getReason()));
      // gater specific
      attrsBuilder.put("lang", "java"); // Hardcoded for gater

      // Only parameters in ALLOWED_METRIC_KEYS become attributes.
      ALLOWED_METRIC_KEYS.forEach(k -> {
        final Object v = paramsPlusCustom.get(k);
        if (v != null) {
          attrsBuilder.put(AttributeKey.stringKey(k), String.valueOf(v));
        }
      });
      final Attributes attrs = attrsBuilder.build();
      EVALUATION_TOTAL_COUNTER.add(1L, attrs);
    } catch (Exception e) {
      LOGGER.debug("Failed to record evaluation metric", e);
    }
  }

  private boolean shouldLogEvaluationResult(final LDUser user) {
    // nextInt(0, 100) yields 0 to 99, so a rate of 25 logs roughly one evaluation in four, and any
    // rate of 100 or more logs every one.
    final int sampleRate = ldClient.intVariation(FEATURE_FLAG_LOG_SAMPLE_RATE_KEY, user, 0);
    return sampleRate > 0 && ThreadLocalRandom.current().nextInt(0, 100) < sampleRate;
  }

  @Override
  @NotNull
  public Map<String, JsonElement> getAllValues(@Nullable final Map<String, Object> params) {
    final Map<String, Object> paramsPlusCustom = foldRequestParams(params);
    // All flags are evaluated for one user built from the folded parameters; unlike getJson, no
    // "flag" attribute is added here.
    Map<String, LDValue> flags = ldClient.allFlagsState(LDUserUtils.createUser(paramsPlusCustom)).toValuesMap();
    Map<String, JsonElement> jsonFlags = new HashMap<>();
    flags.forEach((flagName, flagValue) ->
        jsonFlags.put(
            flagName,
            flagValue.isNull() ? null : JsonParser.parseString(flagValue.toJsonString())
        ));
    return jsonFlags;
  }

  @Override
  public void addValueChangeListener(
      @NotNull final String key,
      @Nullable final Map<String, Object> params,
      @NotNull final IConfigValueChangeListener listener) {
    final String formattedKey = formatKey(key);
    final Map<String, Object> paramsPlusCustom = foldRequestParams(params);
    final LDUser user = LDUserUtils.createUser(paramsPlusCustom);
    LOGGER.debug("Adding change listener for key {} for user {}", formattedKey, user);
    // The listener is bound to this particular user; each new value is converted as in getJson and
    // passed on with the event's own key.
    ldClient
        .getFlagTracker()
        .addFlagValueChangeListener(
            formattedKey,
            user,
            event -> {
              final LDValue newValue = event.getNewValue();
              LOGGER.debug("FlagValueChangeEvent called for flag {} and value {}", event.getKey(), newValue);
              final JsonElement json = newValue.isNull()
                  ? JsonNull.INSTANCE
                  : JsonParser.parseString(newValue.toJsonString());
              listener.onChange(event.getKey(), json);
            });
  }

  @VisibleForTesting
  @NotNull
  Map<String, Object> foldRequestParams(@Nullable final Map<String, Object> requestParams) {
    // A fresh copy is built on every call so callers can add entries, as getJson does with "flag",
    // without altering customParameters; request values win on duplicate keys.
    final Map<String, Object> foldedParams = new HashMap<>(customParameters);
    if (requestParams != null) {
      foldedParams.putAll(requestParams);
    }

    return foldedParams;
  }

  private static String getHostName() {
    try {
      // Keeps only the first label, e.g. "web-3.internal" becomes "web-3".
      return InetAddress.getLocalHost().getHostName().split("\\.")[0];
    } catch (final UnknownHostException ex) {
      LOGGER.warn("Could not get host name for LaunchDarklySource, exception: {}", ex);
      return "unknown";
    }
  }

  @Override
  public void close() throws IOException {
    LOGGER.info("Start to shutdown LaunchDarkly client.");
    // Closes the client held by this source; calls made afterwards go to a closed client.
    ldClient.close();
    LOGGER.info("Shutdown LaunchDarkly client successfully.");
  }
}
