/*
 * Holds six version strings given at construction and returns each through a getter; every field
 * is final and there are no setters, so the values never change after the object is built.
 */
package com.vallalor.minerva.utils;

/**
 * The application's version strings.
 */
public class AppVersionInfo {
    private final String about;
    private final String buildDate;
    private final String build;
    private final String document;
    private final String external;
    private final String product;

    /**
     * All six parameters are Strings, so swapping two of them still compiles; the order is about,
     * buildDate, build, document, external, product.
     */
    public AppVersionInfo(String about, String buildDate, String build, String document, String external,
                          String product) {
        this.about = about;
        this.buildDate = buildDate;
        this.build = build;
        this.document = document;
        this.external = external;
        this.product = product;
    }

    public String getAbout() {
        return about;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getBuild() {
        return build;
    }

    public String getDocument() {
        return document;
    }

    public String getExternal() {
        return external;
    }

    public String getProduct() {
        return product;
    }
}
