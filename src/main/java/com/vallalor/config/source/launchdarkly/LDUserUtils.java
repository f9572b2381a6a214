package com.vallalor.config.source.launchdarkly;

import com.launchdarkly.sdk.LDUser;
import com.launchdarkly.sdk.LDValue;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Turns the params of a config request into the user that flags are evaluated for.
 */
final class LDUserUtils {
  /** The param that names the user; without it the user is the host. */
  static final String KEY_PARAM = "key";
  static final String HOST_PARAM = "host";

  private LDUserUtils() {
  }

  /**
   * @param params request params, e.g. "pod", "host", "flag", "siteLuid"
   * @return a user keyed by the "key" param, else by the "host" param, with every other param as a custom attribute
   */
  @NotNull
  static LDUser createUser(@NotNull final Map<String, Object> params) {
    final Object key = params.containsKey(KEY_PARAM) ? params.get(KEY_PARAM) : params.get(HOST_PARAM);
    final LDUser.Builder builder = new LDUser.Builder(key == null ? null : String.valueOf(key));
    params.forEach((name, value) -> {
      if (!KEY_PARAM.equals(name) && value != null) {
        builder.custom(name, toLDValue(value));
      }
    });
    return builder.build();
  }

  private static LDValue toLDValue(final Object value) {
    if (value instanceof Boolean) {
      return LDValue.of((Boolean) value);
    }
    if (value instanceof Number) {
      return LDValue.of(((Number) value).doubleValue());
    }
    return LDValue.of(String.valueOf(value));
  }
}
