package com.vallalor.minerva.utils;

import com.vallalor.minerva.grpc.MinervaSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SLF4J logger that puts the session id in front of the message when a session with an id is
 * given. The session may be null. There are deliberately no varargs overloads, so that calls like
 * {@code info(null, "text")} stay unambiguous.
 */
public class MinervaLogger {
    private final Logger logger;

    public MinervaLogger(Class<?> clazz) {
        logger = LoggerFactory.getLogger(clazz);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void info(MinervaSession session, String message) {
        logger.info(withSession(session, message));
    }

    public void warn(MinervaSession session, String message) {
        logger.warn(withSession(session, message));
    }

    public void error(MinervaSession session, String message) {
        logger.error(withSession(session, message));
    }

    public void error(MinervaSession session, String message, Throwable throwable) {
        logger.error(withSession(session, message), throwable);
    }

    private static String withSession(MinervaSession session, String message) {
        return !MinervaSession.validSessionId(session) ? message : String.format("[session %s] %s", session.getId(), message);
    }
}
