package com.vallalor.loom.restapi.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.Feign;
import feign.codec.Decoder;
import feign.codec.Encoder;
import feign.codec.StringDecoder;
import feign.httpclient.ApacheHttpClient;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;
import feign.slf4j.Slf4jLogger;

/**
 * Builds the clients of the REST API: each API interface becomes a Feign client of the server at
 * the base path. Bodies and replies are JSON, except String ones, which go and come as plain text. Requests go
 * through Apache HttpClient, which sends every method the APIs declare (PATCH, and GET with a body, among them).
 */
public class ApiClient {
  public interface Api {
  }

  private String basePath = "http://localhost";
  private Feign.Builder feignBuilder;

  public ApiClient() {
    ObjectMapper objectMapper = createObjectMapper();
    feignBuilder = Feign.builder()
        .client(new ApacheHttpClient())
        .encoder(createEncoder(objectMapper))
        .decoder(createDecoder(objectMapper))
        .logger(new Slf4jLogger());
  }

  private static ObjectMapper createObjectMapper() {
    ObjectMapper objectMapper = new ObjectMapper();
    objectMapper.setDefaultPropertyInclusion(JsonInclude.Value.empty().withValueInclusion(JsonInclude.Include.NON_NULL));
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    return objectMapper;
  }

  private static Encoder createEncoder(ObjectMapper objectMapper) {
    Encoder json = new JacksonEncoder(objectMapper);
    return (object, bodyType, template) -> {
      if (bodyType == String.class) {
        template.body((String) object);
      } else {
        json.encode(object, bodyType, template);
      }
    };
  }

  private static Decoder createDecoder(ObjectMapper objectMapper) {
    Decoder text = new StringDecoder();
    Decoder json = new JacksonDecoder(objectMapper);
    return (response, type) -> type == String.class ? text.decode(response, type) : json.decode(response, type);
  }

  public String getBasePath() {
    return basePath;
  }

  public ApiClient setBasePath(String basePath) {
    this.basePath = basePath;
    return this;
  }

  public Feign.Builder getFeignBuilder() {
    return feignBuilder;
  }

  public ApiClient setFeignBuilder(Feign.Builder feignBuilder) {
    this.feignBuilder = feignBuilder;
    return this;
  }

  /**
   * Creates a client of the given API interface for the server at the base path.
   */
  public <T extends Api> T buildClient(Class<T> clientClass) {
    return feignBuilder.target(clientClass, basePath);
  }
}
