/*
 * Supplies RouteUsesBottomNavLookup instances, and get takes no inputs and builds a fresh lookup
 * on every call.
 */
package com.elrilor.resident.app.ui;

import dagger.internal.Factory;

public final class RouteUsesBottomNavLookup_Factory implements Factory {
  @Override
  public final Object get() {
    return new RouteUsesBottomNavLookup();
  }

  public static final class InstanceHolder {
    /**
     * One shared factory instance with no fields, reused by BottomNavigationViewModel_Factory.
     */
    public static final RouteUsesBottomNavLookup_Factory INSTANCE = new RouteUsesBottomNavLookup_Factory();
  }
}
