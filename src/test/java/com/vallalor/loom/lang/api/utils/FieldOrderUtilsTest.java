/*
 * Checks FieldOrderUtils.orderEntityFields, which reorders an entity's field map by the field ids
 * in a FieldOrder. It returns the very same entity object when no order is given or when field ids
 * are ambiguous.
 */
package com.vallalor.loom.lang.api.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableMap;
import com.vallalor.loom.common.FieldOrder;
import com.vallalor.loom.lang.api.logicalmodel.Entity;
import com.vallalor.loom.lang.api.logicalmodel.LogicalField;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Ordering an entity's fields by a field order.
 */
class FieldOrderUtilsTest {

    @Test
    void ordersByTheFieldOrderWithUnorderedFieldsLastByKey() {
        Entity entity = new Entity(ImmutableMap.of(
            "zeta", new LogicalField("f-zeta"),
            "b", new LogicalField("f-b"),
            "a", new LogicalField("f-a"),
            "c", new LogicalField("f-c")));

        // The order lists f-c twice and never names f-a or f-b: c comes first once, zeta next,
        // then a and b, which the order leaves out, sorted by key.
        Entity ordered = FieldOrderUtils.orderEntityFields(entity, new FieldOrder(List.of("f-c", "f-zeta", "f-c")));

        assertEquals(List.of("c", "zeta", "a", "b"), List.copyOf(ordered.getFields().keySet()));
    }

    @Test
    void returnsTheEntityUnchangedWhenOrderingFailsOrThereIsNoOrder() {
        // two keys for one field id: the order can't tell them apart
        Entity entity = new Entity(ImmutableMap.of(
            "b", new LogicalField("same"),
            "a", new LogicalField("same")));

        // assertSame demands the same object, not an equal copy, both when two keys share one id
        // and when the order is null.
        assertSame(entity, FieldOrderUtils.orderEntityFields(entity, new FieldOrder(List.of("same"))));
        assertSame(entity, FieldOrderUtils.orderEntityFields(entity, null));
    }
}
