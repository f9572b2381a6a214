package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.ProjectMetadata;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

@SuppressWarnings("RedundantThrows")
public interface ProjectsApi extends ApiClient.Api {


  /**
   * Gets the default project for the site
   * @return ProjectMetadata
   */
  @RequestLine("GET /api/projects/default")
  @Headers({
    "Accept: */*",
  })
  ProjectMetadata getDefaultProject();


  /**
   * Gets the project with the given ID
   * @param projectId projectId (required)
   * @return ProjectMetadata
   */
  @RequestLine("GET /api/projects/id/{projectId}")
  @Headers({
    "Accept: */*",
  })
  ProjectMetadata getProjectById(@Param("projectId") Integer projectId);



}
