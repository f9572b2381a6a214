package com.vallalor.config.source;

import com.google.gson.JsonElement;
import com.vallalor.config.listener.IConfigValueChangeListener;

import java.io.Closeable;
import java.util.Map;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A source of config values. A value is looked up by key, evaluated with per-request params, and falls back to the
 * caller's default when the source does not know the key.
 */
public abstract class AbstractConfigSource implements Closeable {
  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractConfigSource.class);

  /**
   * @return the name of this source, for logs
   */
  @NotNull
  public abstract String getName();

  /**
   * @param exactKey a key as {@link #formatKey(String)} gives it
   * @return true if this source has a value for that key
   */
  protected abstract boolean isExactKeyKnown(@NotNull String exactKey);

  public abstract boolean getBool(@NotNull String key, @Nullable Map<String, Object> params, boolean defaultValue);

  public abstract double getDouble(@NotNull String key, @Nullable Map<String, Object> params, double defaultValue);

  public abstract int getInt(@NotNull String key, @Nullable Map<String, Object> params, int defaultValue);

  public abstract long getLong(@NotNull String key, @Nullable Map<String, Object> params, long defaultValue);

  @NotNull
  public abstract String getString(
      @NotNull String key,
      @Nullable Map<String, Object> params,
      @NotNull String defaultValue);

  @NotNull
  public abstract JsonElement getJson(
      @NotNull String key,
      @Nullable Map<String, Object> params,
      @NotNull JsonElement defaultValue);

  /**
   * @return every key this source knows, with its value for these params (null where it has none)
   */
  @NotNull
  public abstract Map<String, JsonElement> getAllValues(@Nullable Map<String, Object> params);

  /**
   * Calls the listener whenever the value of the key, evaluated with these params, changes.
   */
  public abstract void addValueChangeListener(
      @NotNull String key,
      @Nullable Map<String, Object> params,
      @NotNull IConfigValueChangeListener listener);

  /**
   * @return the key as this source stores it: without surrounding white space
   */
  @NotNull
  protected String formatKey(@NotNull final String key) {
    return key.trim();
  }

  /**
   * Evaluates a value of this source and logs what it gave.
   *
   * @param formattedKey the key as {@link #formatKey(String)} gives it
   * @param params the params the value is evaluated with
   * @param evaluation gives the value
   */
  @NotNull
  protected JsonElement getValue(
      @NotNull final String formattedKey,
      @NotNull final Map<String, Object> params,
      @NotNull final Supplier<JsonElement> evaluation) {
    final JsonElement value = evaluation.get();
    LOGGER.trace("'{}' gave '{}' for key '{}' with params {}", getName(), value, formattedKey, params);
    return value;
  }
}
