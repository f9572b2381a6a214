/*
 * In-memory state of the content stand-in (part of the stand-in for the content server's gRPC endpoint, see
 * ContentStandInServer), read from its JSON data file. Services lock the state object while they use it.
 */
package com.vallalor.content.standin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of the content stand-in, read from its data file.
 */
public class ContentStandInState {
    /** Bytes per streamed document chunk. */
    public int documentChunkBytes = 65536;
    /** Base of the URLs the publishing service answers. */
    public String serverUrl = "http://localhost";
    /** The server stand-in that mints the flow owners' sessions (its POST /standin/sessions). */
    public String sessionServerUrl = "http://127.0.0.1:8200";
    public List<FlowData> flows = new ArrayList<>();
    public List<EventData> events = new ArrayList<>();
    public List<DatasourceData> datasources = new ArrayList<>();
    /** Run requests received: flow LUID and run LUID. */
    public final List<String[]> runs = new ArrayList<>();
    /** Model requests queued: flow id and the time a model must be newer than. */
    public final List<Object[]> queuedModelJobs = new ArrayList<>();
    /** Stored workbook artifacts by id. */
    public final Map<String, ArtifactData> artifacts = new ConcurrentHashMap<>();

    public static class FlowData {
        public long id;
        public String luid;
        public String name;
        public long siteId;
        public String siteLuid;
        public long ownerId;
        public String projectLuid;
        public List<RunSpecData> runSpecs = new ArrayList<>();
        public List<String> dataIds = new ArrayList<>();
        public List<String> dataDataIds = new ArrayList<>();
        public List<String> thumbnailDataIds = new ArrayList<>();
        public List<String> graphImageDataIds = new ArrayList<>();
        public List<String> runAttachmentSosIds = new ArrayList<>();
        public List<ModelData> models = new ArrayList<>();
        public List<Map<String, String>> outputSteps = new ArrayList<>();
        public List<Map<String, String>> parameters = new ArrayList<>();
        public String embedMode = "EMBED_MODE_SELECTION_UNSPECIFIED";
        public int connectionCount;
    }

    public static class RunSpecData {
        public long id;
        public long taskId;
    }

    public static class ModelData {
        public String dataId;
        public String createdAt;
    }

    public static class EventData {
        public long id;
        public long flowId;
        public String type;
        public String createdAt;
    }

    public static class DatasourceData {
        public long id;
        public String luid;
        public String name;
        public String repositoryUrl;
        public int siteId;
        public String projectLuid;
        public String documentUri;
        public String document;
        public String description;
        public long extractSize;
        public String publishedBy;
    }

    public static class ArtifactData {
        public String workbookLuid;
        public String fileName;
        public byte[] content;
    }

    public static ContentStandInState load(Path dataFile) throws IOException {
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, true)
                .readValue(dataFile.toFile(), ContentStandInState.class);
    }

    static Instant instant(String text) {
        return Instant.parse(text);
    }
}
