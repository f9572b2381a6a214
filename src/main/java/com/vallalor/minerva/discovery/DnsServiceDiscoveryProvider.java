package com.vallalor.minerva.discovery;

import com.vallalor.minerva.utils.MinervaLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/**
 * Discovery of the Minerva instances through DNS SRV records {@code _<portName>._tcp.<serviceName>}:
 * one endpoint per record (target host and port).
 * The DNS server is the system's, unless the system property {@value #DNS_SERVER_PROPERTY} or the environment
 * variable {@value #DNS_SERVER_ENV} names one as {@code host[:port]}.
 */
public class DnsServiceDiscoveryProvider implements IDiscoveryProvider {
    private static final MinervaLogger logger = new MinervaLogger(DnsServiceDiscoveryProvider.class);

    public static final String DNS_SERVER_PROPERTY = "minerva.discovery.dns_server";
    public static final String DNS_SERVER_ENV = "MINERVA_DISCOVERY_DNS_SERVER";

    private final String serviceName;
    private final String portName;

    public DnsServiceDiscoveryProvider(String serviceName, String portName) {
        this.serviceName = serviceName;
        this.portName = portName;
    }

    @Override
    public Collection<DiscoveryResult> GetServiceEndpoints() {
        return lookupSrv(serviceName, portName);
    }

    @Override
    public boolean ServiceHasDnsName() {
        return false;
    }

    /**
     * Looks up the SRV records of {@code _<portName>._tcp.<serviceName>}.
     * @return one result per record; empty when the name has none or the lookup fails
     */
    static List<DiscoveryResult> lookupSrv(String serviceName, String portName) {
        String name = String.format("_%s._tcp.%s", portName, serviceName);
        List<DiscoveryResult> results = new ArrayList<>();

        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.dns.DnsContextFactory");
        String dnsServer = System.getProperty(DNS_SERVER_PROPERTY, System.getenv(DNS_SERVER_ENV));
        if (dnsServer != null && !dnsServer.isEmpty()) {
            env.put(Context.PROVIDER_URL, "dns://" + dnsServer);
        }

        try {
            DirContext context = new InitialDirContext(env);
            try {
                Attribute records = context.getAttributes(name, new String[] { "SRV" }).get("SRV");
                if (records != null) {
                    NamingEnumeration<?> values = records.getAll();
                    while (values.hasMore()) {
                        // "<priority> <weight> <port> <target>."
                        String[] fields = values.next().toString().trim().split("\\s+");
                        String target = fields[3].endsWith(".") ? fields[3].substring(0, fields[3].length() - 1) : fields[3];
                        results.add(new DiscoveryResult(target, Integer.parseInt(fields[2])));
                    }
                }
            } finally {
                context.close();
            }
        } catch (NameNotFoundException e) {
            // no such name: nothing found
        } catch (NamingException e) {
            logger.warn(null, String.format("DNS SRV lookup of %s failed: %s", name, e));
        }

        logger.info(String.format("DNS SRV lookup of %s found %d records", name, results.size()));
        return results;
    }
}
