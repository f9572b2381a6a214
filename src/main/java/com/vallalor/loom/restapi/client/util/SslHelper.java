/*
 * Builds the TLS pieces for calls to a server whose certificate may be pinned by thumbprint.
 * createTrustManagers makes either the JDK's default trust manager alone, or a wrapper that first
 * accepts a leaf certificate whose digest matches and otherwise defers to that default.
 * createSslSocketFactory turns those trust managers into a socket factory, so a caller passes the
 * result of the first to the second. Both methods throw IllegalStateException when the platform's
 * TLS or trust store support cannot be loaded.
 */
package com.vallalor.loom.restapi.client.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HexFormat;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;

/**
 * TLS set-up for the local server, whose certificate may be self-signed: it is trusted when its
 * thumbprint is the one given.
 */
public class SslHelper {

    /**
     * Tried in this order; a match on either accepts the certificate, so a SHA-1 or a SHA-256
     * thumbprint may be given.
     */
    private static final String[] THUMBPRINT_ALGORITHMS = {"SHA-1", "SHA-256"};

    private SslHelper() {
    }

    /**
     * Trust managers that trust a server certificate whose SHA-1 or SHA-256 thumbprint (hex, in
     * any case, colons and spaces ignored) is the given one, and otherwise whatever the JDK's
     * default trust store trusts. With no thumbprint, just the JDK's default.
     */
    public static TrustManager[] createTrustManagers(String thumbprint) {
        // Loaded even when a thumbprint is given, because the wrapper falls back to it for client
        // checks, accepted issuers and any certificate that does not match.
        X509TrustManager defaultTrustManager = defaultTrustManager();
        if (StringUtils.isBlank(thumbprint)) {
            return new TrustManager[] {defaultTrustManager};
        }
        // Normalized once here, so "AB:CD ef" becomes "abcdef" and can be compared directly with
        // the lowercase hex of each digest.
        String expected = normalize(thumbprint);
        return new TrustManager[] {new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                defaultTrustManager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Only the first certificate of the chain, the server's own, is compared; a null
                // or empty chain goes straight on to the default check, which then decides.
                if (chain != null && chain.length > 0 && hasThumbprint(chain[0], expected)) {
                    return;
                }
                defaultTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return defaultTrustManager.getAcceptedIssuers();
            }
        }};
    }

    /**
     * A TLS socket factory that trusts what the given trust managers trust.
     */
    public static SSLSocketFactory createSslSocketFactory(TrustManager[] trustManagers) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source let the JDK choose its own defaults for
            // those parts.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Could not set up TLS", e);
        }
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The factory may return several managers; the first X.509 one is taken.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No default X.509 trust manager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Could not load the default trust store", e);
        }
    }

    private static boolean hasThumbprint(X509Certificate certificate, String expected) throws CertificateException {
        byte[] encoded = certificate.getEncoded();
        for (String algorithm : THUMBPRINT_ALGORITHMS) {
            try {
                byte[] digest = MessageDigest.getInstance(algorithm).digest(encoded);
                // HexFormat gives lowercase hex with no separators, the same form that normalize
                // produces.
                if (HexFormat.of().formatHex(digest).equals(expected)) {
                    return true;
                }
            } catch (GeneralSecurityException e) {
                // A missing digest algorithm becomes a certificate failure, so the handshake fails
                // instead of reaching the default check.
                throw new CertificateException("No " + algorithm + " digest", e);
            }
        }
        return false;
    }

    private static String normalize(String thumbprint) {
        // Lowercasing first keeps uppercase hex digits; every other character, such as a colon or
        // a space, is then dropped.
        return thumbprint.toLowerCase(Locale.ROOT).replaceAll("[^0-9a-f]", "");
    }
}
