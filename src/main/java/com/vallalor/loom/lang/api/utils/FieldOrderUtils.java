package com.vallalor.loom.lang.api.utils;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.vallalor.loom.common.FieldOrder;
import com.vallalor.loom.lang.api.logicalmodel.CalculatedEntityHelpers;
import com.vallalor.loom.lang.api.logicalmodel.Entity;
import com.vallalor.loom.lang.api.logicalmodel.LogicalField;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper methods for ordering fields
 */
public class FieldOrderUtils {
    private static Logger logger = LoggerFactory.getLogger(FieldOrderUtils.class);

    /**
     * Given an Entity and a FieldOrder object this method tries to order all fields of the {@code entity}
     * based on the {@code fieldOrder}
     * @param entity entity whose fields need to be ordered
     * @param fieldOrder field ordering to apply
     * @return a new entity with ordered fields. If the ordering fails the original entity is returned
     */
    public static Entity orderEntityFields(Entity entity, FieldOrder fieldOrder) {

        if (entity != null && entity.getFields() != null && fieldOrder != null) {
            ImmutableMap<String, LogicalField> logicalFields = entity.getFields();
            ImmutableMap<String, LogicalField> orderedFields = orderLogicalFields(logicalFields, fieldOrder);

            if (orderedFields != null) {
                entity = CalculatedEntityHelpers
                    .toCalculatedEntityBuilder(entity)
                    .setFields(orderedFields)
                    .build();
            }
        }
        return entity;
    }

    /**
     * Reorders LogicalFields based on the order defined in the {@code fieldOrder} object
     */
    private static ImmutableMap<String, LogicalField> orderLogicalFields(ImmutableMap<String, LogicalField> logicalFields, FieldOrder fieldOrder) {
        try {
            Map<String, Integer> fieldOrdinals = buildFieldOrdinalMap(fieldOrder);
            ImmutableSortedMap.Builder<String, LogicalField> builder = new ImmutableSortedMap.Builder<>(
                ((field1, field2) -> {
                    LogicalField fieldFirst = logicalFields.get(field1);
                    LogicalField fieldSecond = logicalFields.get(field2);
                    Integer fieldFirstOrdinal = fieldOrdinals.get(fieldFirst.getFieldId());
                    Integer fieldSecondOrdinal = fieldOrdinals.get(fieldSecond.getFieldId());
                    if (fieldFirstOrdinal == null && fieldSecondOrdinal == null) {
                        // Neither field has an ordinal, so sort them by their key
                        return field1.compareTo(field2);
                    } else if (fieldFirstOrdinal == null) {
                        // we move fields without an ordinal to the end
                        return 1;
                    } else if (fieldSecondOrdinal == null) {
                        // we move fields without an ordinal to the end
                        return -1;
                    }
                    return (fieldFirstOrdinal.compareTo(fieldSecondOrdinal));
                })
            );
            builder.putAll(logicalFields);
            return builder.build();
        } catch (Exception e) {
            // if ordering fails, return null so the caller keeps the original order
            logger.error("Error ordering logical fields. Defaulting to data source order. ", e);
            return null;
        }
    }

    /**
     * Builds a mapping where key=field id, value=ordinal position.
     * @param fieldOrder the field order map to use
     * @return a map of field ids to the order
     */
    private static Map<String, Integer> buildFieldOrdinalMap(FieldOrder fieldOrder) {
        int ordinal = 0;
        Map<String, Integer> fieldOrdinals = new HashMap<>();
        for (String fieldId : fieldOrder.getFieldOrdering()) {
            if (fieldOrdinals.containsKey(fieldId)) {
                logger.warn(String.format(
                    "Found a duplicate field ordinal in the field order display map. Field id: '%s'", fieldId));
            } else {
                fieldOrdinals.put(fieldId, ordinal);
            }
            ordinal++;
        }
        return fieldOrdinals;
    }
}
