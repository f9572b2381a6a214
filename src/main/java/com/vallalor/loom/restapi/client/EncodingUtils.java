package com.vallalor.loom.restapi.client;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes the values of query parameters.
 */
public class EncodingUtils {

  private EncodingUtils() {
  }

  /**
   * Percent-encodes the text of the value in UTF-8, with spaces as %20; null stays null.
   */
  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    return URLEncoder.encode(parameter.toString(), StandardCharsets.UTF_8).replace("+", "%20");
  }
}
