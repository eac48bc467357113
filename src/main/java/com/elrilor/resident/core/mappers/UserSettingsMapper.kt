/*
 * An empty class with no members, passed into UserDataMapperImpl's constructor.
 */
package com.elrilor.resident.core.mappers

class UserSettingsMapper
