package com.vallalor.minerva.exceptions;

import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.protobuf.ErrorInfo;
import com.vallalor.minerva.utils.MinervaLogger;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import io.grpc.Status;

/**
 * Turns the ErrorInfo that the Minerva server returns into an exception.
 */
public class MinervaErrorHandler {
    private static final MinervaLogger logger = new MinervaLogger(MinervaErrorHandler.class);

    private MinervaErrorHandler() {
    }

    /**
     * Throws a MinervaRuntimeException when the ErrorInfo reports a failure (a status code other
     * than OK, i.e. 0); returns silently otherwise, e.g. for the default instance.
     *
     * @param session the session the call was made for, or null; used only for logging
     * @param errorInfo the ErrorInfo of the response
     */
    public static void ThrowOnFailure(MinervaSession session, ErrorInfo errorInfo) {
        if (errorInfo.getStatusCode() == Status.Code.OK.value()) {
            return;
        }

        Status.Code code = Status.fromCodeValue(errorInfo.getStatusCode()).getCode();
        ServerStatusInfo statusInfo = new ServerStatusInfo(
                new TableauErrorCode(errorInfo.getErrorCode()),
                toErrorSource(errorInfo),
                TableauStatusCode.valueOf(code.name()));
        logger.error(session, String.format("Minerva server reported a failure (%s): %s", statusInfo, errorInfo.getMessage()));
        throw new MinervaRuntimeException(errorInfo.getMessage(), statusInfo);
    }

    private static TableauErrorSource toErrorSource(ErrorInfo errorInfo) {
        switch (errorInfo.getErrorSource()) {
            case ERROR_SOURCE_CLIENT:
                return TableauErrorSource.Client;
            case ERROR_SOURCE_SYSTEM:
                return TableauErrorSource.System;
            case ERROR_SOURCE_CONFIGURATION:
                return TableauErrorSource.Configuration;
            default: // unspecified, needs classification, or a value this client does not know
                return TableauErrorSource.NeedsClassification;
        }
    }
}
