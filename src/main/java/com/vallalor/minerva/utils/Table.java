package com.vallalor.minerva.utils;

/**
 * A table (or view) of a connection, as listed for browsing.
 */
public class Table {
    private final String m_name;
    private final String m_caption;
    private final String m_tooltip;
    private final String m_tablePillIcon;
    private final Boolean m_hasUserReference;

    public Table(String name, String caption, String tooltip, String tablePillIcon, Boolean hasUserReference) {
        m_name = name;
        m_caption = caption;
        m_tooltip = tooltip;
        m_tablePillIcon = tablePillIcon;
        m_hasUserReference = hasUserReference;
    }

    public String getName() {
        return m_name;
    }

    public String getCaption() {
        return m_caption;
    }

    public String getTooltip() {
        return m_tooltip;
    }

    public String getTablePillIcon() {
        return m_tablePillIcon;
    }

    public Boolean getHasUserReference() {
        return m_hasUserReference;
    }
}
