/*
 * Wraps raw HttpURLConnection calls and Feign client setup for a REST client. The three get
 * overloads each open a connection through openConnection, which may install custom TLS settings
 * for local HTTPS addresses when no usable trust store is configured. They then share sendGet,
 * which adds the Authorization header, applies the timeouts and parses a 200 response with
 * Jackson. makeLoomApiMultiPartFileUploadRequest writes a multipart/mixed POST body by hand and
 * returns the status-dependent streams in a Result. createClient builds an ApiClient whose Feign
 * builder takes its timeouts from system properties.
 */
package com.vallalor.loom.restapi.client.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vallalor.loom.restapi.client.ApiClient;

import feign.Feign;
import feign.Request;
import feign.RequestInterceptor;
import feign.codec.ErrorDecoder;

import jakarta.xml.ws.http.HTTPException;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpUtils {
    private static final Logger s_logger = LoggerFactory.getLogger(HttpUtils.class);

    public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
    public static final String APPLICATION_JSON = "application/json";


    /**
     * Separates the multipart parts. The same string goes into the Content-Type header and into
     * every delimiter line, so the two must stay identical.
     */
    protected static final String MULTIPART_BOUNDARY = "Boundary_2_1756396837_1532975433083";
    /**
     * Prefixes each boundary line, and is appended after the boundary once more to mark the final
     * delimiter.
     */
    protected static final String TWO_HYPHENS = "--";
    /**
     * Multipart framing and header lines use CRLF line endings rather than a bare newline.
     */
    protected static final String CRLF = "\r\n";

    /**
     * Sends no Accept header, unlike the other two overloads. Both timeouts are in milliseconds,
     * and token is sent verbatim as the Authorization value.
     */
    public static <T> T get(String url, int connectTimeout, int readTimeout, String token, String thumbprint)
            throws IOException {

        HttpURLConnection con = openConnection(url, thumbprint);
        TypeReference<T> typeRef = new TypeReference<T>() {};
        return sendGet(con,connectTimeout, readTimeout, token, typeRef);
    }

    private static HttpURLConnection openConnection(String url, String thumbprint) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        handleSecurity(con, url, thumbprint);
        return con;
    }

    /**
     * Calls bypassSecurity only when the javax.net.ssl.trustStore system property is unset, empty,
     * or names a file that does not exist. Otherwise the connection keeps the JVM's default TLS
     * handling.
     */
    private static void handleSecurity(HttpURLConnection con, String url, String thumbprint) {
        String sslTrustStore = System.getProperty("javax.net.ssl.trustStore");
        if (StringUtils.isEmpty(sslTrustStore) || !new File(sslTrustStore).exists()) {
            bypassSecurity(con, url, thumbprint);
        }
    }

    private static void bypassSecurity(HttpURLConnection con, String url, String thumbprint) {
        if(con instanceof HttpsURLConnection
                && (url.startsWith("https://localhost") || url.startsWith("https://127.0.0.1"))) {
            HttpsURLConnection httpsCon = (HttpsURLConnection) con;
            TrustManager[] trustManagers = SslHelper.createTrustManagers(thumbprint);

            httpsCon.setSSLSocketFactory(SslHelper.createSslSocketFactory(trustManagers));
            httpsCon.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if(hostname.equals("127.0.0.1"))
                    {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Same as the first get, but sets Accept to responseType (for example application/json) before
     * sending.
     */
    public static <T> T get(
            String url,int connectTimeout, int readTimeout,  String token, String thumbprint, String responseType)
            throws IOException, HTTPException {

        HttpURLConnection con = openConnection(url, thumbprint);
        con.setRequestProperty("Accept", responseType);
        TypeReference<T> typeRef = new TypeReference<T>() {};
        return sendGet(con, connectTimeout, readTimeout, token, typeRef);
    }

    /**
     * The only get overload that takes an explicit TypeReference, so the caller chooses the target
     * type Jackson parses into, e.g. new TypeReference<List<String>>() {}.
     */
    public static <T> T get(
            String url, int connectTimeout, int readTimeout, String token, String thumbprint, TypeReference<T> typeRef, String responseType)
            throws IOException, HTTPException {

        HttpURLConnection con = openConnection(url, thumbprint);
        con.setRequestProperty("Accept", responseType);
        return sendGet(con, connectTimeout, readTimeout, token, typeRef);
    }

    /**
     * Any status other than 200, including other 2xx codes, is logged with the error body (empty
     * text when the server sent none) and raised as an HTTPException carrying the code. A 200 body
     * is parsed with a fresh ObjectMapper that ignores JSON properties the target type lacks.
     */
    private static <T> T sendGet(
            HttpURLConnection con, int connectTimeout, int readTimeout, String token, TypeReference<T> typeRef)
            throws IOException, HTTPException {

        con.setRequestMethod("GET");
        con.setRequestProperty("Authorization", token);
        con.setConnectTimeout(connectTimeout);
        con.setReadTimeout(readTimeout);
        // getResponseCode is what actually sends the request, so the method, headers and timeouts
        // must all be set above this line.
        if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
            InputStream errorStream = con.getErrorStream();
            s_logger.error("GET {} answered {}: {}", con.getURL(), con.getResponseCode(),
                    errorStream == null ? "" : IOUtils.toString(errorStream));
            throw new HTTPException(con.getResponseCode());
        }
        return new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(con.getInputStream(), typeRef);
    }

    /**
     * The key of each uploadFiles entry becomes that part's form field name, and the File supplies
     * its filename and bytes. Unlike get, this method does not go through openConnection, sets no
     * timeouts, and does not throw on error statuses.
     */
    public static Result makeLoomApiMultiPartFileUploadRequest(
            String url,
            String bodyFieldName,
            String body,
            Map<String, File> uploadFiles,
            Optional<String> cookieString,
            Optional<Map<String,String>> additionalHeaders) throws IOException {

        uploadFiles.keySet().stream().forEach(fileName -> {
            s_logger.info("Attempting to upload file: " + fileName);
        });


        // Rejects the whole upload before any connection is opened if any file name ends with
        // xlsx. The unchecked exception propagates out of forEach to the caller.
        uploadFiles.values().stream().forEach(file -> {
            if (file.getName().endsWith("xlsx")) {
                throw new UnsupportedOperationException("Unable to handle 'xlsx' file format.");
            }
        });

        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");

        if (cookieString.isPresent()) {
            con.setRequestProperty("Cookie", cookieString.get());
        }

        // additionalHeaders are copied in first, so the Content-Type put below overwrites any
        // Content-Type the caller passed.
        Map<String, String> headers = new HashMap<>();
        if(additionalHeaders.isPresent()) {
            headers.putAll(additionalHeaders.get());
        }

        String contentTypeValue = String.format("multipart/mixed;boundary=%s", MULTIPART_BOUNDARY);
        headers.put("Content-Type", contentTypeValue);

        for (String key : headers.keySet()) {
            con.setRequestProperty(key, headers.get(key));
        }

        // Must be set before getOutputStream so the connection accepts a request body.
        con.setDoOutput(true);

        try (DataOutputStream wr = new DataOutputStream(con.getOutputStream())) {
        // Each delimiter is written as CRLF, two hyphens, the boundary and CRLF, so the CRLF that
        // ends one part's content belongs to the next delimiter rather than to the part.
        wr.writeBytes(String.format("%s%s%s%s", CRLF, TWO_HYPHENS, MULTIPART_BOUNDARY, CRLF));


        writeBodyPart(wr, APPLICATION_JSON, bodyFieldName, body);

            for (Map.Entry<String, File> entry : uploadFiles.entrySet()) {
                wr.writeBytes(String.format("%s%s%s%s", CRLF, TWO_HYPHENS, MULTIPART_BOUNDARY, CRLF));
                writeFilePart(wr, entry.getKey(), entry.getValue());
                // writeFilePart reads each file whole into memory, and flushing after each one
                // pushes its bytes out before the next file is read.
                wr.flush();
            }

            // The closing delimiter carries two extra hyphens after the boundary, which ends the
            // multipart body.
            wr.writeBytes(String.format("%s%s%s%s%s", CRLF, TWO_HYPHENS, MULTIPART_BOUNDARY, TWO_HYPHENS, CRLF));
        wr.flush();
    }

        Result result = new Result();
        result.headers = con.getHeaderFields();
        // getResponseCode waits for the status. For statuses below 400 the body stream is
        // returned; otherwise inputStream stays null and the caller reads errorStream, which
        // HttpURLConnection leaves null when there was no error or no error body.
        result.inputStream = con.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? con.getInputStream() : null;
        result.errorStream = con.getErrorStream();

        s_logger.info("File upload request sent.");
        return result;
    }


    /**
     * Writes the part's headers, then the blank line that ends them, then body encoded with the
     * platform default charset.
     */
    private static void writeBodyPart(DataOutputStream wr, String contentType, String bodyFieldName, String body) throws IOException {
        wr.writeBytes(String.format("Content-Type: %s%s",contentType, CRLF));
        wr.writeBytes(String.format("Content-Disposition: form-data; name=\"%s\"%s", bodyFieldName, CRLF));
        wr.writeBytes(String.format("Content-Transfer-Encoding: 8bit%s", CRLF));
        wr.writeBytes(CRLF);
        wr.write(body.getBytes());
    }

    /**
     * Writes the file part's headers and then the file's full contents. The filename sent is the
     * file's own name, not the map key.
     */
    private static void writeFilePart(DataOutputStream wr, String fileFieldName, File uploadFile) throws IOException {
        wr.writeBytes(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"%s",
                fileFieldName, uploadFile.getName(), CRLF));
        wr.writeBytes(String.format("Content-Type: %s%s", APPLICATION_OCTET_STREAM, CRLF));
        wr.writeBytes(String.format("Content-Transfer-Encoding: binary%s", CRLF));
        wr.writeBytes(CRLF);
        byte[] fileBytes = Files.readAllBytes(uploadFile.toPath());
        wr.write(fileBytes);
    }

    /**
     * Keeps Feign's default error decoder and adds no interceptors.
     */
    public static ApiClient createClient() {
        return createClient(null, null);
    }

    public static ApiClient createClient(ErrorDecoder errorDecoder, List<RequestInterceptor> interceptors){
        ApiClient client = new ApiClient();

        // Timeouts come from the feign.client.config.default.connectTimeout and readTimeout system
        // properties, in milliseconds. When a property is unset it defaults to Integer.MAX_VALUE,
        // and a non-numeric value throws NumberFormatException.
        Request.Options option = new Request.Options(
                Integer.parseInt(System.getProperty("feign.client.config.default.connectTimeout", String.valueOf(Integer.MAX_VALUE))),
                Integer.parseInt(System.getProperty("feign.client.config.default.readTimeout", String.valueOf(Integer.MAX_VALUE)))
        );

        // BASIC logging records each request's method and URL plus the response status and
        // execution time.
        Feign.Builder builder = client.getFeignBuilder().logLevel(feign.Logger.Level.BASIC).options(option);

        if(errorDecoder != null) {
            builder.errorDecoder(errorDecoder);
        }

        if(interceptors != null) {
            builder.requestInterceptors(interceptors);
        }

        client.setFeignBuilder(builder);
        return client;
    }

    /**
     * Holds a multipart upload's response: inputStream is set only for statuses below 400,
     * errorStream is whatever HttpURLConnection reported, and headers holds the response header
     * fields.
     */
    public static class Result {
        public InputStream inputStream;
        public InputStream errorStream;
        public Map<String, List<String>> headers;

        /**
         * The \\A delimiter matches only at the start of input, so the first token is the whole
         * stream, and an empty stream yields the empty string. inputStream must be non-null, so
         * check it before calling.
         */
        public String getInputStreamAsString() {
            java.util.Scanner s = new java.util.Scanner(inputStream).useDelimiter("\\A");
            return s.hasNext() ? s.next() : "";
        }
    }
}
