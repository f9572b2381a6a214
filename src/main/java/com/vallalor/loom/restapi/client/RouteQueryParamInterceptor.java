/*
 * Feign request interceptor that adds a __route query parameter, fixed when the interceptor is
 * constructed, to every request template it is applied to.
 */
package com.vallalor.loom.restapi.client;

import feign.RequestInterceptor;
import feign.RequestTemplate;

/**
 * Adds the __route parameter to all requests
 */
public class RouteQueryParamInterceptor implements RequestInterceptor {

    private final String routeValue;

    public RouteQueryParamInterceptor(String route) {
        routeValue = route;
    }

    @Override
    public void apply(RequestTemplate requestTemplate) {
        requestTemplate.query("__route", routeValue);
    }
}
