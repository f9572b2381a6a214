/*
 * Stand-in for the engine server ("minerva"): the state of one connection of a session (its connector,
 * settings and relation texts) and the connectors the stand-in offers. A genericjdbc connection holds one
 * JDBC connection to its "url" setting (with its "username" and "password") from CompleteConnect until it
 * is removed; the query calls run on it.
 */
package com.vallalor.minerva.standin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vallalor.minerva.protobuf.BeginConnectRequest;
import com.vallalor.minerva.protobuf.CloneConnectionRequest;
import com.vallalor.minerva.protobuf.CompleteConnectResponse;
import com.vallalor.minerva.protobuf.Connector;
import com.vallalor.minerva.protobuf.ConnectorTypeCategory;
import com.vallalor.minerva.protobuf.ConnectorTypeGroup;

import io.grpc.Status;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One connection of a stand-in session.
 */
public class StandInConnection {
    private static final Pattern USER_REFERENCE = Pattern.compile("\\bUSERNAME\\s*\\(\\s*\\)", Pattern.CASE_INSENSITIVE);
    private static final String VARIABLE_PREFIX = "variable.";

    /** The connectors of the stand-in, by connection class. */
    public enum Kind {
        TEXT("textscan", "Text file", "Delimited text files in a directory", ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_FILE,
                ConnectorTypeCategory.CONNECTOR_TYPE_CATEGORY_OTHER, List.of("csv", "tsv", "tab", "txt"),
                List.of("directory", "filename", "separator", "charset")),
        JDBC("genericjdbc", "JDBC database", "A database reached through a JDBC URL", ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_DATABASE,
                ConnectorTypeCategory.CONNECTOR_TYPE_CATEGORY_DATABASE, List.of(),
                List.of("url", "username", "password", "dbname", "schema"));

        final String m_className;
        final String m_label;
        private final String m_description;
        private final ConnectorTypeGroup m_group;
        private final ConnectorTypeCategory m_category;
        private final List<String> m_fileExtensions;
        private final List<String> m_dialogFields;

        Kind(String className, String label, String description, ConnectorTypeGroup group, ConnectorTypeCategory category,
             List<String> fileExtensions, List<String> dialogFields) {
            m_className = className;
            m_label = label;
            m_description = description;
            m_group = group;
            m_category = category;
            m_fileExtensions = fileExtensions;
            m_dialogFields = dialogFields;
        }

        /** The connector of a connection class; fails NOT_FOUND for an unknown one. */
        public static Kind of(String className) {
            for (Kind kind : values()) {
                if (kind.m_className.equals(className)) {
                    return kind;
                }
            }
            throw MinervaStandInService.fail(Status.Code.NOT_FOUND, "Unknown connection class '" + className + "'");
        }

        public boolean inGroup(ConnectorTypeGroup group) {
            return group == m_group || group == ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_ALL
                    || group == ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_UNSPECIFIED;
        }

        public Connector toProto() {
            return Connector.newBuilder()
                    .setName(m_className)
                    .setLabel(m_label)
                    .setHasDriver(this != JDBC || DriverManager.drivers().findAny().isPresent())
                    .setHasLicense(false) // the stand-in is never licensed: see its licensing calls
                    .setIsEnabled(true)
                    .setCategory(m_category)
                    .addAllFileExtensions(m_fileExtensions)
                    .build();
        }

        /** The fields of the connector's dialog, as JSON text. */
        public String dialogSettings() {
            return toJson(Map.of("class", m_className, "fields", m_dialogFields));
        }
    }

    private final String m_id;
    private final Kind m_kind;
    private final Map<String, String> m_settings;
    private final String m_metadataXml;
    private final String m_relationXml;
    private final String m_variablesXml;
    private final boolean m_withKeychain;
    private volatile Connection m_jdbc;

    private StandInConnection(String id, Map<String, String> settings, String metadataXml, String relationXml,
                              String variablesXml, boolean withKeychain) {
        m_id = id;
        m_kind = Kind.of(settings.getOrDefault("class", ""));
        m_settings = settings;
        m_metadataXml = metadataXml;
        m_relationXml = relationXml;
        m_variablesXml = variablesXml;
        m_withKeychain = withKeychain;
    }

    /** A connection as a BeginConnect asks for it. */
    public static StandInConnection begin(BeginConnectRequest request) {
        return new StandInConnection(request.getConnectionId(), new LinkedHashMap<>(request.getConnectionSettingsMap()),
                request.getMetadataRecordsXml(), request.getRelationsXml(), "", request.getWithKeychain());
    }

