// Stand-in for the user-trace service's config DTO (com.usertrace.cdo, not served by any
// registry); TraceConfigLoader only names the type.
package com.usertrace.cdo.usertrace.domain.dto;

public class UserTraceConfigDto {
}
