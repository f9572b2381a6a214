package com.vallalor.config.listener;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * Told when the value of a watched config key changes in its source.
 */
@FunctionalInterface
public interface IConfigValueChangeListener {
  /**
   * @param key the key whose value changed
   * @param newValue its new value; {@link com.google.gson.JsonNull} when it has none
   */
  void onChange(@NotNull String key, @NotNull JsonElement newValue);
}
