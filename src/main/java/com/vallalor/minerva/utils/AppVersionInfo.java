package com.vallalor.minerva.utils;

/**
 * The application's version strings.
 */
public class AppVersionInfo {
    private final String m_about;
    private final String m_buildDate;
    private final String m_build;
    private final String m_document;
    private final String m_external;
    private final String m_product;

    public AppVersionInfo(String about, String buildDate, String build, String document, String external,
                          String product) {
        m_about = about;
        m_buildDate = buildDate;
        m_build = build;
        m_document = document;
        m_external = external;
        m_product = product;
    }

    public String getAbout() {
        return m_about;
    }

    public String getBuildDate() {
        return m_buildDate;
    }

    public String getBuild() {
        return m_build;
    }

    public String getDocument() {
        return m_document;
    }

    public String getExternal() {
        return m_external;
    }

    public String getProduct() {
        return m_product;
    }
}
