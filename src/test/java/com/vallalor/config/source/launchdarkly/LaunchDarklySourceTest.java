/*
 * Checks the flag source built over a JSON flag data file: typed reads of plain flag values and
 * their defaults, rule evaluation with the request params merged with the pod name and host,
 * change notices when the file is replaced, and closing of the client underneath. Each test writes
 * the file with writeFlags before building the source. Each closes the source by
 * try-with-resources, so no client outlives its test.
 */
package com.vallalor.config.source.launchdarkly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.launchdarkly.sdk.server.Components;
import com.launchdarkly.sdk.server.LDClient;
import com.launchdarkly.sdk.server.LDConfig;
import com.launchdarkly.sdk.server.integrations.FileData;
import com.launchdarkly.sdk.server.interfaces.DataSourceStatusProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The flag source over a flag data file, as its builder makes it.
 */
class LaunchDarklySourceTest {
  /**
   * A full flag with one rule that serves variation 1 (true) only when pod is pod-a and siteLuid
   * is site-1; any other context falls through to variation 0 (false).
   */
  private static final String PER_POD_AND_SITE =
      "{\"key\": \"per-pod-and-site\", \"on\": true, \"variations\": [false, true], \"offVariation\": 0,"
          + " \"fallthrough\": {\"variation\": 0}, \"rules\": [{\"variation\": 1, \"clauses\": ["
          + " {\"attribute\": \"pod\", \"op\": \"in\", \"values\": [\"pod-a\"]},"
          + " {\"attribute\": \"siteLuid\", \"op\": \"in\", \"values\": [\"site-1\"]}]}]}";

  /**
   * JUnit gives each test its own directory, so one test's flags.json is never seen by another.
   */
  @TempDir
  Path dir;

  /** Writes the flag file whole (beside it, then moved in), so the source never reads half a file. */
  private Path writeFlags(int rows) throws Exception {
    // The temp file is made in the same directory as flags.json because an atomic move needs
    // source and target on one file store.
    Path next = Files.createTempFile(dir, "flags", ".tmp");
    // Only rows varies between calls, so writeFlags(8) changes exactly one flag value and leaves
    // the rest as they were.
    Files.writeString(next, "{\"flagValues\": {\"on\": true, \"rows\": " + rows + ", \"big\": 5000000000,"
        + " \"ratio\": 0.25, \"theme\": \"dark\", \"limits\": {\"cols\": 3}, \"pods\": [\"a\", \"b\"]},"
        + " \"flags\": {\"per-pod-and-site\": " + PER_POD_AND_SITE + "}}");
    // REPLACE_EXISTING lets a later call swap the file under a running source, which the listener
    // test depends on.
    return Files.move(next, dir.resolve("flags.json"), StandardCopyOption.ATOMIC_MOVE,
        StandardCopyOption.REPLACE_EXISTING);
  }

  @Test
  void answersKnownKeysFromTheFlagFileAndDefaultsForUnknownOnes() throws Exception {
    try (LaunchDarklySource source = LaunchDarklySource.builder().flagDataFile(writeFlags(7)).podName("pod-a").build()) {
      assertTrue(source.getBool("on", null, false));
      assertEquals(7, source.getInt("rows", null, 0));
      assertEquals(5_000_000_000L, source.getLong("big", null, 0));
      assertEquals(0.25, source.getDouble("ratio", null, 0));
      assertEquals("dark", source.getString("theme", null, "light"));
      // Object and array values read as strings come back as compact JSON text, without the spaces
      // of the file.
      assertEquals("{\"cols\":3}", source.getString("limits", null, ""));
      assertEquals("[\"a\",\"b\"]", source.getString("pods", null, ""));
      assertEquals(JsonParser.parseString("{\"cols\":3}"), source.getJson("limits", null, JsonNull.INSTANCE));
      assertTrue(source.isExactKeyKnown("rows"));

      // An unknown key returns the caller's default and is reported as not known.
      assertEquals(3, source.getInt("missing", null, 3));
      assertEquals(JsonNull.INSTANCE, source.getJson("missing", null, JsonNull.INSTANCE));
      assertFalse(source.isExactKeyKnown("missing"));
      // long defaults must fit an int
      assertThrows(IllegalArgumentException.class, () -> source.getLong("big", null, Long.MAX_VALUE));

      Map<String, JsonElement> all = source.getAllValues(null);
      // Eight entries: the seven flagValues plus the per-pod-and-site flag.
      assertEquals(8, all.size());
      assertEquals(7, all.get("rows").getAsInt());
      assertEquals("dark", all.get("theme").getAsString());
    }
  }

  @Test
  void evaluatesWithTheRequestParamsMergedWithPodAndHost() throws Exception {
    try (LaunchDarklySource source = LaunchDarklySource.builder().flagDataFile(writeFlags(7)).podName("pod-a").build()) {
      // The request gives only siteLuid; the pod clause still matches because the builder's pod
      // name pod-a is merged in.
      assertTrue(source.getBool("per-pod-and-site", Map.of("siteLuid", "site-1"), false));
      assertFalse(source.getBool("per-pod-and-site", Map.of("siteLuid", "site-2"), true));
      // A pod in the request params takes precedence over the builder's pod name: pod-b fails the
      // rule, so the fallthrough false is served rather than the default true.
      assertFalse(source.getBool("per-pod-and-site", Map.of("siteLuid", "site-1", "pod", "pod-b"), true));
      // Even with no request params the folded map holds a host entry.
      assertTrue(source.foldRequestParams(null).containsKey("host"));
    }
  }

  @Test
  void aChangedFlagFileReachesTheListener() throws Exception {
    // The queue carries each notice from the listener to the test, which waits on it.
    BlockingQueue<String> changes = new ArrayBlockingQueue<>(4);
    try (LaunchDarklySource source = LaunchDarklySource.builder().flagDataFile(writeFlags(7)).build()) {
      source.addValueChangeListener("rows", null, (key, value) -> changes.add(key + "=" + value));
      writeFlags(8);
      // The file data source notices the replacement on its own schedule, so the test polls for up
      // to 30 seconds; a null from poll would mean no notice arrived and the assertion fails.
      assertEquals("rows=8", changes.poll(30, TimeUnit.SECONDS));
    }
  }

  @Test
  void closeClosesTheClient() throws Exception {
    // A client built directly so the test can read its status after the source closes it; noEvents
    // keeps it from sending analytics events.
    LDClient client = new LDClient("", new LDConfig.Builder()
        .dataSource(FileData.dataSource().filePaths(writeFlags(7)))
        .events(Components.noEvents())
        .build());
    // Built with the client and two nulls; closing the source must close the client it was handed.
    new LaunchDarklySource(client, null, null).close();
    // OFF is the data source state the client reports once closed.
    assertEquals(DataSourceStatusProvider.State.OFF, client.getDataSourceStatusProvider().getStatus().getState());
  }
}
