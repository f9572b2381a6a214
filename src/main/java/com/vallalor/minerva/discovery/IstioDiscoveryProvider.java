package com.vallalor.minerva.discovery;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Discovery through the service mesh: one endpoint, the mesh service name itself, which the mesh routes to
 * an instance (by the session header). The port is taken from the service's DNS SRV record
 * {@code _<portName>._tcp.<serviceName>}, looked up as in {@link DnsServiceDiscoveryProvider}; without
 * such a record nothing is found.
 */
public class IstioDiscoveryProvider implements IDiscoveryProvider {
    private final String serviceName;
    private final String portName;

    public IstioDiscoveryProvider(String serviceName, String portName) {
        this.serviceName = serviceName;
        this.portName = portName;
    }

    @Override
    public Collection<DiscoveryResult> GetServiceEndpoints() {
        List<DiscoveryResult> records = DnsServiceDiscoveryProvider.lookupSrv(serviceName, portName);
        if (records.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new DiscoveryResult(serviceName, records.get(0).port));
    }

    @Override
    public boolean ServiceHasDnsName() {
        return true;
    }
}
