package com.elverel.endeavour.client.impl;

import org.apache.http.HttpResponse;
import org.apache.http.concurrent.FutureCallback;
import org.slf4j.Logger;
import org.springframework.http.HttpStatus;

/**
 * The pipeline over http is async so we need to handle the response. This is the callback
 * that will handle the event finishing. There is nothing we can do differently if the request fails
 * we will just log it and move on.
 */
class HttpResponseFutureCallback implements FutureCallback<HttpResponse> {
  private static final Logger logger = EndeavourLoggerFactory.getLogger(HttpResponseFutureCallback.class);
  private final String requestName;

  public HttpResponseFutureCallback(String requestName) {
    this.requestName = requestName;
  }

  @Override
  public void completed(HttpResponse response) {
    final HttpStatus.Series responseSeries =
        HttpStatus.Series.valueOf(response.getStatusLine().getStatusCode());

    switch (responseSeries) {
      case INFORMATIONAL:
        logger.warn("{}, http status: {}", requestName, response.getStatusLine());
        break;
      case SUCCESSFUL:
        logger.debug("{}, http status: {}", requestName, response.getStatusLine());
        break;
      case REDIRECTION:
        logger.warn("{}, http status: {}", requestName, response.getStatusLine());
        break;
      case CLIENT_ERROR:
      case SERVER_ERROR:
        logger.error("{}, http status: {}", requestName, response.getStatusLine());
        break;
      default:
        // unrecognized status, ignore
        break;
    }
  }

  @Override
  public void failed(final Exception e) {
    logger.error("{} has failed", requestName, e);
  }

  @Override
  public void cancelled() {
    logger.warn("{} was canceled", requestName);
  }

}
