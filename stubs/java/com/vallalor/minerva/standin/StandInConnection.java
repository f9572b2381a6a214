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

        final String className;
        final String label;
        private final String description;
        private final ConnectorTypeGroup group;
        private final ConnectorTypeCategory category;
        private final List<String> fileExtensions;
        private final List<String> dialogFields;

        Kind(String className, String label, String description, ConnectorTypeGroup group, ConnectorTypeCategory category,
             List<String> fileExtensions, List<String> dialogFields) {
            this.className = className;
            this.label = label;
            this.description = description;
            this.group = group;
            this.category = category;
            this.fileExtensions = fileExtensions;
            this.dialogFields = dialogFields;
        }

        /** The connector of a connection class; fails NOT_FOUND for an unknown one. */
        public static Kind of(String className) {
            for (Kind kind : values()) {
                if (kind.className.equals(className)) {
                    return kind;
                }
            }
            throw MinervaStandInService.fail(Status.Code.NOT_FOUND, "Unknown connection class '" + className + "'");
        }

        public boolean inGroup(ConnectorTypeGroup group) {
            return group == this.group || group == ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_ALL
                    || group == ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_UNSPECIFIED;
        }

        public Connector toProto() {
            return Connector.newBuilder()
                    .setName(className)
                    .setLabel(label)
                    .setHasDriver(this != JDBC || DriverManager.drivers().findAny().isPresent())
                    .setHasLicense(false) // the stand-in is never licensed: see its licensing calls
                    .setIsEnabled(true)
                    .setCategory(category)
                    .addAllFileExtensions(fileExtensions)
                    .build();
        }

        /** The fields of the connector's dialog, as JSON text. */
        public String dialogSettings() {
            return toJson(Map.of("class", className, "fields", dialogFields));
        }
    }

    private final String id;
    private final Kind kind;
    private final Map<String, String> settings;
    private final String metadataXml;
    private final String relationXml;
    private final String variablesXml;
    private final boolean withKeychain;
    private volatile Connection jdbc;

    private StandInConnection(String id, Map<String, String> settings, String metadataXml, String relationXml,
                              String variablesXml, boolean withKeychain) {
        this.id = id;
        kind = Kind.of(settings.getOrDefault("class", ""));
        this.settings = settings;
        this.metadataXml = metadataXml;
        this.relationXml = relationXml;
        this.variablesXml = variablesXml;
        this.withKeychain = withKeychain;
    }

    /** A connection as a BeginConnect asks for it. */
    public static StandInConnection begin(BeginConnectRequest request) {
        return new StandInConnection(request.getConnectionId(), new LinkedHashMap<>(request.getConnectionSettingsMap()),
                request.getMetadataRecordsXml(), request.getRelationsXml(), "", request.getWithKeychain());
    }

    /** A copy of this connection under the new id of the request, with its modified settings. */
    public StandInConnection cloneFor(CloneConnectionRequest request) {
        Map<String, String> settings = new LinkedHashMap<>(this.settings);
        settings.putAll(request.getModifiedSettingsMap());
        return new StandInConnection(request.getConnectionId(), settings, metadataXml,
                request.getRelationXml().isEmpty() ? relationXml : request.getRelationXml(),
                request.getVariablesXml().isEmpty() ? variablesXml : request.getVariablesXml(), withKeychain);
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public boolean isWithKeychain() {
        return withKeychain;
    }

    /** Opens the database of a genericjdbc connection; other connections have none. */
    public void open() {
        if (kind == Kind.JDBC) {
            try {
                jdbc = DriverManager.getConnection(settings.getOrDefault("url", ""),
                        settings.getOrDefault("username", ""), settings.getOrDefault("password", ""));
            } catch (SQLException e) {
                throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Can't open the database of connection '" + id + "': "
                        + e.getMessage());
            }
        }
    }

    /** The JDBC connection to the database; fails for a connection that has no database. */
    public Connection jdbc() {
        if (jdbc == null) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Connection '" + id + "' has no database");
        }
        return jdbc;
    }

    /** Closes the database connection, if any (an in-memory database goes with its last connection). */
    public void close() {
        try {
            if (jdbc != null) {
                jdbc.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What CompleteConnect answers for this connection. */
    public CompleteConnectResponse describe() {
        boolean database = kind == Kind.JDBC;
        return CompleteConnectResponse.newBuilder()
                .setConnectionName(settings.getOrDefault("caption", id))
                .putAllConnectionSettings(settings)
                .setConnectionTypeLabel(kind.label)
                .setConnectionDescriptionLabel(kind.description)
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
        Map<String, String> attributes = new LinkedHashMap<>(settings);
        Map.of("warehouse", warehouse, "database", database, "schema", schema).forEach((key, value) -> {
            if (!value.isEmpty()) {
                attributes.put(key, value);
            }
        });
        return attributes;
    }

    /** Whether a setting or a relation text refers to the user function USERNAME(). */
    public boolean hasUserReference() {
        List<String> texts = new ArrayList<>(settings.values());
        texts.addAll(List.of(metadataXml, relationXml, variablesXml));
        return texts.stream().anyMatch(text -> USER_REFERENCE.matcher(text).find());
    }

    /** The prompt variables ("variable.*" settings, overridden by the given attributes) of a table, as JSON text. */
    public String promptVariables(String tableName, Map<String, String> attributes) {
        Map<String, String> all = new LinkedHashMap<>(settings);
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
        if (kind != Kind.TEXT) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Connection '" + id + "' is not a text-file connection");
        }
        return Path.of(settings.getOrDefault("directory", ""), tableName);
    }

    private static String toJson(Object value) {
        try {
            return new ObjectMapper().writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
