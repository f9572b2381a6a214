package com.vallalor.service.discovery;

import java.util.regex.Pattern;

/**
 * The service a request names: either a bare service name or a URI {@code scheme://name[/path]}.
 */
public class ServiceUri {
    private static final Pattern SERVICE_NAME = Pattern.compile("[A-Za-z0-9._-]+");

    private final String serviceName;

    private ServiceUri(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * @return the parsed URI, or null if the text is empty or not a service URI
     */
    public static ServiceUri parse(String uri) {
        if (uri == null) {
            return null;
        }
        String name = uri;
        int schemeEnd = uri.indexOf("://");
        if (schemeEnd > 0) {
            name = uri.substring(schemeEnd + 3);
            int pathStart = name.indexOf('/');
            name = pathStart < 0 ? name : name.substring(0, pathStart);
        }
        return SERVICE_NAME.matcher(name).matches() ? new ServiceUri(name) : null;
    }

    public String getServiceName() {
        return serviceName;
    }
}
