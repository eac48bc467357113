/*
 * Declares an interface with no members, so any class may implement it.
 */
package com.elrilor.resident.core.data

interface UserFeatureDto
