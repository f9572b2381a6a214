/*
 * Stand-in for the DNS server (an outside server that can't be had here) that the engine client asks for the
 * SRV records of the engine's instances (DnsServiceDiscoveryProvider, IstioDiscoveryProvider). A UDP server
 * on 127.0.0.1 that answers SRV queries from a map of names to "host:port" targets; an unknown name is
 * NXDOMAIN, any other query type gets no records.
 * Start: DnsStandInServer --port <n> --srv _grpc._tcp.minerva=localhost:9100,localhost:9101
 */
package com.vallalor.minerva.standin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in DNS server: SRV records from a map, over UDP on a loopback port.
 */
public class DnsStandInServer {
    private static final Logger logger = LoggerFactory.getLogger(DnsStandInServer.class);
    private static final int TYPE_SRV = 33;
    private static final int RCODE_NXDOMAIN = 3;

    private final DatagramSocket socket;
    private final Map<String, List<String>> srvRecords;

    private DnsStandInServer(DatagramSocket socket, Map<String, List<String>> srvRecords) {
        this.socket = socket;
        this.srvRecords = srvRecords;
    }

    /**
     * Starts a stand-in DNS server on 127.0.0.1.
     *
     * @param port the UDP port, 0 for a free one
     * @param srvRecords per name (e.g. {@code _grpc._tcp.minerva}), the SRV targets as {@code host:port}
     */
    public static DnsStandInServer start(int port, Map<String, List<String>> srvRecords) {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        } catch (IOException e) {
            throw new UncheckedIOException("Can't start the DNS stand-in on port " + port, e);
        }
        Map<String, List<String>> records = new HashMap<>();
        srvRecords.forEach((name, targets) -> records.put(name.toLowerCase(Locale.ROOT), List.copyOf(targets)));
        DnsStandInServer server = new DnsStandInServer(socket, records);
        Thread thread = new Thread(server::serve, "dns-standin");
        thread.setDaemon(true);
        thread.start();
        logger.info("DNS stand-in listening on 127.0.0.1:{} (udp), SRV records {}", socket.getLocalPort(), records);
        return server;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket query = new DatagramPacket(buffer, buffer.length);
                socket.receive(query);
                byte[] answer = answer(Arrays.copyOf(query.getData(), query.getLength()));
                socket.send(new DatagramPacket(answer, answer.length, query.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    logger.warn("DNS stand-in: failed to answer a query", e);
                }
            }
        }
    }

    /** The response to a query of one question. */
    private byte[] answer(byte[] query) throws IOException {
        int end = 12;
        List<String> labels = new ArrayList<>();
        while (query[end] != 0) {
            int length = query[end] & 0xff;
            labels.add(new String(query, end + 1, length, StandardCharsets.US_ASCII));
            end += length + 1;
        }
        int type = ((query[end + 1] & 0xff) << 8) | (query[end + 2] & 0xff);
        end += 5; // the root label, type and class
        List<String> targets = srvRecords.get(String.join(".", labels).toLowerCase(Locale.ROOT));
        List<String> answers = targets == null || type != TYPE_SRV ? List.of() : targets;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(query, 0, 2); // id
        // response, authoritative, recursion desired as asked
        out.writeShort(0x8400 | (query[2] & 0x01) << 8 | (targets == null ? RCODE_NXDOMAIN : 0));
        out.writeShort(1);
        out.writeShort(answers.size());
        out.writeInt(0); // no authority or additional records
        out.write(query, 12, end - 12); // the question
        for (String target : answers) {
            int colon = target.lastIndexOf(':');
            byte[] host = encodeName(target.substring(0, colon));
            out.writeShort(0xc00c); // the question's name
            out.writeShort(TYPE_SRV);
            out.writeShort(1); // class IN
            out.writeInt(0); // TTL
            out.writeShort(6 + host.length);
            out.writeShort(0); // priority
            out.writeShort(0); // weight
            out.writeShort(Integer.parseInt(target.substring(colon + 1)));
            out.write(host);
        }
        return bytes.toByteArray();
    }

    private static byte[] encodeName(String name) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (String label : name.split("\\.")) {
            bytes.write(label.length());
            bytes.writeBytes(label.getBytes(StandardCharsets.US_ASCII));
        }
        bytes.write(0);
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = 0;
        Map<String, List<String>> records = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else if ("--srv".equals(args[i])) {
                String[] record = args[++i].split("=", 2);
                records.put(record[0], Arrays.asList(record[1].split(",")));
            }
        }
        start(port, records);
        Thread.currentThread().join();
    }
}
