package com.vallalor.minerva.utils;

/**
 * Receives the decoded chunks of a result set, one call per chunk: an Arrow
 * {@code VectorSchemaRoot} or a flatbuffers {@code ColumnSet}, depending on how the server sent it.
 *
 * @param <T> the type of one decoded chunk
 */
public interface NextResultCallback<T> {
    void process(T result);
}
