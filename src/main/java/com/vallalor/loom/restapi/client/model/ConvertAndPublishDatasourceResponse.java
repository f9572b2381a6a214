/*
 * Holds the three string values of a datasource conversion-and-publish response, read and written
 * by Jackson under the same JSON names. Each value can be set through a fluent method that returns
 * this instance, through a plain setter, or by Jackson, and every field starts null. Equality,
 * hashing and the text form all cover the same three fields, so responses with matching values are
 * interchangeable as map keys.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class ConvertAndPublishDatasourceResponse {

    @JsonProperty("publishedDatasourceId")
    private String publishedDatasourceId;

    @JsonProperty("publishedDatasourceName")
    private String publishedDatasourceName;

    @JsonProperty("publishedDatasourceUrl")
    private String publishedDatasourceUrl;

    /**
     * Stores the value and returns this instance, so calls can be chained, as in new
     * ConvertAndPublishDatasourceResponse().publishedDatasourceId(a).publishedDatasourceName(b).
     */
    public ConvertAndPublishDatasourceResponse publishedDatasourceId(String publishedDatasourceId) {
        this.publishedDatasourceId = publishedDatasourceId;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getPublishedDatasourceId() {
        return publishedDatasourceId;
    }

    public void setPublishedDatasourceId(String publishedDatasourceId) {
        this.publishedDatasourceId = publishedDatasourceId;
    }

    public ConvertAndPublishDatasourceResponse publishedDatasourceName(String publishedDatasourceName) {
        this.publishedDatasourceName = publishedDatasourceName;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getPublishedDatasourceName() {
        return publishedDatasourceName;
    }

    public void setPublishedDatasourceName(String publishedDatasourceName) {
        this.publishedDatasourceName = publishedDatasourceName;
    }

    public ConvertAndPublishDatasourceResponse publishedDatasourceUrl(String publishedDatasourceUrl) {
        this.publishedDatasourceUrl = publishedDatasourceUrl;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getPublishedDatasourceUrl() {
        return publishedDatasourceUrl;
    }

    public void setPublishedDatasourceUrl(String publishedDatasourceUrl) {
        this.publishedDatasourceUrl = publishedDatasourceUrl;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing runtime classes instead of using instanceof means a subclass instance never
        // equals a plain one, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConvertAndPublishDatasourceResponse convertAndPublishDatasourceResponse = (ConvertAndPublishDatasourceResponse) o;
        // Objects.equals treats two nulls as equal, so two fresh instances with nothing set
        // compare equal.
        return Objects.equals(this.publishedDatasourceId, convertAndPublishDatasourceResponse.publishedDatasourceId) &&
                Objects.equals(this.publishedDatasourceName, convertAndPublishDatasourceResponse.publishedDatasourceName) &&
                Objects.equals(this.publishedDatasourceUrl, convertAndPublishDatasourceResponse.publishedDatasourceUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hashes; changing a
        // field after the object is stored in a hash set or map changes its hash.
        return Objects.hash(publishedDatasourceId, publishedDatasourceName, publishedDatasourceUrl);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConvertAndPublishDatasourceResponse {\n");

        sb.append("    publishedDatasourceId: ").append(toIndentedString(publishedDatasourceId)).append("\n");
        sb.append("    publishedDatasourceName: ").append(toIndentedString(publishedDatasourceName)).append("\n");
        sb.append("    publishedDatasourceUrl: ").append(toIndentedString(publishedDatasourceUrl)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // A null field prints as null, and a value whose text is "a\nb" becomes "a\n    b", so its
        // second line sits under the field label.
        return o.toString().replace("\n", "\n    ");
    }

}
