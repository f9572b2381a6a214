/*
 * Starts an embedded Tomcat bound to the loopback address, with one catch-all servlet and the
 * instrumented filter mapped over every path. start returns the running server, so a caller such
 * as the test can read the actual port and stop it. main blocks on the server until it shuts down.
 * Each call uses a fresh temporary base directory.
 */
package com.elverel.endeavour.client.http;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;

/**
 * StandardInstrumentedFilter in an embedded servlet container, which does the host's part only: it puts the
 * filter in front of a servlet answering /hello with 200, /fail with 500 and anything else with 404.
 * Run: with -Dendeavour.collector.url=http://127.0.0.1:<collector port>, arguments: the port (default 8080).
 */
public final class InstrumentedServerExample {
    private InstrumentedServerExample() {
    }

    public static Tomcat start(int port) throws IOException, LifecycleException {
        Tomcat tomcat = new Tomcat();
        // Tomcat needs a writable base directory for its work files; a new temporary directory per
        // start keeps repeated runs apart.
        tomcat.setBaseDir(Files.createTempDirectory("instrumented-example").toString());
        tomcat.setPort(port);
        tomcat.getConnector().setProperty("address", "127.0.0.1");

        // The empty context path with no document base serves the root with no static files.
        Context context = tomcat.addContext("", null);
        Tomcat.addServlet(context, "example", new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                // Under the "/" mapping the servlet path is the request path, such as /hello;
                // /missing falls to the default branch.
                switch (request.getServletPath()) {
                    // Writing only a body leaves the status at its default of 200.
                    case "/hello" -> response.getWriter().print("hello");
                    case "/fail" -> response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    default -> response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                }
            }
        });
        // The "/" mapping makes this servlet the default for every path not mapped otherwise.
        context.addServletMappingDecoded("/", "example");

        FilterDef filter = new FilterDef();
        filter.setFilterName("instrumented");
        filter.setFilter(new StandardInstrumentedFilter());
        context.addFilterDef(filter);
        FilterMap mapping = new FilterMap();
        mapping.setFilterName("instrumented");
        mapping.addURLPattern("/*");
        context.addFilterMap(mapping);

        // start returns once the connector is running, so the returned server already listens.
        tomcat.start();
        return tomcat;
    }

    public static void main(String[] args) throws Exception {
        // The first argument, if given, is parsed as the port; a non-numeric value throws
        // NumberFormatException.
        Tomcat tomcat = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("listening on 127.0.0.1:" + tomcat.getConnector().getLocalPort());
        // Keeps main alive until the server receives its shutdown command.
        tomcat.getServer().await();
    }
}
