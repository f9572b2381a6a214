/*
 * Reads an Arrow IPC stream held in a byte array and hands each record batch to a callback. The
 * schema comes from the stream's first message when that message is a schema. Otherwise it comes
 * from an earlier call with the same request id, which had stored it in the session. All batches
 * are loaded in turn into one VectorSchemaRoot that is cleared before each load, so the callback
 * must use the data before it returns. The static getters cast a FieldVector to a concrete vector
 * type and read one row.
 */
package com.vallalor.minerva.utils.arrow;

import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.utils.MinervaLogger;
import com.vallalor.minerva.utils.NextResultCallback;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;

import org.apache.arrow.flatbuf.MessageHeader;
import org.apache.arrow.memory.RootAllocator;
import org.apache.arrow.vector.BigIntVector;
import org.apache.arrow.vector.BitVector;
import org.apache.arrow.vector.FieldVector;
import org.apache.arrow.vector.VarCharVector;
import org.apache.arrow.vector.VectorLoader;
import org.apache.arrow.vector.VectorSchemaRoot;
import org.apache.arrow.vector.ipc.ReadChannel;
import org.apache.arrow.vector.ipc.message.ArrowRecordBatch;
import org.apache.arrow.vector.ipc.message.MessageChannelReader;
import org.apache.arrow.vector.ipc.message.MessageResult;
import org.apache.arrow.vector.ipc.message.MessageSerializer;
import org.apache.arrow.vector.types.pojo.Schema;

public class ArrowReader {
  private static final MinervaLogger logger = new MinervaLogger(ArrowReader.class);
  /**
   * Throws MinervaRuntimeException when the stream has no message, when no schema is known for
   * requestId, or when reading fails; only the first of several buffers for one request needs to
   * carry the schema.
   */
  public static void readArrowBuffer(final long requestId, MinervaSession session,
                                     RootAllocator allocator, final NextResultCallback nextResultCallback,
                                     final byte[]serializedBytes) {
    logger.info(session, "ArrowReader: Starting to read the byte buffer of size: " + serializedBytes.length);
    int numBatches = 0;
    ByteArrayInputStream inputStream = new ByteArrayInputStream(serializedBytes);
    final ReadableByteChannel byteChannel = Channels.newChannel(inputStream);
    try (ReadChannel readChannel = new ReadChannel(byteChannel);
         MessageChannelReader messageReader = new MessageChannelReader(readChannel, allocator)) {

      // The first message is read apart from the loop because its header type decides whether the
      // schema is read from the stream or taken from the session.
      MessageResult message = messageReader.readNext();

      // A null result means the stream held no message at all, for example an empty byte array.
      if (message == null) {
        throw new MinervaRuntimeException("Not able to read arrow message from the stream",
            new ServerStatusInfo(new TableauErrorCode(1109859853),
                    TableauErrorSource.System, TableauStatusCode.INTERNAL));
      }
      Schema arrowSchema = null;
      if (message.getMessage().headerType() == MessageHeader.Schema) {
        arrowSchema = MessageSerializer.deserializeSchema(message.getMessage());
        // Storing the schema under requestId lets later buffers for the same request, which start
        // directly with record batches, still be decoded.
        session.addArrowSchema(requestId, arrowSchema);
        logger.info(session, "Found the arrow schema in the buffer, putting it in the session");
      } else {
        arrowSchema = session.getArrowSchema(requestId);
        if (arrowSchema == null) {
          logger.error(session, String.format("Arrow schema not found in session for requestId: %d", requestId));
          throw new MinervaRuntimeException(String.format("Arrow schema not found for requestId: %d in session", requestId),
                  new ServerStatusInfo(new TableauErrorCode(776331606),
                          TableauErrorSource.System, TableauStatusCode.INTERNAL));
        }
        logger.info(session, "Loading arrow schema from the session");
      }
      // The root is closed when this block ends, so vectors passed to the callback are valid only
      // while the callback runs.
      try (VectorSchemaRoot root = VectorSchemaRoot.create(arrowSchema, allocator)) {
        VectorLoader loader = new VectorLoader(root);

        // check if the body is empty, if so then probably this is not a record batch message
        if (message.getBodyBuffer() != null && message.getMessage().headerType() == MessageHeader.RecordBatch) {
          // This path runs only when the first message is itself a record batch, which happens
          // when the schema came from the session; without it that first batch would be skipped.
          int numRows = processRecordBatch(session, message, root, loader, nextResultCallback);
          logger.info(session, String.format("Processed record batch | RequestId: %d, Rows: %d", requestId, numRows));
          numBatches++;
        }

        // Messages whose header type is not RecordBatch are read and ignored.
        while ((message = messageReader.readNext()) != null) {
          if (message.getMessage().headerType() == MessageHeader.RecordBatch) {
            int numRows = processRecordBatch(session, message, root, loader, nextResultCallback);
            logger.info(session, String.format("Processed record batch | RequestId: %d, Rows: %d", requestId, numRows));
            numBatches++;
          }
        }
      }
    } catch (IOException ioe) {
      logger.error(session, ioe.getMessage());
      throw new MinervaRuntimeException("Exception reading the arrow ipc stream",
              new ServerStatusInfo(new TableauErrorCode(153158758),
                      TableauErrorSource.System, TableauStatusCode.INTERNAL), ioe);
    }
    logger.info(session, String.format("ArrowReader: Finished processing arrow buffer | Batch-Count: %d", numBatches));
  }

  /**
   * Deserializes one record batch, loads it into the shared root, passes the root to the callback
   * and returns the row count read before the callback runs.
   */
  private static int processRecordBatch(MinervaSession session, MessageResult message, VectorSchemaRoot root,
                                        VectorLoader loader,
                                        final NextResultCallback nextResultCallback) throws IOException {
    try (ArrowRecordBatch recordBatch = MessageSerializer.deserializeRecordBatch(message.getMessage(),
            message.getBodyBuffer())) {
      // Clearing releases the previous batch's buffers before the new ones are loaded into the
      // same vectors.
      root.clear();
      loader.load(recordBatch);
      int numRows = root.getRowCount();
      nextResultCallback.process(root);
      return numRows;
    }
  }

  /**
   * Decodes the raw bytes at rowId as UTF-8; a vector that is not a VarCharVector fails with
   * ClassCastException.
   */
  public static String getString(FieldVector fv, int rowId) {
    VarCharVector vector = (VarCharVector)fv;
    byte[] bytes = vector.get(rowId);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public static boolean getBoolean(FieldVector fv, int rowId) {
    BitVector vector = (BitVector)fv;
    // BitVector stores each value as 1 or 0, so comparing with 1 turns it into a Java boolean.
    return vector.get(rowId) == 1;
  }

  /**
   * The value is read as a 64-bit signed integer; the cast requires a BigIntVector.
   */
  public static long getBigInt(FieldVector fv, int rowId) {
    BigIntVector vector = (BigIntVector)fv;
    return vector.get(rowId);
  }
}
