package com.vallalor.loom.vizportal.grpc.utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers of the publishing gRPC client.
 */
public final class PublishingGrpcServiceClientUtil {
    /** Bytes per chunk, well under the default 4 MiB gRPC message limit. */
    public static final int TDS_CHUNK_SIZE = 1024 * 1024;

    private PublishingGrpcServiceClientUtil() {
    }

    /**
     * @return the UTF-8 bytes of the TDS document in chunks of at most {@link #TDS_CHUNK_SIZE} bytes
     */
    public static List<byte[]> splitTdsXml(String tdsXml) {
        byte[] bytes = tdsXml.getBytes(StandardCharsets.UTF_8);
        List<byte[]> chunks = new ArrayList<>();
        for (int start = 0; start < bytes.length; start += TDS_CHUNK_SIZE) {
            chunks.add(Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + TDS_CHUNK_SIZE)));
        }
        return chunks;
    }
}
