/*
 * Holds what a browse list shows for one table: its name, display caption, tooltip, icon name and
 * whether it has a user reference, all fixed at construction and returned as given.
 */
package com.vallalor.minerva.utils;

/**
 * A table (or view) of a connection, as listed for browsing.
 */
public class Table {
    private final String name;
    private final String caption;
    private final String tooltip;
    private final String tablePillIcon;
    /**
     * Boxed Boolean, so it may be null as well as true or false. Testing it with
     * Boolean.TRUE.equals avoids unboxing a null.
     */
    private final Boolean hasUserReference;

    public Table(String name, String caption, String tooltip, String tablePillIcon, Boolean hasUserReference) {
        this.name = name;
        this.caption = caption;
        this.tooltip = tooltip;
        this.tablePillIcon = tablePillIcon;
        this.hasUserReference = hasUserReference;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getTablePillIcon() {
        return tablePillIcon;
    }

    public Boolean getHasUserReference() {
        return hasUserReference;
    }
}
