/*
 * Holds the filtering rules decoded from a pipeline configuration reply: span blocking conditions,
 * an event block or allow list, per-event attribute scrubbing methods and entity blocking vectors.
 * The reply constructor walks each section of the payload, skipping null entries. A single static,
 * volatile current instance is read through getCurrent and replaced through setCurrent.
 */
package com.elverel.endeavour.client.impl;

import com.google.common.base.Strings;
import com.elverel.endeavour.protocol.v1.api.BlockingVectors;
import com.elverel.endeavour.protocol.v1.api.GetPipelineConfigurationReply;
import com.elverel.endeavour.protocol.v1.api.ScrubbedAttribute;
import com.elverel.endeavour.protocol.v1.api.ScrubbedAttributes;

import io.opentelemetryimpl.common.AttributeValue;
import io.opentelemetryimpl.common.ReadableAttributes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PipelineConfiguration {

    /**
     * Block-list mode with an empty list, so every non-empty event name passes isEventAllowed.
     */
    public static final PipelineConfiguration NO_RESTRICTIONS = new PipelineConfiguration();

    /**
     * Allow-list mode with an empty list, so "process_launch" is the only event name that passes
     * isEventAllowed.
     */
    public static final PipelineConfiguration FULL_RESTRICTIONS = new PipelineConfiguration(true);
    public static final String SPAN_ENDPOINT_PATH = "/spans";
    public static final String EVENT_ENDPOINT_PATH = "/endeavour/v1/events";

    private static final Logger logger = LoggerFactory.getLogger(PipelineConfiguration.class);

    // eventsToBlockOrAllow represents either a group of events to allow or events to block based on the value of revertBlockListToAllowList
    // meaning:
    //  eventsToBlockOrAllow = {e1,...,en} and revertBlockListToAllowList = true must be interpreted as only events {e1,...,en} are allowed
    //  eventsToBlockOrAllow = {e1,...,en} and revertBlockListToAllowList = false must be interpreted as any event except events {e1,...,en} are allowed
    private final Set<String> eventsToBlockOrAllow = new HashSet<>();
    private boolean revertBlockListToAllowList;
    private final SpanFilter spanFilter;

    // Map of events associated to a map of attributes and its respective scrubbing method
    private final Map<String, Map<String, ScrubbingMethod>> scrubbingAttributesEvents = new HashMap<>();

    private final String eTag;

    /**
     * The field is volatile so a configuration swapped in by one thread is seen by readers on
     * other threads. Until the first swap, the full-restriction rules apply.
     */
    private static volatile PipelineConfiguration currentConfiguration = FULL_RESTRICTIONS;


    /**
     * Mask reduces numeric values modulo one of these, picked at random on each call. For example,
     * a long of 1000 becomes 8 with 31 or 30 with 97.
     */
    static int[] primeNumbers = {31, 71, 53, 97, 193};

    private final Map<AttributeNameImpl, Set<String>> entityBlockingVectors = new HashMap<>();
    /**
     * Returns the live map, not a copy.
     */
    Map<AttributeNameImpl, Set<String>>  getEntityBlockingVectors(){ return entityBlockingVectors;}

    public static PipelineConfiguration getCurrent() {
        return currentConfiguration;
    }

    static void setCurrent(PipelineConfiguration configuration) {
        currentConfiguration = configuration;
    }

    private PipelineConfiguration() {
        this(false);
    }

    /**
     * The blockAll flag both selects allow-list mode and is negated for the SpanFilter flag. These
     * instances have no eTag.
     */
    private PipelineConfiguration(boolean blockAll) {
        this.revertBlockListToAllowList = blockAll;
        this.eTag = null;
        this.spanFilter = new SpanFilter(!blockAll);
    }

    PipelineConfiguration(
        GetPipelineConfigurationReply pipelineConfigurationPayload,
        String eTag) {

        this.spanFilter = new SpanFilter(true);
        this.revertBlockListToAllowList =  pipelineConfigurationPayload.revertBlockedToAllowedEvents();

        // Each blocked-span entry adds one condition per standard or custom attribute under the
        // span's name. Attributes that ProtocolUtils cannot convert are skipped, and an entry with
        // no attributes adds nothing.
        for (int i = 0; i < pipelineConfigurationPayload.blockedSpansLength(); i++) {
            com.elverel.endeavour.protocol.v1.api.SpanCondition apiSpanCondition = pipelineConfigurationPayload.blockedSpans(i);
            if (apiSpanCondition != null) {
                String spanName = apiSpanCondition.spanName();
                for (int j = 0; j < apiSpanCondition.standardAttributesLength(); j++) {
                    Attribute attribute = ProtocolUtils.createAttribute(apiSpanCondition.standardAttributes(j));
                    if (attribute != null) {
                        this.spanFilter.addSpanCondition(spanName, attribute);
                    }
                }

                for (int j = 0; j < apiSpanCondition.customAttributesLength(); j++) {
                    Attribute attribute = ProtocolUtils.createAttribute(apiSpanCondition.customAttributes(j));
                    if (attribute != null) {
                        this.spanFilter.addSpanCondition(spanName, attribute);
                    }
                }
            }
        }

        // Null or empty names are ignored, and repeated names collapse into one set entry.
        for (int i = 0; i < pipelineConfigurationPayload.blockedEventsLength(); i++) {
            String eventName = pipelineConfigurationPayload.blockedEvents(i);
            if (!Strings.isNullOrEmpty(eventName)) {
                this.eventsToBlockOrAllow.add(eventName);
            }
        }

        for (int i = 0; i < pipelineConfigurationPayload.scrubbedEventsAttributesLength(); i++) {
            ScrubbedAttributes scrubbedAttributes = pipelineConfigurationPayload.scrubbedEventsAttributes(i);

            if (scrubbedAttributes != null) {
                String eventName = scrubbedAttributes.Name();
                Map<String, ScrubbingMethod> eventScrubbedAttributes = new HashMap<>();

                for (int j = 0; j < scrubbedAttributes.AttributesLength(); j++) {
                    ScrubbedAttribute scrubbedAttribute = scrubbedAttributes.Attributes(j);
                    // Method code 1 maps to Drop and 0 to Mask. Any other code is logged and that
                    // attribute is left out, so Preserve is never produced from the payload.
                    if (scrubbedAttribute.Method() == 1) {
                        eventScrubbedAttributes.put(scrubbedAttribute.Name(), ScrubbingMethod.Drop);
                    } else if (scrubbedAttribute.Method() == 0) {
                        eventScrubbedAttributes.put(scrubbedAttribute.Name(), ScrubbingMethod.Mask);
                    } else {
                        logger.error("Unknown scrubbing method {} for event {} attribute {}",
                                scrubbedAttribute.Method(),
                                eventName,
                                scrubbedAttribute.Name()
                        );
                    }
                }

                // Events whose attributes all had unknown methods get no entry. A later entry with
                // the same event name replaces an earlier one.
                if (eventScrubbedAttributes.size() > 0) {
                    this.scrubbingAttributesEvents.put(eventName, eventScrubbedAttributes);
                }
            }
        }

        for (int i = 0; i < pipelineConfigurationPayload.blockEntitiesByVectorLength(); i++) {
            // The try covers one vector at a time, so a failure is logged at debug level and only
            // that vector is skipped. A later vector resolving to the same attribute replaces the
            // earlier values.
            try {
                BlockingVectors vectors = pipelineConfigurationPayload.blockEntitiesByVector(i);

                if (vectors != null) {
                    String vectorName = vectors.Name();
                    AttributeNameImpl name = AttributeNameImpl.getStandardAttributeByLabel(vectorName);
                    Set<String> values = new HashSet<>();

                    for (int j = 0; j < vectors.ValuesLength(); j++) {
                        String value = vectors.Values(j);
                        values.add(value);
                    }
                    this.entityBlockingVectors.put(name, values);
                }
            } catch (Exception ex) {
                logger.debug(ex.getMessage());
            }
        }

        this.eTag = eTag;
    }

    /**
     * Returns null when the event has no scrubbing rules.
     */
    public Map<String, ScrubbingMethod> getScrubbedAttributesForEvent(String eventName) {
        return this.scrubbingAttributesEvents.get(eventName);
    }

    public boolean isSpanAllowed(String name, ReadableAttributes attributes) {
       return this.spanFilter.eval(name, attributes);
    }

    /**
     * "process_launch" passes in every mode. Other names depend on the mode: with the list {"a"},
     * "b" is rejected in allow-list mode and accepted in block-list mode.
     */
    boolean isEventAllowed(String name) {
        if (Strings.isNullOrEmpty(name)) {
            return false;
        }

        if (name.equals("process_launch")) {
            return true;
        }

        if (this.revertBlockListToAllowList) {
            return this.eventsToBlockOrAllow.contains(name);
        } else {
            return !this.eventsToBlockOrAllow.contains(name);
        }
    }

    /**
     * apply returns the value that replaces an attribute, or null.
     */
    public enum ScrubbingMethod {
        Mask {
            @Override
            AttributeValue apply(AttributeValue value) {

                // Strings become their SHA-256 digest as 64 lowercase hex characters.
                if (value.getType() == AttributeValue.Type.STRING) {
                    return AttributeValue.stringAttributeValue(DigestUtils.sha256Hex(value.getStringValue()));

                }

                if (value.getType() == AttributeValue.Type.DOUBLE) {
                        return AttributeValue.doubleAttributeValue(value.getDoubleValue() % primeNumbers[ThreadLocalRandom.current().nextInt(0,primeNumbers.length)]);

                }

                if (value.getType() == AttributeValue.Type.LONG) {
                        // Java's % keeps the sign of the dividend, so -1000 reduced with 31 gives
                        // -8.
                        return AttributeValue.longAttributeValue(value.getLongValue() % primeNumbers[ThreadLocalRandom.current().nextInt(0,primeNumbers.length)]);

                }


                // Types other than string, double and long yield null.
                return null;
            }
        },
        Drop {
            @Override
            AttributeValue apply(AttributeValue value) {
                return null;
            }
        },
        Preserve {
            @Override
            AttributeValue apply(AttributeValue value) {
                return value;
            }
        };

        abstract AttributeValue apply(AttributeValue value);
    }

    public String getETag() {
        return this.eTag;
    }

    @Override
    public String toString() {
        // The printed isEventListBlocking is the negation of the mode flag, so true means
        // block-list mode.
        return String.format("\\{isEventListBlocking:%s eventsToBlockOrAllow:%s, scrubbing events: attributes:%s\\}",
                !this.revertBlockListToAllowList,
                this.eventsToBlockOrAllow,
                this.scrubbingAttributesEvents);
    }
}
