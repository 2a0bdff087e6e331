package com.allelin.pcx.models.api

/**
 * Json model for FilterGroups
 *
 * @param code string or null; Filter code
 * @param name string or null; Group name
 * @param multiSelect boolean or null; Group property
 * @param values List<Value>; List of values for this group.
 */
data class FilterGroups(
  val code: String?,
  val name: String?,
  val multiSelect: Boolean?,
  val values: List<Value>
)