    /** A copy of this connection under the new id of the request, with its modified settings. */
    public StandInConnection cloneFor(CloneConnectionRequest request) {
        Map<String, String> settings = new LinkedHashMap<>(m_settings);
        settings.putAll(request.getModifiedSettingsMap());
        return new StandInConnection(request.getConnectionId(), settings, m_metadataXml,
                request.getRelationXml().isEmpty() ? m_relationXml : request.getRelationXml(),
                request.getVariablesXml().isEmpty() ? m_variablesXml : request.getVariablesXml(), m_withKeychain);
    }

    public String getId() {
        return m_id;
    }

    public Map<String, String> getSettings() {
        return m_settings;
    }

    public boolean isWithKeychain() {
        return m_withKeychain;
    }

    /** Opens the database of a genericjdbc connection; other connections have none. */
    public void open() {
        if (m_kind == Kind.JDBC) {
            try {
                m_jdbc = DriverManager.getConnection(m_settings.getOrDefault("url", ""),
                        m_settings.getOrDefault("username", ""), m_settings.getOrDefault("password", ""));
            } catch (SQLException e) {
                throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Can't open the database of connection '" + m_id + "': "
                        + e.getMessage());
            }
        }
    }

    /** The JDBC connection to the database; fails for a connection that has no database. */
    public Connection jdbc() {
        if (m_jdbc == null) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Connection '" + m_id + "' has no database");
        }
        return m_jdbc;
    }

    /** Closes the database connection, if any (an in-memory database goes with its last connection). */
    public void close() {
        try {
            if (m_jdbc != null) {
                m_jdbc.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What CompleteConnect answers for this connection. */
    public CompleteConnectResponse describe() {
        boolean database = m_kind == Kind.JDBC;
        return CompleteConnectResponse.newBuilder()
                .setConnectionName(m_settings.getOrDefault("caption", m_id))
                .putAllConnectionSettings(m_settings)
                .setConnectionTypeLabel(m_kind.m_label)
                .setConnectionDescriptionLabel(m_kind.m_description)
                .setAllowCustomDatabase(database)
                .setAllowCustomSchema(database)
                .setAllowCustomSQL(database)
                .setAllowCustomSQLWithoutSchema(database)
                .setAllowStoredProc(database)
                .setAllowRandomSampling(true)
                .setHasDatabases(database)
                .setHasSchemas(database)
                .setHasTables(true)
                .setSupportPrepOut(database)
                .setHasFastMetadata(!database)
                .setIsExtractBased(!database)
                .build();
    }

    /** The settings with the given warehouse, database and schema (those not empty). */
    public Map<String, String> attributes(String warehouse, String database, String schema) {
        Map<String, String> attributes = new LinkedHashMap<>(m_settings);
        Map.of("warehouse", warehouse, "database", database, "schema", schema).forEach((key, value) -> {
            if (!value.isEmpty()) {
                attributes.put(key, value);
            }
        });
        return attributes;
    }

    /** Whether a setting or a relation text refers to the user function USERNAME(). */
    public boolean hasUserReference() {
        List<String> texts = new ArrayList<>(m_settings.values());
        texts.addAll(List.of(m_metadataXml, m_relationXml, m_variablesXml));
        return texts.stream().anyMatch(text -> USER_REFERENCE.matcher(text).find());
    }

    /** The prompt variables ("variable.*" settings, overridden by the given attributes) of a table, as JSON text. */
    public String promptVariables(String tableName, Map<String, String> attributes) {
        Map<String, String> all = new LinkedHashMap<>(m_settings);
        all.putAll(attributes);
        List<Map<String, String>> variables = new ArrayList<>();
        all.forEach((key, value) -> {
            if (key.startsWith(VARIABLE_PREFIX)) {
                variables.add(Map.of("name", key.substring(VARIABLE_PREFIX.length()), "value", value));
            }
        });
        return toJson(Map.of("table", tableName, "variables", variables));
    }

    /** The file of a table of a text-file connection: the table name in the "directory" setting. */
    public Path tableFile(String tableName) {
        if (m_kind != Kind.TEXT) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Connection '" + m_id + "' is not a text-file connection");
        }
        return Path.of(m_settings.getOrDefault("directory", ""), tableName);
    }

    private static String toJson(Object value) {
        try {
            return new ObjectMapper().writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
