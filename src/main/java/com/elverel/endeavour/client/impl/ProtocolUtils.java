package com.elverel.endeavour.client.impl;

import com.google.common.base.Strings;
import com.elverel.endeavour.protocol.v1.api.CustomAttribute;
import com.elverel.endeavour.protocol.v1.api.StandardAttribute;

import org.slf4j.Logger;

/** Turns the attribute conditions of the pipeline-configuration protocol into {@link Attribute}s. */
final class ProtocolUtils {
    private static final Logger logger = EndeavourLoggerFactory.getLogger(ProtocolUtils.class);

    private ProtocolUtils() {
    }

    /** The condition on a standard attribute, or null when its label is unknown or a part is missing. */
    static Attribute createAttribute(StandardAttribute attribute) {
        if (attribute == null || Strings.isNullOrEmpty(attribute.Name()) || attribute.Value() == null) {
            return null;
        }
        try {
            return new Attribute(AttributeNameImpl.getStandardAttributeByLabel(attribute.Name()).getLabel(), attribute.Value());
        } catch (IllegalArgumentException e) {
            logger.debug(e.getMessage());
            return null;
        }
    }

    /** The condition on a custom attribute, or null when a part is missing. */
    static Attribute createAttribute(CustomAttribute attribute) {
        if (attribute == null || Strings.isNullOrEmpty(attribute.Name()) || attribute.Value() == null) {
            return null;
        }
        return new Attribute(attribute.Name(), attribute.Value());
    }
}
